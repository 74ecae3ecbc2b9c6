package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Forwards the delete role reply to a ResultCallback. It takes no request code and passes the bare
 * bean on.
 */
final class DeleteRoleCallback extends BeanResponseHandler<SimpleBean> {


    final ResultCallback callback;

    /**
     * The callback must be non-null, since both outcomes call it.
     */
    DeleteRoleCallback(Class<SimpleBean> clazz, ResultCallback callback) {
        super(clazz);
        this.callback = callback;
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        callback.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, SimpleBean bean) {
        callback.onSuccess(statusCode, headers, bean);
    }
}
