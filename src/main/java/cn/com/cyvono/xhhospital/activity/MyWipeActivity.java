/*
 * Lists the current user's wipe records for a month range, reusing SearchActivity's date popup and
 * range search. onCreate overwrites whatever range the parent read from intent extras with the
 * current month, so the first search covers this month. fetchData asks WipeApi, and onSuccess
 * either fills a new adapter or empties the existing one. Tapping a record opens
 * WipeDetailActivity with that record's pk.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;
import cn.com.cyvono.xhhospital.adapter.OnItemClickListener;
import cn.com.cyvono.xhhospital.api.WipeApi;
import cn.com.cyvono.xhhospital.bean.WipeBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;

public class MyWipeActivity extends SearchActivity implements OnItemClickListener<WipeBean.Wipe>, ResultCallback<WipeBean> {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        // Strings carry the suffixes the parent's yyyy年MM月 pattern expects; Calendar.MONTH is
        // zero-based, so in March it returns 2 and startDate becomes 3 plus the month suffix.
        year = calendar.get(Calendar.YEAR) + "年";
        startDate = calendar.get(Calendar.MONTH) + 1 + "月";
        endDate = startDate;
        dateText.setText(year + startDate + "-" + endDate);
        // Must come after super.onCreate, which inflated dateText and resultList.
        searchByRange();
    }

    @Override
    protected void fetchData(String startDate, String endDate) {
        showLoading(R.string.load_message);
        WipeApi.getWipeList(UserPrefs.getUsername(), startDate, endDate, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.msg_network_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, WipeBean bean) {
        // A null or empty params list clears the current adapter's data in place so old rows
        // disappear, then shows a toast.
        if (bean.getParams() == null || bean.getParams().isEmpty()) {
            if (resultList.getAdapter() != null) {
                BaseRecyclerAdapter<WipeBean.Wipe> adapter = (BaseRecyclerAdapter<WipeBean.Wipe>) resultList.getAdapter();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            }
            ToastUtils.showToast(R.string.msg_no_wipe_data);
        } else {
            // A non-empty reply gets a fresh adapter each time rather than an update of the old
            // one.
            BaseRecyclerAdapter<WipeBean.Wipe> wipeAdapter = new BaseRecyclerAdapter<>(bean.getParams(), R.layout.item_wipe, resultList);
            wipeAdapter.setOnItemClickListener(this);
            resultList.setAdapter(wipeAdapter);
        }
        // Reached in both branches, so loading is dismissed whatever the reply holds.
        dismissLoading();
    }

    @Override
    public void onItemClick(ItemViewHolder holder, WipeBean.Wipe wipe) {
        Intent intent = new Intent(this, WipeDetailActivity.class);
        intent.putExtra("pk", wipe.getPk());
        startActivity(intent);
    }
}
