/*
 * Button listener that ends one pending PermissionRequest by cancelling it. Neither the dialog nor
 * the button index is checked, so any button it is set on has the same effect.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

/**
 * Dialog button handler that cancels the pending permission request when it is clicked.
 */
class StockTakingPermissionDeniedListener implements DialogInterface.OnClickListener {
    final StockTakingPickActivity activity;
    /**
     * The request is held until a click arrives. Nothing stops repeated clicks from calling
     * cancel() more than once.
     */
    final PermissionRequest request;
    StockTakingPermissionDeniedListener(StockTakingPickActivity activity, PermissionRequest request){
        this.activity = activity;
        this.request = request;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whatever cancel() does for this request runs here; the activity field is never used.
        request.cancel();
    }
}
