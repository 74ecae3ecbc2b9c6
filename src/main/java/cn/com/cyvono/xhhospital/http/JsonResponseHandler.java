/*
 * Parses a JSON envelope: the text must be an object whose data member holds the bean, which
 * fastjson maps onto beanClass. Routing matches BeanResponseHandler. A flag of 168 shows a toast
 * and calls onFailure with the bean's message, any other bean goes to the typed onSuccess, and any
 * exception becomes onFailure with a fixed parse-error message.
 */
package cn.com.cyvono.xhhospital.http;

import cn.com.cyvono.xhhospital.bean.BaseBean;
import cn.com.cyvono.xhhospital.util.LogUtils;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import com.loopj.android.http.TextHttpResponseHandler;
import com.alibaba.fastjson.JSON;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public abstract class JsonResponseHandler<T extends BaseBean> extends TextHttpResponseHandler {

    protected int requestCode;
    private Class<T> beanClass;

    public JsonResponseHandler(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        LogUtils.logInfo("Http.Response", "response:" + content);
        try {

            JSONObject json = new JSONObject(content);
            // A missing data key throws JSONException, which is handled as a parse error. toString
            // turns a nested object back into JSON text for fastjson.
            String data = json.get("data").toString();
            T bean = JSON.parseObject(data, beanClass);//解析字符串String数据为一个JavaBean
            if (bean.getFlag()==168) {
                ToastUtils.showToast(bean.getMessage());
                onFailure(statusCode, headers, bean.getMessage(), new Exception(bean.getMessage()));
            } else {
                onSuccess(statusCode, headers, bean);
            }
        } catch (Exception e) {
            onFailure(statusCode, headers, "数据解析错误", new Exception("数据解析错误"));
            LogUtils.logError("Http.Response", "数据解析错误");
        }
    }

    protected abstract void onSuccess(int statusCode, Header[] headers, T bean);
}
