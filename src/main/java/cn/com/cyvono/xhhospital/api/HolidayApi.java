/*
 * Static helpers that each post one server action with a username and one date field, encoded by
 * XmlParamBuilder, and route the parsed reply to the caller's ResultCallback through a
 * bean-specific handler. The calls return at once; results arrive only through the callback.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.HolidayBean;
import cn.com.cyvono.xhhospital.bean.HolidayDetailBean;
import cn.com.cyvono.xhhospital.http.HttpClient;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.http.XmlParamBuilder;

public class HolidayApi {
    public static void getHolidayDetail(String username, String startdate, ResultCallback<HolidayBean> callback) {
        HttpClient.post("XHApp!getHolidayDetail", new XmlParamBuilder().appendXml("username", username).appendXml("startdate", startdate).build(), new HolidayCallback(HolidayBean.class, callback));
    }

    public static void getOfficialDetail(String username, String date, ResultCallback<HolidayDetailBean> callback) {
        HttpClient.post("XHApp!getOfficialDetail", new XmlParamBuilder().appendXml("username", username).appendXml("date", date).build(), new HolidayDetailCallback(HolidayDetailBean.class, callback));
    }

    /**
     * Same params and bean type as getHolidayDetail, but a different action and a RadiaCallback
     * handler.
     */
    public static void getRadia(String username, String startdate, ResultCallback<HolidayBean> callback) {
        HttpClient.post("XHApp!getRadia", new XmlParamBuilder().appendXml("username", username).appendXml("startdate", startdate).build(), new RadiaCallback(HolidayBean.class, callback));
    }

    public static void getRadiaDetail(String username, String date, ResultCallback<HolidayDetailBean> callback) {
        // Unlike getOfficialDetail, this one hands the reply to a HolidayDetailHandler rather than
        // a HolidayDetailCallback.
        HttpClient.post("XHApp!getRadiaDetail", new XmlParamBuilder().appendXml("username", username).appendXml("date", date).build(), new HolidayDetailHandler(HolidayDetailBean.class, callback));
    }
}
