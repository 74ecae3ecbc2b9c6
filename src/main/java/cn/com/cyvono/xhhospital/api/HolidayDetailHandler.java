/*
 * Adapts a HolidayDetailBean response to a ResultCallback: the failure path hands over status,
 * headers, error body and Throwable, and the success path hands over the parsed HolidayDetailBean,
 * each as received.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.HolidayDetailBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

final class HolidayDetailHandler extends BeanResponseHandler<HolidayDetailBean> {

    /**
     * Set once in the constructor; a null value would make either override throw a
     * NullPointerException.
     */
    final ResultCallback callback;

    HolidayDetailHandler(Class<HolidayDetailBean> clazz, ResultCallback callback) {
        super(clazz);
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
        callback.onFailure(statusCode, headers, errorResponse, e);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, HolidayDetailBean bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
