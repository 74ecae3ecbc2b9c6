/*
 * Maps a message root element and declares no fields of its own.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class SimpleBean extends BaseBean {
}
