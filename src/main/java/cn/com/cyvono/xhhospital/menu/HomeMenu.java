package cn.com.cyvono.xhhospital.menu;

import cn.com.cyvono.xhhospital.fragment.ContactsFragment;
import cn.com.cyvono.xhhospital.fragment.HomeFragment;
import cn.com.cyvono.xhhospital.fragment.MessageCenterFragment;

/**
 * Each entry pairs an icon resource, a title resource and a fragment class. Ordinal order follows
 * the declaration order.
 */
public enum HomeMenu {

    NOTIFICATION(2130837662, 2131165270, MessageCenterFragment.class),
    CONTACTS(2130837661, 2131165240, ContactsFragment.class),
    APPLICATION(2130837660, 2131165226, HomeFragment.class);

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
