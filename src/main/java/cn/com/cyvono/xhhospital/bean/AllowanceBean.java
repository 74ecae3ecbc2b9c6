/*
 * XStream reply bean whose message root repeats params elements. Each one becomes an Allowance,
 * which adds a dept string to the yf, sf and kk groups it inherits from Common.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class AllowanceBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "params")
    private List<Allowance> params;
    public List<Allowance> getParams() { return params; }

    public static class Allowance extends CommonBean.Common {
        private String dept;
        public String getDept() { return dept; }
    }
}
