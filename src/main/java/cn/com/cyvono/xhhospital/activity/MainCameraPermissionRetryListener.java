/*
 * Dialog button handler for MainActivity's camera permission flow that lets the pending
 * PermissionRequest go on. The stored activity and both click arguments are unused, so the result
 * is the same whichever button triggers it.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class MainCameraPermissionRetryListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final PermissionRequest rationale;

    MainCameraPermissionRetryListener(MainActivity activity, PermissionRequest rationale) {
        this.activity = activity;
        this.rationale = rationale;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Accepting the rationale dialog proceeds, which asks the system for the permission again.
        rationale.proceed();
    }
}
