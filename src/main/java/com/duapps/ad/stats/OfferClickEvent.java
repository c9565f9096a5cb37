package com.duapps.ad.stats;

import com.duapps.ad.entity.AdData;

/**
 * An offer that is shown or clicked, and the screen it is clicked on.
 */
public class OfferClickEvent {

    public final AdData adData;
    public final String source;

    public OfferClickEvent(AdData adData) {
        this(adData, null);
    }

    public OfferClickEvent(AdData adData, String source) {
        this.adData = adData;
        this.source = source;
    }
}
