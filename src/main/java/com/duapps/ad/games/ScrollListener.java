/*
 * Loads the next page when scrolling stops with the last offer in view, unless the footer already
 * shows the end.
 */
package com.duapps.ad.games;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {

	final MoreGamesActivity activity; // 此处是否需要禁止重用（强引用）？
	
	ScrollListener(MoreGamesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (activity.lastVisiblePosition == activity.itemCount && scrollState == SCROLL_STATE_IDLE) {
			// footer option 3: no more items
			if (activity.footerView.getFooterViewOptions() != 3) {
				activity.offerLoader.loadPage(activity.offerLoader.currentPage+1);
				activity.logEvent("mgloadmore");
			}
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Header and footer rows are subtracted: first 5, 6 visible and one footer give 10, which
		// equals itemCount 10 at the end.
		activity.lastVisiblePosition = firstVisibleItem + visibleItemCount - 
				(activity.listView.getHeaderViewsCount() + activity.listView.getFooterViewsCount());
	}
}
