// Stands in for the hospital backend server: asset stocktaking (tasks, persons, departments, scanned assets).
package cn.com.cyvono.xhhospital.backend;

import cn.com.cyvono.xhhospital.bean.AssetListBean;
import cn.com.cyvono.xhhospital.bean.DeptBean;
import cn.com.cyvono.xhhospital.bean.DeptByCondition;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.bean.StockListBean;
import cn.com.cyvono.xhhospital.bean.StockTakingFinish;
import cn.com.cyvono.xhhospital.bean.StockTakingPersonList;
import cn.com.cyvono.xhhospital.bean.StockTakingSaveBean;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.com.cyvono.xhhospital.backend.Backend.date;
import static cn.com.cyvono.xhhospital.backend.Backend.fail;
import static cn.com.cyvono.xhhospital.backend.Backend.find;
import static cn.com.cyvono.xhhospital.backend.Backend.map;
import static cn.com.cyvono.xhhospital.backend.Backend.nextPk;
import static cn.com.cyvono.xhhospital.backend.Backend.table;
import static cn.com.cyvono.xhhospital.backend.Backend.xml;

class StocktakingActions {

    static void register(Map<String, Backend.Action> m) {
        m.put("Stocktaking!query", r -> {
            List<Object> stocks = new ArrayList<>();
            for (Object o : table("stocks")) {
                JSONObject s = (JSONObject) o;
                if (s.getString("owner").equals(r.get("username")))
                    stocks.add(map("stockno", s.getString("stockno"), "begdate", s.getString("begdate"),
                            "enddate", s.getString("enddate"), "status", s.getString("status")));
            }
            return xml(StockListBean.class, "stocks", stocks);
        });
        m.put("Stocktaking!save", r -> {
            String begdate = day(r.get("begdate"));
            String stockno = "PD" + begdate.substring(0, 7).replace("-", "") + nextPk();
            table("stocks").add(new JSONObject(map("stockno", stockno, "owner", r.get("username"), "begdate", begdate,
                    "enddate", "", "status", "新建")));
            return xml(StockTakingSaveBean.class, "stockno", stockno);
        });
        m.put("Stocktaking!delete", r -> {
            JSONObject s = stock(r);
            if (s == null || !"新建".equals(s.getString("status"))) return fail(SimpleBean.class, 0, "只能删除新建的盘点单");
            table("stocks").remove(s);
            return xml(SimpleBean.class, "message", "删除成功");
        });
        m.put("Stocktaking!finish", r -> {
            JSONObject s = stock(r);
            if (s == null || !"进行中".equals(s.getString("status"))) return fail(StockTakingFinish.class, 0, "只能结束进行中的盘点单");
            s.put("status", "完成");
            s.put("enddate", date(System.currentTimeMillis(), "yyyy-MM-dd"));
            return xml(StockTakingFinish.class, "message", "盘点已结束");
        });
        m.put("Stocktaking!queryperson", r -> {
            List<Object> persons = new ArrayList<>();
            for (Object o : table("users"))
                if (((JSONObject) o).get("stockRole") != null)
                    persons.add(map("code", ((JSONObject) o).getString("usercode"), "name", ((JSONObject) o).getString("name")));
            return xml(StockTakingPersonList.class, "persons", persons);
        });
        m.put("Stocktaking!querydeptByCondition", r -> {
            List<Object> depts = new ArrayList<>();
            for (Object o : table("depts"))
                if (((JSONObject) o).getString("name").contains(r.get("condition")) || ((JSONObject) o).getString("code").contains(r.get("condition")))
                    depts.add(o);
            return xml(DeptByCondition.class, "depts", depts);
        });
        m.put("Stocktaking!querypersondept", r -> {
            JSONObject d = find("stockDepts", "usercode", r.get("username"));
            if (d == null) return fail(DeptBean.class, 0, "未查询到您的管理科室");
            return xml(DeptBean.class, "dept", find("depts", "code", d.getString("deptcodem")));
        });
        m.put("Stocktaking!saveassets", r -> {
            JSONObject s = stock(r);
            String refusal = s == null ? "盘点单不存在" : "完成".equals(s.getString("status")) ? "盘点单已完成"
                    : find("depts", "code", r.get("deptcodeu")) == null ? "盘点科室不存在"
                    : r.get("code").isEmpty() ? "未识别到资产编码" : null;
            for (Object o : table("stockAssets"))
                if (refusal == null && ((JSONObject) o).getString("stockno").equals(r.get("stockno"))
                        && ((JSONObject) o).getString("code").equals(r.get("code")))
                    refusal = "该资产已盘点";
            if (refusal != null) return fail(SimpleBean.class, 0, refusal);
            table("stockAssets").add(new JSONObject(map("stockno", r.get("stockno"), "code", r.get("code"),
                    "personcode", r.get("personcode"), "deptcodem", r.get("deptcodem"), "deptcodeu", r.get("deptcodeu"),
                    "date", day(r.get("date")))));
            s.put("status", "进行中");
            return xml(SimpleBean.class, "message", "保存成功");
        });
        m.put("Stocktaking!queryassets", r -> {
            List<Object> assets = new ArrayList<>();
            String beg = r.get("begdate").isEmpty() ? "" : day(r.get("begdate"));
            String end = r.get("enddate").isEmpty() ? "9999" : day(r.get("enddate"));
            for (Object o : table("stockAssets")) {
                JSONObject a = (JSONObject) o;
                if (a.getString("deptcodem").equals(r.get("deptcodem")) && a.getString("deptcodeu").equals(r.get("deptcodeu"))
                        && (r.get("stockno").isEmpty() || a.getString("stockno").equals(r.get("stockno")))
                        && a.getString("date").compareTo(beg) >= 0 && a.getString("date").compareTo(end) <= 0) {
                    // booked assets found where they are booked, found elsewhere, or not booked at all
                    JSONObject book = find("assets", "code", a.getString("code"));
                    assets.add(map("code", a.getString("code"), "name", book == null ? "未登记资产" : book.getString("name"),
                            "status", book == null ? "盘盈" : book.getString("deptcodeu").equals(a.getString("deptcodeu")) ? "正常" : "位置不符",
                            "deptcodem", a.getString("deptcodem"), "deptcodeu", a.getString("deptcodeu")));
                }
            }
            return xml(AssetListBean.class, "assets", assets);
        });
    }

    /** The user's task named by "stockno". */
    static JSONObject stock(Backend.Req r) {
        JSONObject s = find("stocks", "stockno", r.get("stockno"));
        return s != null && s.getString("owner").equals(r.get("username")) ? s : null;
    }

    /** A date as the app sends it (e.g. 2026-3-5), as yyyy-MM-dd. */
    static String day(String date) throws Exception {
        return date(new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime(), "yyyy-MM-dd");
    }
}
