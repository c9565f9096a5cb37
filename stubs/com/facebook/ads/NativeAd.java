package com.facebook.ads;

import android.view.View;

/**
 * Stand-in for Facebook Audience Network's NativeAd, an ad service that is not rebuilt here: the
 * members the SDK calls, over the texts and images of one ad. Nothing loads ads from Facebook.
 */
public class NativeAd {

    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    private final String title;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final Image coverImage;

    public NativeAd(String title, String body, String callToAction, Image icon, Image coverImage) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.coverImage = coverImage;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public Image getAdIcon() {
        return icon;
    }

    public Image getAdCoverImage() {
        return coverImage;
    }

    /**
     * Facebook would take the view's impressions and clicks; there is no Facebook here.
     */
    public void registerViewForInteraction(View view) {
    }
}
