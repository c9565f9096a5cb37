/*
 * Base for offer wall tab pages that folds the lifecycle and the pager's hint into one
 * onVisibilityChanged callback. A page is reported shown when it resumes while the host's current
 * tab equals its "pos" argument, or when the hint turns true while it is resumed. Pause, or a
 * false hint while resumed, reports it hidden. The same value can arrive more than once, so
 * subclasses must tolerate repeats.
 */
package com.duapps.ad.offerwall.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public class OfferWallFragment extends Fragment {

	public interface CurrentTabProvider {

		public int getCurrentTab();

	}

	// 是否可视型
	boolean visibleToUser = false;

	protected CurrentTabProvider host;

    /**
     * Stays -1 until onAttach reads "pos", so before attach it matches no tab.
     */
    protected int position = -1;

    protected int pageId;

    protected Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity.getApplicationContext();
        // The host activity must implement CurrentTabProvider and the arguments must hold "pid"
        // and "pos". Otherwise a ClassCastException or NullPointerException is thrown here.
        host = (CurrentTabProvider) activity;
        pageId = getArguments().getInt("pid");
        position = getArguments().getInt("pos");
    }

	public void onVisibilityChanged(boolean isVisibleToUser) {
	}

	@Override
	public void onResume() {
		super.onResume();
		if (host.getCurrentTab() == position) {
			onVisibilityChanged(true);
		}
	}

	/**
	 * The pager hints a page that the user pages to or away from; before the fragment is resumed
	 * the hint only waits for onResume.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isResumed()) {
			onVisibilityChanged(isVisibleToUser);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (host.getCurrentTab() == position) {
			onVisibilityChanged(false);
		}
	}

}
