/*
 * Reply bean for a message root holding one tax element with six numbered name and value string
 * pairs. XStream fills the private fields by name, since there are no setters.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("message")
public class AddedValueTaxBean extends BaseBean {
    /**
     * With no tax element in the reply, this stays null and getTax returns null.
     */
    private Tax tax;
    public Tax getTax() { return tax; }

    public static class Tax {
        /**
         * Every value stays text and no number parsing happens here. A pair missing from the reply
         * leaves both of its fields null.
         */
        private String name_1, value_1, name_2, value_2, name_3, value_3;
        private String name_4, value_4, name_5, value_5, name_6, value_6;
        public String getName_1() { return name_1; }
        public String getValue_1() { return value_1; }
        public String getName_2() { return name_2; }
        public String getValue_2() { return value_2; }
        public String getName_3() { return name_3; }
        public String getValue_3() { return value_3; }
        public String getName_4() { return name_4; }
        public String getValue_4() { return value_4; }
        public String getName_5() { return name_5; }
        public String getValue_5() { return value_5; }
        public String getName_6() { return name_6; }
        public String getValue_6() { return value_6; }
    }
}
