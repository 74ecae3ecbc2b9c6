/*
 * Shows a full-screen splash, then opens the login screen when no username is stored and the main
 * screen otherwise. It closes itself afterwards, so pressing back does not return here.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.util.UserPrefs;

/**
 * Description:
 * 显示splash界面2s时间
 */

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        new SplashThread(this).start();
    }

    /**
     * 已登录则跳转到主界面，否则跳转到登录界面
     */
    final void jumpToNext() {
        // start and elapsed are read one right after the other, so elapsed is close to 0 and the
        // sleep lasts nearly the full 2000 ms. Because this method sleeps, it must not run on the
        // UI thread.
        long start = SystemClock.currentThreadTimeMillis();
        long elapsed = SystemClock.currentThreadTimeMillis() - start;
        if (elapsed < 2000) {
            SystemClock.sleep(2000 - elapsed);
        }

        if (TextUtils.isEmpty(UserPrefs.getUsername())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }

        finish();
    }
}
