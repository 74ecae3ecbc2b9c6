/*
 * Parses a message reply into Income rows from repeated params elements. Each Income holds a month
 * and six numbered groups of name, value and type strings, with one getter per field. The fields
 * are filled by name, so the mixed spellings must stay as they are to keep matching the reply:
 * name_1 carries an underscore, while value1 and type1 do not.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class IncomeBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "params")
    private List<Income> params;
    public List<Income> getParams() { return params; }

    public static class Income {
        private String month;
        /**
         * Pair k is name_k with valuek, and the type fields on the next line use the same numbers
         * 1 to 6.
         */
        private String name_1, value1, name_2, value2, name_3, value3;
        private String name_4, value4, name_5, value5, name_6, value6, type1, type2, type3, type4, type5, type6;
        public String getMonth() { return month; }
        public String getName_1() { return name_1; }
        public String getValue1() { return value1; }
        public String getName_2() { return name_2; }
        public String getValue2() { return value2; }
        public String getName_3() { return name_3; }
        public String getValue3() { return value3; }
        public String getName_4() { return name_4; }
        public String getValue4() { return value4; }
        public String getName_5() { return name_5; }
        public String getValue5() { return value5; }
        public String getName_6() { return name_6; }
        public String getValue6() { return value6; }
        public String getType1() { return type1; }
        public String getType2() { return type2; }
        public String getType3() { return type3; }
        public String getType4() { return type4; }
        public String getType5() { return type5; }
        public String getType6() { return type6; }
    }
}
