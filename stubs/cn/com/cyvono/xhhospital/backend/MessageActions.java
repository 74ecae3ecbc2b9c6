// Stands in for the hospital backend server: message centre, group messages, reimbursement messages.
package cn.com.cyvono.xhhospital.backend;

import cn.com.cyvono.xhhospital.bean.GroupMessageBean;
import cn.com.cyvono.xhhospital.bean.MessageCenterBean;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.bean.WipeMessageBean;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static cn.com.cyvono.xhhospital.backend.Backend.date;
import static cn.com.cyvono.xhhospital.backend.Backend.fail;
import static cn.com.cyvono.xhhospital.backend.Backend.map;
import static cn.com.cyvono.xhhospital.backend.Backend.name;
import static cn.com.cyvono.xhhospital.backend.Backend.nextPk;
import static cn.com.cyvono.xhhospital.backend.Backend.table;
import static cn.com.cyvono.xhhospital.backend.Backend.xml;

class MessageActions {

    static void register(Map<String, Backend.Action> m) {
        m.put("XHApp!getMessageCenter", r -> {
            String me = r.get("username");
            List<JSONObject> meets = MeetingActions.notices(me), groups = groups(me), wipes = wipes(me);
            return xml(MessageCenterBean.class, "centers", List.of(
                    center("会议通知", meets.size(), meets.isEmpty() ? "暂无会议通知" : meets.get(0).getString("title")),
                    center("群组消息", groups.size(), groups.isEmpty() ? "暂无群组消息" : groups.get(0).getString("content")),
                    center("报销消息", wipes.size(), wipes.isEmpty() ? "暂无报销消息" : wipes.get(0).getString("type")
                            + " " + wipes.get(0).getString("amount") + "元 " + wipes.get(0).getString("status"))));
        });
        m.put("XHApp!getGroupCenter", r -> {
            List<Object> list = new ArrayList<>();
            for (JSONObject g : groups(r.get("username")))
                list.add(map("pk", g.getString("pk"), "content", g.getString("content"), "flag", g.getString("groupname"),
                        "dateStr", date(g.getLongValue("date"), "yyyy-MM-dd HH:mm"), "person", name(g.getString("sender"))));
            return xml(GroupMessageBean.class, "groups", list);
        });
        m.put("XHApp!getGroupMessageDel", r -> {
            for (JSONObject g : groups(r.get("username")))
                if (g.getString("pk").equals(r.get("pk"))) {
                    table("groupMessages").remove(g);
                    return xml(SimpleBean.class, "message", "删除成功");
                }
            return fail(SimpleBean.class, 0, "消息不存在");
        });
        m.put("XHApp!getGroupSend", r -> {
            String me = r.get("username");
            JSONObject role = null;
            for (Object o : table("roles"))
                if (((JSONObject) o).getString("owner").equals(me) && ((JSONObject) o).getString("name").equals(r.get("groupname")))
                    role = (JSONObject) o;
            if (role == null || role.getJSONArray("persons").isEmpty()) return fail(SimpleBean.class, 0, "分组不存在或没有成员");
            long date = r.get("date").isEmpty() ? System.currentTimeMillis() : Long.parseLong(r.get("date"));
            for (Object to : role.getJSONArray("persons"))
                table("groupMessages").add(new JSONObject(map("pk", nextPk(), "usercode", to, "sender", me,
                        "groupname", role.getString("name"), "content", r.get("content"), "date", date)));
            return xml(SimpleBean.class, "message", "发送成功");
        });
        m.put("XHApp!getWipeCenter", r -> {
            List<Object> list = new ArrayList<>();
            for (JSONObject w : wipes(r.get("username")))
                list.add(map("pk", w.getString("pk"), "amount", w.getString("amount"), "person", name(w.getString("usercode")),
                        "type", w.getString("type"), "flag", w.getString("status")));
            return xml(WipeMessageBean.class, "wipes", list);
        });
    }

    static Map<String, Object> center(String source, int num, String content) {
        return map("source", source, "num", num, "content", content);
    }

    /** Group messages sent to the user, newest first. */
    static List<JSONObject> groups(String me) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : table("groupMessages"))
            if (((JSONObject) o).getString("usercode").equals(me)) list.add((JSONObject) o);
        list.sort(Comparator.comparingLong(g -> -g.getLongValue("date")));
        return list;
    }

    /** Reimbursements the user applied for or has to approve, newest first. */
    static List<JSONObject> wipes(String me) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : table("wipes")) {
            JSONObject w = (JSONObject) o;
            boolean approver = w.getJSONArray("approvers").stream().anyMatch(a -> me.equals(((JSONObject) a).getString("usercode")));
            if (approver || w.getString("usercode").equals(me)) list.add(w);
        }
        list.sort(Comparator.comparing((JSONObject w) -> w.getString("date")).reversed());
        return list;
    }
}
