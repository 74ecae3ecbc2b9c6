/*
 * Adapts a ProjectDetail reply to a ResponseCallback: failures are forwarded unchanged, and each
 * success reaches the listener as an HttpResult. ProjectApi uses this one handler type for the
 * detail, budget, budget-left and expend-left queries.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.ProjectDetail;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.JsonResponseHandler;
import cn.com.cyvono.xhhospital.http.ResponseCallback;

import cz.msebera.android.httpclient.Header;

final class ProjectDetailCallback extends JsonResponseHandler<ProjectDetail> {

    final ResponseCallback listener;

    /**
     * Only clz goes to super; no request code is given, unlike the Stocktaking handlers.
     */
    ProjectDetailCallback(Class clz, ResponseCallback listener) {
        super(clz);
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        listener.onFailure(statusCode, headers, responseString, throwable);
    }

    @Override
    protected void onSuccess(int statusCode, Header[] headers, ProjectDetail detail) {
        // requestCode is inherited from JsonResponseHandler and is paired with the bean in one
        // HttpResult.
        listener.onSuccess(statusCode, headers, new HttpResult(requestCode, detail));
    }
}
