package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.ChecknumBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Forwards a ChecknumBean response to a ResultCallback. Unlike the ResponseCallback adapters, it
 * takes no request code and hands over the bare bean.
 */
final class ChecknumCallback extends BeanResponseHandler<ChecknumBean> {

    final ResultCallback callback;

    /**
     * The callback must be non-null, since both outcomes call it.
     */
    ChecknumCallback(Class<ChecknumBean> clazz, ResultCallback callback) {
        super(clazz);
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, ChecknumBean bean) {

        callback.onSuccess(statusCode, headers, bean);
    }
}
