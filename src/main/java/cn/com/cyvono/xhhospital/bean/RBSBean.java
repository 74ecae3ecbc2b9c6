/*
 * Parses a message reply into Rbs rows from repeated rbsList elements. Each Rbs keeps pk, amount,
 * billno, person, status and type as the reply's text with no conversion, so amount must be parsed
 * before any arithmetic.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class RBSBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "rbsList")
    private List<Rbs> rbsList;
    public List<Rbs> getRbsList() { return rbsList; }

    public static class Rbs {
        private String pk, amount, billno, person, status, type;
        public String getPk() { return pk; }
        public String getAmount() { return amount; }
        public String getBillno() { return billno; }
        public String getPerson() { return person; }
        public String getStatus() { return status; }
        public String getType() { return type; }
    }
}
