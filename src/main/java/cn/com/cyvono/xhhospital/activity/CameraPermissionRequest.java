/*
 * Lets the camera rationale dialog either resume the system request with code 0, which
 * MainPermissionHelper.handlePermissionResult reads as camera, or report a denial. A weak
 * reference keeps the activity collectable, and both calls do nothing once it is gone.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

final class CameraPermissionRequest implements PermissionRequest {
    private final WeakReference<MainActivity> activityRef;

    CameraPermissionRequest(MainActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void proceed() {
        MainActivity activity = activityRef.get();
        if (activity == null) return;
        ActivityCompat.requestPermissions(activity, MainPermissionHelper.CAMERA_PERMISSIONS, 0);
    }

    @Override
    public void cancel() {
        MainActivity activity = activityRef.get();
        if (activity == null) return;
        activity.onCameraDenied();
    }
}
