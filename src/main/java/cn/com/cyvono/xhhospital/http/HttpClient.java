package cn.com.cyvono.xhhospital.http;

import cn.com.cyvono.xhhospital.util.LogUtils;

import com.a.a.a.y;

public class HttpClient {
    private static com.a.a.a.a client = new com.a.a.a.a();

    static {
        client.a(20000);
    }

    public static void get(String url, BeanResponseHandler handler) {
        LogUtils.logInfo("Http.Request", "get:" + url + "\nparams:no params");
        client.a(url, handler);
    }

    public static void post(String url, y params, BeanResponseHandler handler) {
        LogUtils.logInfo("Http.Request", "post:" + url + "\nparams:" + params);

        client.a(buildUrl(url), params, handler);
    }

    public static void post(String url, y params, JsonResponseHandler handler) {
        LogUtils.logInfo("Http.Request", "post:" + url + "\nparams:" + params);

        client.a(buildUrl(url), params, handler);
    }

    private static String buildUrl(String url) {

        return "http://203.0.113.10:9153/"+url;
    }
}
