// Stands in for the hospital backend server: personal service centre (bank cards, housing fund account, VAT).
package cn.com.cyvono.xhhospital.backend;

import cn.com.cyvono.xhhospital.bean.AddedValueTaxBean;
import cn.com.cyvono.xhhospital.bean.BonusBankBean;
import cn.com.cyvono.xhhospital.bean.FundBean;
import cn.com.cyvono.xhhospital.bean.WipeBankBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import static cn.com.cyvono.xhhospital.backend.Backend.fail;
import static cn.com.cyvono.xhhospital.backend.Backend.find;
import static cn.com.cyvono.xhhospital.backend.Backend.xml;

class ServiceActions {

    static void register(Map<String, Backend.Action> m) {
        m.put("XHApp!getMyBankInfo", r -> lookup(r, "bankName", WipeBankBean.class, "bankName", "未查询到您的报销银行卡信息"));
        m.put("XHApp!getMyBonusInfo", r -> lookup(r, "bonusBankName", BonusBankBean.class, "bankName", "未查询到您的奖金银行卡信息"));
        m.put("XHApp!getFundAccount", r -> lookup(r, "accountNum", FundBean.class, "accountNum", "未查询到您的公积金账号"));
        m.put("XHApp!getValueAddedTax", r -> {
            JSONObject f = find("finance", "usercode", r.get("username"));
            JSONArray lines = f == null ? null : f.getJSONArray("tax");
            // the screens show no flag, so a refusal goes as 168, which the app shows as a toast of the message
            if (lines == null) return fail(AddedValueTaxBean.class, 168, "未查询到您的增值税信息");
            JSONObject tax = new JSONObject();
            for (int i = 0; i < lines.size(); i++) {
                tax.put("name_" + (i + 1), lines.getJSONArray(i).getString(0));
                tax.put("value_" + (i + 1), lines.getJSONArray(i).getString(1));
            }
            return xml(AddedValueTaxBean.class, "tax", tax);
        });
    }

    static String lookup(Backend.Req r, String key, Class<?> bean, String field, String refusal) throws Exception {
        JSONObject f = find("finance", "usercode", r.get("username"));
        if (f == null || f.getString(key) == null) return fail(bean, 168, refusal);
        return xml(bean, field, f.getString(key));
    }
}
