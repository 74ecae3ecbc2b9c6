/*
 * Parses and formats dates with a new SimpleDateFormat under the Chinese locale on each call, so
 * no formatter instance is shared between threads.
 */
package cn.com.cyvono.xhhospital.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Returns null when the text does not match the pattern; the error is only printed.
     */
    public static Date parseDate(String dateStr, String formatter) {
        SimpleDateFormat sdFormat = new SimpleDateFormat(formatter, Locale.CHINA);
        Date date = null;
        try {
            date = sdFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatDate(Date date, String formatter) {
        SimpleDateFormat sdFormat = new SimpleDateFormat(formatter, Locale.CHINA);
        return sdFormat.format(date);
    }

    public static String formatDate(Calendar calendar, String formatter) {
        return formatDate(calendar.getTime(), formatter);
    }

    public static String convertDate(String dateStr, String oldFormat, String newFormat) {
        Date date = parseDate(dateStr, oldFormat);
        // A parse failure yields null instead of a formatted string.
        return date == null ? null : formatDate(date, newFormat);
    }

    public static String formatTimestamp(long timestamp, String formatter) {
        // 小于该值视为秒级时间戳，转换为毫秒
        if (timestamp < 10000000000l) {
            // For example, 1600000000 is below the threshold and becomes 1600000000000; a value
            // already in milliseconds, such as 1600000000000, is left as it is.
            timestamp = timestamp * 1000;
        }
        Date date = new Date(timestamp);
        return formatDate(date, formatter);
    }

    public static String formatNow(String formatter) {
        SimpleDateFormat sdFormat = new SimpleDateFormat(formatter, Locale.CHINA);
        return sdFormat.format(new Date());
    }
}
