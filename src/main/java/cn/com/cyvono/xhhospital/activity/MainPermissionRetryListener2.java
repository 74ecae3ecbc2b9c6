package cn.com.cyvono.xhhospital.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class MainPermissionRetryListener2 implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final PermissionRequest rationale;

    MainPermissionRetryListener2(MainActivity activity, PermissionRequest rationale) {
        this.activity = activity;
        this.rationale = rationale;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        rationale.proceed();
    }
}
