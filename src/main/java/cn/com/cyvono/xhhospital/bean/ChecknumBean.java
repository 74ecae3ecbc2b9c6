/*
 * Reply with a message root carrying one checknum string next to the inherited flag and message.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class ChecknumBean extends BaseBean {
    private String checknum;
    public String getChecknum() { return checknum; }
}
