/*
 * Dialog button handler for the storage permission in MainActivity that ends the pending request.
 * The activity field is never read.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class MainStoragePermissionDeniedListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final PermissionRequest rationale;

    MainStoragePermissionDeniedListener(MainActivity activity, PermissionRequest rationale) {
        this.activity = activity;
        this.rationale = rationale;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This runs for whichever button it is attached to, because the which argument is not
        // checked.
        rationale.cancel();
    }
}
