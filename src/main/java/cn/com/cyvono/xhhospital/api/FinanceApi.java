/*
 * Issues four account queries for one user. Each one posts only the user name as an XML parameter
 * under its own method name and attaches a handler that relays the typed bean to the caller's
 * ResultCallback.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.AddedValueTaxBean;
import cn.com.cyvono.xhhospital.bean.BonusBankBean;
import cn.com.cyvono.xhhospital.bean.FundBean;
import cn.com.cyvono.xhhospital.bean.WipeBankBean;
import cn.com.cyvono.xhhospital.http.HttpClient;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.http.XmlParamBuilder;

import com.loopj.android.http.RequestParams;

public class FinanceApi {
    /**
     * Each call builds a fresh XmlParamBuilder and a fresh handler, so no parameters or callbacks
     * are kept between calls.
     */
    public static void getFundAccount(String username, ResultCallback<FundBean> callback) {
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", username);
        RequestParams params = builder.build();
        HttpClient.post("XHApp!getFundAccount", params, new FundCallback(FundBean.class, callback));
    }

    public static void getBankInfo(String username, ResultCallback<WipeBankBean> callback) {
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", username);
        RequestParams params = builder.build();
        HttpClient.post("XHApp!getMyBankInfo", params, new WipeBankCallback(WipeBankBean.class, callback));
    }

    public static void getBonusInfo(String username, ResultCallback<BonusBankBean> callback) {
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", username);
        RequestParams params = builder.build();
        // The bean class given to each handler matches that handler's generic type. The
        // constructors take an untyped Class and a raw ResultCallback, so a mismatch here would
        // not be caught by the compiler.
        HttpClient.post("XHApp!getMyBonusInfo", params, new BonusBankCallback(BonusBankBean.class, callback));
    }

    public static void getValueAddedTax(String username, ResultCallback<AddedValueTaxBean> callback) {
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", username);
        RequestParams params = builder.build();
        HttpClient.post("XHApp!getValueAddedTax", params, new AddedValueTaxCallback(AddedValueTaxBean.class, callback));
    }
}
