/*
 * Hosts the home screen: a tab host built from the HomeMenu values, a side drawer with password
 * change, update check and logout, and a title-bar action that scans a meeting sign-in code.
 * Camera and storage access are guarded by PermissionsDispatcher annotations. Requests and results
 * go through MainPermissionHelper, and rationale dialogs offer buttons that retry or deny. A scan
 * returns through onActivityResult, where the code text is turned into a sign-in URL for the
 * current user and sent with UserApi. An update check runs silently at startup and with feedback
 * when chosen from the drawer.
 */
package cn.com.cyvono.xhhospital.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.UserApi;
import cn.com.cyvono.xhhospital.menu.HomeMenu;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;
import cn.com.cyvono.xhhospital.widget.SafeFragmentTabHost;

import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends BaseActivity implements View.OnClickListener, TabHost.OnTabChangeListener {

    /**
     * Read by startDownload for the download URL, so it must be assigned before a download is
     * requested.
     */
    AppBean appBean;
    private SafeFragmentTabHost tabHost;
    private DrawerLayout drawerLayout;
    private TextView versionView;
    /**
     * Time of the last back press that showed the exit hint, in milliseconds since the epoch; 0
     * until the first press.
     */
    private long lastBackPressTime;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        TextView nameView = (TextView) findViewById(R.id.nameText);
        titleView = (TextView) findViewById(R.id.titleText);
        rightTextView = (TextView) findViewById(R.id.rightText);
        backButton = (ImageView) findViewById(R.id.backButton);
        // The toolbar's back button is reused as the drawer's menu button.
        backButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_menu));
        findViewById(R.id.leftLayout).setVisibility(View.GONE);
        rightTextView.setOnClickListener(this);

        nameView.setText(UserPrefs.getUsername());
        rightTextView.setText("会议签到");
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tabHost = (SafeFragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.content);
        // setShowDividers exists only from API 11, the level after GINGERBREAD_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            tabHost.getTabWidget()
                    .setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        initTabs();
        // The change listener is attached only after the first tab is selected, so the title for
        // the opening tab is set by hand here rather than by onTabChanged.
        tabHost.setCurrentTab(0);
        titleView.setText(HomeMenu.NOTIFICATION.getTitleRes());
        tabHost.setOnTabChangedListener(this);
        versionView = (TextView) findViewById(R.id.versionText);
        versionView.setText("V1.2.0");
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        findViewById(R.id.editPwd).setOnClickListener(this);
        findViewById(R.id.update).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
        checkUpdate(false);
    }

    /**
     * Adds one tab per HomeMenu value in declaration order, so tab 0 is the first value. Each
     * tab's tag is its title string, which onTabChanged later shows and compares.
     */
    private void initTabs() {
        HomeMenu[] values = HomeMenu.values();
        for (HomeMenu homeMenu : values) {
            String title = getString(homeMenu.getTitleRes());
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(title);
            View view = View.inflate(this, R.layout.tab_item, null);
            TextView textView = (TextView) view.findViewById(R.id.titleText);
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            textView.setText(title);
            imageView.setImageDrawable(getResources().getDrawable(homeMenu.getIconRes()));
            tabSpec.setIndicator(view);
            tabSpec.setContent(new MainTabContentFactory(this));
            tabHost.addTab(tabSpec, homeMenu.getTargetClass(), null);
        }
    }

    @Override
    public void onBackPressed() {
        long downTime = System.currentTimeMillis();
        // A press more than 3000 ms after the last hint only shows the hint again. For example, a
        // hint at 10000 ms and a press at 11500 ms differ by 1500, so that press exits, while a
        // press at 14000 ms would not.
        if (downTime - lastBackPressTime > 3000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            lastBackPressTime = downTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.rightText:
                // Goes through the permission helper rather than calling startScan directly, so
                // the camera permission is checked first.
                MainPermissionHelper.requestCameraPermission(this);

                break;
            case R.id.editPwd:
                drawerLayout.closeDrawers();
                Intent intent = new Intent(this, EditPwdActivity1.class);
                intent.putExtra("username", UserPrefs.getUsername());
                startActivity(intent);
                break;
            case R.id.update:
                drawerLayout.closeDrawers();
                checkUpdate(true);
                break;
            case R.id.logout:
                drawerLayout.closeDrawers();
                showLogoutDialog();
                break;
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void startScan() {
        // Request code 1 starts the scanner; onActivityResult switches on the result code only.
        startActivityForResult(new Intent(this, CaptureActivity.class), 1);
    }


    @OnShowRationale({Manifest.permission.CAMERA})
    void showCameraRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.request_ok, new MainCameraPermissionRetryListener(this, request))
                .setNegativeButton(R.string.request_cancel, new MainCameraPermissionDeniedListener(this, request))
                .show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        Toast.makeText(this, R.string.toast_camera_permission_denied, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onTabChanged(String tabId) {
        titleView.setText(tabId);
        // The sign-in action is visible only while the tab whose title equals title_home is
        // selected, since tab ids are titles.
        rightTextView.setVisibility(getString(R.string.title_home).equals(tabId) ? View.VISIBLE : View.GONE);
    }


    private void showLogoutDialog() {
        final ConfirmDialog popup = new ConfirmDialog(this, R.style.MyDialog, R.layout.popup_confirm);
        popup.setListener(new LogoutPopupListener(this, popup));
        popup.show();
        popup.setMessage("确定退出？");
    }

    /**
     * showLoading is passed to AppUpdateListener: false for the automatic check from
     * initListeners, true when the user picks update in the drawer.
     */
    private void checkUpdate(final boolean showLoading) {
        PgyUpdateManager.register(this, new AppUpdateListener(this, showLoading));
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void startDownload() {
        // Needs storage permission; the download address comes from appBean.
        UpdateManagerListener.startDownloadTask(this, appBean.getDownloadURL());
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorageRationale(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_storage_rationale)
                .setPositiveButton(R.string.request_ok, new MainStoragePermissionRetryListener(this, request))
                .setNegativeButton(R.string.request_cancel, new MainStoragePermissionDeniedListener(this, request))
                .show();
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStorageDenied() {
        Toast.makeText(this, R.string.toast_storage_permission_denied, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK is treated as a scan result; the request code is not checked.
        switch (resultCode) {
            case RESULT_OK:
                String url = data.getStringExtra("codedContent");
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showToast("扫描失败");
                } else {
                    String signInUrl = url.replace("@", UserPrefs.getUsername());
                    if (URLUtil.isHttpUrl(signInUrl)) {
                        showLoading(R.string.request_sigin_in);
                        UserApi.queryUser(signInUrl, new SignInResponseHandler(this));
                    }
                }
                break;
        }
    }


}
