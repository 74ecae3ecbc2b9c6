/*
 * Runs SplashActivity.jumpToNext on this thread once it is started, and does nothing else.
 */
package cn.com.cyvono.xhhospital.activity;

class SplashThread extends Thread {

    final SplashActivity activity;
    SplashThread(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.jumpToNext();
    }
}
