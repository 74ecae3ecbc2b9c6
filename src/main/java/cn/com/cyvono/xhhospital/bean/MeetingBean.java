/*
 * Wraps the one Meeting carried by a reply whose root element is message.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class MeetingBean extends BaseBean {
    private Meeting meeting;
    public Meeting getMeeting() { return meeting; }
}
