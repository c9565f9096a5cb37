package com.duapps.ad.base;

import android.os.Bundle;

/**
 * The SDK's event log.
 */
public class AdSdk {

    public static void logEvent(String event, Bundle params) {
        AdLog.log("AdSdk", event + " " + params);
    }
}
