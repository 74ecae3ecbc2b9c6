/*
 * Reads the int type from a message reply. When the element is absent, type stays 0.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class StockTakingRole extends BaseBean {
    private int type;
    public int getType() { return type; }
}
