/*
 * Lets the storage rationale dialog either resume the system request with code 1, which
 * MainPermissionHelper.handlePermissionResult reads as storage, or report a denial. A weak
 * reference keeps the activity collectable, and both calls do nothing once it is gone.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

final class StoragePermissionRequest implements PermissionRequest {
    private final WeakReference<MainActivity> activityRef;

    StoragePermissionRequest(MainActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void proceed() {
        MainActivity activity = activityRef.get();
        if (activity == null) return;
        ActivityCompat.requestPermissions(activity, MainPermissionHelper.STORAGE_PERMISSIONS, 1);
    }

    @Override
    public void cancel() {
        MainActivity activity = activityRef.get();
        if (activity == null) return;
        activity.onStorageDenied();
    }
}
