/*
 * Returns the Meet!signmeetquery_v2 reply from MeetingApi.getMeetingSignQuery to a ResultCallback,
 * as status, headers, error text and Throwable on failure or as the parsed MeetingBean on success.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.MeetingBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

final class MeetingSignHandler extends BeanResponseHandler<MeetingBean> {
    final ResultCallback callback;

    MeetingSignHandler(Class<MeetingBean> clazz, ResultCallback callback) {
        super(clazz);
        // Must be non-null, since each override calls it unconditionally.
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
        callback.onFailure(statusCode, headers, responseString, e);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, MeetingBean bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
