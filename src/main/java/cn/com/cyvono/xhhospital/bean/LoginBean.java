/*
 * Reads the defaultPwd flag from a message reply. When the element is absent, the flag stays
 * false.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class LoginBean extends BaseBean {
    private boolean defaultPwd;
    public boolean isDefaultPwd() { return defaultPwd; }
}
