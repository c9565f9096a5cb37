/*
 * Implemented by the apps and games fragments. Through it they get the start of a load, page
 * completion with its timing or error code, offer batches to show and the end-of-list signal.
 */
package com.duapps.ad.offerwall.ui;

import java.util.List;

import com.duapps.ad.entity.base.AdEntity;

public interface OfferListCallback {
    
    public void onRefreshState(boolean firstPage);
    
    public void onFirstLoad(boolean firstPage, long timeUsed);
    
    public void onLoadFinished(boolean firstPage, int errorCode, long timeUsed);
    
    public void onRequestDone(int errorCode, long timeUsed);
    
    public void showOffers(List<AdEntity> adEntities);
    
    public void onOffersCached(List<AdEntity> adEntities);
    
    public void showEndOfList();
}
