/*
 * Holds the URL, parameters and request code that RequestHandler fills in; execute sends them as a
 * POST.
 */
package cn.com.cyvono.xhhospital.http;

import cn.com.cyvono.xhhospital.bean.BaseBean;

import com.loopj.android.http.RequestParams;

public class Request {

    private String url;
    private RequestParams params;
    private int requestCode;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public <T extends BaseBean> void execute(Class<T> clazz, ResponseCallback callback) {
        // Always posts and parses the reply as XML through BeanResponseHandler, whatever
        // ContentType built the params. The request code comes back inside HttpResult.
        HttpClient.post(url, params, new CallbackResponseHandler(this,clazz, requestCode, callback));
    }
}
