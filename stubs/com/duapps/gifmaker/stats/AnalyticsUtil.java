package com.duapps.gifmaker.stats;

import android.util.Log;

/**
 * Stand-in for the app's analytics service, which is not rebuilt here: an event is only logged.
 */
public class AnalyticsUtil {

    public static void report(String event, int value) {
        Log.i("AnalyticsUtil", event + " " + value);
    }
}
