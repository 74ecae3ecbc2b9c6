/*
 * Lets the user search departments by keyword and return one of them to the caller. The search
 * button sends the trimmed keyword to StocktakingApi. onSuccess builds a list of Dept from a
 * DeptByCondition reply. Tapping a row puts that Dept in the result intent under a fixed key and
 * finishes with RESULT_OK, so the caller receives it as its activity result.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;
import cn.com.cyvono.xhhospital.adapter.OnItemClickListener;
import cn.com.cyvono.xhhospital.api.StocktakingApi;
import cn.com.cyvono.xhhospital.bean.Dept;
import cn.com.cyvono.xhhospital.bean.DeptByCondition;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class PickRangeActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener<Dept>,
        ResponseCallback {

    /**
     * Assigned in initView and read when the search button is pressed.
     */
    protected EditText searchInput;
    protected RecyclerView resultList;

    @Override
    protected void initView() {
        // Base setup runs before this layout is set.
        super.initView();
        setContentView(R.layout.activity_pick_range);
        titleView = (TextView) findViewById(R.id.title_view);
        searchInput = (EditText) findViewById(R.id.search_input);
        resultList = (RecyclerView) findViewById(R.id.recycler_view);
        titleView.setText(getTitle());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.start_search_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.start_search_button:
                showLoading(R.string.load_message);
                // The keyword is trimmed, and an empty keyword is still sent.
                StocktakingApi.queryDeptByCondition(UserPrefs.getUsername(), searchInput.getText().toString().trim(), this);
                break;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult result) {
        // The switch uses result.requestCode, not the HTTP statusCode parameter. Only 6 is handled,
        // and the DeptByCondition cast depends on that value. Other codes leave the list
        // unchanged.
        if (result.getBean().isRequestOK()) {
            switch (result.requestCode) {
                case 6:
                    DeptByCondition dept = result.getBean();
                    // Each successful search gets a new adapter, which replaces the previous list.
                    BaseRecyclerAdapter<Dept> adapter = new BaseRecyclerAdapter<Dept>(dept.getDepts(), R.layout.item_dept, resultList);
                    adapter.setOnItemClickListener(this);
                    resultList.setAdapter(adapter);
                    break;
            }
        } else {
            // A reply that is not OK shows the server's message and keeps the old list.
            ToastUtils.showToast(result.getBean().getMessage());
        }
        // Reached in both branches, so the loading indicator always closes on success.
        dismissLoading();
    }

    @Override
    public void onItemClick(ItemViewHolder holder, Dept dept) {
        Intent it = new Intent();
        // The key is the package name joined directly to "dept", with no separator; the receiver
        // must read exactly this string.
        it.putExtra("cn.com.cyvono.xhhospitaldept", dept);
        setResult(RESULT_OK, it);
        finish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.msg_network_error);
    }
}
