/*
 * Dialog button handler for the camera permission flow of MainActivity that gives up the pending
 * PermissionRequest. The activity field is stored but never read, and both click arguments are
 * ignored, so any button it is attached to behaves the same.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class MainCameraPermissionDeniedListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final PermissionRequest rationale;

    MainCameraPermissionDeniedListener(MainActivity activity, PermissionRequest rationale) {
        this.activity = activity;
        this.rationale = rationale;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Declining the rationale dialog cancels the request, which reports the permission as
        // denied.
        rationale.cancel();
    }
}
