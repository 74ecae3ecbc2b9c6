// Stands in for the hospital backend server: log in, verification code, password change, stocktaking role.
package cn.com.cyvono.xhhospital.backend;

import cn.com.cyvono.xhhospital.bean.ChecknumBean;
import cn.com.cyvono.xhhospital.bean.LoginBean;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.bean.StockTakingRole;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.Random;

import static cn.com.cyvono.xhhospital.backend.Backend.fail;
import static cn.com.cyvono.xhhospital.backend.Backend.xml;

class SessionActions {

    static void register(Map<String, Backend.Action> m) {
        m.put("XHApp!landed", r -> {
            JSONObject u = r.user();
            if (u == null || !u.getString("password").equals(r.get("password")))
                return fail(LoginBean.class, 0, "用户名或密码错误");
            return xml(LoginBean.class, "defaultPwd", u.getBooleanValue("defaultPwd"));
        });
        m.put("XHApp!getVerifyCode", r -> {
            JSONObject u = r.user();
            if (u == null) return fail(ChecknumBean.class, 0, "用户不存在");
            // the code goes to the user's phone, not into the reply: editPassword checks it
            u.put("checknum", String.format("%06d", new Random().nextInt(1000000)));
            return xml(ChecknumBean.class);
        });
        m.put("XHApp!editPassword", r -> {
            JSONObject u = r.user();
            if (u == null || !r.get("checknum").equals(u.getString("checknum")))
                return fail(SimpleBean.class, 0, "验证码错误");
            u.put("password", r.get("password"));
            u.put("defaultPwd", false);
            u.remove("checknum");
            return xml(SimpleBean.class, "message", "密码修改成功");
        });
        m.put("Stocktaking!queryRole", r -> {
            JSONObject u = r.user();
            if (u == null || u.get("stockRole") == null) return fail(StockTakingRole.class, 0, "未查询到盘点角色");
            return xml(StockTakingRole.class, "type", u.getIntValue("stockRole"));
        });
    }
}
