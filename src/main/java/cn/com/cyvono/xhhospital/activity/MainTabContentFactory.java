/*
 * Gives each TabHost tab a fresh empty View built on the main activity, whatever the tag, so the
 * tab bodies hold no content of their own.
 */
package cn.com.cyvono.xhhospital.activity;

import android.view.View;
import android.widget.TabHost;

class MainTabContentFactory implements TabHost.TabContentFactory {
    final MainActivity activity;

    MainTabContentFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(activity);
    }
}
