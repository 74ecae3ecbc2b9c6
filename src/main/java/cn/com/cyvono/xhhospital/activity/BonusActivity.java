/*
 * Lists the logged-in user's bonus income for one period. The start-search button is hidden and
 * the date text disabled, so the period stays fixed to the year and start values kept by
 * SearchActivity. fetchData queries by the stored username, and the typed ResultCallback receives
 * a parsed BonusBean.
 */
package cn.com.cyvono.xhhospital.activity;

import android.os.Bundle;
import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BonusAdapter;
import cn.com.cyvono.xhhospital.api.SalaryApi;
import cn.com.cyvono.xhhospital.bean.BonusBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

/**
 * 奖金收入
 */
public class BonusActivity extends SearchActivity implements ResultCallback<BonusBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.start_search_button).setVisibility(View.GONE);
        dateText.setText(year + startDate);
        dateText.setEnabled(false);
        searchByRange();
    }

    @Override
    protected void fetchData(String beginDate, String endDate) {
        showLoading(R.string.loading);
        SalaryApi.getBonusDetail(UserPrefs.getUsername(), beginDate, endDate, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.network_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, BonusBean bean) {
        // Loading is dismissed first, so each successful response closes the dialog; a flag other
        // than 1 leaves the list unchanged and shows no message.
        dismissLoading();
        if (bean.getFlag() == 1) {

            // A null or empty params list counts as no data and shows a toast instead of an empty
            // list.
            if (bean.getParams() == null || bean.getParams().isEmpty()) {
                ToastUtils.showToast(R.string.data_empty);
            } else {
                BonusAdapter adapter = new BonusAdapter(bean.getParams(), R.layout.salary_detail_item);
                resultList.setAdapter(adapter);
            }
        }
    }
}
