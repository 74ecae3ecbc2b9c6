/*
 * Routes the Meet!meetCenter_v2 reply from MeetingApi.getMeetCenter to a ResultCallback: a failure
 * arrives with status, headers, body text and Throwable, a success with the parsed
 * MeetingListBean.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.MeetingListBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

final class MeetingCenterHandler extends BeanResponseHandler<MeetingListBean> {
    final ResultCallback callback;

    MeetingCenterHandler(Class<MeetingListBean> clazz, ResultCallback callback) {
        // BeanResponseHandler gets MeetingListBean.class here, the type onSuccess is declared to
        // receive.
        super(clazz);
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
        callback.onFailure(statusCode, headers, responseString, e);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, MeetingListBean bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
