package cn.com.cyvono.xhhospital.http;

import cn.com.cyvono.xhhospital.bean.BaseBean;

import com.loopj.android.http.RequestParams;

public class Request {

    private String url;
    private RequestParams params;
    private int timeout;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public <T extends BaseBean> void execute(Class<T> clazz, ResponseCallback callback) {
        HttpClient.post(url, params, new CallbackResponseHandler(this,clazz, timeout, callback));
    }
}
