/*
 * Forwards both outcomes of a request to a ResultCallback, passing the AddedValueTaxBean delivered
 * to onSuccess straight through, with no HttpResult wrapping or request code.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.AddedValueTaxBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

final class AddedValueTaxCallback extends BeanResponseHandler<AddedValueTaxBean> {
    final ResultCallback callback;
    /**
     * beanClz is an untyped Class handed to the superclass; FinanceApi.getValueAddedTax passes
     * AddedValueTaxBean.class, which matches the generic type.
     */
    AddedValueTaxCallback(Class beanClz, ResultCallback callback) {
        super(beanClz);
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, AddedValueTaxBean bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
