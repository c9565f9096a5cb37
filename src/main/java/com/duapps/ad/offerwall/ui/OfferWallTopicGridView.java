/*
 * Turns offers into a grid view of up to six clickable slots, each showing an icon, title, button
 * text and points. prepareItems or mergeItems moves offers out of the caller's list into items,
 * gives each a running position and reports it to OfferStatsReporter as it is placed. createCopy
 * inflates the six-slot layout into this view and calls refresh, which binds each filled slot.
 * prepareItems must run before createCopy, or createCopy throws. The enabled flag lets refresh
 * bind only once after each fill. onClick maps a slot's view id back to its item and passes that
 * item to reportClick.
 */
package com.duapps.ad.offerwall.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.ad.base.image.ImageLoader;
import com.duapps.ad.entity.AdOfferEntity;
import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.incentive.IncentiveConfig;
import com.duapps.ad.AdResources.DimenRes;
import com.duapps.ad.AdResources.IdRes;
import com.duapps.ad.AdResources.LayoutRes;
import com.duapps.ad.stats.OfferClickEvent;
import com.duapps.ad.stats.OfferStatsReporter;
import com.duapps.ad.util.view.AdViewUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 6个item的 OfferWall 主题.
 */
public class OfferWallTopicGridView extends OfferWallItemView implements View.OnClickListener {

    /**
     * Position number for the next offer taken in; starts at 1, is reset by setPosOffset and goes
     * up by one for each offer placed.
     */
    private int nextPosition = 1;

    public OfferWallTopicGridView(Context ctx) {
        super(ctx);
    }

    @Override
    public void setPosOffset(int offset) {
        super.setPosOffset(offset);
        // Keeps numbering in step with the offset, so the first offer placed after this call gets
        // the offset itself as its position.
        nextPosition = offset;
    }

    @Override
    public OfferWallItemView createCopy() {
        // The copy is this same view, not a new one, so the items already prepared are what it
        // shows.
        if (items.size() == 0) {
            throw new IllegalArgumentException("The data empty, you should "
                    + "call <setData> before <createView>.");
        }
        LayoutInflater infl = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated slots as children, which is what lets
        // refresh find them with findViewById.
        infl.inflate(LayoutRes.duapps_ad_offer_wall_topic_6, this);
        // This binds the slots only if prepareItems or mergeItems set enabled since the last
        // refresh.
        refresh();
        return this;
    }

    @Override
    public List<AdEntity> prepareItems(List<AdEntity> offers) {
        // A null or empty list is rejected outright, so a prepared view always starts with at
        // least one item.
        if (offers == null || offers.size() == 0) {
            throw new IllegalArgumentException("You should not pass empty data "
                    + "to this method.");
        }
        // Arms refresh so the new offers get bound on its next call.
        enabled = true;
        // Any earlier items are dropped; prepareItems replaces the grid's contents, while
        // mergeItems only tops them up.
        items.clear();
        // Takes up to six offers from the front of the caller's list and removes them from it, so
        // the returned list holds only the rest. With 10 offers and nextPosition = 1, the items get
        // positions 1 to 6, the list keeps 4, and nextPosition ends at 7. The list must support
        // removal, and every element must be an AdOfferEntity, or the cast fails.
        Iterator<AdEntity> iter = offers.iterator();
        int cnt = 6;
        while (iter.hasNext() && cnt > 0) {
            final AdEntity fetchItem = iter.next();
            final AdOfferEntity offer = (AdOfferEntity) fetchItem;
            offer.getAdData().position = nextPosition;
            // Each offer is reported once, at the moment it is placed, with the same position that
            // was just stored on its ad data.
            OfferStatsReporter.report(context, new OfferClickEvent(offer.getAdData()), nextPosition);
            items.add(fetchItem);
            iter.remove();
            --cnt;
            ++nextPosition;
        }
        return offers;
    }

