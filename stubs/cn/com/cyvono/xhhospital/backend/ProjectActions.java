// Stands in for the hospital backend server: research and special projects (budgets, receipts, bills, balances), JSON.
package cn.com.cyvono.xhhospital.backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.com.cyvono.xhhospital.backend.Backend.find;
import static cn.com.cyvono.xhhospital.backend.Backend.json;
import static cn.com.cyvono.xhhospital.backend.Backend.map;
import static cn.com.cyvono.xhhospital.backend.Backend.table;

class ProjectActions {

    static void register(Map<String, Backend.Action> m) {
        m.put("Manage!queryList", r -> {
            List<Object> list = new ArrayList<>();
            for (JSONObject p : rows("projects", "owner", r.get("username")))
                list.add(map("code", p.getString("code"), "name", p.getString("name"), "total", p.getString("total"),
                        "budget", money(budget(p, null)), "collect", money(sum(rows("projectCollects", "code", p.getString("code")))),
                        "expend", money(spent(p, null))));
            return json("projects", list);
        });
        m.put("Manage!queryBudget", r -> detail(r, p -> {
            List<Object> items = new ArrayList<>();
            for (Object o : p.getJSONArray("budget")) {
                JSONObject b = (JSONObject) o;
                items.add(map("itemName", b.getString("itemName"), "itemList", b.getJSONArray("items")));
            }
            return items;
        }));
        m.put("Manage!queryBudgetLeft", r -> detail(r, p -> {
            List<Object> items = new ArrayList<>();
            for (Object o : p.getJSONArray("budget")) {
                String name = ((JSONObject) o).getString("itemName");
                BigDecimal budget = budget(p, name), spent = spent(p, name);
                items.add(map("itemName", name, "itemList", List.of(item("预算", budget), item("已支出", spent),
                        item("余额", budget.subtract(spent)))));
            }
            return items;
        }));
        m.put("Manage!queryExpendLeft", r -> detail(r, p -> {
            List<Object> spent = new ArrayList<>();
            for (Object o : p.getJSONArray("budget"))
                spent.add(item(((JSONObject) o).getString("itemName"), spent(p, ((JSONObject) o).getString("itemName"))));
            BigDecimal collect = sum(rows("projectCollects", "code", p.getString("code"))), expend = spent(p, null);
            return List.of(map("itemName", "支出明细", "itemList", spent), map("itemName", "支出余额", "itemList",
                    List.of(item("收款合计", collect), item("支出合计", expend), item("可支出余额", collect.subtract(expend)))));
        }));
        m.put("Manage!queryCollect", r -> json("collects", rows("projectCollects", "code", r.get("code"))));
        m.put("Manage!queryBill", r -> {
            // the screens read no flag: a refusal goes as 168, which the app toasts
            if (r.get("begDate").compareTo(r.get("endDate")) > 0) return json("flag", 168, "message", "开始月份不能晚于结束月份");
            List<Object> bills = new ArrayList<>();
            for (JSONObject b : rows("projectBills", "code", r.get("code")))
                if (b.getString("billdate").compareTo(r.get("begDate")) >= 0 && b.getString("billdate").compareTo(r.get("endDate")) <= 0)
                    bills.add(map("billdate", b.getString("billdate"), "billno", b.getString("billno"),
                            "custname", b.getString("custname"), "money", b.getString("money")));
            return json("bills", bills);
        });
    }

    interface Items {
        List<Object> of(JSONObject project);
    }

    /** A ProjectDetail reply {"projectItems": [{itemName, itemList: [{name, money}]}]} of the project named by "code". */
    static String detail(Backend.Req r, Items items) {
        JSONObject p = find("projects", "code", r.get("code"));
        return p == null ? json("flag", 168, "message", "项目不存在") : json("projectItems", items.of(p));
    }

    static List<JSONObject> rows(String table, String key, String value) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : table(table)) if (value.equals(((JSONObject) o).getString(key))) list.add((JSONObject) o);
        return list;
    }

    static BigDecimal sum(List<JSONObject> rows) {
        BigDecimal s = BigDecimal.ZERO;
        for (JSONObject x : rows) s = s.add(x.getBigDecimal("money"));
        return s;
    }

    /** The project's budget, in all or under one budget item. */
    static BigDecimal budget(JSONObject p, String itemName) {
        BigDecimal s = BigDecimal.ZERO;
        for (Object o : p.getJSONArray("budget"))
            if (itemName == null || itemName.equals(((JSONObject) o).getString("itemName")))
                for (Object i : ((JSONObject) o).getJSONArray("items")) s = s.add(((JSONObject) i).getBigDecimal("money"));
        return s;
    }

    /** The project's bills, in all or charged to one budget item. */
    static BigDecimal spent(JSONObject p, String itemName) {
        List<JSONObject> bills = rows("projectBills", "code", p.getString("code"));
        if (itemName != null) bills.removeIf(b -> !itemName.equals(b.getString("item")));
        return sum(bills);
    }

    static Map<String, Object> item(String name, BigDecimal money) {
        return map("name", name, "money", money(money));
    }

    static String money(BigDecimal v) {
        return v.setScale(2).toPlainString();
    }
}
