/*
 * Reads the stockno string from a reply whose root element is message.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class StockTakingSaveBean extends BaseBean {
    private String stockno;
    public String getStockno() { return stockno; }
}
