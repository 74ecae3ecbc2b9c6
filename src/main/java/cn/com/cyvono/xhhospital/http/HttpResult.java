package cn.com.cyvono.xhhospital.http;

import cn.com.cyvono.xhhospital.bean.BaseBean;

public class HttpResult {

    private BaseBean bean;
    public int statusCode;

    public HttpResult() {

    }

    public HttpResult(int statusCode, BaseBean bean) {
        this.statusCode = statusCode;
        this.bean = bean;
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseBean> T getBean() {
        return (T) bean;
    }

}
