/*
 * Base PopupWindow that slides its content panel up from the bottom of an activity when shown and
 * slides it back down on animated dismissal. Subclasses must assign contentView before either
 * method is called, because both methods start their animation on it.
 */
package cn.com.cyvono.xhhospital.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

public class AnimatedPopup extends PopupWindow {
    protected Context context;
    protected View contentView;

    public AnimatedPopup(Context context) {
        this.context = context;
    }

    /**
     * popupWindow底部弹出动画
     *
     * @param activity
     */
    public void showAtBottom(Activity activity) {
        // A null activity returns early, so no window is shown and no animation runs.
        if (activity == null) return;
        // Y moves from one full panel height below its place (1f relative to the view itself) to
        // 0, so the panel rises into view while X stays fixed.
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        // The popup is anchored to the bottom of the decor view with no offset, and the 200 ms
        // slide then starts on the content panel.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        ta.setDuration(200);
        ta.setInterpolator(new AccelerateDecelerateInterpolator());
        contentView.startAnimation(ta);
    }

    /**
     * 以动画方式关闭popupWindow
     */
    public void dismissAnimated() {
        // 动画消失
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        ta.setDuration(200);
        ta.setInterpolator(new AccelerateInterpolator());
        // This method never calls dismiss itself; the animation's events go to the listener built
        // with this popup.
        ta.setAnimationListener(new DismissAnimationListener(this));
        contentView.startAnimation(ta);
    }
}
