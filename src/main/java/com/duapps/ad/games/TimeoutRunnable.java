/*
 * Posted by the activity with a delay; it marks the activity's loading view as timed out if the
 * view exists.
 */
package com.duapps.ad.games;

class TimeoutRunnable implements Runnable {
	
	final MoreGamesActivity activity; // 此处是否需要禁止重用（强引用）？
	
	TimeoutRunnable(MoreGamesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.loadingView != null) {
			// loading state 3: timed out
			activity.loadingView.setLoadingState(3);
		}
	}
}
