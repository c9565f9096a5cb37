/*
 * Posted from the apps fragment's bindViews, it gives the offer list touch-mode focus and selects
 * its first row.
 */
package com.duapps.ad.offerwall.ui;

class AppsFocusRunnable implements Runnable {
    
    final AppsFragment fragment;
    
    AppsFocusRunnable(AppsFragment fmt) {
        fragment = fmt;
    }

    @Override
    public void run() {
        fragment.listView.requestFocusFromTouch();
        fragment.listView.setSelection(0);
    }

}
