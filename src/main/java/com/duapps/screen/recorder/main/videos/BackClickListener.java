package com.duapps.screen.recorder.main.videos;

import android.view.View;

/**
 * Closes the page from the action bar's back button.
 */
class BackClickListener implements View.OnClickListener {

    final DuVideoEditResultActivity activity;

    BackClickListener(DuVideoEditResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
