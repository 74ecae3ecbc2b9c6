/*
 * Parses a message reply into Holiday rows from repeated params elements. Each Holiday inherits
 * the ten numbered name/value pairs of NameValues and adds year and type.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class HolidayBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "params")
    private List<Holiday> params;
    public List<Holiday> getParams() { return params; }

    /**
     * type is the one field with a setter, so a caller can change it after parsing.
     */
    public static class Holiday extends NameValues {
        private String year, type;
        public String getYear() { return year; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
    }
}
