package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class AllowanceBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "params")
    private List<Allowance> params;
    public List<Allowance> getParams() { return params; }

    public static class Allowance {
        private String dept;
        private ValueListAndMonth yf, sf, kk;
        public String getDept() { return dept; }
        public ValueListAndMonth getYf() { return yf; }
        public ValueListAndMonth getSf() { return sf; }
        public ValueListAndMonth getKk() { return kk; }
    }
}
