/*
 * Callback that receives the chosen year label plus the start and end month labels, suffixed with
 * 年 and 月.
 */
package cn.com.cyvono.xhhospital.popup;

public interface YearMonthListener {
    void onConfirm(String selectedYear, String selectedMonth, String selectedEndMonth);
}
