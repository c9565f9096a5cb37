/*
 * Click listener for one tab: it switches the tab strip's ViewPager to the page index given when
 * the listener was built.
 */
package com.duapps.ad.offerwall.ui;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    
    final PagerSlidingTab tab;
    final int position;
    
    TabClickListener(PagerSlidingTab pagerTab, int pos) {
        tab = pagerTab;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        tab.viewPager.setCurrentItem(position);
    }
}
