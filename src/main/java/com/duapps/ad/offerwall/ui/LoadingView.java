/*
 * Shows one of four loading-footer states: hidden, a spinning indicator, a retry prompt or a
 * failure prompt. It switches the icon, its animation and the tip text to match the stored state.
 */
package com.duapps.ad.offerwall.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.ad.AdResources;

public class LoadingView extends LinearLayout {

    private int state;

    private ImageView iconView;

    private TextView tipView;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingView(Context context) {
        super(context, null);
    }

    @Override
    protected void onFinishInflate() {

        // The children are looked up only here, so setLoadingState with states 1 to 3 needs the
        // view to come from a layout that contains both ids; otherwise they stay null.
        iconView = (ImageView) findViewById(AdResources.IdRes.duapps_ad_offer_wall_loading_iv);
        tipView = (TextView) findViewById(AdResources.IdRes.duapps_ad_offer_wall_loading_tip_tv);
    }

    public int getState() {
        return state;
    }

    public void setLoadingState(int loadingState) {
        this.state = loadingState;
        // State 0 only hides the view and leaves any icon animation as it is; a value outside 0 to
        // 3 is stored but changes nothing on screen.
        switch (state) {
            case 0:
                setVisibility(GONE);
                break;
            case 1:
                setVisibility(VISIBLE);
                iconView.setImageResource(AdResources.DrawableRes.duapps_ad_offer_wall_indeterminate_loading);
                Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), AdResources.AnimRes.duapps_ad_offer_wall_indeterminate_rotate);
                iconView.startAnimation(rotateAnim);
                tipView.setText(AdResources.StringRes.duapps_ad_offer_wall_loading);
                break;
            case 2:
                // The rotation started by state 1 is stopped before the static retry icon is set.
                iconView.clearAnimation();
                setVisibility(VISIBLE);
                iconView.setImageResource(AdResources.DrawableRes.duapps_ad_offer_wall_loading_retry);
                tipView.setText(AdResources.StringRes.duapps_ad_offer_wall_retry);
                break;
            case 3:
                iconView.clearAnimation();
                setVisibility(VISIBLE);
                iconView.setImageResource(AdResources.DrawableRes.duapps_ad_offer_wall_loading_retry);
                tipView.setText(AdResources.StringRes.duapps_ad_offer_wall_fail);
                break;
        }
    }
}
