/*
 * Lazily created, process-wide holder of a cache of game offers. loadOffers starts at most one
 * request at a time through a reused OfferRequest. GameOffersCallback fills cachedOffers and
 * clears refreshing when that request ends. Once the cache is non-empty, further loads are
 * refused.
 */
package com.duapps.ad.games;

import android.content.Context;

import com.duapps.ad.base.AdLog;
import com.duapps.ad.base.AdSdk;
import com.duapps.ad.base.ConfigHelper;
import com.duapps.ad.entity.core.AdEntity;
import com.duapps.ad.offerwall.request.OfferRequest;
import com.duapps.ad.offerwall.request.OfferRequestListener;

import java.util.ArrayList;
import java.util.List;

public class GameOffersManager {

	private GameOffersManager() {
		context = AdSdk.getInstance().getContext().getApplicationContext();
	}

	private static volatile GameOffersManager instance;

	/**
	 * Double-checked locking: the volatile field makes the finished instance visible to threads
	 * that skip the lock.
	 */
	public static GameOffersManager getInstance() {
		if (instance == null) {
			synchronized (GameOffersManager.class) {
				if (instance == null) {
					instance = new GameOffersManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Shared with GameOffersCallback, which adds to it while holding this list's lock.
	 */
	List<AdEntity> cachedOffers = new ArrayList<AdEntity>();

	OfferRequest offerLoader;
	public volatile boolean refreshing = false;
	private OfferRequestListener callback = new GameOffersCallback(this);
	private Context context;

	public void loadOffers(){

		if (refreshing) {
			AdLog.log("GameOffersManager", "load game offer isRefreshing");
			return;
		}
		
		if(!cachedOffers.isEmpty()){
			AdLog.log("GameOffersManager", "has cache ad");
			return;
		}
		
		if (context == null){
			AdLog.log("GameOffersManager", "not init sdk");
			return;
		}

    	int sid = ConfigHelper.getGameOffersSid(context);
    	if (sid == 0) {
			AdLog.log("GameOffersManager", "not sid");
    		return;
    	}
		// Built once with the first nonzero sid read, then reused for every later load.
		if (offerLoader == null) {
			offerLoader = new OfferRequest(sid, context,callback);
		}
		offerLoader.load(1);
		refreshing = true;
	
	}

}
