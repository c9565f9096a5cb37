/*
 * Wraps one AdData from the ad server so the SDK's views can show an offer like any other
 * AdEntity; each getter reads the matching field of the wrapped offer.
 */
package com.duapps.ad.entity;

import com.duapps.ad.entity.base.AdEntity;

/**
 * An offer from the ad server.
 */
public class AdOfferEntity extends AdEntity {

    private final AdData adData;

    public AdOfferEntity(AdData adData) {
        this.adData = adData;
    }

    public AdData getAdData() {
        return adData;
    }

    @Override
    public String getTitle() {
        return adData.title;
    }

    @Override
    public String getDescription() {
        return adData.description;
    }

    @Override
    public String getIconUrl() {
        return adData.iconUrl;
    }

    @Override
    public String getImageUrl() {
        return adData.imageUrl;
    }

    @Override
    public String getCallToAction() {
        return adData.callToAction;
    }

    /**
     * Returns the same object as getAdData, typed as Object like the other networks' ads.
     */
    @Override
    public Object getRealAd() {
        return adData;
    }
}
