/*
 * Fetches salary data for a user: six list requests over a start and end date, and one
 * payment-detail request for a single date and vtype. Each list method hands its action name, the
 * user, the two date strings, the callback and the bean class to decode into to requestDateRange,
 * inherited from DateRangeRequest; getPaymentDetail builds its own parameters and posts them with
 * WagesDetailHandler.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.AllowanceBean;
import cn.com.cyvono.xhhospital.bean.ArrearsBean;
import cn.com.cyvono.xhhospital.bean.BonusBean;
import cn.com.cyvono.xhhospital.bean.CommonBean;
import cn.com.cyvono.xhhospital.bean.IncomeBean;
import cn.com.cyvono.xhhospital.bean.TaxBean;
import cn.com.cyvono.xhhospital.bean.WagesDetailBean;
import cn.com.cyvono.xhhospital.http.HttpClient;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.http.XmlParamBuilder;

import com.loopj.android.http.RequestParams;

public class SalaryApi extends DateRangeRequest {

    // 获取收入数据
    public static void getIncomeList(String username, String startdate, String enddate, ResultCallback<IncomeBean> callback) {
        // Dates are passed through as strings; no parsing or range check happens here.
        requestDateRange("XHApp!getIncomeList", username, startdate, enddate, callback, IncomeBean.class);
    }

    // 打开工资
    public static void getWagesDetail(String username, String startdate, String enddate, ResultCallback<CommonBean> callback) {
        // The wages list decodes to CommonBean, while getPaymentDetail below decodes to
        // WagesDetailBean.
        requestDateRange("XHApp!getWagesDetail", username, startdate, enddate, callback, CommonBean.class);
    }

    // 打开补贴
    public static void getAllowanceDetail(String username, String startdate, String enddate, ResultCallback<AllowanceBean> callback) {
        requestDateRange("XHApp!getAllowanceDetail", username, startdate, enddate, callback, AllowanceBean.class);
    }

    // 打开奖金
    public static void getBonusDetail(String username, String startdate, String enddate, ResultCallback<BonusBean> callback) {
        requestDateRange("XHApp!getBonusDetail", username, startdate, enddate, callback, BonusBean.class);
    }

    // 打开个税
    public static void getTaxDetail(String username, String startdate, String enddate, ResultCallback<TaxBean> callback) {
        requestDateRange("XHApp!getTaxDetail", username, startdate, enddate, callback, TaxBean.class);
    }

    // 打开欠款
    public static void getArrearsDetail(String username, String startdate, String enddate, ResultCallback<ArrearsBean> callback) {
        requestDateRange("XHApp!getArrearsDetail", username, startdate, enddate, callback, ArrearsBean.class);
    }

    // 打开工资详情
    public static void getPaymentDetail(String username, String date, String vtype, ResultCallback<WagesDetailBean> callback) {
        // Field order is username, date, vtype; a single date replaces the start/end pair used
        // above.
        RequestParams param = new XmlParamBuilder()
                .appendXml("username", username)
                .appendXml("date", date)
                .appendXml("vtype", vtype)
                .build();
        HttpClient.post("XHApp!getPaymentDetail", param
                , new WagesDetailHandler(WagesDetailBean.class, callback));
    }
}
