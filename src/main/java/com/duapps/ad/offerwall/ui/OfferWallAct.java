/*
 * Hosts a tabbed offer screen: onCreate reads the launching intent's extras, wires up the header
 * and a ViewPager with its tab strip, applies an optional title and colors, and reports an open
 * event. The pid from the extras is stored, passed to AdViewUtils and the pager adapter, and used
 * in both reports. Fragments can ask for the current page through getCurrentTab. Leaving with the
 * back key reports how long the screen was open, measured from openTime.
 */
package com.duapps.ad.offerwall.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.ad.AdResources;
import com.duapps.ad.base.AdLog;
import com.duapps.ad.incentive.IncentiveConfig;
import com.duapps.ad.stats.StatsReporter;
import com.duapps.ad.util.view.AdViewUtils;

import java.util.regex.Pattern;

public class OfferWallAct extends FragmentActivity implements OfferWallFragment.CurrentTabProvider {

    private PagerSlidingTab tabStrip;
    private ViewPager viewPager;
    OfferPagerAdapter adapter;

    /**
     * Start tab from the select_tab_id extra, clamped to 0 to 2.
     */
    int selectedTab = 0;

    private TextView titleView;

    private ImageView backButton;

    private View headerContainer;

    private int pid;

    /**
     * Wall-clock time in milliseconds, taken at the end of onCreate; reportStayTime measures the
     * stay from it.
     */
    private long openTime;

    /**
     * Handed to the tab strip so it is notified of page changes.
     */
    ViewPager.OnPageChangeListener pageListener = new TabPageChangeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because a window feature cannot be requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(AdResources.LayoutRes.duapps_ad_offer_wall_layout2);

        // The order matters: parseIntent sets pid before initTabs gives it to the adapter, and
        // applyStyle uses views found by initHeader and initTabs.
        parseIntent();
        initHeader();
        initTabs();
        applyStyle();

