/*
 * Base for the screens in this package. onCreate locks the screen to portrait and then calls
 * initData, initView and initListeners in that order; subclasses override these to read extras,
 * inflate layouts and wire listeners. It holds the title, right-text and back views that
 * subclasses assign. It also keeps the loading dialog obtained from
 * LoadingDialog.getInstance(this).
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.XHApplication;
import cn.com.cyvono.xhhospital.popup.LoadingDialog;

public class BaseActivity extends AppCompatActivity {

    protected TextView titleView;
    protected TextView rightTextView;
    protected ImageView backButton;

    protected XHApplication app;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = XHApplication.getInstance();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The order matters: subclasses use extras read in initData when they query in
        // initListeners, and they wire views that initView found.
        initData();
        initView();
        initListeners();
    }

    protected void initData() {

    }

    protected void initView() {

    }

    protected void initListeners() {

    }

    protected void showLoading(String message) {
        loadingDialog = LoadingDialog.getInstance(this);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    protected void showLoading(int message) {
        loadingDialog = LoadingDialog.getInstance(this);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /**
     * loadingDialog is null until a showLoading call, so this must follow one.
     */
    protected void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog that is still showing is dismissed, and then LoadingDialog drops the instance
        // it keeps for this activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        LoadingDialog.removeInstance(this);
    }
}
