/*
 * Shows one offer at a time in a ViewPager that appears to loop, with dot indicators, and moves on
 * every 5000 ms through AutoScrollHandler, pausing while the user touches it. Data arrives through
 * prepareItems, mergeItems, setNativeData or prependData, which fill the inherited items list and
 * set enabled. createCopy inflates the layout and wires up the pager; refresh then hands items to
 * the inner adapter and restarts the timer. The adapter builds one page view per entity and maps
 * the virtual positions used by the pager and BannerPageChangeListener back to real indexes with a
 * modulo.
 */
package com.duapps.ad.offerwall.ui;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.ad.AdResources;
import com.duapps.ad.DuAdMediaView;
import com.duapps.ad.base.image.ImageLoader;
import com.duapps.ad.incentive.IncentiveConfig;
import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.entity.AdOfferEntity;
import com.duapps.ad.entity.FacebookAdEntity;
import com.duapps.ad.util.view.AdViewUtils;
import com.duapps.ad.stats.OfferClickEvent;
import com.duapps.ad.stats.OfferStatsReporter;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Banner.
 */
public class BannerView extends OfferWallItemView {

	ViewPager pager;

	LinearLayout indicatorLayout;

	BannerPagerAdapter pagerAdapter;

	/**
	 * Virtual pager position of the selected page; the value 0 also tells notifyDataSetChanged
	 * that no page has been selected yet.
	 */
	int currentPage = 0;

	/**
	 * Read by AutoScrollHandler: the next page advance is scheduled only while this is true and
	 * userTouching is false.
	 */
	boolean autoScrollEnabled = true;

	boolean userTouching = false;

	/**
	 * Position stamped on the next offer taken; it starts from the offset given to setPosOffset
	 * and grows by one per offer.
	 */
	private int nextPosition = 0;
	
	private Handler handler = new AutoScrollHandler(this);
	private ViewPager.OnPageChangeListener pageListener = new BannerPageChangeListener(this);

	public BannerView(Context context) {
		super(context);
	}

	@Override
	public void setPosOffset(int posOffset) {
		super.setPosOffset(posOffset);
		nextPosition = posOffset;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Down stops auto-scroll and clears every pending timer message, so the page cannot move
		// under the finger.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			autoScrollEnabled = false;
			userTouching = true;
			handler.removeCallbacksAndMessages(null);
		} else if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			autoScrollEnabled = true;
			userTouching = false;
			handler.removeCallbacksAndMessages(null);
			// Up or cancel restarts the cycle: code 1 is handled at once and schedules the next
			// advance 5000 ms later.
			handler.sendEmptyMessage(1);
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// Move keeps auto-scroll off but clears userTouching; nothing is rescheduled until up
			// or cancel.
			autoScrollEnabled = false;
			userTouching = false;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onShown() {
		// The first advance comes about 10000 ms after showing: 5000 ms until code 1, then 5000 ms
		// more until code 0.
		handler.sendEmptyMessageDelayed(1, AutoScrollHandler.AUTO_SCROLL_TIME);
	}

	@Override
	public void onHidden() {
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public OfferWallItemView createCopy() {
		// items must already be filled by one of the data methods. refresh below also needs
		// pagerAdapter, so the pager is set up first.
		if (items.size() == 0) {
			throw new IllegalArgumentException(
					"The data empty, you should call <setData> before <createView>.");
		}
		LayoutInflater.from(context).inflate(
				AdResources.LayoutRes.duapps_ad_offer_wall_topic_banner,
				this);
		pagerAdapter = new BannerPagerAdapter(context);
		pager = (ViewPager) findViewById(AdResources.IdRes.viewpager);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(pageListener);

		indicatorLayout = (LinearLayout) findViewById(AdResources.IdRes.indicator);
		refresh();
		
		return this;
	}

	/**
	 * Takes at most one entity from the front of dataList, removes it there and returns the rest.
	 * Every entity must be an AdOfferEntity or the cast throws. Each taken offer gets position
	 * nextPosition and is reported before it is stored.
	 */
	@Override
	public List<AdEntity> prepareItems(List<AdEntity> dataList) {
		if (dataList == null || dataList.size() == 0) {
			throw new IllegalArgumentException(
					"You should not pass empty data to this method.");
		}
		// Tells the next refresh to rebuild the pages.
		enabled = true;
				
		int count = 1; // Banner to only display one.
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
			nextPosition ++;
		}
		return dataList;
	}

