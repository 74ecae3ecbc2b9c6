// Stands in for the hospital backend server: meetings (organise, publish, cancel, attend, leave, delegate, sign in by QR).
package cn.com.cyvono.xhhospital.backend;

import cn.com.cyvono.xhhospital.bean.MeetingBean;
import cn.com.cyvono.xhhospital.bean.MeetingListBean;
import cn.com.cyvono.xhhospital.bean.SaveMeetingResult;
import cn.com.cyvono.xhhospital.bean.SimpleBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static cn.com.cyvono.xhhospital.backend.Backend.date;
import static cn.com.cyvono.xhhospital.backend.Backend.elements;
import static cn.com.cyvono.xhhospital.backend.Backend.fail;
import static cn.com.cyvono.xhhospital.backend.Backend.find;
import static cn.com.cyvono.xhhospital.backend.Backend.map;
import static cn.com.cyvono.xhhospital.backend.Backend.name;
import static cn.com.cyvono.xhhospital.backend.Backend.nextPk;
import static cn.com.cyvono.xhhospital.backend.Backend.table;
import static cn.com.cyvono.xhhospital.backend.Backend.user;
import static cn.com.cyvono.xhhospital.backend.Backend.xml;

class MeetingActions {

    static void register(Map<String, Backend.Action> m) {
        m.put("Meet!queryMeets_v2", r -> list(r.get("username"),
                x -> x.getString("owner").equals(r.get("username")) && x.getString("title").contains(r.get("condition"))));
        m.put("Meet!meetCenter_v2", r -> list(r.get("username"), x -> attends(x, r.get("username"))));
        m.put("Meet!meetCenterNew", r -> xml(MeetingListBean.class, "meets", meetings(r.get("username"), notices(r.get("username")))));
        m.put("Meet!saveMeet", r -> save(r, new JSONObject()));
        m.put("Meet!editmeet", r -> {
            JSONObject x = find("meetings", "meetpk", r.get("meetpk"));
            if (x == null || !x.getString("owner").equals(r.get("username")) || !"已保存".equals(state(x)))
                return fail(SaveMeetingResult.class, 168, "只能修改本人创建且未发布的会议");
            return save(r, x);
        });
        m.put("Meet!publicMeet", r -> {
            JSONObject x = find("meetings", "meetpk", r.get("meetpk"));
            if (x == null || !x.getString("owner").equals(r.get("username"))) return fail(SimpleBean.class, 0, "会议不存在");
            if (!"已保存".equals(state(x))) return fail(SimpleBean.class, 0, "会议" + state(x) + "，不能发布");
            x.put("state", "已发布");
            return xml(SimpleBean.class, "message", "发布成功");
        });
        m.put("Meet!deletemeet", r -> {
            JSONObject x = find("meetings", "meetpk", r.get("meetpk"));
            if (x == null || !x.getString("owner").equals(r.get("username"))) return fail(SimpleBean.class, 0, "会议不存在");
            if (!"已保存".equals(state(x)) && !"已发布".equals(state(x))) return fail(SimpleBean.class, 0, "会议" + state(x) + "，不能取消");
            x.put("state", "已取消");
            return xml(SimpleBean.class, "message", "取消成功");
        });
        m.put("Meet!signmeetquery_v2", r -> {
            JSONObject x = find("meetings", "meetpk", r.get("meetpk"));
            if (x == null || !attends(x, r.get("username"))) return fail(MeetingBean.class, 0, "您不是该会议的参会人员");
            return xml(MeetingBean.class, "meeting", meeting(x, r.get("username")));
        });
        m.put("XHApp!getMeetLeaveSave", r -> {
            JSONObject x = find("meetings", "meetpk", r.get("pk")), p = own(x, r.get("username"));
            String refusal = refusal(x, p);
            if (refusal == null && r.get("content").isEmpty()) refusal = "请填写请假原因";
            if (refusal != null) return fail(SimpleBean.class, 0, refusal);
            p.put("status", "已请假");
            p.put("reason", r.get("content"));
            return xml(SimpleBean.class, "message", "请假成功");
        });
        m.put("Meet!meetgrant", r -> {
            JSONObject x = find("meetings", "meetpk", r.get("meetpk")), p = own(x, r.get("username"));
            String to = r.get("grantcode"), refusal = refusal(x, p);
            if (refusal == null && (user(to) == null || to.equals(r.get("username")) || attends(x, to)))
                refusal = "所选人员不能代为参会";
            if (refusal != null) return fail(SimpleBean.class, 0, refusal);
            p.put("status", "已授权");
            p.put("grant", to);
            return xml(SimpleBean.class, "message", "授权成功");
        });
        // GET of the meeting's QR address, with the scanning user in it
        m.put("Meet!maxCard", r -> {
            JSONObject x = find("meetings", "meetpk", r.get("meetpk"));
            String me = r.get("username");
            JSONObject p = x == null ? null : entry(x, me);
            String refusal = x == null || "已保存".equals(state(x)) ? "会议不存在或未发布"
                    : !"已发布".equals(state(x)) ? "会议" + state(x) + "，不能签到"
                    : p == null ? "您不是该会议的参会人员"
                    : p.getString("grant") != null && !p.getString("grant").equals(me) ? "您已授权他人代为参会"
                    : !"未签到".equals(p.getString("status")) && !"已授权".equals(p.getString("status")) ? "您" + p.getString("status") : null;
            if (refusal != null) return fail(SimpleBean.class, 0, refusal);
            p.put("status", "已签到");
            p.put("signtime", System.currentTimeMillis());
            return xml(SimpleBean.class, "message", "签到成功");
        });
    }

