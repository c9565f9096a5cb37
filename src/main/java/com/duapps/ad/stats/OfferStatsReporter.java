package com.duapps.ad.stats;

import android.content.Context;

import com.duapps.ad.util.view.AdViewUtils;

/**
 * Reports that an offer is shown at a position of the offer wall.
 */
public class OfferStatsReporter {

    public static void report(Context context, OfferClickEvent event, int position) {
        StatsReporter.send(context, "ev=show&pid=" + AdViewUtils.getPid() + "&id=" + event.adData.id
                + "&pos=" + position);
    }
}