	/**
	 * Works like prepareItems but for entities of any type: it moves the first entity into items
	 * without setting a position or reporting it, and it rejects null or empty input.
	 */
	public void setNativeData(List<AdEntity> dataList) {
		if (dataList == null || dataList.size() == 0) {
			throw new IllegalArgumentException(
					"You should not pass empty data to this method.");
		}
		enabled = true;
		
		int count = 1; // Banner to only display one.
		items.clear();
		Iterator<AdEntity> it = dataList.iterator();
		while (it.hasNext() && count > 0) {
			AdEntity entity = it.next();
			items.add(0, entity);
			it.remove();
			count--;
		}
	}

	@Override
	public void refresh() {
		// Runs only after a data method has set enabled, then clears it, so repeated calls do
		// nothing until new data arrives.
		if (enabled) {
			enabled = false;
			pagerAdapter.setItems(items);
			// Clearing first keeps a single timer; as in onShown, the first advance after a
			// refresh comes 10000 ms later.
			handler.removeCallbacksAndMessages(null);
			handler.sendEmptyMessageDelayed(1, AutoScrollHandler.AUTO_SCROLL_TIME);
		}
	}

	@Override
	public List<AdEntity> mergeItems(List<AdEntity> dataList) {
		// Fills only when no offer is held; hasContent is then false, so count below is always 1.
		if (!hasContent()) {
			enabled = true;
			int filled = 0;
			// Non-offer entities added by setNativeData or prependData are not counted, so the
			// single offer slot is judged on offers alone.
			for (AdEntity i : items) {
				if (i instanceof AdOfferEntity)
					filled++;
			}
			int count = 1 - filled;
			Iterator<AdEntity> it = dataList.iterator();
			while (it.hasNext() && count > 0) {
				AdEntity entity = it.next();
				
				AdOfferEntity offerEntity = (AdOfferEntity) entity;
				offerEntity.getAdData().position = nextPosition;
				OfferStatsReporter.report(context, new OfferClickEvent(offerEntity
						.getAdData()), nextPosition);
				
				// Appended after any entities already present.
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
		int filled = 0;
		for (AdEntity i : items) {
			if (i instanceof AdOfferEntity)
				filled++;
		}
		if (1 <= filled) {
			return true;
		}
		return false;
	}

	/**
	 * Unlike setNativeData, this keeps the existing items and puts one entity from dataList at the
	 * front, removing it from dataList. The argument is not checked for null or emptiness.
	 */
	public void prependData(List<AdEntity> dataList) {
		enabled = true;
		int count = 1;
		Iterator<AdEntity> it = dataList.iterator();
		while (it.hasNext() && count > 0) {
			AdEntity entity = it.next();
			items.add(0, entity);
			it.remove();
			count--;
		}
	}

	/**
	 * Serves pages for a pager that looks endless: with more than one item, getCount reports 2000
	 * and positions wrap with a modulo.
	 */
	class BannerPagerAdapter extends PagerAdapter implements OnClickListener {

		/**
		 * Replaced by BannerView's own items list in setItems, so the two share one list.
		 */
		private List<AdEntity> items = new ArrayList<AdEntity>();

		/**
		 * One built view per entity, in the same order; rebuilt only by setItems.
		 */
		private List<View> pageViews = new ArrayList<View>();

		private Context context;

		public BannerPagerAdapter(Context context) {
			this.context = context;
		}

		private void buildPageViews() {
			Iterator<AdEntity> it = items.iterator();
			while (it.hasNext()) {
				AdEntity entity = it.next();
				
				View view = LayoutInflater
						.from(context)
						.inflate(
								AdResources.LayoutRes.duapps_ad_offer_wall_topic_banner_item,
								null);
				TextView title = (TextView) view
						.findViewById(AdResources.IdRes.banner_title);
				TextView desc = (TextView) view
						.findViewById(AdResources.IdRes.banner_desc);
				TextView btn = (TextView) view
						.findViewById(AdResources.IdRes.banner_btn);
				TextView btnPoint = (TextView) view
						.findViewById(AdResources.IdRes.banner_btn_point);
				ImageView btnPointUnit = (ImageView) view
						.findViewById(AdResources.IdRes.banner_btn_point_unit);
				title.setText(entity.getTitle());
				desc.setText(entity.getDescription());
				IncentiveConfig.setButtonText(btn, entity.getCallToAction());
				IncentiveConfig.setPoints(btnPoint, btnPointUnit, entity);
				ImageView imgView = (ImageView) view
						.findViewById(AdResources.IdRes.banner_icon);
				ImageView imgView2 = (ImageView) view
						.findViewById(AdResources.IdRes.banner_img);
				DuAdMediaView mediaView = (DuAdMediaView) view
						.findViewById(AdResources.IdRes.media_view);
				// The media view path is taken only when media views are enabled and the entity is
				// a FacebookAdEntity. On that path the entity handles clicks through registerView
				// and an AdChoices view is added; on the other path the page image is loaded and
				// clicks go to this adapter.
				boolean useFBMediaView = AdViewUtils.isMediaViewEnabled()
						&& entity instanceof FacebookAdEntity;
				imgView.setBackgroundResource(AdResources.DrawableRes.ad_icon_bg);
				ImageLoader.getInstance().displayImage(entity.getIconUrl(), imgView);
				if (useFBMediaView) {
					imgView2.setVisibility(View.GONE);
					mediaView.setVisibility(View.VISIBLE);
					mediaView.setAutoPlay(true);
					mediaView.setNativeAd(entity);
					entity.registerView(view);
					NativeAd facebookAd = (NativeAd) entity.getRealAd();
					AdChoicesView adChoicesView = new AdChoicesView(
							context, facebookAd, true);
					LinearLayout adChoicesParentView = (LinearLayout) view
							.findViewById(AdResources.IdRes.banner_fb_adchoices_view);
					adChoicesParentView.addView(adChoicesView);
				} else {
					imgView2.setVisibility(View.VISIBLE);
					mediaView.setVisibility(View.GONE);
					imgView2.setBackgroundResource(AdResources.DrawableRes.ad_image_bg);
					ImageLoader.getInstance().displayImage(entity.getImageUrl(), imgView2);
					LinearLayout adChoicesParentView = (LinearLayout) view
							.findViewById(AdResources.IdRes.banner_fb_adchoices_view);
					// Clears any AdChoices view already in the layout.
					adChoicesParentView.removeAllViews();
					view.setOnClickListener(this);
				}
				pageViews.add(view);
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// With 3 items, position 1000 maps to view 1; the same view object serves every
			// position with that remainder.
			int index = position % getRealCount();
			View view = pageViews.get(index);
			ViewParent vp = view.getParent();
			if (vp != null) {
				ViewGroup parent = (ViewGroup) vp;
				parent.removeView(view);
			}
			container.addView(view);
			return view;
		}

		@Override
		public final boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		public void setItems(List<AdEntity> items) {
			this.items = items;
			pageViews.clear();
			buildPageViews();
			notifyDataSetChanged();
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			indicatorLayout.removeAllViews();
			int count = items.size();
			// Dots are added only for two or more items; a single item gets none.
			if (count > 1) {
				for (int i = 0; i < count; i++) {
					View.inflate(context, AdResources.LayoutRes.duapps_ad_offer_wall_topic_banner_indicator,
							indicatorLayout);
				}
			}
			// Starts near the middle of the 2000 virtual pages, on a multiple of count, so the
			// first item shows with room to swipe both ways. For example, count 3 gives 1000 - 1 =
			// 999, and 999 % 3 = 0.
			if (currentPage == 0) {
				pager.setCurrentItem(1000 - (1000 % count));
			} else {
				pager.setCurrentItem(currentPage);
			}
		}

		@Override
		public void onClick(View v) {
			// currentPage holds the virtual position; getItem folds it onto the real list.
			AdEntity entity = getItem(currentPage);
			reportClick(entity);
		}

		public int getRealCount() {
			return items.size();
		}

		@Override
		public int getCount() {
			int count = getRealCount();
			if (count > 1) {
				// 2000 virtual pages give the loop; a single item stays at 1, so it cannot be
				// swiped.
				count = 2000;
			}
			return count;
		}

		public AdEntity getItem(int position) {
			// Returns null for an empty list instead of taking a modulo by zero.
			return items.size() == 0 ? null : items.get(position
					% items.size());
		}
	}
}
