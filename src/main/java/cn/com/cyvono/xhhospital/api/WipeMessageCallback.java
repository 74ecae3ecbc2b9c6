/*
 * Forwards both outcomes of a request to a ResultCallback: the WipeMessageBean delivered to
 * onSuccess goes over as is, and the failure status, headers, body and error pass through
 * unchanged.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.WipeMessageBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

final class WipeMessageCallback extends BeanResponseHandler<WipeMessageBean> {
    final ResultCallback callback;

    /**
     * beanClass reaches the superclass untyped and must be the class that matches WipeMessageBean.
     */
    WipeMessageCallback(Class beanClass, ResultCallback callback) {
        super(beanClass);
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, WipeMessageBean bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
