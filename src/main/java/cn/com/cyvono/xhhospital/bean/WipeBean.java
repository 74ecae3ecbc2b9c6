/*
 * Parses a message reply into Wipe rows from repeated params elements. amount is a double
 * converted while parsing, so it arrives as a number ready for arithmetic, and it stays 0.0 when
 * absent.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class WipeBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "params")
    private List<Wipe> params;
    public List<Wipe> getParams() { return params; }

    public static class Wipe {
        private String pk;
        private double amount;
        private String status, type;
        public String getPk() { return pk; }
        public double getAmount() { return amount; }
        public String getStatus() { return status; }
        public String getType() { return type; }
    }
}