    /** The stored state, with a published meeting whose end has passed reported as ended. */
    static String state(JSONObject x) {
        return "已发布".equals(x.getString("state")) && x.getLongValue("enddate") < System.currentTimeMillis() ? "已结束" : x.getString("state");
    }

    /** The participant entry that the user attends by: their own, or one delegated to them. */
    static JSONObject entry(JSONObject x, String me) {
        for (Object o : x.getJSONArray("persons")) {
            JSONObject p = (JSONObject) o;
            if (me.equals(p.getString("grant")) || me.equals(p.getString("usercode"))) return p;
        }
        return null;
    }

    static boolean attends(JSONObject x, String me) {
        return !"已保存".equals(x.getString("state")) && entry(x, me) != null;
    }

    /** The user's own participant entry (not one delegated to them). */
    static JSONObject own(JSONObject x, String me) {
        return x == null ? null : person(x.getJSONArray("persons"), me);
    }

    static JSONObject person(JSONArray persons, String usercode) {
        for (Object o : persons) if (usercode.equals(((JSONObject) o).getString("usercode"))) return (JSONObject) o;
        return null;
    }

    /** Why the user can no longer ask for leave or delegate, or null. */
    static String refusal(JSONObject x, JSONObject p) {
        if (x == null || p == null || "已保存".equals(state(x))) return "您不是该会议的参会人员";
        if (!"已发布".equals(state(x))) return "会议" + state(x);
        if ("已请假".equals(p.getString("status"))) return "您已经请过假了";
        return "未签到".equals(p.getString("status")) ? null : "您" + p.getString("status") + "，无法操作";
    }

    /** Meeting notices: meetings the user attends that have not ended yet, soonest first. */
    static List<JSONObject> notices(String me) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : table("meetings")) {
            JSONObject x = (JSONObject) o;
            if (attends(x, me) && x.getLongValue("enddate") >= System.currentTimeMillis()) list.add(x);
        }
        list.sort(Comparator.comparingLong(x -> x.getLongValue("mdate")));
        return list;
    }

    static String list(String me, Predicate<JSONObject> which) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : table("meetings")) if (which.test((JSONObject) o)) list.add((JSONObject) o);
        list.sort(Comparator.comparingLong(x -> -x.getLongValue("mdate")));
        return xml(MeetingListBean.class, "meets", meetings(me, list));
    }

    static List<Object> meetings(String me, List<JSONObject> list) {
        List<Object> meets = new ArrayList<>();
        for (JSONObject x : list) meets.add(meeting(x, me));
        return meets;
    }

    /** A Meeting as the user sees it: their status, sign-in time and delegate, their entry first among the persons. */
    static Map<String, Object> meeting(JSONObject x, String me) {
        Map<String, Object> meet = map("meetpk", x.getString("meetpk"), "title", x.getString("title"),
                "address", x.getString("address"), "content", x.getString("content"), "startTime", x.getString("mdate"),
                "endTime", x.getString("enddate"), "state", state(x), "user", name(x.getString("owner")));
        JSONObject mine = entry(x, me);
        List<Object> persons = new ArrayList<>();
        for (Object o : x.getJSONArray("persons")) {
            JSONObject p = (JSONObject) o;
            String grant = p.getString("grant");
            Map<String, Object> person = map("username", name(grant == null ? p.getString("usercode") : grant),
                    "usercode", grant == null ? p.getString("usercode") : grant, "status", p.getString("status"),
                    "reason", p.getString("reason"), "sqr", grant == null ? null : name(p.getString("usercode")));
            persons.add(p == mine ? 0 : persons.size(), person);
        }
        meet.put("persons", persons);
        if (mine != null) {
            // a delegate sees the entry's sign-in state; the one who delegated also sees whom to
            boolean own = me.equals(mine.getString("usercode"));
            meet.put("status", own || !"已授权".equals(mine.getString("status")) ? mine.getString("status") : "未签到");
            if (own && mine.getString("grant") != null) meet.put("bsqr", name(mine.getString("grant")));
            if (mine.get("signtime") != null) meet.put("date", date(mine.getLongValue("signtime"), "yyyy-MM-dd HH:mm"));
        }
        return meet;
    }

    static String save(Backend.Req r, JSONObject x) throws Exception {
        JSONArray persons = new JSONArray();
        for (Map<String, String> p : elements(r.get("persons"), "person")) {
            JSONObject old = x.isEmpty() ? null : person(x.getJSONArray("persons"), p.get("usercode"));
            persons.add(old != null ? old : new JSONObject(map("usercode", p.get("usercode"), "status", "未签到")));
        }
        if (r.get("title").isEmpty() || persons.isEmpty()) return fail(SaveMeetingResult.class, 168, "请填写会议主题并选择参会人员");
        if (x.isEmpty()) {
            x.put("meetpk", nextPk());
            x.put("owner", r.get("username"));
            x.put("state", "已保存");
            table("meetings").add(x);
        }
        for (String[] k : new String[][]{{"title", "title"}, {"address", "maddress"}, {"content", "content"}, {"mdate", "mdate"}, {"enddate", "enddate"}})
            x.put(k[0], r.get(k[1]));
        x.put("persons", persons);
        return xml(SaveMeetingResult.class, "meetpk", x.getString("meetpk"));
    }
}
