package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.FundBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Passes parsed FundBean replies and failures straight to callback. Because callback is raw-typed,
 * the compiler does not check that it takes this bean.
 */
final class FundCallback extends BeanResponseHandler<FundBean> {
    final ResultCallback callback;
    /**
     * beanClz should be FundBean's class. A null callback throws on the first response.
     */
    FundCallback(Class beanClz, ResultCallback callback) {
        super(beanClz);
        this.callback = callback;
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        callback.onFailure(i, headers, s, throwable);
    }

    @Override
    protected void onSuccess(int i, Header[] headers, FundBean bean) {
        callback.onSuccess(i, headers, bean);
    }
}
