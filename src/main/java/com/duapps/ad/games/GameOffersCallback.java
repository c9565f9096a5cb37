/*
 * Receives the end of the game offer request started by GameOffersManager. It copies usable offers
 * into the manager's shared cache, and it clears the manager's refreshing flag on both success and
 * error, so a later loadOffers call can start a new request.
 */
package com.duapps.ad.games;

import android.text.TextUtils;

import com.duapps.ad.base.AdLog;
import com.duapps.ad.base.image.ImageLoader;
import com.duapps.ad.entity.core.AdEntity;
import com.duapps.ad.offerwall.request.OfferRequestListener;

import java.util.List;

class GameOffersCallback implements OfferRequestListener {

	final GameOffersManager manager;

	GameOffersCallback(GameOffersManager manager) {
		this.manager = manager;
	}

	@Override
	public void onError() {
		AdLog.log("GameOffersManager", "load game offer onAdsError");
		manager.refreshing =false;
	}

	@Override
	public void onArrival() {
		AdLog.log("GameOffersManager", "load game offer onAdsArrival");
		if (manager.offerLoader != null) {
			List<AdEntity> offers = manager.offerLoader.getOffers();
			if (offers != null) {
				// Only the first ten offers are examined, and any with an empty image URL are
				// skipped: if 3 of the first ten of 15 offers lack an image, 7 are cached, each
				// with its image preloaded.
				int max = Math.min(offers.size(), 10);
				synchronized (manager.cachedOffers) {
					for (int i = 0; i < max; i++) {
						AdEntity offer = offers.get(i);
						if (!TextUtils.isEmpty(offer.getImageUrl())) {
							AdLog.log("GameOffersManager", "ad ad to cache" + " title:" + offer.getTitle());
							manager.cachedOffers.add(offer);
							ImageLoader.getInstance().preload(offer.getImageUrl());
						}
					}
				}
			}
		}
		
		manager.refreshing = false;
		
	}
	
}
