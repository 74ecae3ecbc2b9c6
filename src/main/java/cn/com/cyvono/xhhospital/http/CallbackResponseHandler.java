package cn.com.cyvono.xhhospital.http;

import cn.com.cyvono.xhhospital.bean.BaseBean;

import cz.msebera.android.httpclient.Header;

class CallbackResponseHandler<T extends BaseBean> extends BeanResponseHandler<T> {

    final ResponseCallback callback;
    final Request request;
    CallbackResponseHandler(Request request,Class<T> beanClass, int timeout, ResponseCallback callback) {
        super(beanClass, timeout);
        this.request=request;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, T bean) {
        callback.onSuccess(statusCode,headers,new HttpResult(timeout, bean));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onFailure(statusCode, headers, responseString, throwable);
    }

}
