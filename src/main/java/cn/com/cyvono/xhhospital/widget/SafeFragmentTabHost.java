/*
 * Forwards touch-mode changes to FragmentTabHost only while getCurrentTabView() returns a view, so
 * a host with no tabs added yet ignores them.
 */
package cn.com.cyvono.xhhospital.widget;

import android.content.Context;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

/**
 * TabHost在离开触摸模式时会给当前标签请求焦点，尚无标签时会空指针，这里跳过
 */
public class SafeFragmentTabHost extends FragmentTabHost {

    public SafeFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onTouchModeChanged(boolean isInTouchMode) {
        if (getCurrentTabView() != null) {
            super.onTouchModeChanged(isInTouchMode);
        }
    }
}
