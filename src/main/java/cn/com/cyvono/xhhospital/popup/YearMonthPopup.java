/*
 * Bottom-sliding popup for choosing a year plus a start and end month, which are reported as
 * labels to a YearMonthListener. The constructor inflates the layout, wires three LoopView wheels
 * to onItemSelected, fills them in initData and then sets the PopupWindow properties. Each wheel
 * change stores its label and rewrites the result text from all three stored labels. Confirm
 * passes those labels on, while cancel and backdrop taps slide the popup away.
 */
package cn.com.cyvono.xhhospital.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.popup.loopview.LoopListener;
import cn.com.cyvono.xhhospital.popup.loopview.LoopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年-月popWindow
 */
public class YearMonthPopup extends AnimatedPopup implements
        View.OnClickListener, LoopListener {
    public View rootView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView resultView;
    public LoopView yearPicker;
    public LoopView monthPicker;
    public LoopView endMonthPicker;

    /**
     * Stored as display labels with their suffix, such as 3月, not as numbers.
     */
    private String selectedYear;
    private String selectedMonth;
    private String selectedEndMonth;

    private YearMonthListener listener;
    /**
     * Years run in ascending order from 2016 to the current year.
     */
    private List<String> years = new ArrayList<>();
    /**
     * One list feeds both month wheels; index 0 is 1月, so the index is the month number minus one.
     */
    private List<String> months = new ArrayList<>();

    public YearMonthPopup(Context context) {
        super(context);

        initViews();
    }

    /**
     * 设置结果回调
     *
     * @param listener
     */
    public void setListener(YearMonthListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_year_month, null);

        cancelView = (TextView) rootView.findViewById(R.id.cancel);
        confirmView = (TextView) rootView.findViewById(R.id.confirm);
        resultView = (TextView) rootView.findViewById(R.id.result_text);
        yearPicker = (LoopView) rootView.findViewById(R.id.year_picker);
        monthPicker = (LoopView) rootView.findViewById(R.id.month_picker);
        endMonthPicker = (LoopView) rootView.findViewById(R.id.end_month_picker);
        // contentView is the panel that AnimatedPopup slides, and rootView is the full-screen
        // backdrop around it.
        contentView = rootView.findViewById(R.id.content_layout);

        yearPicker.setNotLoop();
        monthPicker.setNotLoop();
        endMonthPicker.setNotLoop();

        // 滚动监听
        yearPicker.setListener(this);
        monthPicker.setListener(this);
        endMonthPicker.setListener(this);

        // 初始化数据
        initData();

        // 添加点击事件
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // Registering rootView lets taps that reach the backdrop close the popup.
        rootView.setOnClickListener(this);

        // 添加popupWindow属性
        this.setTouchable(true);
        // Focus together with a non-null background drawable lets the PopupWindow react to outside
        // touches and the back key.
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.pop_procedures);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemSelected(LoopView loopView, int index) {
        // Each index is looked up in the list that fed that wheel, so year index 0 is 2016.
        switch (loopView.getId()) {
            case R.id.year_picker:
                selectedYear = years.get(index);
                break;
            case R.id.month_picker:
                selectedMonth = months.get(index);
                break;
            case R.id.end_month_picker:
                selectedEndMonth = months.get(index);
                break;
        }

        // The year and start month are joined with no separator, then a dash and the end month,
        // for example the year label followed by 3月-5月.
        resultView.setText(selectedYear + selectedMonth + "-" + selectedEndMonth);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // 构建开始年份
        for (int i = 2016; i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
            // 2016 through the current year.
            years.add(i + "年");
        }

        // 构建月份
        for (int i = 1; i <= 12; i++) {
            months.add(i + "月");
        }

        // 填充数据到控件
        yearPicker.setItems(years);
        monthPicker.setItems(months);
        endMonthPicker.setItems(months);

        // 设置默认值
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1 when building the label: January is 0 and
        // maps to 1月 at index 0.
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYearIndex = years.indexOf(currentYear + "年");
        int currentMonthIndex = months.indexOf((currentMonth + 1) + "月");

        // A current year before 2016 falls back to the first entry.
        yearPicker.setInitPosition(currentYearIndex == -1 ? 0 : currentYearIndex);
        monthPicker.setInitPosition(currentMonthIndex == -1 ? 0 : currentMonthIndex);
        endMonthPicker.setInitPosition(currentMonthIndex == -1 ? 0 : currentMonthIndex);

        // The labels are seeded to match the wheels' initial positions, so confirming without
        // scrolling returns the current year and month.
        selectedYear = years.get(currentYearIndex == -1 ? 0 : currentYearIndex);
        selectedMonth = months.get(currentMonthIndex);
        selectedEndMonth = months.get(currentMonthIndex);
        resultView.setText(selectedYear + selectedMonth + "-" + selectedEndMonth);
    }

    /**
     * 处理按钮点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        if (view == rootView || view == cancelView) {
            dismissAnimated();
        } else if (view == confirmView) {
            // With a listener set, confirm leaves the popup open and closing it is up to the
            // listener; without a listener, confirm only closes it.
            if (listener != null) {
                listener.onConfirm(selectedYear, selectedMonth, selectedEndMonth);
            } else {
                dismissAnimated();
            }
        }
    }
}
