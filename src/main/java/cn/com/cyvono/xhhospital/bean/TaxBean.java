/*
 * Parses a message reply into Tax rows from repeated params elements. Each Tax adds a month to the
 * ten name/value pairs it inherits from NameValues.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class TaxBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "params")
    private List<Tax> params;
    public List<Tax> getParams() { return params; }

    public static class Tax extends NameValues {
        private String month;
        public String getMonth() { return month; }
    }
}
