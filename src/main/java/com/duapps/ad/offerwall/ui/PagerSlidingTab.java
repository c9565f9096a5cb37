/*
 * Draws a horizontal strip of text tabs bound to a ViewPager. setViewPager builds one TextView per
 * pager page. An internal page listener follows the pager's scrolling to move a bottom indicator
 * bar, recolour the tabs and scroll the nearest tab into view, and it passes each event on to the
 * listener supplied by the caller. Tapping a tab sets the pager's page through TabClickListener.
 * The page listener writes selectedPosition and positionOffset, and onDraw reads them. The context
 * must be an Activity, because addTab reads the screen width from its window manager.
 */
package com.duapps.ad.offerwall.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.ad.AdResources.LayoutRes;
import com.duapps.ad.util.view.AdViewUtils;

public class PagerSlidingTab extends HorizontalScrollView {

    public ViewPager.OnPageChangeListener pageListener;
    ViewPager viewPager;

    /**
     * Installed on the pager by setViewPager; it handles events here first, then passes them to
     * pageListener.
     */
    private final PageChangeListener internalPageListener;
    private LinearLayout tabContainer;
    /**
     * Zero width with weight 1, so tabs given these params share the container's width equally.
     */
    private LinearLayout.LayoutParams tabLayoutParams;

    private int tabCount;

    /**
     * Page at the left side of a swipe as reported by onPageScrolled; the indicator starts from
     * this tab.
     */
    private int selectedPosition = 0;
    /**
     * Fraction from 0 to 1 of the way from selectedPosition toward the next tab; onDraw blends the
     * indicator with it.
     */
    private float positionOffset = 0;
    /**
     * Makes onMeasure change the tab layout params at most once after each setViewPager.
     */
    private boolean layoutDone = false;
    private Paint indicatorPaint;
    private Paint strokePaint;
    private int indicatorColor = 0xFF1468E2;
    private int tabTextColor = 0xFF333333;
    /**
     * When true, onMeasure stretches the tabs to fill the strip if their total width fits.
     */
    private boolean shouldExpand = false;
    /**
     * Pixels left visible before the target tab when scrolling, so part of the previous tab still
     * shows.
     */
    private int scrollOffset = 52;
    private int strokeWidth = 1;
    /**
     * Last scroll position applied; scrollTo is skipped when a new target equals it.
     */
    private int lastScrollX = 0;
    /**
     * Set to the drawn tab in onDraw, and to the pager's page when scrolling settles.
     */
    int previousPosition = 0;

    public PagerSlidingTab(Context context) {
        super(context);
        internalPageListener = new PageChangeListener();
        init(context);
    }

