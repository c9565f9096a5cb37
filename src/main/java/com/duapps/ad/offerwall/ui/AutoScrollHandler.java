/*
 * Drives the banner's auto-scroll timer through this handler's message queue: code 1 arms a 5000
 * ms delay, and code 0 moves the owner's pager one page on and rearms itself while the owner
 * allows it.
 */
package com.duapps.ad.offerwall.ui;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	final BannerView owner;

	AutoScrollHandler(BannerView owner) {
		this.owner = owner;
	}

	// what == 0: move to the next page; what == 1: (re)start auto scrolling
	@Override
	public void handleMessage(Message msg) {
		// Dropping queued messages of the same code keeps only one timer chain alive.
		this.removeMessages(msg.what);
		if (msg.what == 0) {
			owner.pager.setCurrentItem(owner.pager.getCurrentItem() + 1, true);
			if (owner.autoScrollEnabled && (!owner.userTouching)) {
				this.sendEmptyMessageDelayed(0, AUTO_SCROLL_TIME);
			}
		} else if (msg.what == 1) {
			if (owner.autoScrollEnabled && (!owner.userTouching)) {
				this.sendEmptyMessageDelayed(0, AUTO_SCROLL_TIME);
			}
		}
	}

	static final int AUTO_SCROLL_TIME = 5000;
}
