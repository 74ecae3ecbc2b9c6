/*
 * Keeps one camera step of the stock-taking pick screen pending until the permission result is
 * known. proceed asks the system again, cancel reports the denial to the activity, and grant opens
 * the camera with the saved intent. Each path first looks up the weakly held activity and quietly
 * does nothing if it is gone.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

/**
 * Pending camera request that resumes once the permission is resolved.
 */
final class StockTakingCameraPermissionRequest implements GrantableRequest {

    /**
     * A weak reference keeps a pending request from holding the activity in memory.
     */
    private final WeakReference<StockTakingPickActivity> activityRef;
    /**
     * The intent is held until grant() passes it to openCamera; it is not used on any other path.
     */
    private final Intent intent;

    StockTakingCameraPermissionRequest(StockTakingPickActivity activity, Intent intent) {
        activityRef = new WeakReference<>(activity);
        this.intent = intent;
    }

    @Override
    public void proceed() {
        StockTakingPickActivity activity = activityRef.get();
        // Once the activity has been collected, the request is simply dropped and no callback
        // runs.
        if (activity == null) {
            return;
        }
        // This uses request code 2, the code the helper's result switch expects.
        ActivityCompat.requestPermissions(activity, StockTakingPermissionHelper.cameraPermissions, 2);
    }

    @Override
    public void cancel() {
        StockTakingPickActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Denial goes back to the activity's own handler, so what the user sees after cancelling
        // is decided there.
        activity.onCameraDenied();
    }

    @Override
    public void grant() {
        StockTakingPickActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.openCamera(intent);
    }
}
