/*
 * Binds Income rows and turns taps on six sub-views of each row into launches of detail
 * activities. bindItem stores the row's Income under R.id.data_tag on each sub-view and makes the
 * adapter their click listener. onClick reads the sub-view's plain tag, picks the activity
 * matching it, and passes the year and month parsed from Income.getMonth as extras.
 */
package cn.com.cyvono.xhhospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.activity.AllowanceActivity;
import cn.com.cyvono.xhhospital.activity.ArrearsActivity;
import cn.com.cyvono.xhhospital.activity.BonusActivity;
import cn.com.cyvono.xhhospital.activity.TaxActivity;
import cn.com.cyvono.xhhospital.activity.WagesActivity;
import cn.com.cyvono.xhhospital.bean.IncomeBean.Income;
import cn.com.cyvono.xhhospital.databinding.ItemIncomeBinding;

import java.util.List;

public class IncomeAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    public IncomeAdapter(Context context, List<Income> data, int layoutId) {
        super(data, layoutId);
        this.context = context;
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);

        ItemIncomeBinding binding = (ItemIncomeBinding) holder.getBinding();
        // Indexes data by the adapter position, with no header offset.
        Income income = (Income) data.get(position);

        // A keyed tag leaves each view's plain tag free; onClick reads that plain tag as the type
        // string.
        binding.item1.setTag(R.id.data_tag, income);
        binding.item2.setTag(R.id.data_tag, income);
        binding.item3.setTag(R.id.data_tag, income);
        binding.item4.setTag(R.id.data_tag, income);
        binding.item5.setTag(R.id.data_tag, income);
        binding.item6.setTag(R.id.data_tag, income);

        binding.item1.setOnClickListener(this);
        binding.item2.setOnClickListener(this);
        binding.item3.setOnClickListener(this);
        binding.item4.setOnClickListener(this);
        binding.item5.setOnClickListener(this);
        binding.item6.setOnClickListener(this);
    }

    /**
     * The context passed to the constructor; it is used both to build each Intent and to start it.
     */
    private Context context;

    @Override
    public void onClick(View v) {

        // A null plain tag makes the switch below throw NullPointerException, because switching on
        // a String dereferences it.
        String type = (String) v.getTag();

        Income income = (Income) v.getTag(R.id.data_tag);
        Intent intent = null;
        // An unmatched type leaves intent null, so the tap does nothing.
        switch (type) {
            case "gongzi":
                intent = new Intent(context, WagesActivity.class);//工资
                break;
            case "jiangjin":
                intent = new Intent(context, BonusActivity.class);//奖金
                break;
            case "qk":
                intent = new Intent(context, ArrearsActivity.class);//欠款
                break;
            case "jintie":
                intent = new Intent(context, AllowanceActivity.class);//津贴
                break;
            case "shui":
                intent = new Intent(context, TaxActivity.class);//税
                break;
        }


        if (intent != null) {

            // Expects at least one '-'. The part before it plus 年 becomes year; the part after it
            // plus 月 is sent as both startDate and endDate, so the detail screen covers one month.
            // A value without '-' throws ArrayIndexOutOfBoundsException.
            String[] yearMonth = income.getMonth().split("-");
            intent.putExtra("year", yearMonth[0] + "年");
            intent.putExtra("startDate", yearMonth[1] + "月");
            intent.putExtra("endDate", yearMonth[1] + "月");
            context.startActivity(intent);
        }
    }


}
