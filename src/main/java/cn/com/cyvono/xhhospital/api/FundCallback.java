/*
 * Forwards both outcomes of a request to a ResultCallback, passing the FundBean delivered to
 * onSuccess and any failure details straight through.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.FundBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

final class FundCallback extends BeanResponseHandler<FundBean> {
    final ResultCallback callback;
    /**
     * FinanceApi.getFundAccount passes FundBean.class as beanClz, the untyped class handed to the
     * superclass.
     */
    FundCallback(Class beanClz, ResultCallback callback) {
        super(beanClz);
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, FundBean bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
