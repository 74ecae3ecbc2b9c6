// Stand-in for the pgyer SDK's com.pgyersdk.update.UpdateManagerListener: the update-check
// callbacks, reading the release description as JSON ({"versionName","downloadURL","releaseNote"}).
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.pgyersdk.javabean.AppBean;

public abstract class UpdateManagerListener {

    public abstract void onNoUpdateAvailable();

    public abstract void onUpdateAvailable(String result);

    public static AppBean getAppBeanFromString(String result) {
        return new AppBean(JSON.parseObject(result).getString("downloadURL"));
    }

    /**
     * No download here: the release's address is handed to whatever app views it.
     */
    public static void startDownloadTask(Activity activity, String downloadURL) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadURL)));
    }
}
