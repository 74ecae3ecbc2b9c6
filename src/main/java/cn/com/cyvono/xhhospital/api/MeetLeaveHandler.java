/*
 * Hands the reply to the XHApp!getMeetLeaveSave request from MeetingApi.saveMeetLeave back to the
 * caller's ResultCallback, with the error text and Throwable on failure or the parsed SimpleBean
 * on success.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

final class MeetLeaveHandler extends BeanResponseHandler<SimpleBean> {
    final ResultCallback callback;

    MeetLeaveHandler(Class<SimpleBean> clazz, ResultCallback callback) {
        super(clazz);
        // Both overrides read this field directly, so it has to be non-null.
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
        callback.onFailure(statusCode, headers, responseString, e);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, SimpleBean bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