    public PagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        internalPageListener = new PageChangeListener();
        init(context);
    }

    public PagerSlidingTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        internalPageListener = new PageChangeListener();
        init(context);
    }

    public void setIndicatorColor(int indicatorColor) {
        // Tabs that already exist are recoloured now; tabs added later pick up the colour in
        // addTab.
        this.indicatorColor = indicatorColor;
        updateTabColors();
    }

    public void setTabTextColor(int tabTextColor) {
        this.tabTextColor = tabTextColor;
        updateTabColors();
    }

    /**
     * The tab at selectedPosition is marked selected and gets the indicator colour; each other tab
     * gets the plain text colour.
     */
    private void updateTabColors() {
        for (int i = 0; i < tabContainer.getChildCount(); i += 1) {
            TextView tabTxv = (TextView)tabContainer.getChildAt(i);
            if (i == selectedPosition) {
                tabTxv.setSelected(true);
                tabTxv.setTextColor(indicatorColor);
            } else {
                tabTxv.setSelected(false);
                tabTxv.setTextColor(tabTextColor);
            }
        }
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        // Weight 1 with width 0 lets the container split its width evenly among tabs that use
        // these params.
        tabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        addView(tabContainer);
        setScrollContainer(false);
        // ViewGroups skip onDraw by default; this turns drawing on so the indicator bar appears.
        setWillNotDraw(false);
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    public void setViewPager(ViewPager pager, ViewPager.OnPageChangeListener pageListener) {
        this.viewPager = pager;
        this.pageListener = pageListener;
        // Tab count and titles come from the adapter, so the method fails here if there is none.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // This replaces whatever page listener the pager had; the caller's listener now gets
        // events only through the internal listener.
        pager.setOnPageChangeListener(internalPageListener);
        tabContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        // addTab colours the tab at selectedPosition, which follows the pager's current page.
        selectedPosition = pager.getCurrentItem();
        for (int index = 0; index < tabCount; index++) {
            CharSequence tabTitle = pager.getAdapter().getPageTitle(index);
            // A null or empty title becomes an empty string before toString.
            if (TextUtils.isEmpty(tabTitle)) {
                tabTitle = "";
            }
            addTab(index, tabTitle.toString());
        }
        // addTab already set the colours; this also sets the selected state of the current tab.
        tabContainer.getChildAt(pager.getCurrentItem()).setSelected(true);
        // Lets the next onMeasure redo the expand check for the new tabs.
        layoutDone = false;
    }

    private void addTab(int pos, String tabName) {
        Context context = getContext();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LayoutParams.FILL_PARENT, 1);
        textParams.bottomMargin = 7;
        TextView tabTxv = (TextView)View.inflate(getContext(), LayoutRes.duapps_ad_offer_wall_slidetab_text, null);
        tabTxv.setText(tabName);
        // The width is the screen width split evenly; e.g. a 1080-pixel screen with 3 tabs gives
        // 360 pixels per tab.
        tabTxv.setWidth(tabCount > 0? width/ tabCount : 210);
        tabTxv.setGravity(Gravity.CENTER);
        tabTxv.setSingleLine();
        if (selectedPosition == pos) {
            tabTxv.setTextColor(indicatorColor);
        } else {
            tabTxv.setTextColor(tabTextColor);
        }
        tabTxv.setOnClickListener(new TabClickListener(this, pos));
        tabContainer.addView(tabTxv, textParams);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or before any tab exists.
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();
        //绘制tab下方指示器
        indicatorPaint.setColor(indicatorColor);
        previousPosition = selectedPosition;
        View currTab = tabContainer.getChildAt(selectedPosition);
        float lineLeft = currTab.getLeft();
        float lineRight = currTab.getRight();
        // While the pager is swiped toward the next page, both edges of the bar move linearly
        // between the two tabs. Example: the current tab spans 0 to 360, the next 360 to 720, and
        // an offset of 0.25 gives a bar from 90 to 450.
        if (positionOffset > 0f && selectedPosition < tabCount-1) {
            View nextTab = tabContainer.getChildAt(selectedPosition+1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();
            lineLeft = (positionOffset * nextTabLeft + (1f - positionOffset) * lineLeft);
            lineRight = (positionOffset * nextTabRight + (1f - positionOffset) * lineRight);
        }
        // The bar is 3 dp tall and sits on the strip's bottom edge.
        canvas.drawRect(lineLeft, height - AdViewUtils.dipToPx(getContext(), 3f), lineRight, height, indicatorPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An UNSPECIFIED width has nothing to fill.
        if (!shouldExpand || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        int myWidth = getMeasuredWidth();
        int childWidth = 0;
        for (int i = 0; i < tabCount; i++) {
            childWidth += tabContainer.getChildAt(i).getMeasuredWidth();
        }
        // If the tabs' total measured width fits inside the strip, each tab gets the equal-weight
        // params so they share the full width. If it doesn't fit, the tabs keep their widths.
        // Either way the check runs only once per setViewPager.
        if (!layoutDone && childWidth > 0 && myWidth > 0) {
            if (childWidth <= myWidth) {
                for (int i = 0; i < tabCount; i++) {
                    tabContainer.getChildAt(i).setLayoutParams(tabLayoutParams);
                }
            }
            layoutDone = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The strip takes no touches itself. Its scroll follows the pager through scrollToTab,
        // while taps go to the tab views' click listeners.
        return false;
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page at the left side of the swipe, so onDraw blends from it toward
            // position + 1.
            selectedPosition = position;
            PagerSlidingTab.this.positionOffset = positionOffset;
            invalidate();
            // Highlights and scrolls to the nearer tab; e.g. from page 1 at offset 0.7 it targets
            // tab 2.
            scrollToTab(position + roundOffset(positionOffset), 0);
            if(pageListener != null) {
                pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
        
        // Past the halfway point the next tab counts as the current one.
        private int roundOffset(float positionOffset) {
            // An offset of exactly 1 or of 0.5 or less yields 0.
            return positionOffset < 1f && positionOffset > 0.5 ? 1 : 0;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once settled, snap to the pager's current item.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                scrollToTab(viewPager.getCurrentItem(), 0);
                previousPosition = viewPager.getCurrentItem();
            }
            if(pageListener != null) {
                pageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if(pageListener != null) {
                pageListener.onPageSelected(position);
            }
        }
    }

    /**
     * Highlights the tab at position, then scrolls so that tab's left edge sits scrollOffset
     * pixels from the strip's left. Example: a tab whose left edge is at 720 gives a scroll of
     * 668. Tab 0 with offset 0 scrolls to its own left edge.
     */
    private void scrollToTab(int position, int offset) {
        int newScrollX = tabContainer.getChildAt(position).getLeft() + offset;
        for (int i = 0; i < tabContainer.getChildCount(); i += 1) {
            TextView tabTxv = (TextView)tabContainer.getChildAt(i);
            if (i == position) {
                tabTxv.setSelected(true);
                tabTxv.setTextColor(indicatorColor);
            } else {
                tabTxv.setSelected(false);
                tabTxv.setTextColor(tabTextColor);
            }
        }
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        // During a swipe the target tab often stays the same, so repeated scrollTo calls are
        // skipped.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }
}
