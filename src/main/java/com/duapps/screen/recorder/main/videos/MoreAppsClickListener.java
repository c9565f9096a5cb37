package com.duapps.screen.recorder.main.videos;

import android.view.View;

import com.duapps.screen.recorder.main.share.ShareTarget;

import java.util.List;

/**
 * Shows the popup with every app the file can be shared to.
 */
class MoreAppsClickListener implements View.OnClickListener {

    final DuVideoEditResultActivity activity;
    final List<ShareTarget> targets;

    MoreAppsClickListener(DuVideoEditResultActivity activity, List<ShareTarget> targets) {
        this.activity = activity;
        this.targets = targets;
    }

    @Override
    public void onClick(View v) {
        activity.showSharePopup(targets);
    }
}
