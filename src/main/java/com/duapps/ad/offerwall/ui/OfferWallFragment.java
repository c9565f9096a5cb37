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

    protected int position = -1;

    protected int pageId;

    protected Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the application context rather than the activity.
        context = activity.getApplicationContext();
        // The activity must implement CurrentTabProvider, or this cast throws ClassCastException.
        host = (CurrentTabProvider) activity;
        pageId = g().getInt("pid");
        position = g().getInt("pos");
    }

	public void onVisibilityChanged(boolean flag) {
	}

	@Override
	public void p() {
		super.p();
		// Only the tab the host reports as current receives the change; position stays -1 until
		// attach.
		if (host.getCurrentTab() == position) {
			onVisibilityChanged(true);
		}
	}

	@Override
	public void q() {
		super.q();
		if (host.getCurrentTab() == position) {
			onVisibilityChanged(false);
		}
	}

}
