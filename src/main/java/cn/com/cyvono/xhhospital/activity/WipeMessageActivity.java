/*
 * Lists the current user's entries from MessageApi.getWipeCenter, loaded once while listeners are
 * set up. A reply with flag 1 fills the list through WipeMessageAdapter. Any other flag leaves the
 * list as it was with no message, and a failed request toasts a generic string.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MessageApi;
import cn.com.cyvono.xhhospital.bean.WipeMessageBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class WipeMessageActivity extends BaseActivity implements View.OnClickListener , ResultCallback<WipeMessageBean>{
    private RecyclerView recyclerView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message);

        titleView = (TextView) findViewById(R.id.custom_title_label);
        titleView.setText(getTitle());

        // Kept as a field so onSuccess can attach the adapter once the reply arrives.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.custom_title_back).setOnClickListener(this);

        // Loaded once here rather than in onResume, so returning to this screen keeps the first
        // result.
        loadWipeMessages();
    }

    private void loadWipeMessages() {
        showLoading(R.string.message_loading);
        MessageApi.getWipeCenter(UserPrefs.getUsername(), this);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, WipeMessageBean result) {
        dismissLoading();
        // With any flag other than 1, the only visible effect is that the loading indicator goes
        // away.
        if(result.getFlag()==1){
            recyclerView.setAdapter(new WipeMessageAdapter(this,result.getWipes(),R.layout.list_wipe_msg_item));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.message_request_failure);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}
