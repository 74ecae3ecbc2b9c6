// Stands in for the hospital backend server: annual and radiation leave, a year's summary and its single leave days.
package cn.com.cyvono.xhhospital.backend;

import cn.com.cyvono.xhhospital.bean.HolidayBean;
import cn.com.cyvono.xhhospital.bean.HolidayDetailBean;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static cn.com.cyvono.xhhospital.backend.Backend.map;
import static cn.com.cyvono.xhhospital.backend.Backend.table;
import static cn.com.cyvono.xhhospital.backend.Backend.xml;

class LeaveActions {

    static void register(Map<String, Backend.Action> m) {
        m.put("XHApp!getHolidayDetail", r -> summary(leave(r.get("username"), "年休假", r.get("startdate"))));
        m.put("XHApp!getRadia", r -> summary(leave(r.get("username"), "放射假", r.get("startdate"))));
        m.put("XHApp!getOfficialDetail", r -> days(leave(r.get("username"), "年休假", r.get("date"))));
        m.put("XHApp!getRadiaDetail", r -> days(leave(r.get("username"), "放射假", r.get("date"))));
    }

    /** The user's leave of the type in the year of the date (yyyy-MM-dd), or null. */
    static JSONObject leave(String me, String type, String date) {
        for (Object o : table("leaves")) {
            JSONObject l = (JSONObject) o;
            if (l.getString("usercode").equals(me) && l.getString("type").equals(type) && date.startsWith(l.getString("year") + "-"))
                return l;
        }
        return null;
    }

    /** The leave days taken, oldest first. */
    static List<JSONObject> records(JSONObject l) {
        List<JSONObject> list = l.getJSONArray("records").toJavaList(JSONObject.class);
        list.sort(Comparator.comparing(d -> d.getString("date")));
        return list;
    }

    /** One card: days due, taken, left and the last day taken; the other rows have empty names, so they are hidden. */
    static String summary(JSONObject l) throws Exception {
        if (l == null) return xml(HolidayBean.class);
        double used = 0;
        String last = "无";
        for (JSONObject d : records(l)) {
            used += d.getDoubleValue("days");
            last = d.getString("date");
        }
        Map<String, Object> card = map("year", l.getString("year") + "年", "name_0", "应休天数", "value_0", dayText(l.getDoubleValue("quota")),
                "name_1", "已休天数", "value_1", dayText(used), "name_2", "剩余天数", "value_2", dayText(l.getDoubleValue("quota") - used),
                "name_3", "最近休假", "value_3", last);
        for (int i = 4; i < 10; i++) card.put("name_" + i, "");
        return xml(HolidayBean.class, "params", List.of(card));
    }

    /** The single days as "date@weekday@days"; none gives one entry without items, which the screen shows as no data. */
    static String days(JSONObject l) throws Exception {
        List<String> items = new ArrayList<>();
        if (l != null)
            for (JSONObject d : records(l))
                items.add(d.getString("date") + "@星期" + "一二三四五六日".charAt(LocalDate.parse(d.getString("date")).getDayOfWeek().getValue() - 1)
                        + "@" + dayText(d.getDoubleValue("days")));
        return xml(HolidayDetailBean.class, "params", List.of(map("items", items)));
    }

    static String dayText(double d) {
        return (d == (long) d ? String.valueOf((long) d) : String.valueOf(d)) + "天";
    }
}
