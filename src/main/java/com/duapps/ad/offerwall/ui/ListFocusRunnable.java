/*
 * Posted to a Handler once the list is set up, it gives the recommend list focus and selects its
 * first row.
 */
package com.duapps.ad.offerwall.ui;

class ListFocusRunnable implements Runnable {
    final RecommendFragment fragment;
    
    ListFocusRunnable(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 列表获取焦点并回到第一项
        fragment.listView.requestFocusFromTouch();
        fragment.listView.setSelection(0);
    }
}
