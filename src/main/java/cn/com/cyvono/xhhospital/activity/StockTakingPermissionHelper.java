package cn.com.cyvono.xhhospital.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Checks the camera permission before opening the camera and routes the permission result back to
 * the activity.
 */
final class StockTakingPermissionHelper {

    /**
     * The same array is passed to every check and request, including
     * StockTakingCameraPermissionRequest.proceed.
     */
    static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Holds at most one request and is static, so a second call replaces the first.
     */
    private static GrantableRequest pendingRequest;

    static void startCameraWithPermission(final StockTakingPickActivity activity, Intent intent) {
        if (PermissionUtils.hasSelfPermissions(activity,cameraPermissions)) {
            activity.openCamera(intent);
        } else {
            // Saved before either branch so the rationale or the result handler can grant it
            // later.
            pendingRequest = new StockTakingCameraPermissionRequest(activity,intent);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity,cameraPermissions)) {
                // Provide an additional rationale to the user. This would happen if the user denied the
                // request previously, but didn't check the "Don't ask again" checkbox.
                activity.showRationaleForCamera(pendingRequest);
            } else {
                // Camera permission has not been granted yet. Request it directly.
                ActivityCompat.requestPermissions(activity, cameraPermissions, 2);
            }
        }
    }

    static void onRequestPermissionsResult(StockTakingPickActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // Below target SDK 23 the grant results are not relied on; the real permission
                // state is checked instead.
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, cameraPermissions)) {
                    activity.onCameraDenied();
                    break;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Permission has been granted
                    if(pendingRequest != null){
                        pendingRequest.grant();
                    }
                } else {
                    // Permission request was denied.
                    activity.onCameraDenied();
                }
                // Cleared on both grant and deny so a stale request cannot be granted later.
                pendingRequest = null;
                break;

            default:
                break;
        }
    }
}
