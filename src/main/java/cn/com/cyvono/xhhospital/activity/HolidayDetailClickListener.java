/*
 * Opens HolidayDetailActivity for the year held by the adapter's owning activity. It passes that
 * year as a date string and the annual leave value held by the adapter's callback.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.view.View;

import cn.com.cyvono.xhhospital.util.DateUtils;

class HolidayDetailClickListener implements View.OnClickListener {
    final HolidayAdapter adapter;

    HolidayDetailClickListener(HolidayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.callback.activity, HolidayDetailActivity.class);
        // The stored year uses the pattern yyyy and is converted to the yyyy-MM-dd pattern that
        // the detail screen receives.
        intent.putExtra("cn.com.cyvono.xhhospitaldate", DateUtils.convertDate(adapter.callback.activity.year, "yyyy", "yyyy-MM-dd"));
        intent.putExtra("cn.com.cyvono.xhhospitalyearHoliday", adapter.callback.annualLeave);
        adapter.callback.activity.startActivity(intent);
    }
}
