/*
 * Holds the single Dept read from a reply whose root element is message.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class DeptBean extends BaseBean {
    private Dept dept;
    public Dept getDept() { return dept; }
}
