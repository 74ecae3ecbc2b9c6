package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.HolidayBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Forwards a HolidayBean response to a ResultCallback. It takes no request code and passes the bare
 * bean on.
 */
final  class HolidayCallback extends BeanResponseHandler<HolidayBean> {

    final ResultCallback callback;

    /**
     * The callback must be non-null, since both outcomes call it.
     */
    HolidayCallback(Class<HolidayBean> clazz, ResultCallback callback) {
        super(clazz);
        this.callback = callback;
    }



    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, HolidayBean bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
