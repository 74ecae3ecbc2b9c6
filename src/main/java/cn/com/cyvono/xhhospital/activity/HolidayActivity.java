/*
 * Shows holiday and work-day lists for a chosen year. The year is kept as display text, starting
 * at the current year, and picking one in YearPopup updates it and reloads. loadHolidays sends two
 * requests in parallel, each with a HolidayCallback flagged true or false. It also resets
 * holidayLoaded and workdayLoaded so that each load starts with neither part marked done.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.HolidayApi;
import cn.com.cyvono.xhhospital.popup.YearListener;
import cn.com.cyvono.xhhospital.popup.YearPopup;
import cn.com.cyvono.xhhospital.util.DateUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import java.util.Date;

public class HolidayActivity extends BaseActivity implements View.OnClickListener, YearListener {

    protected TextView yearText;
    protected RecyclerView holidayList;
    protected RecyclerView workdayList;
    /**
     * The year as shown in yearText, formatted "yyyy年"; loadHolidays converts it before sending.
     */
    protected String year;
    private YearPopup yearPicker;
    /**
     * Both flags are cleared at the start of every loadHolidays call.
     */
    boolean holidayLoaded;
    boolean workdayLoaded;

    @Override
    protected void initData() {
        super.initData();
        year = DateUtils.formatDate(new Date(), "yyyy年");
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.holiday_activity);
        titleView = (TextView) findViewById(R.id.titleView);
        titleView.setText(getTitle());
        holidayList = (RecyclerView) findViewById(R.id.holidayList);
        workdayList = (RecyclerView) findViewById(R.id.workDayList);
        yearText = (TextView) findViewById(R.id.year);
        yearText.setText(year);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        findViewById(R.id.backButton).setOnClickListener(this);
        yearText.setOnClickListener(this);
        findViewById(R.id.reloadButton).setOnClickListener(this);
        loadHolidays();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.year:
                // A new popup is built on each tap, and onConfirm dismisses the latest one.
                yearPicker = new YearPopup(this);
                yearPicker.setListener(this);
                yearPicker.showAtBottom(this);
                break;
            case R.id.reloadButton:
                loadHolidays();
                break;
        }
    }

    @Override
    public void onConfirm(String selectedYear) {
        year = selectedYear;
        yearText.setText(year);
        yearPicker.dismissAnimated();
        loadHolidays();
    }

    /**
     * Converts the displayed year from pattern "yyyy" to "yyyy-MM-dd" and sends it to both
     * endpoints. One loading dialog covers both requests.
     */
    protected void loadHolidays() {
        final String year = DateUtils.convertDate(this.year, "yyyy", "yyyy-MM-dd");
        showLoading(R.string.loading);
        holidayLoaded = false;
        workdayLoaded = false;
        HolidayApi.getHolidayDetail(UserPrefs.getUsername(), year, new HolidayCallback(this, true));
        HolidayApi.getRadia(UserPrefs.getUsername(), year, new HolidayCallback(this, false));
    }
}
