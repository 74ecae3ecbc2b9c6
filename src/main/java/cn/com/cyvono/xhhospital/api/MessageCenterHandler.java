/*
 * Forwards the XHApp!getMessageCenter reply from MessageApi.getMessageCenter to a ResultCallback,
 * giving failures their error body and Throwable and successes the parsed MessageCenterBean, both
 * with status code and headers.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.MessageCenterBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

final class MessageCenterHandler extends BeanResponseHandler<MessageCenterBean> {

    final ResultCallback callback;

    /**
     * The class token passed up names the type onSuccess receives.
     */
    MessageCenterHandler(Class<MessageCenterBean> clazz, ResultCallback callback) {
        super(clazz);
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable e) {
        callback.onFailure(statusCode, headers, errorResponse, e);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, MessageCenterBean messageCenterBean) {
        callback.onSuccess(statusCode, headers, messageCenterBean);
    }
}
