package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.StockTakingRole;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Adapts a StockTakingRole reply to ResponseCallback. requestCode goes to BeanResponseHandler, and
 * failures pass through unchanged.
 */
final class StocktakingRoleCallback extends BeanResponseHandler<StockTakingRole> {
    final ResponseCallback listener;

    StocktakingRoleCallback(Class beanClz, int requestCode, ResponseCallback callback) {
        super(beanClz, requestCode);
        this.listener = callback;
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        listener.onFailure(i, headers, s, throwable);
    }

    @Override
    protected void onSuccess(int i, Header[] headers, StockTakingRole role) {
        listener.onSuccess(i, headers, new HttpResult(requestCode, role));
    }
}
