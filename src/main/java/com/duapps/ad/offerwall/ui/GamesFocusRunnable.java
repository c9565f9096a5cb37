/*
 * Posted from the games fragment's bindViews, it gives the games list touch-mode focus and moves
 * the selection to its first row.
 */
package com.duapps.ad.offerwall.ui;

class GamesFocusRunnable implements Runnable {
    
    final GamesFragment fragment;
    
    GamesFocusRunnable(GamesFragment fmt) {
        fragment = fmt;
    }

    @Override
    public void run() {
        fragment.listView.requestFocusFromTouch();
        fragment.listView.setSelection(0);
    }

}
