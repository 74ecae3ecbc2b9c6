package cn.com.cyvono.xhhospital.popup;

/**
 * Hours and minutes are plain numbers from 0; the date is formatted as yyyy-MM-dd.
 */
public interface DateTimeListener {
    /**
     * 返回确定结果
     *
     * @param selectedDate
     * @param startHour
     * @param startMinute
     * @param endHour
     * @param endMinute
     */
    void onConfirm(String selectedDate, int startHour, int startMinute, int endHour, int endMinute);
}
