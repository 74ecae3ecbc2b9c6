/*
 * Lists wipe records for a month range and opens the detail screen for a tapped record. It reuses
 * the range search of SearchActivity but supplies its own layout in initView. onCreate sets the
 * range to the current month and searches at once. fetchData asks WipeApi for the list, and
 * onSuccess either installs a new clickable adapter or empties the old one. A tap passes the
 * record's pk to ApproveWipeDetailActivity, which reads the same "pk" extra.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;
import cn.com.cyvono.xhhospital.adapter.OnItemClickListener;
import cn.com.cyvono.xhhospital.api.WipeApi;
import cn.com.cyvono.xhhospital.bean.RBSBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;

public class ApproveWipeListActivity extends SearchActivity implements View.OnClickListener, OnItemClickListener<RBSBean.Rbs>, ResultCallback<RBSBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // year, startDate and endDate are strings that carry unit suffixes. Calendar months are
        // zero-based, so month index 0 gives startDate "1月".
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR) + "年";
        startDate = (c.get(Calendar.MONTH) + 1) + "月";
        // endDate equals startDate, so the first search covers a single month.
        endDate = startDate;
        dateText.setText(year + startDate + "-" + endDate);
        searchByRange();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.approve_wipe_list);
        // resultList, which onSuccess fills, points at recyclerView2 in this layout.
        resultList = (RecyclerView) findViewById(R.id.recyclerView2);
        backButton = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getTitle());
    }

    @Override
    protected void fetchData(String beginDate, String endDate) {
        showLoading(R.string.loading);
        WipeApi.getRbsList(UserPrefs.getUsername(), beginDate, endDate, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.error_server);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, RBSBean rbsBean) {
        dismissLoading();
        if (rbsBean.getRbsList() != null && !rbsBean.getRbsList().isEmpty()) {
            BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<RBSBean.Rbs>(rbsBean.getRbsList(), R.layout.item_approve_wipe, resultList);
            // Row taps come back through onItemClick with the row's Rbs item.
            adapter.setOnItemClickListener(this);
            resultList.setAdapter(adapter);
        } else {
            // On an empty or missing list, rows from an earlier search are cleared in place and
            // then redrawn, so they don't stay on screen beside the no-result toast.
            if (resultList.getAdapter() != null) {
                BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) resultList.getAdapter();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            ToastUtils.showToast(R.string.no_result);
        }
    }

    @Override
    public void onItemClick(ItemViewHolder holder, RBSBean.Rbs data) {
        Intent intent = new Intent(this, ApproveWipeDetailActivity.class);
        // The key is the same "pk" that ApproveWipeDetailActivity reads in initListeners.
        intent.putExtra("pk", data.getPk());
        startActivity(intent);
    }
}
