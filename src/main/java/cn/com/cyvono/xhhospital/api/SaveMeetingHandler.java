/*
 * Relays the reply to MeetingApi.saveMeeting, whether it went to Meet!saveMeet or Meet!editmeet,
 * to a ResultCallback as a parsed SaveMeetingResult on success or as error text with its Throwable
 * on failure.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.SaveMeetingResult;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

final class SaveMeetingHandler extends BeanResponseHandler<SaveMeetingResult> {
    final ResultCallback callback;

    SaveMeetingHandler(Class<SaveMeetingResult> clazz, ResultCallback callback) {
        super(clazz);
        // Must be non-null; both overrides call it directly.
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {
        callback.onFailure(statusCode, headers, responseString, e);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, SaveMeetingResult bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
