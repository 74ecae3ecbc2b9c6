/*
 * Parses a message reply into a list of Group rows, each read from a repeated groups element
 * directly under the root. Group holds pk, content, flag, dateStr and person as plain text with
 * getters only, so dateStr keeps whatever form the reply sent, and any date handling happens in
 * the caller.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class GroupMessageBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "groups")
    private List<Group> groups;
    public List<Group> getGroups() { return groups; }

    public static class Group {
        private String pk, content, flag, dateStr, person;
        public String getPk() { return pk; }
        public String getContent() { return content; }
        public String getFlag() { return flag; }
        public String getDateStr() { return dateStr; }
        public String getPerson() { return person; }
    }
}
