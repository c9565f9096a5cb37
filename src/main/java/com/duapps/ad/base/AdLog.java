package com.duapps.ad.base;

import android.util.Log;

/**
 * The SDK's log, written to android.util.Log under the caller's tag.
 */
public class AdLog {

    private static final String TAG = "DuAdSdk";

    /**
     * True when debug logging is on for the SDK ("adb shell setprop log.tag.DuAdSdk DEBUG").
     */
    public static boolean isEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
