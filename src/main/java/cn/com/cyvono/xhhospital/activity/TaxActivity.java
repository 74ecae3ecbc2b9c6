/*
 * Shows tax details for a date range on the search screen inherited from SearchActivity. onCreate
 * calls searchByRange after the parent setup, and fetchData sends the range together with the
 * username. onSuccess puts the rows in resultList, or shows a toast when the result is empty.
 */
package cn.com.cyvono.xhhospital.activity;

import android.os.Bundle;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.api.SalaryApi;
import cn.com.cyvono.xhhospital.bean.TaxBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class TaxActivity extends SearchActivity implements ResultCallback<TaxBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchByRange();
    }

    @Override
    protected void fetchData(String from, String to) {
        // The indicator shown here is dismissed by whichever callback below receives the reply.
        showLoading(R.string.loading);
        SalaryApi.getTaxDetail(UserPrefs.getUsername(), from, to, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.network);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, TaxBean bean) {
        dismissLoading();
        // On an empty or null list, any earlier adapter stays on screen next to the toast.
        if (bean.getParams() == null || bean.getParams().isEmpty()) {
            ToastUtils.showToast(R.string.result_empty);
        } else {
            resultList.setAdapter(new BaseRecyclerAdapter<>(bean.getParams(), R.layout.item_salary_tax));
        }
    }
}
