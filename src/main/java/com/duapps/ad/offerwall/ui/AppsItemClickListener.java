/*
 * Handles taps on the apps list. It turns the ListView position into an adapter index and passes
 * an offer click event tagged "offerwall" to the fragment's stats tracker, but only for offer
 * entities.
 */
package com.duapps.ad.offerwall.ui;

import android.view.View;
import android.widget.AdapterView;

import com.duapps.ad.entity.AdOfferEntity;
import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.stats.AdStatsTracker;
import com.duapps.ad.stats.OfferClickEvent;

class AppsItemClickListener implements AdapterView.OnItemClickListener {
    
    final AppsFragment fragment;
    
    AppsItemClickListener(AppsFragment fmt) {
        fragment = fmt;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows come before the adapter items and have no offer behind them.
        if (position < fragment.listView.getHeaderViewsCount()) {
            return;
        }
        int pos = position - fragment.listView.getHeaderViewsCount();
        // Example: with one header, list position 3 is adapter index 2. An index at or past the
        // adapter count is the footer and is ignored.
        if (pos < fragment.adapter.getCount()) {
            AdEntity info = fragment.adapter.getItemAt(pos);
            if(info instanceof AdOfferEntity) {
                // The tracker is created on the first offer click and kept on the fragment for
                // later clicks.
                if(fragment.statsTracker == null) {
                    fragment.statsTracker = new AdStatsTracker(fragment.context);
                }
                fragment.statsTracker.handleClick(new OfferClickEvent(((AdOfferEntity)info).getAdData(), "offerwall"));
            }
        }
    }

}
