/*
 * Hands the XHApp!getPaymentDetail reply from SalaryApi.getPaymentDetail to a ResultCallback,
 * either as the parsed WagesDetailBean or as the error body and Throwable, with status and
 * headers.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.WagesDetailBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

final class WagesDetailHandler extends BeanResponseHandler<WagesDetailBean> {
    final ResultCallback callback;

    /**
     * BeanResponseHandler is given WagesDetailBean.class, the type onSuccess is declared with.
     */
    WagesDetailHandler(Class<WagesDetailBean> clazz, ResultCallback callback) {
        super(clazz);
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
        callback.onFailure(statusCode, headers, responseString, e);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, WagesDetailBean bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
