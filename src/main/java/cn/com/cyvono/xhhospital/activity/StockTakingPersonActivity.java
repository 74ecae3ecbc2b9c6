/*
 * Lists the stock-taking persons and returns the one the user taps to the caller. initListeners
 * wires the back button and also starts the query behind a loading indicator, so the list is
 * requested once each time the screen is created. onSuccess builds the adapter from the reply and
 * registers this activity for item clicks. onItemClick puts the chosen person into the result
 * intent and finishes.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;
import cn.com.cyvono.xhhospital.adapter.OnItemClickListener;
import cn.com.cyvono.xhhospital.api.StocktakingApi;
import cn.com.cyvono.xhhospital.bean.StockTakingPersonList;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

/**
 * Description: 选择盘点人员
 */

public class StockTakingPersonActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener<StockTakingPersonList.Person>, ResponseCallback {

    private RecyclerView personList;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_stock_taking_pick_person);
        titleView = (TextView) findViewById(R.id.text_title);
        backButton = (ImageView) findViewById(R.id.button_back);
        personList = (RecyclerView) findViewById(R.id.recycler_view);

        titleView.setText(getTitle());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backButton.setOnClickListener(this);

        // The request is sent here, after the views exist, because onSuccess sets the adapter on
        // personList.
        showLoading(R.string.loading);
        StocktakingApi.queryPersons(UserPrefs.getUsername(), this);
    }

    @Override
    public void onClick(View view) {
        // Only the back button registers this listener, so every click here means back.
        onBackPressed();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult result) {
        // The bean is read without checking isRequestOK.
        StockTakingPersonList stpl = result.getBean();

        BaseRecyclerAdapter<StockTakingPersonList.Person> adapter = new BaseRecyclerAdapter<>(stpl.getPersons(), R.layout.item_take_stock_person, personList);
        adapter.setOnItemClickListener(this);
        personList.setAdapter(adapter);
        dismissLoading();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.network);
    }

    @Override
    public void onItemClick(ItemViewHolder holder, StockTakingPersonList.Person item) {
        Intent data = new Intent();
        // StockTakingPickActivity reads this extra under the same key when its request code 3
        // returns RESULT_OK.
        data.putExtra("cn.com.cyvono.xhhospitalperson", item);
        setResult(RESULT_OK, data);
        finish();
    }
}
