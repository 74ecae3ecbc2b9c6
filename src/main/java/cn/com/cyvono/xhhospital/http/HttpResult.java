/*
 * Carries a parsed bean together with the request code that tells which request produced it.
 */
package cn.com.cyvono.xhhospital.http;

import cn.com.cyvono.xhhospital.bean.BaseBean;

public class HttpResult {

    private BaseBean bean;
    public int requestCode;

    public HttpResult() {

    }

    public HttpResult(int requestCode, BaseBean bean) {
        this.requestCode = requestCode;
        this.bean = bean;
    }

    /**
     * The caller chooses T, so a mismatched type fails with ClassCastException where the result is
     * assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends BaseBean> T getBean() {
        return (T) bean;
    }

}
