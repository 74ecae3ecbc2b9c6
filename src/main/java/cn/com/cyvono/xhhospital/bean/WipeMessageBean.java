/*
 * Parses a message reply into Wipe rows from repeated wipes elements. This Wipe is a separate type
 * from WipeBean.Wipe: its amount is text, and it adds person and flag, so the two cannot be
 * swapped.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class WipeMessageBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "wipes")
    private List<Wipe> wipes;
    public List<Wipe> getWipes() { return wipes; }

    public static class Wipe {
        private String pk, amount, person, type, flag;
        public String getPk() { return pk; }
        public String getAmount() { return amount; }
        public String getPerson() { return person; }
        public String getType() { return type; }
        public String getFlag() { return flag; }
    }
}
