/*
 * Posts a user name and a start and end date as XML parameters under a caller-chosen method name,
 * and relays the reply through a BaseBeanCallback.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.BaseBean;
import cn.com.cyvono.xhhospital.http.HttpClient;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.http.XmlParamBuilder;

import com.loopj.android.http.RequestParams;

public class DateRangeRequest {

    /**
     * The dates are sent as the strings given; nothing here checks their format or that startDate
     * comes before endDate.
     */
    protected static <T extends BaseBean> void requestDateRange(String method,
                                                      String username,
                                                      String startDate, String endDate,
                                                      ResultCallback<T> callback, Class<T> beanClass) {
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", username);
        builder.appendXml("startdate", startDate);
        builder.appendXml("enddate", endDate);
        RequestParams params = builder.build();
        HttpClient.post(method, params, new BaseBeanCallback(beanClass, callback));
    }
}
