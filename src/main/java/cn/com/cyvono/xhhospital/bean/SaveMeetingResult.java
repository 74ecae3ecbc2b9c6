/*
 * Reads the single meetpk string from a reply whose root element is message.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class SaveMeetingResult extends BaseBean {
    private String meetpk;
    public String getMeetpk() { return meetpk; }
}
