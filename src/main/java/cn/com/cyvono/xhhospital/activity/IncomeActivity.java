/*
 * Shows the signed-in user's income for a month range, reusing the range picker and result list of
 * SearchActivity. On creation the range defaults to the current month, the title and date label
 * are filled in, and a search runs. Each fetch shows a loading indicator, and the response either
 * replaces the list adapter or shows an error toast.
 */
package cn.com.cyvono.xhhospital.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.IncomeAdapter;
import cn.com.cyvono.xhhospital.api.SalaryApi;
import cn.com.cyvono.xhhospital.bean.IncomeBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;

public class IncomeActivity extends SearchActivity implements ResultCallback<IncomeBean> {

    private TextView incomeTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar calendar=Calendar.getInstance();
        year=calendar.get(Calendar.YEAR)+"年";
        // Calendar.MONTH is zero-based, hence the +1; in March it yields 2+1 = 3, so start and end
        // are both the same month.
        startDate=(calendar.get(Calendar.MONTH)+1)+"月";
        endDate=startDate;
        dateText.setText(year+startDate+"-"+endDate);
        incomeTitleView = (TextView) findViewById(R.id.incomeTitle);
        incomeTitleView.setText(UserPrefs.getUsername() + "-" + year+startDate+"-"+endDate + "收入");
        searchByRange();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.income_activity;
    }

    @Override
    public void onConfirm(String year,String start, String end) {
        super.onConfirm(year,start, end);
        // Rebuilds the title after the base class has taken the chosen range, so the heading
        // follows the new search.
        incomeTitleView.setText(UserPrefs.getUsername() + "-" + year+startDate+"-"+endDate + "收入");
    }

    @Override
    protected void fetchData(String start, String end) {
        showLoading(R.string.request_loading);
        // This activity is the callback, and onSuccess and onFailure both close the loading
        // indicator opened here.
        SalaryApi.getIncomeList(UserPrefs.getUsername(), start, end, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.error_default);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, IncomeBean bean) {
        dismissLoading();
        resultList.setAdapter(new IncomeAdapter(this, bean.getParams(), R.layout.item_list_income));
    }

}
