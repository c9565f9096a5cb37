/*
 * Footer row for an offer list that shows one state chosen by an int option. Option 0 shows the
 * pull-to-refresh text, options 1 and 2 show a spinning progress image with loading text, 3 shows
 * the end-of-list text, and 4 changes nothing on screen. The option is stored, and the scroll
 * listeners read it back and stop asking for pages at option 3. The child views are looked up in
 * onFinishInflate, so setFooterViewOptions needs the view to have been inflated from a layout that
 * contains them.
 */
package com.duapps.ad.offerwall.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duapps.ad.AdResources.AnimRes;
import com.duapps.ad.AdResources.IdRes;
import com.duapps.ad.AdResources.StringRes;

public class PullUpForMore extends RelativeLayout {

    private TextView footerTip;
    private ImageView footerProgress;
    /**
     * Last option set. It is returned as stored, even for values the switch ignores.
     */
    private int footerViewOptions = 0;
    private Resources resources;

    public PullUpForMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullUpForMore(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        footerTip = (TextView) findViewById(IdRes.duapps_ad_offer_wall_more_footer_tip);
        footerProgress = (ImageView) findViewById(IdRes.duapps_ad_offer_wall_more_footer_pb);
        resources = getContext().getResources();
    }

    /**
     * Any value outside 0 to 4 is stored but leaves the footer as it was.
     */
    public void setFooterViewOptions(int footerViewOptions) {
        this.footerViewOptions = footerViewOptions;
        switch (this.footerViewOptions) {
        case 0:
            showRefreshState();// 显示下拉刷新
            break;
        case 1:
        case 2:
            showLoadingState();// 显示加载中
            break;
        case 4:
            showNoneState();
            break;
        case 3:
            showEndState();// 显示没有更多数据
            break;
        }
    }

    public int getFooterViewOptions() {
        return footerViewOptions;
    }

    private void showRefreshState() {
        // The rotation is stopped before the image is hidden, so the animation does not stay
        // attached to it.
        footerProgress.clearAnimation();
        footerTip.setText(resources.getString(StringRes.duapps_ad_offer_wall_pull_refresh));
        footerProgress.setVisibility(View.GONE);
    }

    private void showLoadingState() {
        // The rotation is loaded fresh on each call and restarted on the progress image.
        Animation rotate = AnimationUtils.loadAnimation(getContext(), AnimRes.duapps_ad_offer_wall_indeterminate_rotate);
        footerProgress.setVisibility(View.VISIBLE);
        footerProgress.startAnimation(rotate);
        footerTip.setText(resources.getString(StringRes.duapps_ad_offer_wall_footer_loading));
    }

    private void showNoneState() {

    }

    private void showEndState() {
        // Like the refresh state, this stops and hides the spinner; only the text differs.
        footerProgress.clearAnimation();
        footerProgress.setVisibility(View.GONE);
        footerTip.setText(resources.getString(StringRes.duapps_ad_offer_wall_footer_end));
    }
}
