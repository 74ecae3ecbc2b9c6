/*
 * Pairs a month with the texts of its repeated value elements, kept in document order.
 * ItemSalaryWagesBinding reads the month and the list size from it.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

public class ValueListAndMonth {
    private String month;
    @XStreamImplicit(itemFieldName = "value")
    private List<String> value;
    public String getMonth() { return month; }
    public List<String> getValue() { return value; }
}
