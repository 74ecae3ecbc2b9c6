/*
 * Parses a message reply into Center rows from repeated centers elements. Each Center has source
 * and content text plus num, which is converted to int while parsing and stays 0 when the element
 * is absent.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class MessageCenterBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "centers")
    private List<Center> centers;
    public List<Center> getCenters() { return centers; }

    public static class Center {
        private String source, content;
        private int num;
        public String getSource() { return source; }
        public String getContent() { return content; }
        public int getNum() { return num; }
    }
}
