/*
 * Writes the picked date into textView3 of the asset search screen, through the activity's binding
 * field. It works the same way as the begin-date listener but targets the other text view.
 */
package cn.com.cyvono.xhhospital.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class AssetSearchEndDateListener implements DatePickerDialog.OnDateSetListener {

    final AssetSearchActivity activity;

    AssetSearchEndDateListener(AssetSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, so 0 shows as 1; no zero padding is added.
        activity.binding.textView3.setText(year+"-"+(month+1)+"-"+day);
    }
}
