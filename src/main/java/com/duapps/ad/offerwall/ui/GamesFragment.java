/*
 * Shows the games tab of the offer wall. The tab is a list with a header section block and a
 * pull-up footer, plus a loading view that covers it. An OfferLoader fills the list page by page
 * and reports back through the OfferListCallback methods here. Loading starts only when the tab
 * first becomes visible, and GamesScrollListener asks for later pages once the list reaches its
 * end. The first-page callbacks switch the loading view, tell the loader the first page is done
 * and report one timing or result statistic. The listener classes in this package read and write
 * the package-private fields directly.
 */
package com.duapps.ad.offerwall.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import com.duapps.ad.AdResources.IdRes;
import com.duapps.ad.AdResources.LayoutRes;
import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.offerwall.OfferLoader;
import com.duapps.ad.stats.AdStatsTracker;
import com.duapps.ad.stats.StatsReporter;
import com.duapps.ad.util.view.AdViewUtils;

public class GamesFragment extends OfferWallFragment implements View.OnClickListener, OfferListCallback {

    /**
     * Its stored option also serves as the end-of-list flag: the scroll listener asks for no more
     * pages while it is 3.
     */
    PullUpForMore footerView;
    ListView listView;
    OfferLoader offerLoader;
    OfferListAdapter adapter;
    /**
     * Handed to the adapter when it is built in bindViews.
     */
    private ArrayList<AdEntity> offers = new ArrayList<AdEntity>();
    private HeaderLayout headerLayout;
    private LoadingView loadingView;
    /**
     * Number of list rows from the top down to the last visible one, not counting header and
     * footer rows; GamesScrollListener.onScroll writes it.
     */
    int lastVisibleIndex = 0;
    /**
     * Adapter count after the latest showOffers; a further page is requested only when
     * lastVisibleIndex equals this.
     */
    int totalCount = 0;
    AdStatsTracker statsTracker;

    /**
     * True until the tab is first shown and load starts; onDestroyView sets it back.
     */
    private boolean firstLoad = true;
    /**
     * Allows at most one load-time or load-result report for this fragment instance; unlike
     * firstLoad, nothing resets it.
     */
    private boolean firstStatsPending = true;
    // Combines the page id with the games tab type.
    private int buildRequestId(int pageId) {
        // For pageId 4 this gives 4002; the same id names the loader and the statistics reports.
        return pageId * 1000 + 2;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.duapps_ad_offer_wall_games_layout, container, false);
        bindViews(rootView, inflater);
        // The loader gets this fragment as its callback, so every load result comes back through
        // the methods below.
        offerLoader = new OfferLoader(buildRequestId(pageId), this, context);
        return rootView;
    }
    
    private void bindViews(View view, LayoutInflater inflater) {
        listView = (ListView) view.findViewById(IdRes.duapps_ad_offer_wall_lv);
        loadingView = (LoadingView) view.findViewById(IdRes.duapps_ad_offer_wall_loading);
        headerLayout = (HeaderLayout) inflater.inflate(LayoutRes.duapps_ad_offer_wall_fragment_header_container, listView, false);
        footerView = (PullUpForMore) inflater.inflate(LayoutRes.duapps_ad_offer_wall_load_more_footer, listView, false);
        adapter = new OfferListAdapter(context, offers, pageId);
        adapter.setPosOffset(10);

        // Header and footer are added before setAdapter, because older ListView versions accept
        // addHeaderView only before an adapter is set.
        listView.addHeaderView(headerLayout);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);

        // Posted, not run at once, so the focus and selection happen on a later turn of the main
        // thread after the list is attached.
        new Handler().post(new GamesFocusRunnable(this));

        listView.setOnItemClickListener(new GamesItemClickListener(this));
        listView.setOnScrollListener(new GamesScrollListener(this));
        loadingView.setOnClickListener(this);
    }

    @Override
    public void onRefreshState(boolean firstPage) {
        // A first page always shows the full loading view, and so does a retry made while the
        // loading view is in state 2; any other page only shows the footer's loading option 2.
        if (firstPage || loadingView.getState() == 2) {
            loadingView.setLoadingState(1);
        } else {
            footerView.setFooterViewOptions(2);
        }
    }

    @Override
    public void onFirstLoad(boolean firstPage, long timeUsed) {
        // On first-page success the list appears and the loading view goes to state 0; the load
        // time is reported only if nothing was reported before.
        if (firstPage) {
            offerLoader.onFirstPageDone();
            listView.setVisibility(View.VISIBLE);
            loadingView.setLoadingState(0);
            if (firstStatsPending) {
                firstStatsPending = false;
                StatsReporter.reportLoadTime(context, buildRequestId(pageId), timeUsed);
            }
        }
        // The footer is reset after every page, not only the first.
        footerView.setFooterViewOptions(0);
    }

    @Override
    public void showEndOfList() {
        footerView.setFooterViewOptions(3);
    }

    @Override
    public void onLoadFinished(boolean firstPage, int errorCode, long timeUsed) {
        // For the first page the loading view goes to state 2, which makes onClick retry. For a
        // later page the footer is set to option 3, and this also stops the scroll listener from
        // asking for more pages.
        if (firstPage) {
            offerLoader.onFirstPageDone();
            loadingView.setLoadingState(2);
            if (firstStatsPending) {
                firstStatsPending = false;
                StatsReporter.reportLoadResult(context, buildRequestId(pageId), timeUsed, errorCode);
            }
        } else {
            footerView.setFooterViewOptions(3);
        }
    }

    @Override
    public void onRequestDone(int errorCode, long timeUsed) {

    }

    @Override
    public void showOffers(List<AdEntity> offerList) {
        // The header gets the first batch through populate, then later batches through appendData
        // until it says all are loaded. Only the list the header returns goes to the adapter.
        if (headerLayout.isInitialLoad()) {
            offerList = headerLayout.populate(1, offerList);
        } else if (!headerLayout.isAllLoaded()) {
            offerList = headerLayout.appendData(offerList);
        } else {
            // Once the header is complete, batches go straight to the adapter, after the header's
            // title is ensured.
            headerLayout.addTitleIfMissing();
        }
        adapter.addItems(offerList);
        // Kept in step with the adapter so the scroll listener's end check compares against the
        // rows that exist now.
        totalCount = adapter.getCount();
    }
    
    @Override
    public void onOffersCached(List<AdEntity> offers) {

    }
    
    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        // A repeated notice with the same visibility is dropped, so load is not started twice and
        // sections are not paused or resumed twice.
        if (visibleToUser == isVisibleToUser) {
            return;
        }
        visibleToUser = isVisibleToUser;
        if (visibleToUser) {
            // The first time the tab becomes visible starts the load. Later times only resume the
            // header sections that were paused when the tab was hidden.
            if (firstLoad) {
                firstLoad = false;
                offerLoader.load();
            } else {
                headerLayout.resumeSections();
            }
        } else {
            headerLayout.pauseSections();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Loader, adapter items and header sections are torn down along with the view, and a new
        // onCreateView builds them again.
        offerLoader.destroy();
        adapter.clearItems();
        headerLayout.destroySections();
        // A view created again later starts with a new loader and an empty list, so it loads anew.
        firstLoad = true;
        AdViewUtils.release(getView());
    }
    
    @Override
    public void onClick(View v) {
        // Only a loading view in state 2 retries; clicks in any other state do nothing.
        if (v == loadingView && loadingView.getState() == 2) {
            offerLoader.load();
        }
    }
}
