/*
 * Shows the user's allowance details on the shared search screen from SearchActivity, using a
 * range that is fixed at creation. onCreate locks the date controls and calls searchByRange at
 * once, which leads to fetchData. fetchData calls SalaryApi with this activity as the typed
 * callback. A reply with flag 1 and a non-empty params list fills resultList through an
 * AllowanceAdapter.
 */
package cn.com.cyvono.xhhospital.activity;

import android.os.Bundle;
import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.AllowanceAdapter;
import cn.com.cyvono.xhhospital.api.SalaryApi;
import cn.com.cyvono.xhhospital.bean.AllowanceBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class AllowanceActivity extends SearchActivity implements ResultCallback<AllowanceBean> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The range cannot be changed here: the start button is hidden and the date text is
        // disabled, so the search below is the only one.
        findViewById(R.id.start_search_button).setVisibility(View.GONE);
        // The label is built from the year and startDate fields that SearchActivity holds.
        dateText.setText(year + startDate);
        dateText.setEnabled(false);

        searchByRange();
    }

    @Override
    protected void fetchData(String beginDate, String endDate) {
        showLoading(R.string.loading);
        SalaryApi.getAllowanceDetail(UserPrefs.getUsername(), beginDate, endDate, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.error_server);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, AllowanceBean allowanceBean) {
        dismissLoading();
        // When flag is not 1, the loading dialog closes and nothing else is shown.
        if (allowanceBean.getFlag() == 1) {
            // A null params list and an empty one both lead to the no-result toast.
            if (allowanceBean.getParams() != null && !allowanceBean.getParams().isEmpty()) {
                resultList.setAdapter(new AllowanceAdapter(allowanceBean.getParams(), R.layout.item_allowance));
            } else {
                ToastUtils.showToast(R.string.no_result);
            }
        }
    }
}
