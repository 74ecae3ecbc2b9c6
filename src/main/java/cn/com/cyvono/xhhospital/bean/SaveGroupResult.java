/*
 * Reads the single rolepk string from a reply whose root element is message.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class SaveGroupResult extends BaseBean {
    private String rolepk;
    public String getRolepk() { return rolepk; }
}
