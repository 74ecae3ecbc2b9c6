/*
 * Forwards both outcomes of a request to a ResultCallback; the BaseBean delivered to onSuccess and
 * any failure details reach the callback unchanged.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.BaseBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

final class BaseBeanCallback extends BeanResponseHandler<BaseBean> {
    final ResultCallback callback;

    /**
     * DateRangeRequest passes its own generic beanClass here, so the class given may be any
     * BaseBean subtype while the declared type stays BaseBean.
     */
    BaseBeanCallback(Class beanClz, ResultCallback resultCallback) {
        super(beanClz);
        this.callback = resultCallback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, BaseBean baseBean) {
        callback.onSuccess(statusCode, headers, baseBean);
    }
}
