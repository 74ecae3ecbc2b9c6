// Stand-in for the pgyer SDK's com.pgyersdk.update.PgyUpdateManager: no update server; a newer
// release is named only by the system property "pgyer.update" (its description, JSON), otherwise
// there is no update. The answer comes on the main thread, as after the SDK's network check.
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager implements Runnable {
    private final UpdateManagerListener listener;
    private final String update = System.getProperty("pgyer.update");

    private PgyUpdateManager(UpdateManagerListener listener) {
        this.listener = listener;
    }

    public static void register(Activity activity, UpdateManagerListener listener) {
        new Handler(Looper.getMainLooper()).post(new PgyUpdateManager(listener));
    }

    @Override
    public void run() {
        if (update == null || update.isEmpty()) {
            listener.onNoUpdateAvailable();
        } else {
            listener.onUpdateAvailable(update);
        }
    }
}
