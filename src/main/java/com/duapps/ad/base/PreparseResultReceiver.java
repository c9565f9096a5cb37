/*
 * Handles the preparse-result broadcast and, for any result type other than 1, drops each ad with
 * the broadcast id from the cache's preparseAds while locked on that collection.
 */
package com.duapps.ad.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duapps.ad.entity.AdData;

import java.util.Iterator;

/**
 * 接收预解析结果的广播，结果类型不为1时从缓存中移除对应id的广告
 */
class PreparseResultReceiver extends BroadcastReceiver {
	final AdPreparseCache cache;

	PreparseResultReceiver(AdPreparseCache cache) {
		super();
		this.cache = cache;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("action_notify_preparse_cache_result".equals(intent.getAction())) {
			long id = intent.getLongExtra("ad_id", -1L);
			// A missing type extra reads as 0, so the ad is removed.
			int type = intent.getIntExtra("parse_result_type", 0);
			synchronized (cache.preparseAds) {
				if (null != cache.preparseAds && cache.preparseAds.size() > 0) {
					Iterator<AdData> iter = cache.preparseAds.iterator();
					while (iter.hasNext()) {
						AdData ad = iter.next();
						if (ad.id == id && 1 != type) {
							// Removing through the iterator avoids ConcurrentModificationException
							// mid-loop.
							iter.remove();
						}
					}
				}
			}
		}
	}
}
