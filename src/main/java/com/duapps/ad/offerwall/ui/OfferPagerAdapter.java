/*
 * Supplies the offer wall's three tabs (recommend, games, apps) to a ViewPager as fragments. Each
 * page is found again through a fixed tag per position, so a page that was detached is reattached
 * rather than rebuilt. Calls from the pager are batched into one transaction that finishUpdate
 * commits. setPrimaryItem tracks the page in front and toggles menu visibility and the
 * user-visible hint, which OfferWallFragment turns into visibility callbacks.
 */
package com.duapps.ad.offerwall.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.duapps.ad.AdResources;

/**
 * 长广告墙VIEWPAGER
 */
public class OfferPagerAdapter extends FragmentPagerAdapter {
	private FragmentTransaction transaction = null;
	private Fragment currentPrimary = null;
	private final FragmentManager fragmentManager;
	private Context context;
	private int pageId;

	public OfferPagerAdapter(Context context, FragmentManager fm, int pageId) {
		super(fm);
		this.context = context;
		this.fragmentManager = fm;
		this.pageId = pageId;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
		case 0:
			return context
					.getString(AdResources.StringRes.duapps_ad_offer_wall_tab_recommend);
		case 1:
			return context
					.getString(AdResources.StringRes.duapps_ad_offer_wall_tab_games);
		default:
			return context
					.getString(AdResources.StringRes.duapps_ad_offer_wall_tab_apps);
		}
	}

	@Override
	public Fragment getItem(int position) {
		// Each page gets its tab index as "pos" and this wall's page id as "pid";
		// OfferWallFragment reads both in onAttach.
		OfferWallFragment fragment;
		Bundle args = new Bundle();
		switch (position) {
			case 0:
				fragment = new RecommendFragment();
				args.putInt("pos", 0);
				break;
			case 1:
				fragment = new GamesFragment();
				args.putInt("pos", 1);
				break;
			// Any position from 2 upward becomes an apps page, just as getPageTitle gives it the
			// apps title.
			default:
				fragment = new AppsFragment();
				args.putInt("pos", 2);
				break;
		}
		args.putInt("pid", pageId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// One transaction is opened on demand and shared by every instantiateItem and destroyItem
		// call until finishUpdate commits it.
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}

		// 懒加载策略
		String name = makeTag(position);
		Fragment fragment = fragmentManager.findFragmentByTag(name);
		// A fragment already registered under this tag, such as one detached earlier, is attached
		// again instead of being created.
		if (fragment != null) {
			transaction.attach(fragment);
		} else {
			fragment = getItem(position);
			transaction.add(container.getId(),
					fragment, makeTag(position));
		}
		
		// A page that is not the current primary starts hidden, so only setPrimaryItem marks a
		// page visible.
		if (fragment != currentPrimary) {
			fragment.setMenuVisibility(false);
			fragment.setUserVisibleHint(false);
		}
        return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 将空间释放出来
		if (transaction == null) {
			transaction = fragmentManager.beginTransaction();
		}
		// Detaching removes the page's view but keeps the fragment under its tag, so
		// instantiateItem can find it again.
		transaction.detach((Fragment) object);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position,
			Object object) {
		Fragment fragment = (Fragment) object;
		if (fragment != currentPrimary) {
			if (currentPrimary != null) {
				currentPrimary.setMenuVisibility(false);
				currentPrimary.setUserVisibleHint(false);
			}
			if (fragment != null) {
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}
			currentPrimary = fragment;
		}
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		if (transaction != null) {
			// commitAllowingStateLoss does not throw if the activity state was already saved. The
			// field is cleared so the next batch opens a new transaction, and
			// executePendingTransactions runs the commit right away.
			transaction.commitAllowingStateLoss();
			transaction = null;
			fragmentManager.executePendingTransactions();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page object is matched to a child view through its fragment's root view.
		return ((Fragment) object).getView() == view;
	}
	
	/**
	 * Returns null if the page for this position has never been added.
	 */
	public OfferWallFragment getFragment(int position) {
        return (OfferWallFragment) fragmentManager.findFragmentByTag(makeTag(position));
    }

	/**
	 * The tag must be the same for a position on every call, because both instantiateItem and
	 * getFragment look pages up by it.
	 */
	private static String makeTag(int pos) {
		return "android:switcher:dianxin:long" + pos;
	}
}
