/*
 * Dismisses its AnimatedPopup when an attached animation ends, and ignores start and repeat
 * events.
 */
package cn.com.cyvono.xhhospital.popup;

import android.view.animation.Animation;

/**
 * 退出动画结束后关闭popupWindow
 */
class DismissAnimationListener implements Animation.AnimationListener {
    /**
     * Set once; the same popup is dismissed each time an animation ends.
     */
    private final AnimatedPopup popup;

    DismissAnimationListener(AnimatedPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        popup.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
