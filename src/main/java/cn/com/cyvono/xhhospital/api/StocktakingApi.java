/*
 * Wraps the stocktaking endpoints. Each method builds a fresh XmlParamBuilder, posts it under a
 * Stocktaking method name, and hands the reply to a handler that is given a bean class and a fixed
 * integer code. The codes 1 to 10 are each used once in this class, so one ResponseCallback shared
 * across several calls can tell which call a reply belongs to by its code rather than by its bean
 * type.
 */
package cn.com.cyvono.xhhospital.api;

import cn.com.cyvono.xhhospital.bean.AssetListBean;
import cn.com.cyvono.xhhospital.bean.DeptBean;
import cn.com.cyvono.xhhospital.bean.DeptByCondition;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.bean.StockListBean;
import cn.com.cyvono.xhhospital.bean.StockTakingFinish;
import cn.com.cyvono.xhhospital.bean.StockTakingPersonList;
import cn.com.cyvono.xhhospital.bean.StockTakingRole;
import cn.com.cyvono.xhhospital.bean.StockTakingSaveBean;
import cn.com.cyvono.xhhospital.http.HttpClient;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.http.XmlParamBuilder;

public class StocktakingApi {

    /**
     * begdate is appended before username, and datetime is passed as given with no format check
     * here; code 1 marks the reply.
     */
    public static void saveStocktaking(String phone, String datetime, ResponseCallback listener) {
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("begdate", datetime);
        builder.appendXml("username", phone);
        HttpClient.post("Stocktaking!save", builder.build(),
                new StocktakingSaveCallback(StockTakingSaveBean.class, 1, listener));
    }

    // 删除盘点单
    public static void deleteStocktaking(String phone, String stocktakingId, ResponseCallback listener) {
        // Code 4 here and code 8 in saveAssets both come with a SimpleBean, so only the code
        // separates a delete reply from an asset-save reply.
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", phone);
        builder.appendXml("stockno", stocktakingId);
        HttpClient.post("Stocktaking!delete", builder.build(),
                new StocktakingDeleteCallback(SimpleBean.class, 4, listener));
    }

    // finish stocktaking
    public static void finishStocktaking(String phone, String stocktakingId, ResponseCallback listener) {
        // Sends the same two fields as deleteStocktaking, the user name and the stock number, but
        // under a different method name, with code 5 and a StockTakingFinish bean.
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", phone);
        builder.appendXml("stockno", stocktakingId);
        HttpClient.post("Stocktaking!finish", builder.build(),
                new StockTakingFinishCallback(StockTakingFinish.class, 5, listener));
    }

    // 查询盘点单
    public static void queryStocktaking(String phone, ResponseCallback listener) {
        // Code 10 is the highest used here; a new request added to this class needs a number that
        // is not already among 1 to 10.
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", phone);
        HttpClient.post("Stocktaking!query", builder.build(),
                new StockListCallback(StockListBean.class, 10, listener));
    }

    public static void queryPersons(String phone, ResponseCallback listener) {
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", phone);
        HttpClient.post("Stocktaking!queryperson", builder.build(),
                new StockTakingPersonListCallback(StockTakingPersonList.class, 2, listener));
    }

    public static void queryDeptByCondition(String phone, String condition, ResponseCallback listener) {
        // condition is sent as given, alongside the user name, and the reply comes with code 6.
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", phone);
        builder.appendXml("condition", condition);
        HttpClient.post("Stocktaking!querydeptByCondition", builder.build(),
                new DeptByConditionCallback(DeptByCondition.class, 6, listener));
    }

    public static void queryPersonDepts(String phone, ResponseCallback listener) {
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", phone);
        HttpClient.post("Stocktaking!querypersondept", builder.build(),
                new DeptCallback(DeptBean.class, 7, listener));
    }

    public static void saveAssets(String phone, String personCode, String deptCodeM, String deptCodeU,
                                  String date, String code, String stockNo, ResponseCallback listener) {
        // Seven fields are sent, each as given: username, personcode, the two department codes,
        // date, code and stockno; the reply comes with code 8.
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", phone);
        builder.appendXml("personcode", personCode);
        builder.appendXml("deptcodem", deptCodeM);
        builder.appendXml("deptcodeu", deptCodeU);
        builder.appendXml("date", date);
        builder.appendXml("code", code);
        builder.appendXml("stockno", stockNo);
        HttpClient.post("Stocktaking!saveassets", builder.build(),
                new SimpleForwardCallback(SimpleBean.class, 8, listener));
    }

    public static void queryAssets(String stockNo, String begDate, String endDate, String deptCodeM, String deptCodeU,
                                   ResponseCallback listener) {
        // Unlike the other requests here, no user name is sent; the query is keyed by the stock
        // number, a date range and the two department codes.
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("stockno", stockNo);
        builder.appendXml("begdate", begDate);
        builder.appendXml("enddate", endDate);
        builder.appendXml("deptcodem", deptCodeM);
        builder.appendXml("deptcodeu", deptCodeU);
        HttpClient.post("Stocktaking!queryassets", builder.build(),
                new AssetListCallback(AssetListBean.class, 9, listener));
    }

    public static void queryRole(String phone, ResponseCallback listener) {
        // Code 3 with a StockTakingRole bean; StocktakingRoleCallback wraps it together with that
        // code into an HttpResult.
        XmlParamBuilder builder = new XmlParamBuilder();
        builder.appendXml("username", phone);
        HttpClient.post("Stocktaking!queryRole", builder.build(),
                new StocktakingRoleCallback(StockTakingRole.class, 3, listener));
    }
}
