// Stands in for the hospital backend server: staff directory and the user's own groups (roles).
package cn.com.cyvono.xhhospital.backend;

import cn.com.cyvono.xhhospital.bean.ContactsListBean;
import cn.com.cyvono.xhhospital.bean.RolesListBean;
import cn.com.cyvono.xhhospital.bean.SaveGroupResult;
import cn.com.cyvono.xhhospital.bean.SimpleBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.com.cyvono.xhhospital.backend.Backend.elements;
import static cn.com.cyvono.xhhospital.backend.Backend.fail;
import static cn.com.cyvono.xhhospital.backend.Backend.find;
import static cn.com.cyvono.xhhospital.backend.Backend.map;
import static cn.com.cyvono.xhhospital.backend.Backend.name;
import static cn.com.cyvono.xhhospital.backend.Backend.nextPk;
import static cn.com.cyvono.xhhospital.backend.Backend.table;
import static cn.com.cyvono.xhhospital.backend.Backend.xml;

class ContactsActions {

    static void register(Map<String, Backend.Action> m) {
        m.put("Meet!queryPersons", r -> {
            List<Object> contacts = new ArrayList<>();
            for (Object o : table("users")) {
                JSONObject u = (JSONObject) o;
                String dept = find("depts", "code", u.getString("dept")).getString("name");
                if ((u.getString("name") + "\n" + u.getString("usercode") + "\n" + dept).contains(r.get("condition")))
                    contacts.add(map("usercode", u.getString("usercode"), "username", u.getString("name"), "dept", dept));
            }
            return xml(ContactsListBean.class, "contacts", contacts);
        });
        m.put("Meet!queryRoles", r -> {
            List<Object> roles = new ArrayList<>();
            for (Object o : table("roles")) {
                JSONObject role = (JSONObject) o;
                if (!role.getString("owner").equals(r.get("username")) || !role.getString("name").contains(r.get("condition")))
                    continue;
                List<Object> persons = new ArrayList<>();
                for (Object code : role.getJSONArray("persons"))
                    persons.add(map("usercode", code, "username", name((String) code)));
                roles.add(map("rolepk", role.getString("rolepk"), "name", role.getString("name"), "persons", persons));
            }
            return xml(RolesListBean.class, "roles", roles);
        });
        m.put("Meet!saveRole", r -> save(r, new JSONObject()));
        m.put("Meet!editRole", r -> {
            JSONObject role = mine(r);
            return role == null ? fail(SaveGroupResult.class, 0, "分组不存在") : save(r, role);
        });
        m.put("Meet!deleteRole", r -> {
            JSONObject role = mine(r);
            if (role == null) return fail(SimpleBean.class, 0, "分组不存在");
            table("roles").remove(role);
            return xml(SimpleBean.class, "message", "分组已删除");
        });
    }

    static JSONObject mine(Backend.Req r) {
        JSONObject role = find("roles", "rolepk", r.get("rolepk"));
        return role != null && role.getString("owner").equals(r.get("username")) ? role : null;
    }

    static String save(Backend.Req r, JSONObject role) throws Exception {
        String name = r.get("name");
        if (name.isEmpty()) return fail(SaveGroupResult.class, 0, "请输入分组名称");
        for (Object o : table("roles")) {
            JSONObject other = (JSONObject) o;
            if (other != role && other.getString("owner").equals(r.get("username")) && other.getString("name").equals(name))
                return fail(SaveGroupResult.class, 0, "分组名称已存在");
        }
        JSONArray persons = new JSONArray();
        for (Map<String, String> p : elements(r.get("persons"), "person")) persons.add(p.get("usercode"));
        if (role.isEmpty()) {
            role.put("rolepk", nextPk());
            role.put("owner", r.get("username"));
            table("roles").add(role);
        }
        role.put("name", name);
        role.put("persons", persons);
        return xml(SaveGroupResult.class, "rolepk", role.getString("rolepk"));
    }
}
