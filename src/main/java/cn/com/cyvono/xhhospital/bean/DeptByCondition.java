/*
 * Parses a message reply whose Dept entries arrive as repeated depts elements directly under the
 * root, with no wrapping list element, and gathers them into one list.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class DeptByCondition extends BaseBean {
    @XStreamImplicit(itemFieldName = "depts")
    private List<Dept> depts;
    public List<Dept> getDepts() { return depts; }
}
