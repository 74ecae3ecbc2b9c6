/*
 * Holds project details as a two-level tree: each ProjectItem names a group and owns a list of
 * Item entries, and each Item is a name and a money string. The class has no message alias, and
 * every field has a setter, so it can be built field by field in code. Money stays text, so a sum
 * needs parsing first.
 */
package cn.com.cyvono.xhhospital.bean;

import java.util.List;

public class ProjectDetail extends BaseBean {
    private List<ProjectItem> projectItems;
    public List<ProjectItem> getProjectItems() { return projectItems; }
    public void setProjectItems(List<ProjectItem> projectItems) { this.projectItems = projectItems; }

    public static class ProjectItem {
        private String itemName;
        private List<Item> itemList;
        public String getItemName() { return itemName; }
        public void setItemName(String itemName) { this.itemName = itemName; }
        public List<Item> getItemList() { return itemList; }
        public void setItemList(List<Item> itemList) { this.itemList = itemList; }

        public static class Item {
            private String name, money;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getMoney() { return money; }
            public void setMoney(String money) { this.money = money; }
        }
    }
}
