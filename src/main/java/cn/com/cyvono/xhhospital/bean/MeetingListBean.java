/*
 * Parses a message reply into Meeting objects from repeated meets elements, filling each one the
 * same way as a single Meeting.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class MeetingListBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "meets")
    private List<Meeting> meets;
    public List<Meeting> getMeets() { return meets; }
}
