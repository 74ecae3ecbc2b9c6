/*
 * Sends project queries as JSON parameters. Each method builds a fresh JsonParamBuilder, posts
 * under a server method name, and attaches a handler whose success reaches the ResponseCallback as
 * an HttpResult. queryBudget, queryBudgetLeft and queryExpendLeft reuse queryProjectDetail and
 * differ only in that name.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.BillBean;
import cn.com.cyvono.xhhospital.bean.CollectBean;
import cn.com.cyvono.xhhospital.bean.ProjectDetail;
import cn.com.cyvono.xhhospital.bean.ProjectListBean;
import cn.com.cyvono.xhhospital.http.HttpClient;
import cn.com.cyvono.xhhospital.http.JsonParamBuilder;
import cn.com.cyvono.xhhospital.http.ResponseCallback;

public class ProjectApi {

    /**
     * The phone number goes out under the key username.
     */
    public static void queryProjects(String phone, ResponseCallback listener) {
        JsonParamBuilder builder = new JsonParamBuilder();
        builder.putJson("username", phone);
        HttpClient.post("Manage!queryList", builder.build(), new ProjectListCallback(ProjectListBean.class, listener));
    }

    /**
     * url becomes the method name given to HttpClient.post; the three wrappers below pass names
     * such as Manage!queryBudget.
     */
    public static void queryProjectDetail(String url, String projectNo, ResponseCallback listener) {
        JsonParamBuilder builder = new JsonParamBuilder();
        builder.putJson("code", projectNo);
        HttpClient.post(url, builder.build(), new ProjectDetailCallback(ProjectDetail.class, listener));
    }

    /**
     * The reply bean is ProjectDetail here, just as in queryBudgetLeft and queryExpendLeft, so a
     * listener shared by these calls cannot tell their replies apart by bean class alone.
     */
    public static void queryBudget(String projectCode, ResponseCallback listener) {
        queryProjectDetail("Manage!queryBudget", projectCode, listener);
    }

    public static void queryCollect(String projectCode, ResponseCallback listener) {
        JsonParamBuilder builder = new JsonParamBuilder();
        builder.putJson("code", projectCode);
        HttpClient.post("Manage!queryCollect", builder.build(), new CollectCallback(CollectBean.class, listener));
    }

    public static void queryBudgetLeft(String projectCode, ResponseCallback listener) {
        queryProjectDetail("Manage!queryBudgetLeft", projectCode, listener);
    }

    public static void queryExpendLeft(String projectCode, ResponseCallback listener) {
        queryProjectDetail("Manage!queryExpendLeft", projectCode, listener);
    }

    /**
     * begin and end are sent as the strings given, under begDate and endDate, with no format or
     * order check here.
     */
    public static void queryBill(String projectCode, String begin, String end, ResponseCallback listener) {
        JsonParamBuilder builder = new JsonParamBuilder();
        builder.putJson("code", projectCode);
        builder.putJson("begDate", begin);
        builder.putJson("endDate", end);
        HttpClient.post("Manage!queryBill", builder.build(), new BillCallback(BillBean.class, listener));
    }
}
