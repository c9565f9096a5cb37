/*
 * Turns a tap on the recommend list into an offer click report. The list position is mapped onto
 * the fragment's adapter. For an offer entry, an "offerwall" click event goes through the
 * fragment's tracker, which is created here on first use and stored back on the fragment.
 */
package com.duapps.ad.offerwall.ui;

import android.view.View;
import android.widget.AdapterView;

import com.duapps.ad.entity.AdOfferEntity;
import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.stats.AdStatsTracker;
import com.duapps.ad.stats.OfferClickEvent;

class ItemClickListener implements AdapterView.OnItemClickListener {
    
    final RecommendFragment fragment;
    
    ItemClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows come before adapter rows, so a tap on a header is ignored. The rest are
        // shifted down; e.g. with one header, list position 3 becomes adapter item 2.
        if (position < fragment.listView.getHeaderViewsCount()) {
            return;
        }

        position -= fragment.listView.getHeaderViewsCount();
        // Positions past the adapter's rows, such as the footer, are dropped.
        if (position >= fragment.adapter.getCount()) {
            return;
        }

        // 执行跳转
        final AdEntity entity = fragment.adapter.getItemAt(position);
        if (entity instanceof AdOfferEntity) {
            if(fragment.clickHandler == null) {
                fragment.clickHandler = new AdStatsTracker(fragment.context);
            }

            OfferClickEvent evt = new OfferClickEvent(((AdOfferEntity) entity).getAdData(),
                    "offerwall");
            fragment.clickHandler.handleClick(evt);
        }

    }

}
