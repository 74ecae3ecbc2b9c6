/*
 * Requests a verification code for an account, then passes the account, the entered code and any
 * given password on to EditPwdActivity2. When the intent carries a username, the account field is
 * hidden and that username is used instead of typed input. A successful code request starts a
 * 60-second countdown through countdownTask on handler. A RESULT_OK from the second step is passed
 * back to this activity's caller before it finishes.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.UserApi;
import cn.com.cyvono.xhhospital.bean.ChecknumBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class EditPwdActivity1 extends BaseActivity implements View.OnClickListener, ResultCallback<ChecknumBean> {

    private EditText accountEdit;
    private EditText codeEdit;
    private View accountLayout;
    TextView sendCodeButton;

    private String username;
    private String password;
    /**
     * Seconds left before another code can be requested; set to 60 when the server accepts a
     * request.
     */
    int countdown;
    Handler handler = new Handler();

    /**
     * Posted on handler one second after a successful code request; it holds this activity.
     */
    private Runnable countdownTask = new CountdownRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_pwd);

        titleView = (TextView) findViewById(R.id.titleView);
        rightTextView = (TextView) findViewById(R.id.createButton);
        accountLayout = findViewById(R.id.itemLayout1);
        accountEdit = (EditText) findViewById(R.id.accountEdit);
        codeEdit = (EditText) findViewById(R.id.codeEdit);
        sendCodeButton = (TextView) findViewById(R.id.sendCodeButton);

        titleView.setText(getTitle());
        rightTextView.setText("下一步");

        findViewById(R.id.backButton).setOnClickListener(this);
        findViewById(R.id.sendCodeButton).setOnClickListener(this);
        findViewById(R.id.createButton).setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            username = extras.getString("username");
            password = extras.getString("password");
        }

        // A username from the intent replaces the account input, so both the field and its row are
        // hidden.
        if (!TextUtils.isEmpty(username)) {
            accountEdit.setVisibility(View.GONE);
            accountLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.sendCodeButton:
                requestCode();
                break;
            case R.id.createButton:
                goNextStep();
                break;
        }
    }

    /**
     * The button is disabled first so repeated taps don't send parallel requests. It is enabled
     * again on empty input, on failure or on a rejected request, but stays disabled after success.
     */
    private void requestCode() {       // 请求获取验证码
        sendCodeButton.setEnabled(false);
        String username = TextUtils.isEmpty(this.username)
                ? accountEdit.getText().toString().trim() : this.username;
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast(R.string.username_empty_prompt);
            sendCodeButton.setEnabled(true);
        } else {
            showLoading(R.string.loading_verify_code);
            UserApi.getVerifyCode(username, this);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        ToastUtils.showToast(R.string.server_error);
        sendCodeButton.setEnabled(true);
        dismissLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, ChecknumBean responseBean) {
        // Flag 1 means the code was sent: the button text shows the countdown and the button stays
        // disabled. Any other flag shows the server message and enables the button again.
        if (responseBean.getFlag() == 1) {
            countdown = 60;
            sendCodeButton.setText("请稍后 " + countdown + " 秒");
            handler.postDelayed(countdownTask, 1000);
        } else {
            ToastUtils.showToast(responseBean.getMessage());
            sendCodeButton.setEnabled(true);
        }
        dismissLoading();
    }

    /**
     * Requires an account and a non-empty code. The code is not verified here; it is sent on as
     * "checknum" together with the password, which may be null.
     */
    private void goNextStep() {
        String username = TextUtils.isEmpty(this.username)
                ? accountEdit.getText().toString().trim() : this.username;
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(username))
            ToastUtils.showToast(R.string.username_empty_prompt);
        else if (TextUtils.isEmpty(code))
            ToastUtils.showToast(R.string.code_empty_prompt);
        else {
            Intent intent = new Intent(this, EditPwdActivity2.class);
            intent.putExtra("username", username);
            intent.putExtra("checknum", code);
            intent.putExtra("password", password);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Any OK result also finishes this step and reports OK upward; requestCode is not checked.
     * Other results keep this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
