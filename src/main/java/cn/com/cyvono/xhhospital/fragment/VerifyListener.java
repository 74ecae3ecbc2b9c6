/*
 * Listens to HomeFragment's verification dialog. onConfirm rejects empty input with a toast.
 * Otherwise it shows a loading message and sends the stored username and the typed text through
 * AccountApi's login call, parsing the reply as LoginBean. A VerifyCallback handles the reply
 * using this listener's fragment, target class and dialog. onCancel only closes the dialog.
 */
package cn.com.cyvono.xhhospital.fragment;

import android.text.TextUtils;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.AccountApi;
import cn.com.cyvono.xhhospital.bean.LoginBean;
import cn.com.cyvono.xhhospital.http.RequestBuilder;
import cn.com.cyvono.xhhospital.popup.InputDialog;
import cn.com.cyvono.xhhospital.popup.InputListener;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

class VerifyListener implements InputListener {

    final HomeFragment fragment;
    final Class targetClass;
    final InputDialog dialog;

    VerifyListener(HomeFragment fragment, Class targetClass, InputDialog dialog) {
        this.fragment = fragment;
        this.targetClass = targetClass;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String content) {
        // isEmpty treats null and "" alike. In that case no request is made and the dialog stays
        // open.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(R.string.verify_input_empty);
            return;
        }
        // VerifyCallback calls dismissLoading on both success and failure, which closes this
        // dialog.
        fragment.showMessage("正在验证");
        RequestBuilder.create(AccountApi.class)
                .login(UserPrefs.getUsername(), content)
                .execute(LoginBean.class, new VerifyCallback(this));
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
