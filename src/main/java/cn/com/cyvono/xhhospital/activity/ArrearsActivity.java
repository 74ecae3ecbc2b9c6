/*
 * Shows the user's arrears detail on the SearchActivity screen and runs a search as soon as the
 * activity is created. searchByRange leads to fetchData, which calls SalaryApi with this activity
 * as the typed callback. A non-empty params list fills resultList through a generic adapter over
 * item_arrears. A null or empty list shows a no-result toast.
 */
package cn.com.cyvono.xhhospital.activity;

import android.os.Bundle;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.api.SalaryApi;
import cn.com.cyvono.xhhospital.bean.ArrearsBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class ArrearsActivity extends SearchActivity implements ResultCallback<ArrearsBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This class changes none of the inherited range fields, so the first search uses whatever
        // SearchActivity set up.
        searchByRange();
    }

    @Override
    protected void fetchData(String beginDate, String endDate) {
        showLoading(R.string.loading);
        SalaryApi.getArrearsDetail(UserPrefs.getUsername(), beginDate, endDate, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.error_server);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, ArrearsBean arrearsBean) {
        dismissLoading();
        // A null list and an empty one are treated the same way.
        if (arrearsBean.getParams() != null && !arrearsBean.getParams().isEmpty()) {
            resultList.setAdapter(new BaseRecyclerAdapter<>(arrearsBean.getParams(), R.layout.item_arrears));
        } else {
            ToastUtils.showToast(R.string.no_result);
        }
    }
}
