/*
 * Callback that receives the chosen year label, the year number followed by 年, when the year popup
 * is confirmed.
 */
package cn.com.cyvono.xhhospital.popup;

public interface YearListener {
    /**
     * 年份选择完成
     *
     * @param selectedYear
     */
    void onConfirm(String selectedYear);
}
