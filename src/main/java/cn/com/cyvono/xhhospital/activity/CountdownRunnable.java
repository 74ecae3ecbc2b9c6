/*
 * Drives the resend countdown on EditPwdActivity1's send-code button: each run lowers the shared
 * countdown by one, shows it, and reposts itself on the activity's handler after 1000 ms; once the
 * countdown reads zero the button is enabled and relabelled.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.R;

class CountdownRunnable implements Runnable {

    final EditPwdActivity1 activity;

    CountdownRunnable(EditPwdActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdown == 0) {
            activity.sendCodeButton.setEnabled(true);
            activity.sendCodeButton.setText(R.string.send_validate_code);
        } else {
            activity.countdown--;
            activity.sendCodeButton.setText("请稍后 " + activity.countdown + " 秒");
            activity.handler.postDelayed(this, 1000);
        }
    }
}
