/*
 * Static calls for list, detail, rbs list and audit requests, all keyed by username. Two styles of
 * reply coexist: the list calls answer through a typed ResultCallback, while detail and audit
 * calls answer through a ResponseCallback that receives the bean wrapped with a request code, so
 * one listener can handle several requests.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.RBSBean;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.bean.WipeBean;
import cn.com.cyvono.xhhospital.bean.WipeDetailBean;
import cn.com.cyvono.xhhospital.http.HttpClient;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.http.XmlParamBuilder;

public class WipeApi extends DateRangeRequest {


    public static void getWipeList(String username, String begtime, String endtime, ResultCallback<WipeBean> callback) {
        // Delegates to the inherited requestDateRange with the action name, user, both dates,
        // callback and the bean class to parse into.
        requestDateRange("XHApp!getWipeList", username, begtime, endtime, callback, WipeBean.class);
    }

    public static void getWipeDetail(String username, String pk, ResponseCallback listener) {
        // Both detail calls use request code 1, so a listener shared between them cannot tell
        // their replies apart by code alone.
        HttpClient.post("XHApp!getWipeDetail", new XmlParamBuilder().appendXml("username", username).appendXml("pk", pk).build(), new WipeDetailCallback(WipeDetailBean.class, 1, listener));
    }

    public static void getWipeDetailByPk(String username, String pk, ResponseCallback listener) {
        HttpClient.post("XHApp!getWipeDetailByPK", new XmlParamBuilder().appendXml("username", username).appendXml("pk", pk).build(), new WipeDetailByPkCallback(WipeDetailBean.class, 1, listener));
    }

    public static void getRbsList(String username, String begtime, String endtime, ResultCallback<RBSBean> callback) {
        // Sends the same begtime and endtime pair as getWipeList, but builds it inline instead of
        // through requestDateRange.
        HttpClient.post("XHApp!getRbsList", new XmlParamBuilder().appendXml("username", username).appendXml("begtime", begtime).appendXml("endtime", endtime).build(), new RbsListCallback(RBSBean.class, callback));
    }

    // status: 1 = cancel, 2 = pass, 3 = reject; any other value sends no audit action
    public static void audit(String username, String pk, int status, ResponseCallback listener) {
        XmlParamBuilder builder = new XmlParamBuilder().appendXml("username", username).appendXml("pk", pk);
        // An unknown status keeps 0. The request is still posted, with no audit element and request
        // code 0.
        int state = 0;
        switch (status) {

            // Each valid status maps to a state of status + 1, e.g. 2 (pass) gives 3. That state
            // becomes the handler's request code.
            case 1:
                builder.appendXml("audit", "cancel");
                state = 2;
                break;
            case 2:
                builder.appendXml("audit", "pass");
                state = 3;
                break;
            case 3:
                builder.appendXml("audit", "reject");
                state = 4;
                break;
            default:
                break;
        }
        // The computed state rides along as the request code, e.g. status 3 reports code 4 to the
        // listener on success.
        HttpClient.post("XHApp!getWipeAudit", builder.build(), new WipeAuditCallback(SimpleBean.class, state, listener));
    }
}
