/*
 * Collect list reply holding billdate, money and fundsource strings per entry. Unlike the
 * XStream-aliased beans, these have setters, so the list and entries can be built in code.
 */
package cn.com.cyvono.xhhospital.bean;

import java.util.List;

public class CollectBean extends BaseBean {
    private List<Collect> collects;
    public List<Collect> getCollects() { return collects; }
    public void setCollects(List<Collect> collects) { this.collects = collects; }

    public static class Collect {
        /**
         * Values stay text; money is not parsed, so a blank or malformed amount passes through
         * unchanged.
         */
        private String billdate, money, fundsource;
        public String getBilldate() { return billdate; }
        public void setBilldate(String billdate) { this.billdate = billdate; }
        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
        public String getFundsource() { return fundsource; }
        public void setFundsource(String fundsource) { this.fundsource = fundsource; }
    }
}
