/*
 * Bottom-sliding popup for choosing one year from 2016 to the current year and reporting its label
 * to a YearListener. The constructor inflates the layout, wires the wheel to onItemSelected, fills
 * it in initData and then sets the PopupWindow properties. Scrolling stores the chosen label and
 * shows it in the result text; confirm passes it on, while cancel or a backdrop tap slides the
 * popup away.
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
 * 年份popWindow
 */
public class YearPopup extends AnimatedPopup implements
        View.OnClickListener, LoopListener {
    public View rootView;
    public TextView cancelView;
    public TextView confirmView;
    public TextView resultView;
    public LoopView yearPicker;

    /**
     * Year label, the number followed by 年, seeded to the current year before any scroll.
     */
    private String selectedYear;

    private YearListener listener;
    private List<String> years = new ArrayList<>();

    public YearPopup(Context context) {
        super(context);

        initViews();
    }

    /**
     * 设置结果回调
     *
     * @param listener
     */
    public void setListener(YearListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_year, null);

        cancelView = (TextView) rootView.findViewById(R.id.cancel);
        confirmView = (TextView) rootView.findViewById(R.id.confirm);
        resultView = (TextView) rootView.findViewById(R.id.result_text);
        yearPicker = (LoopView) rootView.findViewById(R.id.year_picker);
        // contentView is the panel that AnimatedPopup slides, while rootView is the full-screen
        // backdrop whose taps close the popup.
        contentView = rootView.findViewById(R.id.content_layout);

        yearPicker.setNotLoop();

        // 滚动监听
        yearPicker.setListener(this);

        // 初始化数据
        initData();

        // 添加点击事件
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        rootView.setOnClickListener(this);

        // 添加popupWindow属性
        this.setTouchable(true);
        this.setFocusable(true);
        // Focus together with a non-null background drawable lets the PopupWindow react to outside
        // touches and the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.pop_procedures);
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 滚动选择结果事件
     *
     * @param loopView
     * @param index
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onItemSelected(LoopView loopView, int index) {
        // Only the year wheel is wired, so the switch has a single case, and the text is refreshed
        // either way.
        switch (loopView.getId()) {
            case R.id.year_picker:
                selectedYear = years.get(index);
                break;
        }

        resultView.setText(selectedYear);
    }

    /**
     * 初始化年份数据
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        // 构建开始年份
        Calendar calendar = Calendar.getInstance();
        // Seeded from the clock, so confirming without scrolling returns the current year and the
        // text appears before the wheel is filled.
        selectedYear = calendar.get(Calendar.YEAR) + "年";
        resultView.setText(selectedYear);

        // 2016 through the current year.
        for (int i = 2016; i <= calendar.get(Calendar.YEAR); i++) {
            // Labels are the plain year number plus 年, the same form the listener receives.
            years.add(i + "年");
        }

        // 填充数据到控件
        yearPicker.setItems(years);

        // indexOf returns the current year's position, or -1 when the clock reads a year before 2016.
        yearPicker.setInitPosition(years.indexOf(calendar.get(Calendar.YEAR) + "年"));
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
            // With a listener set, confirm leaves the popup open and the listener must close it;
            // without one, confirm only closes it.
            if (listener != null) {
                listener.onConfirm(selectedYear);
            } else {
                dismissAnimated();
            }
        }
    }
}
