/*
 * Button listener that lets one pending PermissionRequest continue. The dialog and the button
 * index are ignored, so it acts the same on any button.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

/**
 * Dialog button handler that lets the pending permission request go ahead when it is clicked.
 */
class StockTakingPermissionRetryListener implements DialogInterface.OnClickListener {

    final StockTakingPickActivity activity;
    /**
     * The request stays referenced by this listener; each click calls proceed() again, with no
     * guard against repeats.
     */
    final PermissionRequest request;
    StockTakingPermissionRetryListener(StockTakingPickActivity activity, PermissionRequest request){
        this.activity = activity;
        this.request = request;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whatever proceed() does for this request runs here; the activity field is never used.
        request.proceed();
    }
}
