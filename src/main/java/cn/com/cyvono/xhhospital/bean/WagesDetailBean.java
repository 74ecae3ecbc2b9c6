/*
 * Parses a message reply into Detail rows from repeated params elements. Each Detail collects the
 * text of its repeated value children as a list of plain strings, in document order.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class WagesDetailBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "params")
    private List<Detail> params;
    public List<Detail> getParams() { return params; }

    public static class Detail {
        @XStreamImplicit(itemFieldName = "value")
        private List<String> items;
        public List<String> getItems() { return items; }
    }
}
