/*
 * Page listener for the offer wall activity. When a new page is selected, it moves visibility from
 * the old tab's fragment to the new one and stores the new index in the activity's selectedTab.
 * Scroll events are ignored.
 */
package com.duapps.ad.offerwall.ui;

import android.support.v4.view.ViewPager;

import com.duapps.ad.base.AdLog;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    
    final OfferWallAct activity;
    
    TabPageChangeListener(OfferWallAct act) {
        activity = act;
    }

    @Override
    public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int pos) {
        if (AdLog.isEnabled()) {
            AdLog.debug("OfferWallAct", activity.selectedTab + " -> " + pos);
        }
        // Reselecting the current page, or having no adapter, changes nothing, so no visibility
        // hint is toggled.
        if (activity.selectedTab == pos
                || activity.adapter == null) {
            return;
        }
        
        // A fragment the adapter can't supply is skipped; the other side of the switch still gets
        // its hint.
        OfferWallFragment fromFmt = activity.adapter.getFragment(activity.selectedTab);
        if (fromFmt != null) {
            fromFmt.setUserVisibleHint(false);
        }
        OfferWallFragment toFmt = activity.adapter.getFragment(pos);
        if (toFmt != null) {
            toFmt.setUserVisibleHint(true);
        }
        // Updated last, because the lookup above needs the old index to find the fragment being
        // hidden.
        activity.selectedTab = pos;
    }
}
