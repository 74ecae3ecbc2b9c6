/*
 * XStream reply bean whose message root repeats params elements, each read into a Bonus. A Bonus
 * is a Common with yf, sf and kk groups plus a dept string.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class BonusBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "params")
    private List<Bonus> params;
    public List<Bonus> getParams() { return params; }

    public static class Bonus extends CommonBean.Common {
        private String dept;
        public String getDept() { return dept; }
    }
}
