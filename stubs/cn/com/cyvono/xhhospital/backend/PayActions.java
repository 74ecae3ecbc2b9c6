// Stands in for the hospital backend server: pay (income by month, wages, temporary items, bonus, arrears, allowances, tax).
package cn.com.cyvono.xhhospital.backend;

import cn.com.cyvono.xhhospital.bean.AllowanceBean;
import cn.com.cyvono.xhhospital.bean.ArrearsBean;
import cn.com.cyvono.xhhospital.bean.BonusBean;
import cn.com.cyvono.xhhospital.bean.CommonBean;
import cn.com.cyvono.xhhospital.bean.IncomeBean;
import cn.com.cyvono.xhhospital.bean.TaxBean;
import cn.com.cyvono.xhhospital.bean.WagesDetailBean;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static cn.com.cyvono.xhhospital.backend.Backend.find;
import static cn.com.cyvono.xhhospital.backend.Backend.map;
import static cn.com.cyvono.xhhospital.backend.Backend.table;
import static cn.com.cyvono.xhhospital.backend.Backend.xml;

class PayActions {

    /** Monthly individual income tax: taxable up to, rate %, quick deduction. */
    static final double[][] RATES = {{3000, 3, 0}, {12000, 10, 210}, {25000, 20, 1410}, {35000, 25, 2660},
            {55000, 30, 4410}, {80000, 35, 7160}, {Double.MAX_VALUE, 45, 15160}};

    static void register(Map<String, Backend.Action> m) {
        m.put("XHApp!getIncomeList", r -> {
            String[] names = {"工资", "奖金", "津贴", "收入合计", "欠款", "个税"}, types = {"gongzi", "jiangjin", "jintie", "", "qk", "shui"};
            List<Object> cards = new ArrayList<>();
            double[] total = new double[6];
            for (JSONObject p : pays(r)) {
                double[] tax = tax(p), v = {sum(wagesYf(p)), sum(all(p, "bonus")), sum(all(p, "allowance")), tax[0], sum(rows(p, "arrears")), tax[5]};
                for (int i = 0; i < 6; i++) total[i] += v[i];
                cards.add(income(p.getString("month"), names, types, v));
            }
            // a range of several months ends with a totals card, whose cells open nothing
            if (cards.size() > 1) cards.add(income("合计", names, new String[6], total));
            return xml(IncomeBean.class, "params", cards);
        });
        m.put("XHApp!getWagesDetail", r -> {
            List<Object> list = new ArrayList<>();
            for (JSONObject p : pays(r)) {
                List<String> kk = rows(p.getJSONObject("wages"), "kk");
                kk.addAll(temps(p, "临扣"));
                kk.add("个人所得税@" + money(tax(p)[5]));
                list.add(slip(p.getString("month"), wagesYf(p), kk));
            }
            return xml(CommonBean.class, "params", list);
        });
        m.put("XHApp!getPaymentDetail", r -> {
            List<String> items = new ArrayList<>();
            for (JSONObject p : table("pays").toJavaList(JSONObject.class))
                if (p.getString("usercode").equals(r.get("username")) && p.getString("month").equals(r.get("date")))
                    for (JSONObject t : p.getJSONArray("temps").toJavaList(JSONObject.class))
                        if (t.getString("label").equals(r.get("vtype"))) items.addAll(rows(t, "items"));
            return xml(WagesDetailBean.class, "params", List.of(map("items", items)));
        });
        m.put("XHApp!getBonusDetail", r -> xml(BonusBean.class, "params", byDept(r, "bonus")));
        m.put("XHApp!getAllowanceDetail", r -> xml(AllowanceBean.class, "params", byDept(r, "allowance")));
        m.put("XHApp!getArrearsDetail", r -> {
            List<Object> list = new ArrayList<>();
            for (JSONObject p : pays(r)) {
                List<String> rows = rows(p, "arrears");
                if (rows.isEmpty()) continue;
                rows.add("合计@" + money(sum(rows)));
                list.add(pairs(p.getString("month"), rows));
            }
            return xml(ArrearsBean.class, "params", list);
        });
        m.put("XHApp!getTaxDetail", r -> {
            List<Object> list = new ArrayList<>();
            for (JSONObject p : pays(r)) {
                double[] t = tax(p);
                list.add(pairs(p.getString("month"), List.of("工资薪金@" + money(sum(wagesYf(p))), "奖金@" + money(sum(all(p, "bonus"))),
                        "津贴@" + money(sum(all(p, "allowance"))), "收入合计@" + money(t[0]), "减除费用@5000.00", "专项扣除@" + money(t[1]),
                        "应纳税所得额@" + money(t[2]), "税率@" + (int) t[3] + "%", "速算扣除数@" + money(t[4]), "应纳税额@" + money(t[5]))));
            }
            return xml(TaxBean.class, "params", list);
        });
    }

