// Stands in for the hospital backend server: reimbursements (my list, detail with approval steps, list to approve, audit).
package cn.com.cyvono.xhhospital.backend;

import cn.com.cyvono.xhhospital.bean.RBSBean;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.bean.WipeBean;
import cn.com.cyvono.xhhospital.bean.WipeDetailBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static cn.com.cyvono.xhhospital.backend.Backend.fail;
import static cn.com.cyvono.xhhospital.backend.Backend.find;
import static cn.com.cyvono.xhhospital.backend.Backend.map;
import static cn.com.cyvono.xhhospital.backend.Backend.name;
import static cn.com.cyvono.xhhospital.backend.Backend.table;
import static cn.com.cyvono.xhhospital.backend.Backend.user;
import static cn.com.cyvono.xhhospital.backend.Backend.xml;

class WipeActions {

    static void register(Map<String, Backend.Action> m) {
        m.put("XHApp!getWipeList", r -> {
            List<Object> list = new ArrayList<>();
            for (JSONObject w : dated(r.get("startdate"), r.get("enddate")))
                if (w.getString("usercode").equals(r.get("username")))
                    list.add(map("pk", w.getString("pk"), "amount", w.getString("amount"), "status", w.getString("status"), "type", w.getString("type")));
            return xml(WipeBean.class, "params", list);
        });
        m.put("XHApp!getWipeDetail", r -> {
            JSONObject w = find("wipes", "pk", r.get("pk"));
            if (w == null || !w.getString("usercode").equals(r.get("username")) && step(w, r.get("username")) == null)
                return fail(WipeDetailBean.class, 0, "报销单不存在或无权查看");
            return detail(w, r.get("username"));
        });
        m.put("XHApp!getWipeDetailByPK", r -> {
            JSONObject w = find("wipes", "pk", r.get("pk"));
            return w == null ? fail(WipeDetailBean.class, 0, "报销单不存在") : detail(w, "");
        });
        // waiting for the user, or already audited by them (so that the audit can be cancelled)
        m.put("XHApp!getRbsList", r -> {
            List<Object> list = new ArrayList<>();
            for (JSONObject w : dated(r.get("begtime"), r.get("endtime")))
                if (turn(w, r.get("username")) || step(w, r.get("username")) != null && !"未审核".equals(step(w, r.get("username")).getString("approveStatus")))
                    list.add(map("pk", w.getString("pk"), "amount", w.getString("amount"), "billno", w.getString("billno"),
                            "person", name(w.getString("usercode")), "status", w.getString("status"), "type", w.getString("type")));
            return xml(RBSBean.class, "rbsList", list);
        });
        m.put("XHApp!getWipeAudit", r -> {
            JSONObject w = find("wipes", "pk", r.get("pk")), step = w == null ? null : step(w, r.get("username"));
            String audit = r.get("audit"), refusal;
            if (step == null) refusal = "您不是该报销单的审批人";
            else if (audit.equals("cancel")) refusal = "未审核".equals(step.getString("approveStatus")) ? "您还未审批，无法取消审批！"
                    : later(w, step).stream().anyMatch(s -> !"未审核".equals(((JSONObject) s).getString("approveStatus"))) ? "后续审批人已审批，无法取消审批" : null;
            else if (!audit.equals("pass") && !audit.equals("reject")) refusal = "无效的审批操作";
            else if (!"未审核".equals(step.getString("approveStatus"))) refusal = "您已审批过该报销单";
            else if (!"审核中".equals(w.getString("status"))) refusal = "报销单" + w.getString("status") + "，无法审批";
            else refusal = turn(w, r.get("username")) ? null : "尚未轮到您审批";
            if (refusal != null) return fail(SimpleBean.class, 0, refusal);
            step.put("approveStatus", audit.equals("cancel") ? "未审核" : audit.equals("pass") ? "已审核" : "已驳回");
            w.put("status", audit.equals("reject") ? "已驳回" : audit.equals("pass") && later(w, step).isEmpty() ? "已审核" : "审核中");
            return xml(SimpleBean.class, "message", audit.equals("cancel") ? "取消成功" : audit.equals("pass") ? "审批成功" : "驳回成功");
        });
    }

    /** Reimbursements dated from..to (yyyy-MM-dd), newest first. */
    static List<JSONObject> dated(String from, String to) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : table("wipes")) {
            String date = ((JSONObject) o).getString("date");
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) list.add((JSONObject) o);
        }
        list.sort(Comparator.comparing((JSONObject w) -> w.getString("date")).reversed());
        return list;
    }

    static JSONObject step(JSONObject w, String usercode) {
        return MeetingActions.person(w.getJSONArray("approvers"), usercode);
    }

    static List<Object> later(JSONObject w, JSONObject step) {
        JSONArray steps = w.getJSONArray("approvers");
        return steps.subList(steps.indexOf(step) + 1, steps.size());
    }

    /** Whether the reimbursement waits for the user: its first step not yet passed is theirs. */
    static boolean turn(JSONObject w, String me) {
        if (!"审核中".equals(w.getString("status"))) return false;
        for (Object o : w.getJSONArray("approvers"))
            if (!"已审核".equals(((JSONObject) o).getString("approveStatus"))) return me.equals(((JSONObject) o).getString("usercode"));
        return false;
    }

    /** The fields and the approval steps in order, the viewer's own step first (the approve screen reads approveList[0] as theirs). */
    static String detail(JSONObject w, String me) throws Exception {
        JSONObject applicant = user(w.getString("usercode")), dept = applicant == null ? null : find("depts", "code", applicant.getString("dept"));
        String current = "无";
        int passed = 0;
        List<Object> steps = new ArrayList<>();
        for (Object o : w.getJSONArray("approvers")) {
            JSONObject s = (JSONObject) o;
            if ("已审核".equals(s.getString("approveStatus"))) passed++;
            else if ("审核中".equals(w.getString("status")) && "无".equals(current)) current = name(s.getString("usercode"));
            steps.add(me.equals(s.getString("usercode")) ? 0 : steps.size(),
                    map("approvePerson", name(s.getString("usercode")), "approveStatus", s.getString("approveStatus")));
        }
        Map<String, Object> fields = map("name_1", "单据编号", "value_1", w.getString("billno"), "name_2", "报销人", "value_2", name(w.getString("usercode")),
                "name_3", "所在科室", "value_3", dept == null ? "" : dept.getString("name"), "name_4", "报销类型", "value_4", w.getString("type"),
                "name_5", "报销金额", "value_5", w.getString("amount") + "元", "name_6", "报销日期", "value_6", w.getString("date"),
                "name_7", "报销事由", "value_7", w.getString("reason"), "name_8", "单据状态", "value_8", w.getString("status"),
                "name_9", "当前审批人", "value_9", current, "name_10", "已审批", "value_10", passed + "/" + steps.size());
        return xml(WipeDetailBean.class, "params", List.of(fields), "approveList", steps);
    }
}
