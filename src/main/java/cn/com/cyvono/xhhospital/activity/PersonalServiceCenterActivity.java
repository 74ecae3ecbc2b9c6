/*
 * Offers four finance queries for the current user. Each of the four layouts shows the loading
 * indicator and starts one FinanceApi request, passing a dedicated callback object built with this
 * activity. The layout comes from data binding, while the back button and title are looked up by
 * id into base class fields. The query results are handled inside those callback classes, not
 * here.
 */
package cn.com.cyvono.xhhospital.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.FinanceApi;
import cn.com.cyvono.xhhospital.databinding.ActivityPersonalServiceCenterBinding;
import cn.com.cyvono.xhhospital.util.UserPrefs;

public class PersonalServiceCenterActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPersonalServiceCenterBinding binding;

    @Override
    protected void initView() {
        // The binding sets the content view, so it must run before the findViewById calls below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_service_center);
        backButton = (ImageView) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.title_view);
        titleView.setText(getTitle());
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        binding.layoutFour.setOnClickListener(this);
        binding.layoutTwo.setOnClickListener(this);
        binding.layoutThree.setOnClickListener(this);
        binding.layoutOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The mapping is layout_one to bank info, layout_two to bonus, layout_three to fund
        // account and layout_four to value-added tax.
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.layout_one:
                queryBankInfo();
                break;
            case R.id.layout_two:
                queryBonusInfo();
                break;
            case R.id.layout_three:
                queryFundAccount();
                break;
            case R.id.layout_four:
                queryValueAddedTax();
                break;
        }
    }

    private void queryBankInfo() {
        // Loading is shown first; the callback receives this activity as its only link back to the
        // screen.
        showLoading(R.string.load_message);
        FinanceApi.getBankInfo(UserPrefs.getUsername(), new WipeBankCallback(this));
    }

    private void queryBonusInfo() {
        showLoading(R.string.load_message);
        FinanceApi.getBonusInfo(UserPrefs.getUsername(), new BonusBankCallback(this));
    }

    private void queryFundAccount() {
        showLoading(R.string.load_message);
        FinanceApi.getFundAccount(UserPrefs.getUsername(), new FundCallback(this));
    }

    private void queryValueAddedTax() {
        showLoading(R.string.load_message);
        FinanceApi.getValueAddedTax(UserPrefs.getUsername(), new AddedValueTaxCallback(this));
    }

}
