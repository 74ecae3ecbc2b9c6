/*
 * Reads the bankName string from a reply whose root element is message.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class WipeBankBean extends BaseBean {
    private String bankName;
    public String getBankName() { return bankName; }
}
