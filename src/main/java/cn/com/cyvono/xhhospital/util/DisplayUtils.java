/*
 * Converts dp to pixels using the display density, rounding to nearest by adding 0.5 before the
 * int cast.
 */
package cn.com.cyvono.xhhospital.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
