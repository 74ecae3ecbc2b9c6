/*
 * Flag and message fields that every reply bean inherits.
 */
package cn.com.cyvono.xhhospital.bean;

public class BaseBean {
    private int flag;
    private String message;
    public int getFlag() { return flag; }
    public void setFlag(int flag) { this.flag = flag; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    /**
     * Success means flag is exactly 1. An unset flag stays 0 and counts as failure.
     */
    public boolean isRequestOK() { return flag == 1; }
}
