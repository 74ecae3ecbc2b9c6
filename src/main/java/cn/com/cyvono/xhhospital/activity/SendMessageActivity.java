/*
 * Sends a text message to a group named by the launching intent. initView binds the views,
 * initData reads the group name, and initListeners routes back and send clicks to onClick.
 * sendMessage checks the input and posts it behind a loading indicator. The reply arrives at
 * onSuccess or onFailure, and both dismiss that indicator before showing a toast.
 */
package cn.com.cyvono.xhhospital.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MessageApi;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

/**
 * Description: 发送消息界面
 */

public class SendMessageActivity extends BaseActivity implements View.OnClickListener, ResultCallback<SimpleBean> {

    private Button sendButton;
    private EditText messageInput;
    /**
     * Read from the intent in initData and passed on unchanged; it stays null if the extra is
     * missing.
     */
    private String groupName;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_send_message);
        titleView = (TextView) findViewById(R.id.text_title);
        backButton = (ImageView) findViewById(R.id.button_back);
        sendButton = (Button) findViewById(R.id.button_send);
        messageInput = (EditText) findViewById(R.id.edit_input_message);

        titleView.setText(getTitle());
    }

    @Override
    protected void initData() {
        super.initData();
        groupName = getIntent().getStringExtra("cn.com.cyvono.xhhospitalgroupName");
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.button_send:
                sendMessage();
                break;
            default:
                break;

        }
    }

    private void sendMessage() {
        // Because the text is trimmed, input made only of spaces counts as empty and is rejected
        // below without sending a request.
        String messageStr = messageInput.getText().toString().trim();

        if (TextUtils.isEmpty(messageStr)) {
            ToastUtils.showToast("请输入内容");
            return;
        }

        showLoading(R.string.please_wait);
        // The current time in milliseconds goes along with the username, the group and the text,
        // and this activity receives the result.
        MessageApi.sendGroupMessage(UserPrefs.getUsername(), new Date().getTime(), 0L, groupName, null, messageStr, this);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, SimpleBean bean) {
        dismissLoading();

        // Only flag 1 counts as sent and closes the screen. Any other flag keeps the screen and
        // the typed text, so the user can try again.
        if (bean.getFlag() == 1) {
            ToastUtils.showToast(R.string.send_success);
            finish();
        } else {
            ToastUtils.showToast(R.string.send_fail);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.network);
    }
}
