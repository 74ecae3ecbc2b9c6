/*
 * Tag-and-message logging hooks; both bodies are empty, so nothing is written.
 */
package cn.com.cyvono.xhhospital.util;

public class LogUtils {

    public static void logInfo(String tag, String msg) {
    }

    public static void logError(String tag, String msg) {
    }
}