        openTime = System.currentTimeMillis();
        boolean hasNet = AdViewUtils.isNetworkAvailable(getApplicationContext());
        // The last argument is 0 when a network is available and 1 otherwise.
        StatsReporter.reportOpen(getApplicationContext(), pid, hasNet ? 0 : 1);
    }

    private void parseIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the activity fails at once; a bundle lacking pid yields 0 from getInt.
        if (bundle != null) {

            pid = bundle.getInt("pid");
            AdViewUtils.setPid(pid);

            readIncentive(bundle);
        } else {
            throw new IllegalArgumentException("Must be put pid in bundle data, Otherwise OfferWall cannot be work.");
        }
    }

    /**
     * 从Intent中读取激励信息
     *
     * @param bundle 传递参数
     */
    private void readIncentive(Bundle bundle) {
        boolean isIncentive = bundle.getBoolean("is_incentive");
        // Incentive settings are written only when is_incentive is true; otherwise IncentiveConfig
        // is not touched here.
        if (isIncentive) {
            boolean needShowTaskAction = bundle.getBoolean("is_show_action");
            String actionText = bundle.getString("action_text");
            int pointsCount = bundle.getInt("point_rate");
            Bitmap bitmap = bundle.getParcelable("point_unit_icon");

            IncentiveConfig.setShowAction(needShowTaskAction);
            IncentiveConfig.setActionText(actionText);
            IncentiveConfig.setIncentive(isIncentive);
            IncentiveConfig.setPointRate(pointsCount);

            // The point unit icon is optional; when absent, no icon is set.
            if (bitmap != null) {
                IncentiveConfig.setPointUnitIcon(new BitmapDrawable(getResources(), bitmap));
            }
        }
    }

    private void initHeader() {
        headerContainer = findViewById(AdResources.IdRes.duapps_ad_offer_wall_header_container);
        titleView = (TextView) findViewById(AdResources.IdRes.duapps_ad_offer_wall_header_title_tv);
        backButton = (ImageView) findViewById(AdResources.IdRes.duapps_ad_offer_wall_header_back_iv);
        // getExtras is non-null here because parseIntent has already thrown otherwise. The back
        // button is shown unless display_home_as_up is false.
        boolean displayHomeAsUpEnabled = getIntent().getExtras().getBoolean("display_home_as_up", true);
        if (displayHomeAsUpEnabled) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new CloseButtonListener(this));
        } else {
            backButton.setVisibility(View.GONE);
        }
    }

    private void initTabs() {
        tabStrip = (PagerSlidingTab) findViewById(AdResources.IdRes.pager_sliding_tab);

        viewPager = (ViewPager) findViewById(AdResources.IdRes.tab_view_pager);

        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // when they go off screen.
        viewPager.setOffscreenPageLimit(3);
        adapter = new OfferPagerAdapter(this, getSupportFragmentManager(), pid);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager, pageListener); //in order to get notified on page changes.

        int selectedTab = getIntent().getIntExtra("select_tab_id", 0);
        // Values outside 0 to 2 fall back to the first tab; for example, 5 or -1 becomes 0.
        if (selectedTab < 0 || selectedTab > 2) {
            selectedTab = 0;
        }
        this.selectedTab = selectedTab;
        viewPager.setCurrentItem(selectedTab);
    }

    private void applyStyle() {
        // A literal KEY_TITLE wins; otherwise KEY_TITLE_ID or the default title resource is used.
        // An id that cannot be resolved is logged and leaves the layout's title text.
        String title = getIntent().getStringExtra("KEY_TITLE");
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            int titleId = getIntent().getIntExtra(
                    "KEY_TITLE_ID", AdResources.StringRes.duapps_ad_offer_wall_title_v2);
            try {
                title = getString(titleId);
                titleView.setText(title);
            } catch (Exception e) {
                AdLog.warn("OfferWallAct", "String res is not found.");
            }
        }

        String tabIndicatorColor = getIntent().getStringExtra("KEY_TAB_INDICATOR_COLOR");
        String tabBackgroundColor = getIntent().getStringExtra("KEY_TAB_BACKGROUND_COLOR");
        String tabTextColor = getIntent().getStringExtra("KEY_TAB_TEXT_COLOR");

        // Accepts exactly 3 or 6 hex digits with an optional leading #, such as "f80" or
        // "#FF8800"; forms with an alpha value do not match.
        Pattern colorPattern = Pattern.compile("^#?([a-f]|[A-F]|[0-9]){3}(([a-f]|[A-F]|[0-9]){3})?$");

        int actualColorIndicator = 0;
        if (!TextUtils.isEmpty(tabIndicatorColor)) {
            if (colorPattern.matcher(tabIndicatorColor).matches()) {
                actualColorIndicator = Color.parseColor(toColorString(tabIndicatorColor));
            } else {
                AdLog.warn("OfferWallAct", "KEY_TAB_INDICATOR_COLOR is wrong.");
                // A malformed color returns from the method at once, so none of the three colors,
                // and no back icon choice, is applied, even when the other values are valid.
                return;
            }
        } else {
            actualColorIndicator = getResources().getColor(AdResources.ColorRes.default_style_color_blue);
        }

        int actualColorBackground = 0;
        if (!TextUtils.isEmpty(tabBackgroundColor)) {
            if (colorPattern.matcher(tabBackgroundColor).matches()) {
                actualColorBackground = Color.parseColor(toColorString(tabBackgroundColor));
            } else {
                AdLog.warn("OfferWallAct", "KEY_TAB_BACKGROUND_COLOR is wrong.");
                return;
            }
        } else {
            actualColorBackground = getResources().getColor(AdResources.ColorRes.default_style_color_white);
        }

        int actualColorText = 0;
        if (!TextUtils.isEmpty(tabTextColor)) {
            if (colorPattern.matcher(tabTextColor).matches()) {
                actualColorText = Color.parseColor(toColorString(tabTextColor));
            } else {
                AdLog.warn("OfferWallAct", "KEY_TAB_TEXT_COLOR is wrong.");
                return;
            }
        } else {
            actualColorText = getResources().getColor(AdResources.ColorRes.default_style_color_black);
        }

        tabStrip.setIndicatorColor(actualColorIndicator);
        tabStrip.setTabTextColor(actualColorText);
        tabStrip.setBackgroundColor(actualColorBackground);

        headerContainer.setBackgroundColor(actualColorBackground);
        titleView.setTextColor(actualColorText);

        // A light background gets the dark back icon, and any other background gets the light one.
        if (isLightColor(actualColorBackground)) {
            backButton.setImageResource(AdResources.DrawableRes.duapps_ad_offer_wall_back_dark);
        } else {
            backButton.setImageResource(AdResources.DrawableRes.duapps_ad_offer_wall_back_light);
        }
    }

    /**
     * Color.parseColor takes only #RRGGBB or #AARRGGBB, so a value that colorPattern lets through
     * as three digits or without the hash is written out as #RRGGBB first: "f80" gives "#ff8800".
     */
    private static String toColorString(String color) {
        String digits = color.startsWith("#") ? color.substring(1) : color;
        if (digits.length() == 3) {
            digits = digits.replaceAll("(.)", "$1$1");
        }
        return "#" + digits;
    }

    /**
     * Computes brightness with the 0.299, 0.587 and 0.114 luma weights on 0 to 255 channels and
     * treats 192 or more as light. Example: white gives 255, so it is light; a mid gray of 128
     * gives 128, so it is not.
     */
    private boolean isLightColor(int color) {
        float r = Color.red(color);
        float g = Color.green(color);
        float b = Color.blue(color);
        float y = r * 0.299F + g * 0.587F + b * 0.114F;
        AdLog.debug("OfferWallAct", "isLightColor...g : " + y);
        return y >= 192F;
    }

    @Override
    public int getCurrentTab() {
        // Reads the pager directly, so the result reflects swipes as well as the initial
        // selectedTab.
        return viewPager.getCurrentItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdViewUtils.release(this);
    }

    /**
     * Reports only when the first page's fragment is a RecommendFragment and its
     * consumeFirstReport returns true.
     */
    final void reportStayTime() {
        OfferWallFragment fragment = adapter.getFragment(0);

        if (fragment instanceof RecommendFragment) {
            boolean firstReport = ((RecommendFragment) fragment).consumeFirstReport();

            if (firstReport) {
                long closeTime = System.currentTimeMillis();
                // In milliseconds: opened at 1000 and closed at 61000 gives 60000.
                long stayTime = closeTime - openTime;
                StatsReporter.reportStayTime(getApplicationContext(), pid, stayTime);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The stay time is reported after the default back handling has run.
        super.onBackPressed();

        reportStayTime();
    }
}
