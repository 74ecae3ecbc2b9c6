/*
 * Adapts BeanResponseHandler to a ResponseCallback. A parsed bean is wrapped with the request code
 * into an HttpResult, and every failure is forwarded unchanged, whether it comes from transport, a
 * flag of 168 or a parse error.
 */
package cn.com.cyvono.xhhospital.http;

import cn.com.cyvono.xhhospital.bean.BaseBean;

import cz.msebera.android.httpclient.Header;

class CallbackResponseHandler<T extends BaseBean> extends BeanResponseHandler<T> {

    final ResponseCallback callback;
    final Request request;
    CallbackResponseHandler(Request request,Class<T> beanClass, int requestCode, ResponseCallback callback) {
        super(beanClass, requestCode);
        this.request=request;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, T bean) {
        callback.onSuccess(statusCode,headers,new HttpResult(requestCode, bean));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onFailure(statusCode, headers, responseString, throwable);
    }

}
