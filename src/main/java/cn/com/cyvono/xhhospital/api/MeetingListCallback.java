package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.MeetingListBean;
import cn.com.cyvono.xhhospital.http.BeanResponseHandler;
import cn.com.cyvono.xhhospital.http.ResultCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Passes parsed MeetingListBean replies and failures to callback unchanged. Because callback is
 * raw-typed, the compiler does not check that it takes this bean.
 */
final class MeetingListCallback extends BeanResponseHandler<MeetingListBean> {

    final ResultCallback callback;

    /**
     * beanClz should be MeetingListBean's class. A null callback throws on the first response.
     */
    MeetingListCallback(Class beanClz, ResultCallback callback) {
        super(beanClz);
        this.callback = callback;
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        callback.onFailure(i, headers, s, throwable);
    }

    @Override
    protected void onSuccess(int i, Header[] headers, MeetingListBean bean) {
        callback.onSuccess(i, headers, bean);
    }
}
