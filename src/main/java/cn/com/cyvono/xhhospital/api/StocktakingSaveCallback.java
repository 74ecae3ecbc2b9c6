/*
 * StocktakingApi.saveStocktaking builds this handler with code 1 and StockTakingSaveBean.class. A
 * success reaches the listener as an HttpResult holding the inherited request code and the bean,
 * so the caller can match it to the save request.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.StockTakingSaveBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Adapts a StockTakingSaveBean reply to ResponseCallback. requestCode goes to BeanResponseHandler,
 * and failures pass through unchanged.
 */
final class StocktakingSaveCallback extends BeanResponseHandler<StockTakingSaveBean> {
    final ResponseCallback listener;

    /**
     * The parameter named callback is stored as listener, and onSuccess reads the inherited
     * requestCode field rather than this argument.
     */
    StocktakingSaveCallback(Class beanClz, int requestCode, ResponseCallback callback) {
        super(beanClz, requestCode);
        this.listener = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        listener.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, StockTakingSaveBean bean) {
        listener.onSuccess(statusCode, headers, new HttpResult(requestCode, bean));
    }
}
