/*
 * Writes the date chosen in a picker into the asset search screen's textView2 as year-month-day
 * text. It reads the activity's binding field directly, so that field must be set before the
 * dialog reports a date.
 */
package cn.com.cyvono.xhhospital.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AssetSearchBeginDateListener implements DatePickerDialog.OnDateSetListener {
    final AssetSearchActivity activity;

    AssetSearchBeginDateListener(AssetSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Picker months are 0–11, hence the +1. Nothing is zero-padded, so month 2, day 5 ends in
        // "-3-5".
        activity.binding.textView2.setText(year+"-"+(month+1)+"-"+day);
    }
}
