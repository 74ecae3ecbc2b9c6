/*
 * Asset search reply whose message root repeats assets elements. XStream collects each one into an
 * Asset with code, name, status, deptcodem and deptcodeu strings, readable only through getters.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class AssetListBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "assets")
    private List<Asset> assets;
    public List<Asset> getAssets() { return assets; }

    public static class Asset {
        /**
         * All five values stay as strings; status is not turned into any fixed set of values here.
         */
        private String code, name, status, deptcodem, deptcodeu;
        public String getCode() { return code; }
        public String getName() { return name; }
        public String getStatus() { return status; }
        public String getDeptcodem() { return deptcodem; }
        public String getDeptcodeu() { return deptcodeu; }
    }
}