    @Override
    public void refresh() {

        // Without this guard, every later refresh would look up all the views and bind all the
        // slots again, even when no offers have been added.
        if (!enabled) {
            return;
        }

        // Cleared before binding, so a second refresh call returns at once until new offers
        // arrive.
        enabled = false;
        // item 1
        final View downloadContainer1 = findViewById(IdRes.item1);
        final ImageView iconImageView1 = (ImageView) findViewById(IdRes.item1_iv);
        final TextView titleTextView1 = (TextView) findViewById(IdRes.item1_tv);
        final TextView adtag1 = (TextView) findViewById(IdRes.item1_btn);
        final TextView pointTextView1 = (TextView) findViewById(IdRes.item1_btn_point);
        final ImageView pointTipsImg1 = (ImageView) findViewById(IdRes.item1_btn_point_unit);

        // item 2
        final View downloadContainer2 = findViewById(IdRes.item2);
        final ImageView iconImageView2 = (ImageView) findViewById(IdRes.item2_iv);
        final TextView titleTextView2 = (TextView) findViewById(IdRes.item2_tv);
        final TextView adtag2 = (TextView) findViewById(IdRes.item2_btn);
        final TextView pointTextView2 = (TextView) findViewById(IdRes.item2_btn_point);
        final ImageView pointTipsImg2 = (ImageView) findViewById(IdRes.item2_btn_point_unit);

        // item 3
        final View downloadContainer3 = findViewById(IdRes.item3);
        final ImageView iconImageView3 = (ImageView) findViewById(IdRes.item3_iv);
        final TextView titleTextView3 = (TextView) findViewById(IdRes.item3_tv);
        final TextView adtag3 = (TextView) findViewById(IdRes.item3_btn);
        final TextView pointTextView3 = (TextView) findViewById(IdRes.item3_btn_point);
        final ImageView pointTipsImg3 = (ImageView) findViewById(IdRes.item3_btn_point_unit);

        // item 4
        final View downloadContainer4 = findViewById(IdRes.item4);
        final ImageView iconImageView4 = (ImageView) findViewById(IdRes.item4_iv);
        final TextView titleTextView4 = (TextView) findViewById(IdRes.item4_tv);
        final TextView adtag4 = (TextView) findViewById(IdRes.item4_btn);
        final TextView pointTextView4 = (TextView) findViewById(IdRes.item4_btn_point);
        final ImageView pointTipsImg4 = (ImageView) findViewById(IdRes.item4_btn_point_unit);

        // item 5
        final View downloadContainer5 = findViewById(IdRes.item5);
        final ImageView iconImageView5 = (ImageView) findViewById(IdRes.item5_iv);
        final TextView titleTextView5 = (TextView) findViewById(IdRes.item5_tv);
        final TextView adtag5 = (TextView) findViewById(IdRes.item5_btn);
        final TextView pointTextView5 = (TextView) findViewById(IdRes.item5_btn_point);
        final ImageView pointTipsImg5 = (ImageView) findViewById(IdRes.item5_btn_point_unit);

        // item 6
        final View downloadContainer6 = findViewById(IdRes.item6);
        final ImageView iconImageView6 = (ImageView) findViewById(IdRes.item6_iv);
        final TextView titleTextView6 = (TextView) findViewById(IdRes.item6_tv);
        final TextView adtag6 = (TextView) findViewById(IdRes.item6_btn);
        final TextView pointTextView6 = (TextView) findViewById(IdRes.item6_btn_point);
        final ImageView pointTipsImg6 = (ImageView) findViewById(IdRes.item6_btn_point_unit);

        // Only slots with a matching item are made visible and clickable. With four items, slots 5
        // and 6 are left as they are, and no listener is set on them here.
        if (items.size() >= 1) {
            downloadContainer1.setVisibility(View.VISIBLE);
            downloadContainer1.setOnClickListener(this);
            // Resizes the icon before loading its image, so the picture is fitted into the square
            // size.
            setImageViewSize(iconImageView1);
            ImageLoader.getInstance().displayImage(items.get(0).getIconUrl(), iconImageView1);
            titleTextView1.setText(items.get(0).getTitle());
            // IncentiveConfig fills in the button text and the points view for each slot from that
            // item's data.
            IncentiveConfig.setButtonText(adtag1, items.get(0).getCallToAction());
            IncentiveConfig.setPoints(pointTextView1, pointTipsImg1, items.get(0));
        }

        if (items.size() >= 2) {
            downloadContainer2.setVisibility(View.VISIBLE);
            downloadContainer2.setOnClickListener(this);
            setImageViewSize(iconImageView2);
            ImageLoader.getInstance().displayImage(items.get(1).getIconUrl(), iconImageView2);
            titleTextView2.setText(items.get(1).getTitle());
            IncentiveConfig.setButtonText(adtag2, items.get(1).getCallToAction());
            IncentiveConfig.setPoints(pointTextView2, pointTipsImg2, items.get(1));
        }

        if (items.size() >= 3) {
            downloadContainer3.setVisibility(View.VISIBLE);
            downloadContainer3.setOnClickListener(this);
            setImageViewSize(iconImageView3);
            ImageLoader.getInstance().displayImage(items.get(2).getIconUrl(), iconImageView3);
            titleTextView3.setText(items.get(2).getTitle());
            IncentiveConfig.setButtonText(adtag3, items.get(2).getCallToAction());
            IncentiveConfig.setPoints(pointTextView3, pointTipsImg3, items.get(2));
        }

        if (items.size() >= 4) {
            downloadContainer4.setVisibility(View.VISIBLE);
            downloadContainer4.setOnClickListener(this);
            setImageViewSize(iconImageView4);
            ImageLoader.getInstance().displayImage(items.get(3).getIconUrl(), iconImageView4);
            titleTextView4.setText(items.get(3).getTitle());
            IncentiveConfig.setButtonText(adtag4, items.get(3).getCallToAction());
            IncentiveConfig.setPoints(pointTextView4, pointTipsImg4, items.get(3));
        }

        if (items.size() >= 5) {
            downloadContainer5.setVisibility(View.VISIBLE);
            downloadContainer5.setOnClickListener(this);
            setImageViewSize(iconImageView5);
            ImageLoader.getInstance().displayImage(items.get(4).getIconUrl(), iconImageView5);
            titleTextView5.setText(items.get(4).getTitle());
            IncentiveConfig.setButtonText(adtag5, items.get(4).getCallToAction());
            IncentiveConfig.setPoints(pointTextView5, pointTipsImg5, items.get(4));
        }

        if (items.size() >= 6) {
            downloadContainer6.setVisibility(View.VISIBLE);
            downloadContainer6.setOnClickListener(this);
            setImageViewSize(iconImageView6);
            ImageLoader.getInstance().displayImage(items.get(5).getIconUrl(), iconImageView6);
            titleTextView6.setText(items.get(5).getTitle());
            IncentiveConfig.setButtonText(adtag6, items.get(5).getCallToAction());
            IncentiveConfig.setPoints(pointTextView6, pointTipsImg6, items.get(5));
        }

    }


