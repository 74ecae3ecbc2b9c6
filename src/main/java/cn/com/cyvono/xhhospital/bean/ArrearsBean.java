/*
 * XStream reply bean whose message root repeats params elements without a wrapper. Each becomes an
 * Arrears entry that adds a month string to what NameValues holds.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class ArrearsBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "params")
    private List<Arrears> params;
    public List<Arrears> getParams() { return params; }

    public static class Arrears extends NameValues {
        private String month;
        public String getMonth() { return month; }
    }
}
