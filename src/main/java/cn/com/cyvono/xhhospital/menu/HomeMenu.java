/*
 * Defines the three home tabs in declaration order, and values() returns them in that order. Each
 * tab pairs an icon, a title string resource and the fragment class that fills it, and callers
 * read these through the getters.
 */
package cn.com.cyvono.xhhospital.menu;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.fragment.ContactsFragment;
import cn.com.cyvono.xhhospital.fragment.HomeFragment;
import cn.com.cyvono.xhhospital.fragment.MessageCenterFragment;

public enum HomeMenu {

    /**
     * This tab's title uses title_home, while the other two use tab_ strings.
     */
    NOTIFICATION(R.drawable.tab_message, R.string.title_home, MessageCenterFragment.class),
    CONTACTS(R.drawable.tab_contacts, R.string.tab_contacts, ContactsFragment.class),
    APPLICATION(R.drawable.tab_application, R.string.tab_application, HomeFragment.class);

    private int iconRes;
    private int titleRes;
    private Class<?> targetClass;


    HomeMenu(int iconRes, int titleRes, Class<?> targetClass) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.targetClass = targetClass;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }


}
