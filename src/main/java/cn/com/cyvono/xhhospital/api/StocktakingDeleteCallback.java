/*
 * StocktakingApi.deleteStocktaking builds this handler with code 4. The listener receives that
 * code and the bean together in one HttpResult, which is how it can tell this reply from other
 * SimpleBean replies, such as the asset save with code 8.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Adapts the SimpleBean reply to a delete request for ResponseCallback. requestCode goes to
 * BeanResponseHandler, and failures pass through unchanged.
 */
final class StocktakingDeleteCallback extends BeanResponseHandler<SimpleBean> {

    final ResponseCallback listener;

    /**
     * The requestCode argument is not stored here; onSuccess reads the inherited requestCode field
     * instead.
     */
    StocktakingDeleteCallback(Class beanClz, int requestCode, ResponseCallback callback) {
        super(beanClz, requestCode);
        this.listener = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        listener.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, SimpleBean bean) {
        listener.onSuccess(statusCode, headers, new HttpResult(requestCode, bean));
    }
}
