/*
 * Shows a project's bill lines for a month range, using the date controls inherited from
 * SearchActivity and querying by the project code from the launching intent. On creation it
 * defaults the range to the current month and calls searchByRange. fetchData sends the query, and
 * the callback methods close the loading dialog and then either list the bills or show a network
 * error.
 */
package cn.com.cyvono.xhhospital.activity;

import android.os.Bundle;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.api.ProjectApi;
import cn.com.cyvono.xhhospital.bean.BillBean;
import cn.com.cyvono.xhhospital.bean.ProjectListBean;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;

/**
 * 账单明细
 */
public class BillActivity extends SearchActivity implements ResponseCallback {

    private ProjectListBean.Project project;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR) + "年";
        // Calendar months are zero-based, so a MONTH value of 2 becomes the label 3月; start and
        // end share that label, so the shown text ends in 3月-3月.
        startDate = calendar.get(Calendar.MONTH) + 1 + "月";
        endDate = startDate;
        dateText.setText(year + startDate + "-" + endDate);
        searchByRange();
    }

    @Override
    protected void initData() {
        super.initData();
        project = getIntent().getParcelableExtra("cn.com.cyvono.xhhospitalproject");
    }

    @Override
    protected void fetchData(String beginDate, String endDate) {
        showLoading(R.string.loading);
        // Relies on project having been read in initData.
        ProjectApi.queryBill(project.getCode(), beginDate, endDate, this);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult result) {
        BillBean detail = result.getBean();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<BillBean.Bill>(detail.getBills(), R.layout.bill_item);
        resultList.setAdapter(adapter);
        dismissLoading();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.network_error);
    }
}
