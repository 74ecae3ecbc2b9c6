/*
 * Static wrapper over one private SharedPreferences file, reached through a Context stored by
 * init. init must run before any other call, because getPrefs dereferences that context. Writes
 * use apply, which updates the in-memory values at once and saves to disk in the background.
 */
package cn.com.cyvono.xhhospital.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }


    public static String getString(String key, String def) {
        return getPrefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }


    public static boolean getBoolean(String key, boolean def) {
        return getPrefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }


    public static void remove(String key) {
        getPrefs().edit().remove(key).apply();
    }

    public static SharedPreferences getPrefs() {
        return appContext.getSharedPreferences("FreightDriver", Context.MODE_PRIVATE);
    }

}
