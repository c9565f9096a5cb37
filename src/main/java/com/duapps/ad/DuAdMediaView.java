package com.duapps.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.duapps.ad.base.image.ImageLoader;
import com.duapps.ad.entity.base.AdEntity;

/**
 * Shows a native ad's media, its cover image.
 */
public class DuAdMediaView extends ImageView {

    public DuAdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Images only: there is nothing to play.
     */
    public void setAutoPlay(boolean autoPlay) {
    }

    public void setNativeAd(AdEntity ad) {
        ImageLoader.getInstance().displayImage(ad.getImageUrl(), this);
    }
}
