/*
 * Reply with a message root whose single bankName value fills the field of the same name.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class BonusBankBean extends BaseBean {
    private String bankName;
    public String getBankName() { return bankName; }
}
