/*
 * Bottom-sliding popup for picking a day plus a start and end time of day, reporting the choice to
 * a DateTimeListener on confirm. The constructor inflates the layout, wires five LoopView wheels
 * to onItemSelected, fills them in initData and then sets the PopupWindow properties. Each wheel
 * change updates the selected fields and the result text, and moving a start wheel also raises the
 * minimum of the matching end wheel. Taps on the backdrop or on cancel slide the popup away, while
 * confirm hands the fields to the listener.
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
import cn.com.cyvono.xhhospital.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePopup extends AnimatedPopup implements
        View.OnClickListener, LoopListener {
    public View rootView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView resultView;
    public LoopView dayPicker;
    public LoopView hourPicker;
    public LoopView minutePicker;
    public LoopView endHourPicker;
    public LoopView endMinutePicker;

    private DateTimeListener listener;

    /**
     * Held as a yyyy-MM-dd string and taken straight from dates by wheel index.
     */
    private String selectedDate;
    private List<String> dates = new ArrayList<>();

    private int startHour;          // 开始时间，小时
    private int startMinute;        // 开始时间，分钟
    private int endHour;            // 结束时间，小时
    private int endMinute;          // 结束时间，分钟
    /**
     * Both hour wheels share this list; the index equals the hour value, so index 9 is 09时.
     */
    private List<String> hours = new ArrayList<>();
    /**
     * Both minute wheels share this list; the index equals the minute value, so index 5 is 05分.
     */
    private List<String> minutes = new ArrayList<>();

    public DateTimePopup(Context context) {
        super(context);

        initViews();
    }

    /**
     * 设置结果回调
     *
     * @param listener
     */
    public void setListener(DateTimeListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Inflated with a null parent, so the window size comes from the MATCH_PARENT width and
        // height set at the end of this method.
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_date, null);

        cancelView = (TextView) rootView.findViewById(R.id.cancel);
        confirmView = (TextView) rootView.findViewById(R.id.confirm);
        resultView = (TextView) rootView.findViewById(R.id.result_text);
        dayPicker = (LoopView) rootView.findViewById(R.id.day_picker);
        hourPicker = (LoopView) rootView.findViewById(R.id.hour_picker);
        minutePicker = (LoopView) rootView.findViewById(R.id.minute_picker);
        endHourPicker = (LoopView) rootView.findViewById(R.id.end_hour_picker);
        endMinutePicker = (LoopView) rootView.findViewById(R.id.end_minute_picker);
        // contentView is the panel AnimatedPopup slides, while rootView fills the screen behind it
        // and serves as the backdrop that closes the popup.
        contentView = rootView.findViewById(R.id.content_layout);

        dayPicker.setNotLoop();
        hourPicker.setNotLoop();
        minutePicker.setNotLoop();
        endHourPicker.setNotLoop();
        endMinutePicker.setNotLoop();

        // 滚动监听
        dayPicker.setListener(this);
        hourPicker.setListener(this);
        minutePicker.setListener(this);
        endHourPicker.setListener(this);
        endMinutePicker.setListener(this);

        // 初始化数据
        initData();

        // 添加点击事件
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // rootView is registered too, so a tap that reaches the full-screen backdrop closes the
        // popup.
        rootView.setOnClickListener(this);

        // 添加popupWindow属性
        this.setTouchable(true);
        this.setFocusable(true);
        // Focusable together with a non-null background drawable lets the PopupWindow react to
        // outside touches and the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.pop_procedures);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 滚动监听事件
     *
     * @param loopView
     * @param index
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onItemSelected(LoopView loopView, int index) {
        // Wheels are told apart by view ID, and for the time wheels the index is used directly as
        // the hour or minute because the lists start at 00.
        switch (loopView.getId()) {
            case R.id.day_picker:
                // Dates begin at day 1 of the current month, so index 0 is that first day.
                selectedDate = dates.get(index);

                updateResultText();
                break;
            case R.id.hour_picker:
                // A start change re-bounds the end wheels and re-reads their selection before the
                // text is refreshed.
                startHour = index;
                updateEndTimePickers();
                break;
            case R.id.minute_picker:
                startMinute = index;
                updateEndTimePickers();
                break;
            case R.id.end_hour_picker:
                endHour = index;

                updateResultText();
                break;
            case R.id.end_minute_picker:
                endMinute = index;

                updateResultText();
                break;
        }
    }

    /**
     * 更新结束时间选项
     */
    private void updateEndTimePickers() {
        // The end hour must be at least one past the start hour: start 14 gives minimum position
        // 15. The end minute may equal the start minute.
        endHourPicker.setMinPosition(startHour + 1);
        // Reading the selection back keeps endHour in step with what the wheel shows after its
        // minimum moves.
        endHour = endHourPicker.getSelectedItem();
        endMinutePicker.setMinPosition(startMinute);
        endMinute = endMinutePicker.getSelectedItem();

        updateResultText();
    }

    /**
     * 初始话填充数据
     */
    private void initData() {
        // 初始化数据
        Calendar currentDate = Calendar.getInstance();
        // The default day is today, which falls inside dates, so setInitPosition below finds its
        // index.
        selectedDate = DateUtils.formatDate(currentDate, "yyyy-MM-dd");

        startHour = currentDate.get(Calendar.HOUR_OF_DAY);
        startMinute = currentDate.get(Calendar.MINUTE);
        // The default end is one hour after now, capped at 23 so it stays a valid index: 22:40
        // gives 23:40, and 23:10 gives 23:10.
        endHour = startHour == 23 ? 23 : startHour + 1;
        endMinute = startMinute;

        // The text is shown before the lists are built, using only the computed fields.
        updateResultText();

        // 构建日期列表
        currentDate.set(Calendar.DATE, 1);
        // Builds 365 consecutive days starting from day 1 of this month, with Calendar.add
        // handling month and year rollovers, so today's index is its day of month minus one.
        for (int i = 0; i < 365; i++) {
            dates.add(DateUtils.formatDate(currentDate, "yyyy-MM-dd"));

            currentDate.add(Calendar.DATE, 1);
        }

        // 构建小时列表
        DecimalFormat format = new DecimalFormat("00");
        // The 00 pattern pads single digits, so 5 becomes 05时.
        for (int i = 0; i < 24; i++) {
            hours.add(format.format(i) + "时");
        }

        // 构建分钟列表
        for (int i = 0; i < 60; i++) {
            minutes.add(format.format(i) + "分");
        }

        // 设置数据到滚动控件
        dayPicker.setItems(dates);
        hourPicker.setItems(hours);
        minutePicker.setItems(minutes);
        endHourPicker.setItems(hours);
        endMinutePicker.setItems(minutes);

        // 设置默认选择的项
        dayPicker.setInitPosition(dates.indexOf(selectedDate));
        // Initial positions equal the field values because each list index equals its hour or
        // minute.
        hourPicker.setInitPosition(startHour);
        minutePicker.setInitPosition(startMinute);
        endHourPicker.setInitPosition(endHour);
        endMinutePicker.setInitPosition(endMinute);
    }

    /**
     * 更新结果显示
     */
    @SuppressLint("SetTextI18n")
    private void updateResultText() {
        // Produces text in the form yyyy-MM-dd HH:mm-HH:mm, with every time part padded to two
        // digits.
        DecimalFormat format = new DecimalFormat("00");

        resultView.setText(selectedDate + " " +
                format.format(startHour) + ":" + format.format(startMinute) +
                "-" + format.format(endHour) + ":" + format.format(endMinute));
    }

    /**
     * 处理按钮点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Both the backdrop and cancel close the popup with the slide-down animation and report
        // nothing.
        if (view == rootView || view == cancelView) {
            dismissAnimated();
        } else if (view == confirmView) {
            // With a listener set, confirm leaves the popup open, so the listener must close it,
            // for example through dismissAnimated; without a listener, confirm only closes it.
            if (listener != null) {
                listener.onConfirm(selectedDate, startHour, startMinute, endHour, endMinute);
            } else {
                dismissAnimated();
            }
        }
    }
}
