/*
 * Keeps the owner's recorded page and its dot indicators in step with the pager. Only page
 * selection is handled; scroll events are ignored.
 */
package com.duapps.ad.offerwall.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.duapps.ad.AdResources;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final BannerView owner;

	BannerPageChangeListener(BannerView owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int pos) {
		// Stores the virtual position, not the item index; the adapter's onClick relies on it.
		owner.currentPage = pos;
		// Folds the virtual position onto the real item index, so that dot is highlighted. For
		// example, page 1001 with 3 items gives index 2.
		pos %= owner.pagerAdapter.getRealCount();
		int count = owner.indicatorLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = owner.indicatorLayout.getChildAt(i);
			if (i == pos) {
				child.setBackgroundResource(AdResources.DrawableRes.duapps_ad_offer_wall_banner_indicator_bg_selected);
			} else {
				child.setBackgroundResource(AdResources.DrawableRes.duapps_ad_offer_wall_banner_indicator_bg_normal);
			}
		}
	}
}
