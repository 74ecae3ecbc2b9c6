/*
 * Parses one message reply into two lists filled on their own: WipeDetail rows from repeated
 * params elements and Approve rows from repeated approveList elements. Each WipeDetail holds ten
 * numbered name/value text pairs, and each Approve pairs an approver with a status. No field links
 * an Approve to a WipeDetail, and either list can be filled while the other stays empty.
 */
package cn.com.cyvono.xhhospital.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.List;

@XStreamAlias("message")
public class WipeDetailBean extends BaseBean {
    @XStreamImplicit(itemFieldName = "params")
    private List<WipeDetail> params;
    @XStreamImplicit(itemFieldName = "approveList")
    private List<Approve> approveList;
    public List<WipeDetail> getParams() { return params; }
    public List<Approve> getApproveList() { return approveList; }

    public static class WipeDetail {
        /**
         * Pairs run from 1 to 10 with an underscore in both names, unlike the 0-based NameValues
         * and the mixed spellings of IncomeBean. Code reading pair k must use the getters with
         * that number.
         */
        private String name_1, value_1, name_2, value_2, name_3, value_3;
        private String name_4, value_4, name_5, value_5, name_6, value_6;
        private String name_7, value_7, name_8, value_8, name_9, value_9;
        private String name_10, value_10;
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
        public String getName_7() { return name_7; }
        public String getValue_7() { return value_7; }
        public String getName_8() { return name_8; }
        public String getValue_8() { return value_8; }
        public String getName_9() { return name_9; }
        public String getValue_9() { return value_9; }
        public String getName_10() { return name_10; }
        public String getValue_10() { return value_10; }
    }

    /**
     * Each approval step is kept as two plain strings, in the order the reply lists them.
     */
    public static class Approve {
        private String approvePerson, approveStatus;
        public String getApprovePerson() { return approvePerson; }
        public String getApproveStatus() { return approveStatus; }
    }
}
