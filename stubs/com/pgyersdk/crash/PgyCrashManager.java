// Stand-in for the pgyer SDK's com.pgyersdk.crash.PgyCrashManager: crash reports are not uploaded
// anywhere, so registering leaves the default crash handling in place.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {

    public static void register(Context context) {
    }
}
