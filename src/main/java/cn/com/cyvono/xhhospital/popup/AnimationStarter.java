/*
 * Runnable that starts the given LoadingDialog's frame animation; LoadingDialog posts it to its
 * image view when window focus changes.
 */
package cn.com.cyvono.xhhospital.popup;

/**
 * 获取焦点后方法播放动画
 */
class AnimationStarter implements Runnable {
    final LoadingDialog dialog;

    AnimationStarter(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.frameAnimation.start();
    }
}
