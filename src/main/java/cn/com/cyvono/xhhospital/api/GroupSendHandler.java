/*
 * Connects a BeanResponseHandler for SimpleBean replies to a ResultCallback. Both overrides
 * forward their arguments as they are, so the callback decides what success and failure mean.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Passes parsed SimpleBean replies and failures to callback unchanged. Because callback is
 * raw-typed, the compiler does not check that it takes this bean.
 */
final class GroupSendHandler extends BeanResponseHandler<SimpleBean> {

    /**
     * Held for the handler's lifetime and called once per reported outcome; no null check is made.
     */
    final ResultCallback callback;

    /**
     * beanClz should be SimpleBean's class. A null callback throws on the first response.
     */
    GroupSendHandler(Class beanClz, ResultCallback callback) {
        super(beanClz);
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, SimpleBean bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
