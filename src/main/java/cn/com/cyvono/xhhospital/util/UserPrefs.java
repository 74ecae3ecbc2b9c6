/*
 * Stores the logged-in username and the stocktaking role flag through SharedPrefs under fixed
 * keys. When nothing is stored, getUsername returns null and getStocktakingRole returns false.
 * clearSession removes both keys, so they read back as those defaults.
 */
package cn.com.cyvono.xhhospital.util;

public class UserPrefs {

    public static void setUsername(String username) {
        SharedPrefs.putString("username", username);
    }

    public static String getUsername() {
        return SharedPrefs.getString("username", null);
    }

    public static void setStocktakingRole(boolean stocktakingRole) {
        SharedPrefs.putBoolean("stocktakingRole", stocktakingRole);
    }

    public static boolean getStocktakingRole() {
        return SharedPrefs.getBoolean("stocktakingRole", false);
    }


    public static void clearSession() {
        SharedPrefs.remove("username");
        SharedPrefs.remove("stocktakingRole");
    }
}
