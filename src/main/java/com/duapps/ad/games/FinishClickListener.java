/*
 * Closes the held MoreGamesActivity on click; the activity attaches it to its header back image.
 */
package com.duapps.ad.games;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final MoreGamesActivity activity; // 此处是否需要禁止重用（强引用）？
	
	FinishClickListener(MoreGamesActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
