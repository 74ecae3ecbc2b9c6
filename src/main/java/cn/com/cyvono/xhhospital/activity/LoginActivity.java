/*
 * Validates the typed credentials, then runs two requests in sequence: a login call and, if it
 * succeeds, a stocktaking role query for the same username. Both responses arrive at onSuccess and
 * are told apart by result.requestCode. The loading indicator stays up across both requests and is
 * closed on a rejected login, on any network failure, or when the role response arrives. Only
 * after both succeed are the role and username stored and the main screen opened. If the account
 * still has its default password, storing waits until the password screen returns RESULT_OK.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.AccountApi;
import cn.com.cyvono.xhhospital.api.StocktakingApi;
import cn.com.cyvono.xhhospital.bean.LoginBean;
import cn.com.cyvono.xhhospital.bean.StockTakingRole;
import cn.com.cyvono.xhhospital.databinding.LoginActivityBinding;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.RequestBuilder;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private LoginActivityBinding binding;

    /**
     * Kept from the login response so the role response branch can check isDefaultPwd.
     */
    private LoginBean loginBean;
    /**
     * True when the role type is 0; held in a field so onActivityResult can store it after a
     * password change.
     */
    private boolean isAdmin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.login_activity);
        binding.titleText.setOnClickListener(this);
        binding.loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginButton:
                attemptLogin();
                break;
            case R.id.loginEditPwd:
                startActivity(new Intent(this, EditPwdActivity1.class));
                break;
        }
    }


    private void attemptLogin() {
        String username = binding.usernameEdit.getText().toString().trim();
        String password = binding.passwordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            ToastUtils.showToast(R.string.toast_empty_username);
            return;
        }

        // Both checks use the trimmed text; e.g. "abc12" has length 5 and is rejected before any
        // request is sent.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtils.showToast(R.string.toast_password_too_short);
            return;
        }

        showLoading(R.string.request_login);
        RequestBuilder.create(AccountApi.class).login(username, password).execute(LoginBean.class, this);
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult result) {

        // Credentials are read again from the fields when the response arrives, not kept from
        // attemptLogin.
        String username = binding.usernameEdit.getText().toString().trim();
        String password = binding.passwordEdit.getText().toString().trim();

        switch (result.requestCode) {
            // login response
            case 11:
                loginBean = result.getBean();
                if (loginBean == null || !loginBean.isRequestOK()) {
                    dismissLoading();
                    if (loginBean != null) {
                        ToastUtils.showToast(loginBean.getMessage());
                    } else {
                        ToastUtils.showToast(R.string.error_default);
                    }
                    return;
                }
                // The indicator is left showing; the role query reuses this callback and comes
                // back as request code 3.
                StocktakingApi.queryRole(username,this);
                break;
            // stocktaking role response
            case 3:
                dismissLoading();
                StockTakingRole stockTakingRole= result.getBean();
                if (stockTakingRole.isRequestOK()){
                    isAdmin=stockTakingRole.getType()==0;
                    ToastUtils.showToast(R.string.toast_login_success);
                    // A default password sends the user to change it first; request code 2 is
                    // matched in onActivityResult, which finishes the login only on RESULT_OK.
                    if (loginBean.isDefaultPwd()) {
                        Intent intent = new Intent(this, EditPwdActivity1.class);
                        intent.putExtra("username", username);
                        intent.putExtra("password", password);
                        startActivityForResult(intent, 2);
                    } else {
                        UserPrefs.setStocktakingRole(isAdmin);
                        UserPrefs.setUsername(username);
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }
                }else {
                    // A failed role query leaves the user on this screen with just a toast.
                    ToastUtils.showToast(stockTakingRole.getMessage());
                }

                break;
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.error_default);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as the user backing out of the password screen, leaves
        // nothing stored and keeps this screen open.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    UserPrefs.setStocktakingRole(isAdmin);
                    UserPrefs.setUsername(binding.usernameEdit.getText().toString().trim());
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;
        }
    }
}
