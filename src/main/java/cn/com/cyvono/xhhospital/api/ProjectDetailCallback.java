package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.ProjectDetail;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.JsonResponseHandler;
import cn.com.cyvono.xhhospital.http.ResponseCallback;

import cz.msebera.android.httpclient.Header;

/**
 * Adapts a parsed ProjectDetail to ResponseCallback. Budget, budget-left and expend-left replies
 * all arrive through here.
 */
final class ProjectDetailCallback extends JsonResponseHandler<ProjectDetail> {

    final ResponseCallback listener;

    ProjectDetailCallback(Class clz, ResponseCallback listener) {
        super(clz);
        this.listener = listener;
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        listener.onFailure(i, headers, s, throwable);
    }

    @Override
    protected void onSuccess(int i, Header[] headers, ProjectDetail detail) {
        // code is inherited from JsonResponseHandler and is paired with the bean in one
        // HttpResult.
        listener.onSuccess(i, headers, new HttpResult(code, detail));
    }
}