    /** The user's pay records of the months startdate..enddate (yyyy-MM-dd), oldest first. */
    static List<JSONObject> pays(Backend.Req r) {
        List<JSONObject> list = new ArrayList<>();
        String from = r.get("startdate"), to = r.get("enddate");
        for (JSONObject p : table("pays").toJavaList(JSONObject.class)) {
            String month = p.getString("month");
            if (p.getString("usercode").equals(r.get("username")) && from.length() >= 7 && to.length() >= 7
                    && month.compareTo(from.substring(0, 7)) >= 0 && month.compareTo(to.substring(0, 7)) <= 0) list.add(p);
        }
        list.sort(Comparator.comparing(p -> p.getString("month")));
        return list;
    }

    static List<String> rows(JSONObject o, String key) {
        return new ArrayList<>(o.getJSONArray(key).toJavaList(String.class));
    }

    static double sum(List<String> rows) {
        double s = 0;
        for (String row : rows) s += Double.parseDouble(row.split("@")[1]);
        return s;
    }

    static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /** The temporary items whose label starts with the prefix, each "label@sum of its detail rows". */
    static List<String> temps(JSONObject p, String prefix) {
        List<String> list = new ArrayList<>();
        for (JSONObject t : p.getJSONArray("temps").toJavaList(JSONObject.class))
            if (t.getString("label").startsWith(prefix)) list.add(t.getString("label") + "@" + money(sum(rows(t, "items"))));
        return list;
    }

    static List<String> wagesYf(JSONObject p) {
        List<String> yf = rows(p.getJSONObject("wages"), "yf");
        yf.addAll(temps(p, "临发"));
        return yf;
    }

    /** The payable rows of every bonus or allowance entry of the month. */
    static List<String> all(JSONObject p, String kind) {
        List<String> list = new ArrayList<>();
        for (JSONObject e : p.getJSONArray(kind).toJavaList(JSONObject.class)) list.addAll(rows(e, "yf"));
        return list;
    }

    /** {income, special deductions (the wages' fixed deductions: insurance, housing fund), taxable, rate %, quick deduction, tax}. */
    static double[] tax(JSONObject p) {
        double income = sum(wagesYf(p)) + sum(all(p, "bonus")) + sum(all(p, "allowance")), special = sum(rows(p.getJSONObject("wages"), "kk"));
        double taxable = Math.max(0, income - 5000 - special);
        int i = 0;
        while (taxable > RATES[i][0]) i++;
        return new double[]{income, special, taxable, RATES[i][1], RATES[i][2], Math.round((taxable * RATES[i][1] / 100 - RATES[i][2]) * 100) / 100.0};
    }

    static Map<String, Object> income(String month, String[] names, String[] types, double[] v) {
        Map<String, Object> card = map("month", month);
        // a kind the month lacks gets an empty name, which hides its cell
        for (int i = 0; i < 6; i++) {
            boolean shown = v[i] != 0 || i == 3;
            card.put("name_" + (i + 1), shown ? names[i] : "");
            card.put("value" + (i + 1), money(v[i]));
            card.put("type" + (i + 1), shown && types[i] != null ? types[i] : "");
        }
        return card;
    }

    /** Payable, deduction and paid lists of "label@amount", each list ending in its total so that none is empty. */
    static Map<String, Object> slip(String month, List<String> yf, List<String> kk) {
        double paid = sum(yf) - sum(kk);
        yf.add("应发合计@" + money(sum(yf)));
        kk.add("扣款合计@" + money(sum(kk)));
        return map("yf", map("month", month, "value", yf), "kk", map("month", month, "value", kk),
                "sf", map("month", month, "value", List.of("实发合计@" + money(paid))));
    }

    /** One card per bonus or allowance entry (by paying department) of each month. */
    static List<Object> byDept(Backend.Req r, String kind) {
        List<Object> list = new ArrayList<>();
        for (JSONObject p : pays(r))
            for (JSONObject e : p.getJSONArray(kind).toJavaList(JSONObject.class)) {
                JSONObject dept = find("depts", "code", e.getString("dept"));
                Map<String, Object> card = slip(p.getString("month"), rows(e, "yf"), rows(e, "kk"));
                card.put("dept", dept == null ? e.getString("dept") : dept.getString("name"));
                list.add(card);
            }
        return list;
    }

    /** month and up to ten name_N/value_N pairs from "label@amount" rows; unused pairs get empty names, which hides them. */
    static Map<String, Object> pairs(String month, List<String> rows) {
        Map<String, Object> card = map("month", month);
        for (int i = 0; i < 10; i++) {
            card.put("name_" + i, i < rows.size() ? rows.get(i).split("@")[0] : "");
            card.put("value_" + i, i < rows.size() ? rows.get(i).split("@")[1] : "");
        }
        return card;
    }
}
