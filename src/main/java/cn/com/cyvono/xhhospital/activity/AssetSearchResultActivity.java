/*
 * Runs the asset query described by the extras from AssetSearchActivity and lists the returned
 * assets. initData reads the five extras before initView and initListeners run, following the
 * order in BaseActivity.onCreate, so the query in initListeners sees them. A successful reply
 * fills the list through a generic adapter over asset_search_result_item. Otherwise the server
 * message is shown.
 */
package cn.com.cyvono.xhhospital.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.api.StocktakingApi;
import cn.com.cyvono.xhhospital.bean.AssetListBean;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class AssetSearchResultActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private String stockNo;
    private RecyclerView recyclerView;

    private String beginDate;
    private String endDate;
    private String deptCodeManage;
    private String deptCodeUse;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without extras, all five fields stay null and are passed to queryAssets as null.
        if (bundle != null) {
            stockNo = bundle.getString("cn.com.cyvono.xhhospitalstockno");
            beginDate = bundle.getString("cn.com.cyvono.xhhospitalbegdate");
            endDate = bundle.getString("cn.com.cyvono.xhhospitalenddate");
            deptCodeManage = bundle.getString("cn.com.cyvono.xhhospitaldeptcodem");
            deptCodeUse = bundle.getString("cn.com.cyvono.xhhospitaldeptcodeu");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.asset_search_result);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView2);
        titleView = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.back);
        titleView.setText(getTitle());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backButton.setOnClickListener(this);

        showLoading(R.string.loading);
        // The single query starts in initListeners, after recyclerView has been found in initView.
        StocktakingApi.queryAssets(stockNo, beginDate, endDate, deptCodeManage, deptCodeUse, this);
    }

    @Override
    public void onClick(View v) {
        // The back view is the only one given this listener, so every click here means go back.
        onBackPressed();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult httpResult) {
        // Only one request is ever made, so the request code is not checked.
        if (httpResult.getBean().isRequestOK()) {
            AssetListBean bean = httpResult.getBean();
            recyclerView.setAdapter(new BaseRecyclerAdapter<>(bean.getAssets(), R.layout.asset_search_result_item));
        } else {
            ToastUtils.showToast(httpResult.getBean().getMessage());
        }
        dismissLoading();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.error_server);
    }
}
