/*
 * Forwards both outcomes of a request to a ResultCallback: the GroupMessageBean delivered to
 * onSuccess is handed over as is, and the failure status, headers, body and error pass through
 * unchanged.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.GroupMessageBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

final class GroupMessageCallback extends BeanResponseHandler<GroupMessageBean> {
    final ResultCallback callback;

    /**
     * clz reaches the superclass untyped, so the caller must pass the class that matches
     * GroupMessageBean.
     */
    GroupMessageCallback(Class clz, ResultCallback callback) {
        super(clz);
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, GroupMessageBean bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
