/*
 * Writes debug messages to the Android log under one shared tag.
 */
package common.kit.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "evderix";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
