/*
 * Close action for the offer wall activity: it reports how long the user stayed, then finishes the
 * activity.
 */
package com.duapps.ad.offerwall.ui;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
    
    final OfferWallAct activity;
    
    CloseButtonListener(OfferWallAct act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.reportStayTime();
        activity.finish();
    }
}
