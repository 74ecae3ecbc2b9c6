/*
 * Carries the accountNum string read from a reply whose root element is message.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class FundBean extends BaseBean {
    private String accountNum;
    public String getAccountNum() { return accountNum; }
}
