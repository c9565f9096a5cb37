package com.duapps.ad.base;

import android.os.Bundle;

import com.duapps.ad.stats.StatsReporter;
import com.duapps.gifmaker.GIFMakerApp;

/**
 * The SDK's event log; each event also goes to the ad server's stats address.
 */
public class AdSdk {

    public static void logEvent(String event, Bundle params) {
        AdLog.log("AdSdk", event + " " + params);
        StringBuilder query = new StringBuilder("ev=").append(event);
        for (String key : params.keySet()) {
            query.append('&').append(key).append('=').append(params.get(key));
        }
        StatsReporter.send(GIFMakerApp.getContext(), query.toString());
    }
}
