/*
 * Second step of the password change. It takes the username, verification code and optional
 * original password from the intent, checks the new password locally, and submits it through an
 * AccountApi built by RequestBuilder. On a successful response it reports RESULT_OK, which
 * EditPwdActivity1 passes on.
 */
package cn.com.cyvono.xhhospital.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.AccountApi;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.RequestBuilder;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

public class EditPwdActivity2 extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private EditText newPwdEdit;
    private EditText confirmPwdEdit;
    private String username;
    private String originalPassword;
    private String checkNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_pwd_step2);

        titleView = (TextView) findViewById(R.id.titleView);
        newPwdEdit = (EditText) findViewById(R.id.newPwd);
        confirmPwdEdit = (EditText) findViewById(R.id.confirmPwd);

        titleView.setText(getTitle());

        findViewById(R.id.backButton).setOnClickListener(this);
        findViewById(R.id.submitButton).setOnClickListener(this);

        // getExtras is used without a null check, so this activity must be started with extras, as
        // EditPwdActivity1 does.
        Bundle extras = getIntent().getExtras();
        username = extras.getString("username");
        checkNum = extras.getString("checknum");
        originalPassword = extras.getString("password");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.submitButton:
                submitNewPassword();
                break;
        }
    }

    /**
     * Checks these rules in order and shows the first failure: at least six characters after
     * trimming, not equal to the original password when one was given, a non-empty confirmation,
     * and a matching confirmation. Example: "abc12" fails the length rule; "abc123" with
     * confirmation "abc124" fails the last rule.
     */
    private void submitNewPassword() {
        String newPassword = newPwdEdit.getText().toString().trim();
        String confirmPassword = confirmPwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword) || newPassword.length() < 6)
            ToastUtils.showToast("请输入6位以上新密码");
        else if (!TextUtils.isEmpty(originalPassword) && TextUtils.equals(originalPassword, newPassword))
            ToastUtils.showToast("新密码不能与初始密码相同");
        else if (TextUtils.isEmpty(confirmPassword))
            ToastUtils.showToast("请再次输入新密码");
        else if (!TextUtils.equals(newPassword, confirmPassword))
            ToastUtils.showToast("两次输入密码不一致");
        else {
            showLoading(R.string.saving);
            RequestBuilder.create(AccountApi.class)
                    .editPassword(username, checkNum, newPassword)
                    .execute(SimpleBean.class, this);
        }
    }

    /**
     * The server message is toasted on both outcomes, including after finish on success. When the
     * response is not OK, the screen stays open.
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult result) {
        dismissLoading();
        if (result.getBean().isRequestOK()) {
            setResult(RESULT_OK);
            finish();
        }
        ToastUtils.showToast(result.getBean().getMessage());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.server_error);
    }
}
