/*
 * Shows wage details on the inherited search screen, with the date range fixed. onCreate hides the
 * start-search button and disables the date text before calling searchByRange, so the user cannot
 * change the range here. fetchData requests wages for the from and to values, and onSuccess fills
 * resultList or shows a toast when the result is empty.
 */
package cn.com.cyvono.xhhospital.activity;

import android.os.Bundle;
import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.WagesAdapter;
import cn.com.cyvono.xhhospital.api.SalaryApi;
import cn.com.cyvono.xhhospital.bean.CommonBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class WagesActivity extends SearchActivity implements ResultCallback<CommonBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.start_search_button).setVisibility(View.GONE);
        dateText.setEnabled(false);
        searchByRange();
    }

    @Override
    protected void fetchData(String from, String to) {
        // The indicator shown here is dismissed by whichever callback below receives the reply.
        showLoading(R.string.loading);
        SalaryApi.getWagesDetail(UserPrefs.getUsername(), from, to, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.network);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, CommonBean bean) {
        dismissLoading();
        if (bean.getParams() == null || bean.getParams().isEmpty()) {
            // An empty result does not touch resultList, so whatever was shown before stays.
            ToastUtils.showToast(R.string.result_empty);
        } else {
            // Uses WagesAdapter, not the plain adapter used by TaxActivity.
            resultList.setAdapter(new WagesAdapter(bean.getParams(), R.layout.item_salary_wages));
        }
    }
}
