/*
 * Supplies the ten numbered name/value slots that HolidayBean.Holiday and TaxBean.Tax inherit.
 * XStream fills these inherited fields by name, just like the subclass's own fields, so a row's
 * pairs land here while year, type or month land in the subclass. The class has getters only, so
 * slots absent from a row stay null.
 */
package cn.com.cyvono.xhhospital.bean;

/** The name_N / value_N pairs (N = 0..9) of a reply row that a card shows line by line. */
public class NameValues {
    /**
     * Numbering starts at 0 here, unlike the 1-based pairs of IncomeBean and WipeDetailBean.
     */
    private String name_0, value_0, name_1, value_1, name_2, value_2;
    private String name_3, value_3, name_4, value_4, name_5, value_5;
    private String name_6, value_6, name_7, value_7, name_8, value_8;
    private String name_9, value_9;
    public String getName_0() { return name_0; }
    public String getValue_0() { return value_0; }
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
}
