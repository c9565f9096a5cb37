package com.duapps.ad.base;

import android.content.Context;
import android.content.IntentFilter;

import com.duapps.ad.entity.AdData;

import java.util.ArrayList;
import java.util.List;

/**
 * The loaded ads whose links wait to be preparsed. PreparseResultReceiver drops an ad from it when
 * the broadcast "action_notify_preparse_cache_result" says that its preparse failed.
 */
public class AdPreparseCache {

    private static AdPreparseCache instance;

    final List<AdData> preparseAds = new ArrayList<AdData>();

    AdPreparseCache(Context context) {
        context.registerReceiver(new PreparseResultReceiver(this),
                new IntentFilter("action_notify_preparse_cache_result"));
    }

    public static synchronized AdPreparseCache getInstance(Context context) {
        if (instance == null) {
            instance = new AdPreparseCache(context.getApplicationContext());
        }
        return instance;
    }

    public void add(AdData ad) {
        synchronized (preparseAds) {
            preparseAds.add(ad);
        }
    }
}
