/*
 * Two user requests: one posts the phone number as the XML username field and expects a
 * ChecknumBean reply, and the other sends a GET to a caller-given URL and expects a SimpleBean.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.ChecknumBean;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.HttpClient;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.http.XmlParamBuilder;

import com.loopj.android.http.RequestParams;

public class UserApi {
    public static void getVerifyCode(String phone, ResultCallback<ChecknumBean> callback) {
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", phone);
        RequestParams params = builder.build();
        HttpClient.post("XHApp!getVerifyCode", params, new ChecknumCallback(ChecknumBean.class, callback));
    }

    /**
     * url is used as is, with no parameters added, so any query string must already be part of it.
     */
    public static void queryUser(String url, ResultCallback<SimpleBean> callback) {
        HttpClient.get(url, new SimpleResultCallback(SimpleBean.class, callback));
    }
}
