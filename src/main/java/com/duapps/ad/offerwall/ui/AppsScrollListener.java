/*
 * Pages the apps list. onScroll records how far down the visible rows reach, and when scrolling
 * comes to rest at the end, the loader is asked for the next page.
 */
package com.duapps.ad.offerwall.ui;

import android.widget.AbsListView;

class AppsScrollListener implements AbsListView.OnScrollListener {
    
    final AppsFragment fragment;
    
    AppsScrollListener(AppsFragment fmt) {
        fragment = fmt;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The next page, currentPage + 1, is asked for only when the list is idle, the last
        // visible row equals the adapter count, and the footer is not at end option 3.
        if (fragment.lastVisibleIndex == fragment.totalCount
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && fragment.footerView.getFooterViewOptions() != 3) {
            fragment.offerLoader.loadPage(fragment.offerLoader.currentPage + 1);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 5 and 6 visible, with one header and one footer, gives 11 - 2 =
        // 9.
        fragment.lastVisibleIndex = firstVisibleItem + visibleItemCount - (fragment.listView.getHeaderViewsCount() + fragment.listView.getFooterViewsCount());
    }

}
