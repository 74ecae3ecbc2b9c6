/*
 * Keeps the process-wide Application object and its context in static fields when the process
 * starts, then sets up SharedPrefs and registers the crash manager. Other code can then reach a
 * context without being handed one.
 */
package cn.com.cyvono.xhhospital;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import cn.com.cyvono.xhhospital.util.SharedPrefs;

import com.pgyersdk.crash.PgyCrashManager;

public class XHApplication extends Application {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    @SuppressLint("StaticFieldLeak")
    private static XHApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;
        SharedPrefs.init(this);
        PgyCrashManager.register(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static XHApplication getInstance() {
        return instance;
    }
}
