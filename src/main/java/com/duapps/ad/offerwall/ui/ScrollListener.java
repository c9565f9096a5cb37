/*
 * Drives paging for the recommend list. onScroll records how many adapter rows are on screen
 * through the last visible one. When scrolling stops with that count equal to the fragment's
 * totalCount, and the footer is not in state 3, the loader is asked for the page after its current
 * one.
 */
package com.duapps.ad.offerwall.ui;

import android.widget.AbsListView;

class ScrollListener implements AbsListView.OnScrollListener {
    final RecommendFragment fragment;

    ScrollListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checked only when the scroll state changes to idle, so one stop at the end sends one
        // page request rather than one per scroll frame.
        if (fragment.lastVisibleIndex == fragment.totalCount
                && scrollState == SCROLL_STATE_IDLE &&
                (fragment.footerView.getFooterViewOptions() != 3)) {
            // 触发加载下一页
            fragment.offerLoader.loadPage(fragment.offerLoader.currentPage + 1);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // 总展示条目
        fragment.lastVisibleIndex = firstVisibleItem + visibleItemCount
                - (fragment.listView.getHeaderViewsCount() + fragment.listView.getFooterViewsCount());
    }

}
