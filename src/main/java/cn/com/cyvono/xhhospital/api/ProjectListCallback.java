/*
 * Adapts a ProjectListBean reply to a ResponseCallback: failure details are passed through as is,
 * and a success is wrapped together with the inherited request code in a new HttpResult for the
 * listener.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.ProjectListBean;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.JsonResponseHandler;
import cn.com.cyvono.xhhospital.http.ResponseCallback;

import cz.msebera.android.httpclient.Header;

final class ProjectListCallback extends JsonResponseHandler<ProjectListBean> {

    final ResponseCallback listener;

    /**
     * ProjectApi.queryProjects passes ProjectListBean.class as clz; only the class reaches super,
     * with no request code argument.
     */
    ProjectListCallback(Class clz, ResponseCallback listener) {
        super(clz);
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        listener.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, ProjectListBean projectListBean) {
        // requestCode is the field inherited from JsonResponseHandler, and it is read at the moment
        // the reply is delivered.
        listener.onSuccess(statusCode, headers, new HttpResult(requestCode, projectListBean));
    }
}
