/*
 * Base class for screens that search over a year and month range. onCreate reads optional year,
 * startDate and endDate extras, then inflates getLayoutId and wires the toolbar, back, date and
 * search views. Tapping the date text opens YearMonthPopup, whose onConfirm stores the new range
 * and searches at once. searchByRange turns the month strings into the first day of the start
 * month and the last day of the end month, and hands both to the subclass's fetchData.
 */
package cn.com.cyvono.xhhospital.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.popup.YearMonthListener;
import cn.com.cyvono.xhhospital.popup.YearMonthPopup;
import cn.com.cyvono.xhhospital.util.DateUtils;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

public abstract class SearchActivity extends BaseActivity implements View.OnClickListener, YearMonthListener {

    protected TextView dateText;
    protected RecyclerView resultList;
    private YearMonthPopup datePopup;

    /**
     * These are display strings; year plus either month must match the yyyy年MM月 pattern that
     * searchByRange parses.
     */
    protected String year;
    protected String startDate, endDate;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            year = extras.getString("year");
            startDate = extras.getString("startDate");
            endDate = extras.getString("endDate");
        }
        setContentView(getLayoutId());
        titleView = (TextView) findViewById(R.id.title_view);
        resultList = (RecyclerView) findViewById(R.id.recycler_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleView.setText(getTitle());
        toolbar.setNavigationOnClickListener(this);
        findViewById(R.id.back_button).setOnClickListener(this);
        dateText = (TextView) findViewById(R.id.date_text);
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            // The date text stays unset unless both months came in the extras.
            dateText.setText(year + startDate + "-" + endDate);
        }
        dateText.setOnClickListener(this);
        findViewById(R.id.start_search_button).setOnClickListener(this);
    }

    /**
     * Subclasses may return another layout, which must contain every id that onCreate looks up.
     */
    protected int getLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_text:
                // A new popup is made on each tap and kept so onConfirm can dismiss it.
                datePopup = new YearMonthPopup(this);
                datePopup.setListener(this);
                datePopup.showAtBottom(this);
                break;
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.start_search_button:
                searchByRange();
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onConfirm(String year, String startDate, String endDate) {
        this.year = year;
        this.startDate = startDate;
        this.endDate = endDate;
        dateText.setText(year + this.startDate + "-" + this.endDate);
        datePopup.dismissAnimated();
        searchByRange();
    }

    protected void searchByRange() {
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            // Parsing with a pattern that has no day gives the first day of the start month,
            // written as yyyy-MM-dd.
            String newStartDate = DateUtils.convertDate(year + startDate, "yyyy年MM月", "yyyy-MM-dd");
            Date newEndDate = DateUtils.parseDate(year + endDate, "yyyy年MM月");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(newEndDate);
            // last day of the end month
            calendar.add(Calendar.MONTH, 1);
            calendar.add(Calendar.DATE, -1);
            // Example: an end month of 4 parses to the first of April; adding one month gives the
            // first of May, and going back one day gives the 30th of April.
            String realEndDate = DateUtils.formatDate(calendar, "yyyy-MM-dd");
            fetchData(newStartDate, realEndDate);
        } else {
            // If either month is empty, a toast is shown and no fetch is made.
            ToastUtils.showToast(R.string.msg_input_empty);
        }
    }

    /**
     * Receives both bounds as yyyy-MM-dd strings.
     */
    protected abstract void fetchData(String startDate, String endDate);
}
