/*
 * Adapts a Facebook NativeAd to AdEntity: the text getters pass straight through to the NativeAd,
 * and the two URL getters read the URL of its icon and cover image objects.
 */
package com.duapps.ad.entity;

import android.view.View;

import com.duapps.ad.entity.base.AdEntity;
import com.facebook.ads.NativeAd;

/**
 * A Facebook native ad. Facebook counts its impressions and clicks on the registered view.
 */
public class FacebookAdEntity extends AdEntity {

    private final NativeAd nativeAd;

    public FacebookAdEntity(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public String getTitle() {
        return nativeAd.getAdTitle();
    }

    @Override
    public String getDescription() {
        return nativeAd.getAdBody();
    }

    @Override
    public String getIconUrl() {
        return nativeAd.getAdIcon().getUrl();
    }

    @Override
    public String getImageUrl() {
        return nativeAd.getAdCoverImage().getUrl();
    }

    @Override
    public String getCallToAction() {
        return nativeAd.getAdCallToAction();
    }

    @Override
    public Object getRealAd() {
        return nativeAd;
    }

    /**
     * Replaces the empty default in AdEntity by handing the view to the NativeAd; getRealAd
     * returns that same NativeAd for code that needs the network's own object.
     */
    @Override
    public void registerView(View view) {
        nativeAd.registerViewForInteraction(view);
    }
}
