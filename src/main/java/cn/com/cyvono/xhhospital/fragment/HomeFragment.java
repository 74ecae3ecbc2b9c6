/*
 * Applications tab. createContentView inflates fragment_application and keeps its data binding,
 * and setListeners wires the binding's seven rows to this fragment. onClick sends each row id to
 * an activity. Rows three and four first show a verification dialog, and a VerifyListener opens
 * the target activity only after the check passes. bindViews picks up the inherited title, back
 * and right views.
 */
package cn.com.cyvono.xhhospital.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.activity.BaseActivity;
import cn.com.cyvono.xhhospital.activity.HolidayActivity;
import cn.com.cyvono.xhhospital.activity.IncomeActivity;
import cn.com.cyvono.xhhospital.activity.MeetingManageActivity;
import cn.com.cyvono.xhhospital.activity.PersonalServiceCenterActivity;
import cn.com.cyvono.xhhospital.activity.ProjectListActivity;
import cn.com.cyvono.xhhospital.activity.StockTakingTaskListActivity;
import cn.com.cyvono.xhhospital.activity.WipeActivity;
import cn.com.cyvono.xhhospital.databinding.FragmentApplicationBinding;
import cn.com.cyvono.xhhospital.popup.InputDialog;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private FragmentApplicationBinding binding;

    @Override
    protected View createContentView() {
        View view = View.inflate(getContext(), R.layout.fragment_application, null);
        // The binding must exist before setListeners reads its row fields. BaseFragment calls
        // createContentView first, so this order holds.
        binding = DataBindingUtil.bind(view);
        return view;
    }

    @Override
    protected void bindViews(View view) {
        // findViewById returns null when the layout lacks an id, so these inherited fields may
        // stay null.
        titleText = (TextView) view.findViewById(R.id.title_text);
        backIcon = (ImageView) view.findViewById(R.id.back_icon);
        rightText = (TextView) view.findViewById(R.id.right_text);
    }

    @Override
    protected void setListeners() {
        binding.rowThree.setOnClickListener(this);
        binding.rowTwo.setOnClickListener(this);
        binding.rowSeven.setOnClickListener(this);
        binding.rowFive.setOnClickListener(this);
        binding.rowFour.setOnClickListener(this);
        binding.rowSix.setOnClickListener(this);
        binding.rowOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rows one, two, five, six and seven open their activity directly; three and four go
        // through showVerifyDialog.
        switch (v.getId()) {
            case R.id.row_two:
                startActivity(new Intent(activity, WipeActivity.class));
                break;
            case R.id.row_three:
                showVerifyDialog(IncomeActivity.class);
                break;
            case R.id.row_four:
                showVerifyDialog(ProjectListActivity.class);
                break;
            case R.id.row_one:
                startActivity(new Intent(activity, HolidayActivity.class));
                break;
            case R.id.row_five:
                startActivity(new Intent(activity, PersonalServiceCenterActivity.class));
                break;
            case R.id.row_six:
                startActivity(new Intent(activity, MeetingManageActivity.class));
                break;
            case R.id.row_seven:
                startActivity(new Intent(activity, StockTakingTaskListActivity.class));
                break;
        }
    }

    /**
     * Each call builds a new dialog and listener. The listener keeps the dialog so it can dismiss
     * it on cancel or after a passed check, and holds the target class until then.
     */
    private void showVerifyDialog(Class<? extends BaseActivity> targetClass) {
        InputDialog dialog = new InputDialog(getActivity(), R.style.MyDialog,
                R.layout.dialog_verify);
        dialog.setListener(new VerifyListener(this, targetClass, dialog));
        dialog.show();
    }
}
