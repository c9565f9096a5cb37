package com.duapps.ad.entity.base;

import android.view.View;

/**
 * One ad as the SDK's views show it, whichever network it comes from.
 */
public abstract class AdEntity {

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract String getImageUrl();

    public abstract String getCallToAction();

    /**
     * The network's own ad object.
     */
    public abstract Object getRealAd();

    /**
     * For networks that count an impression when the view shows; offers report their shows
     * through OfferStatsReporter instead.
     */
    public void trackImpression(View view) {
    }

    /**
     * For networks that take their clicks from the view itself.
     */
    public void registerView(View view) {
    }
}
