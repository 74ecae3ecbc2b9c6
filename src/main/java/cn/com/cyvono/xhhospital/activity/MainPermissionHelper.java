/*
 * Runs the runtime permission flow for MainActivity's camera and storage features. Each request
 * method does one of three things: starts the feature at once when the permission is already held,
 * has the activity show a rationale with a PermissionRequest that can resume or cancel, or asks
 * the system directly. The system's answer comes back through handlePermissionResult, which maps
 * request code 0 to camera and 1 to storage and then calls the matching start or denied method.
 * These codes must stay in step with the ones that CameraPermissionRequest and
 * StoragePermissionRequest pass.
 */
package cn.com.cyvono.xhhospital.activity;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainPermissionHelper {
    /**
     * Shared with CameraPermissionRequest, so the direct request and the resumed request ask for
     * the same set.
     */
    static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static void requestCameraPermission(MainActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.startScan();
        } else {
            // True when the user has refused before without choosing never to be asked again; in
            // that case the rationale dialog comes before the system prompt.
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, CAMERA_PERMISSIONS)) {
                activity.showCameraRationale(new CameraPermissionRequest(activity));
            } else {
                ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 0);
            }
        }
    }

    static void requestStoragePermission(MainActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.startDownload();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                activity.showStorageRationale(new StoragePermissionRequest(activity));
            } else {
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 1);
            }
        }
    }

    // Below target SDK 23 the grant results are unreliable, so the actual permission state is checked
    static void handlePermissionResult(MainActivity activity, int requestCode, int[] grantResults) {
        // Request codes other than 0 and 1 match no case and are ignored.
        switch (requestCode) {
            case 1:
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageDenied();
                } else {
                    // Download starts only if every entry in grantResults reports granted.
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        activity.startDownload();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
            case 0:
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
                    activity.onCameraDenied();
                } else {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        activity.startScan();
                    } else {
                        activity.onCameraDenied();
                    }
                }
                break;
        }
    }
}