    /**
     * 单独设置图标宽度，要保证正方形。
     */
    private void setImageViewSize(ImageView imageView) {
        // If the display metrics are null, the icon keeps the size its layout gave it.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm != null) {
            int twoDp = AdViewUtils.dipToPx(context, 2.0F);
            int screenWidth = dm.widthPixels;
            int paddingPx = getResources().getDimensionPixelSize(DimenRes.duapps_ad_offer_wall2_topic_6_padding);
            int iconMarginPx = getResources().getDimensionPixelSize(DimenRes.duapps_ad_offer_wall2_topic_6_item_icon_margin);
            // The width is screen width minus twice the padding, six icon margins, six 2dp steps
            // and twice the item margin, divided by 3 with the remainder dropped. With screen
            // 1080, padding 20, icon margin 8, 2dp = 6 and item margin 10: (1080 - 40 - 48 - 36 -
            // 20) / 3 = 312 px.
            int eltWidth = (screenWidth - paddingPx * 2 - iconMarginPx * 6 - twoDp * 6 - getResources()
                    .getDimensionPixelSize(DimenRes.duapps_ad_offer_wall2_topic_6_item_margin) * 2) / 3;
            // The icon's layout params must be LinearLayout params, or this cast throws. Setting
            // the same value for width and height keeps the icon square.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = eltWidth;
            params.height = eltWidth;
            imageView.setLayoutParams(params);
        }
    }


    @Override
    public List<AdEntity> mergeItems(List<AdEntity> offers) {

        // When six items are already held, nothing is taken and the list comes back unchanged.
        if (!hasContent()) //未满6个时
        {
            // Re-arms refresh even if the loop takes nothing, for example when offers is empty.
            enabled = true;
            // Only enough offers are taken to reach six; with four items held, at most two are
            // moved from the front of the list and removed from it.
            int cnt = 6 - items.size();
            Iterator<AdEntity> iter = offers.iterator();
            // Numbering carries on after the items already held: with posOffset 1 and four items,
            // the merged offers get positions 5 and 6.
            nextPosition = posOffset + items.size();
            while (iter.hasNext() && cnt > 0) {
                final AdEntity e = iter.next();
                // As in prepareItems, each merged element must be an AdOfferEntity, or this cast
                // throws.
                final AdOfferEntity offer = (AdOfferEntity) e;
                offer.getAdData().position = nextPosition;
                OfferStatsReporter.report(context, new OfferClickEvent(offer.getAdData()), nextPosition);
                items.add(e);
                iter.remove();
                --cnt;
                ++nextPosition;
            }
        }

        return offers;
    }


    @Override
    public boolean hasContent() {
        // True once six or more items are held; mergeItems uses this to decide whether to take any
        // more offers.
        return !(6 > items.size());
    }

    @Override
    public void onClick(View v) {
        // Each slot's container id maps to a fixed index in items: item1 to 0 and so on up to
        // item6 to 5. A click on any other view is ignored.
        if (v.getId() == IdRes.item1) {
            reportClick(items.get(0));
        } else if (v.getId() == IdRes.item2) {
            reportClick(items.get(1));
        } else if (v.getId() == IdRes.item3) {
            reportClick(items.get(2));
        } else if (v.getId() == IdRes.item4) {
            reportClick(items.get(3));
        } else if (v.getId() == IdRes.item5) {
            reportClick(items.get(4));
        } else if (v.getId() == IdRes.item6) {
            reportClick(items.get(5));
        }
    }
}
