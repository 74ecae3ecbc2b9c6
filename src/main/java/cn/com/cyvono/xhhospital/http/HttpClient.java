/*
 * Sends requests through one shared AsyncHttpClient with a fixed timeout, recording each request
 * through LogUtils first.
 */
package cn.com.cyvono.xhhospital.http;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.XHApplication;
import cn.com.cyvono.xhhospital.util.LogUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public class HttpClient {
    private static AsyncHttpClient client = new AsyncHttpClient();

    static {
        // The timeout is in milliseconds (20 seconds) and is set once when the class loads, so
        // every request shares it.
        client.setTimeout(20000);
    }

    public static void get(String url, BeanResponseHandler handler) {
        LogUtils.logInfo("Http.Request", "get:" + url + "\nparams:no params");
        // Unlike post, this uses the URL as given, so callers must pass a full address.
        client.get(url, handler);
    }

    public static void post(String url, RequestParams params, BeanResponseHandler handler) {
        LogUtils.logInfo("Http.Request", "post:" + url + "\nparams:" + params);

        client.post(buildUrl(url), params, handler);
    }

    public static void post(String url, RequestParams params, JsonResponseHandler handler) {
        LogUtils.logInfo("Http.Request", "post:" + url + "\nparams:" + params);

        client.post(buildUrl(url), params, handler);
    }

    private static String buildUrl(String url) {

        // Prefixes the server base from the server_url resource, so post callers pass only a path.
        // A path such as /login is appended directly, with no separator added.
        return XHApplication.getAppContext().getString(R.string.server_url) + url;
    }
}
