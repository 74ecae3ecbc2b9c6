/*
 * Reply whose message root repeats params elements, each read into a Common of three
 * ValueListAndMonth groups named yf, sf and kk. Allowance and Bonus extend Common, adding a dept,
 * and AllowanceAdapter shows each group's value strings as rows.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class CommonBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "params")
    private List<Common> params;
    public List<Common> getParams() { return params; }

    public static class Common {
        private ValueListAndMonth yf, sf, kk;
        public ValueListAndMonth getYf() { return yf; }
        public ValueListAndMonth getSf() { return sf; }
        public ValueListAndMonth getKk() { return kk; }
    }
}
