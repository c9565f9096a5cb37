/*
 * Shows up to four offers side by side in fixed slots, each with an icon sized from the screen
 * width, a title and an incentive button. prepareItems or mergeItems fill the inherited items
 * list, stamp consecutive positions, report each offer and set enabled. createCopy inflates the
 * layout and calls refresh, which binds each filled slot and makes it clickable. A click maps the
 * slot's view id back to its item index and passes that item to reportClick.
 */
package com.duapps.ad.offerwall.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.ad.AdResources;
import com.duapps.ad.base.image.ImageLoader;
import com.duapps.ad.incentive.IncentiveConfig;
import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.entity.AdOfferEntity;
import com.duapps.ad.util.view.AdViewUtils;
import com.duapps.ad.stats.OfferClickEvent;
import com.duapps.ad.stats.OfferStatsReporter;

import java.util.Iterator;
import java.util.List;

public class FourItemBannerView extends OfferWallItemView implements
		View.OnClickListener {
	
	/**
	 * Position for the next offer taken; setPosOffset replaces this starting value of 1.
	 */
	private int nextPosition = 1;

	public FourItemBannerView(Context context) {
		super(context);
	}

	@Override
	public void setPosOffset(int posOffset) {
		super.setPosOffset(posOffset);
		nextPosition = posOffset;
	}

	@Override
	public OfferWallItemView createCopy() {
		// prepareItems or mergeItems must run first; refresh then binds the slots of the layout
		// inflated into this view.
		if (items.size() == 0) {
			throw new IllegalArgumentException(
					"The data empty, you should call <setData> before <createView>.");
		}
		LayoutInflater.from(context).inflate(AdResources.LayoutRes.duapps_ad_offer_wall_topic_4,
				this);

		refresh();
		
		return this;
	}

	/**
	 * Takes up to four entities from the front of dataList, removing them there, and returns the
	 * rest. Every entity must be an AdOfferEntity. Positions run consecutively from nextPosition.
	 */
	@Override
	public List<AdEntity> prepareItems(List<AdEntity> dataList) {
		if (dataList == null || dataList.size() == 0) {
			throw new IllegalArgumentException(
					"You should not pass empty data to this method.");
		}
		// Marks the data as new so the next refresh binds it.
		enabled = true;
		
		int count = 4;
		items.clear();
		Iterator<AdEntity> it = dataList.iterator();
		while (it.hasNext() && count > 0) {
			AdEntity entity = it.next();
			
			AdOfferEntity offerEntity = (AdOfferEntity) entity;
			offerEntity.getAdData().position = nextPosition;
			OfferStatsReporter.report(context, new OfferClickEvent(offerEntity
					.getAdData()), nextPosition);
			
			items.add(entity);
			it.remove();
			count--;
			nextPosition++;
		}
		return dataList;
	}

	@Override
	public void refresh() {
		// Binds once per batch of new data; enabled is cleared, so later calls do nothing until a
		// data method sets it again.
		if (enabled) {
			enabled = false;
			View item1 = findViewById(AdResources.IdRes.item1);
			ImageView item1_imgView = (ImageView) findViewById(AdResources.IdRes.item1_iv);
			TextView item1_txtView = (TextView) findViewById(AdResources.IdRes.item1_tv);
			TextView item1_btn_txtView = (TextView) findViewById(AdResources.IdRes.item1_btn);
			TextView item1_btn_point = (TextView) findViewById(AdResources.IdRes.item1_btn_point);
			ImageView item1_btn_point_unit = (ImageView) findViewById(AdResources.IdRes.item1_btn_point_unit);
			View item2 = findViewById(AdResources.IdRes.item2);
			ImageView item2_imgView = (ImageView) findViewById(AdResources.IdRes.item2_iv);
			TextView item2_txtView = (TextView) findViewById(AdResources.IdRes.item2_tv);
			TextView item2_btn_txtView = (TextView) findViewById(AdResources.IdRes.item2_btn);
			TextView item2_btn_point = (TextView) findViewById(AdResources.IdRes.item2_btn_point);
			ImageView item2_btn_point_unit = (ImageView) findViewById(AdResources.IdRes.item2_btn_point_unit);
			View item3 = findViewById(AdResources.IdRes.item3);
			ImageView item3_imgView = (ImageView) findViewById(AdResources.IdRes.item3_iv);
			TextView item3_txtView = (TextView) findViewById(AdResources.IdRes.item3_tv);
			TextView item3_btn_txtView = (TextView) findViewById(AdResources.IdRes.item3_btn);
			TextView item3_btn_point = (TextView) findViewById(AdResources.IdRes.item3_btn_point);
			ImageView item3_btn_point_unit = (ImageView) findViewById(AdResources.IdRes.item3_btn_point_unit);
			View item4 = findViewById(AdResources.IdRes.item4);
			ImageView item4_imgView = (ImageView) findViewById(AdResources.IdRes.item4_iv);
			TextView item4_txtView = (TextView) findViewById(AdResources.IdRes.item4_tv);
			TextView item4_btn_txtView = (TextView) findViewById(AdResources.IdRes.item4_btn);
			TextView item4_btn_point = (TextView) findViewById(AdResources.IdRes.item4_btn_point);
			ImageView item4_btn_point_unit = (ImageView) findViewById(AdResources.IdRes.item4_btn_point_unit);
			// Slots are filled in order. A slot with no item keeps whatever visibility the layout
			// gives it and gets no click listener, so onClick only sees slots that hold an item.
			if (items.size() >= 1) {
				item1.setVisibility(View.VISIBLE);
				item1.setOnClickListener(this);
				setImageViewSize(item1_imgView);
				ImageLoader.getInstance().displayImage(items.get(0).getIconUrl(), item1_imgView);
				item1_txtView.setText(items.get(0).getTitle());
				IncentiveConfig.setButtonText(item1_btn_txtView,
						items.get(0).getCallToAction());
				IncentiveConfig.setPoints(item1_btn_point, item1_btn_point_unit,
						items.get(0));
			}
			if (items.size() >= 2) {
				item2.setVisibility(View.VISIBLE);
				item2.setOnClickListener(this);
				setImageViewSize(item2_imgView);
				ImageLoader.getInstance().displayImage(items.get(1).getIconUrl(), item2_imgView);
				item2_txtView.setText(items.get(1).getTitle());
				IncentiveConfig.setButtonText(item2_btn_txtView,
						items.get(1).getCallToAction());
				IncentiveConfig.setPoints(item2_btn_point, item2_btn_point_unit,
						items.get(1));
			}
			if (items.size() >= 3) {
				item3.setVisibility(View.VISIBLE);
				item3.setOnClickListener(this);
				setImageViewSize(item3_imgView);
				ImageLoader.getInstance().displayImage(items.get(2).getIconUrl(), item3_imgView);
				item3_txtView.setText(items.get(2).getTitle());
				IncentiveConfig.setButtonText(item3_btn_txtView,
						items.get(2).getCallToAction());
				IncentiveConfig.setPoints(item3_btn_point, item3_btn_point_unit,
						items.get(2));
			}
			if (items.size() >= 4) {
				item4.setVisibility(View.VISIBLE);
				item4.setOnClickListener(this);
				setImageViewSize(item4_imgView);
				ImageLoader.getInstance().displayImage(items.get(3).getIconUrl(), item4_imgView);
				item4_txtView.setText(items.get(3).getTitle());
				IncentiveConfig.setButtonText(item4_btn_txtView,
						items.get(3).getCallToAction());
				IncentiveConfig.setPoints(item4_btn_point, item4_btn_point_unit,
						items.get(3));
			}
		}
	}

	/**
	 * Makes the icon square so that four items fit the screen width. The width loses both side
	 * paddings, eight icon margins, eight spacings and three gaps between items, and the rest is
	 * divided by 4. For example, with width 1080, spacing 6, padding 12, icon margin 8 and item
	 * margin 6: (1080 - 24 - 64 - 48 - 18) / 4 = 926 / 4 = 231 px.
	 */
	private void setImageViewSize(ImageView imageView) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		if (dm != null) {
			int scrWidth = dm.widthPixels;
			int spaceMax = 2;
			int space = AdViewUtils.dipToPx(context, spaceMax);
			int paddingLeftRight = getResources()
					.getDimensionPixelSize(
							AdResources.DimenRes.duapps_ad_offer_wall2_topic_4_padding) * 2;
			int iconMargin = getResources()
					.getDimensionPixelSize(
							AdResources.DimenRes.duapps_ad_offer_wall2_topic_4_item_icon_margin);
			int itemGaps = getResources()
					.getDimensionPixelSize(
							AdResources.DimenRes.duapps_ad_offer_wall2_topic_4_item_margin) * 3;
			int iconSize = (scrWidth - paddingLeftRight - iconMargin * 8 - space
					* 8 - itemGaps) / 4;
			// The cast requires the icon's parent in the layout to be a LinearLayout.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView
					.getLayoutParams();
			params.width = iconSize;
			params.height = iconSize;
			imageView.setLayoutParams(params);
		}
	}

	@Override
	public List<AdEntity> mergeItems(List<AdEntity> dataList) {
		if (!hasContent()) {
			enabled = true;
			// Fills only the free slots; for example, two items held gives count 2.
			int count = 4 - items.size();
			Iterator<AdEntity> it = dataList.iterator();
			// Positions continue from the slot index, whatever nextPosition held before. For
			// example, with posOffset 10 and two items held, the new offers get 12 and 13.
			nextPosition = posOffset + items.size();
			while (it.hasNext() && count > 0) {
				AdEntity entity = it.next();
				
				AdOfferEntity offerEntity = (AdOfferEntity) entity;
				offerEntity.getAdData().position = nextPosition;
				OfferStatsReporter.report(context, new OfferClickEvent(offerEntity
						.getAdData()), nextPosition);
				
				items.add(entity);
				it.remove();
				count--;
				nextPosition++;
			}
		}
		return dataList;
	}

	@Override
	public boolean hasContent() {
		// Full only at four items.
		if (4 <= items.size()) {
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// The four slot views map to fixed indexes 0 to 3.
		if (v.getId() == AdResources.IdRes.item1) {
			reportClick(items.get(0));
		} else if (v.getId() == AdResources.IdRes.item2) {
			reportClick(items.get(1));
		} else if (v.getId() == AdResources.IdRes.item3) {
			reportClick(items.get(2));
		} else if (v.getId() == AdResources.IdRes.item4) {
			reportClick(items.get(3));
		}
	}
}
