/*
 * Reports the click to the stats address, with the open wall's pid, the offer's id and position
 * and the source screen, then opens the offer's url with a VIEW intent.
 */
package com.duapps.ad.stats;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.duapps.ad.util.view.AdViewUtils;

/**
 * Handles a click on an offer: reports it and opens the offer's link.
 */
public class AdStatsTracker {

    private final Context context;

    public AdStatsTracker(Context context) {
        this.context = context;
    }

    public void handleClick(OfferClickEvent event) {
        StatsReporter.send(context, "ev=click&pid=" + AdViewUtils.getPid() + "&id=" + event.adData.id
                + "&pos=" + event.adData.position + "&src=" + event.source);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.adData.url));
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
