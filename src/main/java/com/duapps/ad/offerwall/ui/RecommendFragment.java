/*
 * The recommend tab page: a ListView with a header layout above the offers and a load-more footer
 * below. It is fed by an OfferLoader that calls back through OfferListCallback. Loading starts the
 * first time the page becomes visible, ScrollListener requests later pages, and ItemClickListener
 * reports taps, both reading this fragment's package-private fields. Callbacks switch the loading
 * view and footer between numbered states. The first load outcome is reported at most once per
 * fragment instance through firstReport.
 */
package com.duapps.ad.offerwall.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.duapps.ad.AdResources;
import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.offerwall.OfferLoader;
import com.duapps.ad.stats.AdStatsTracker;
import com.duapps.ad.stats.StatsReporter;
import com.duapps.ad.util.view.AdViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐选项卡页
 */
public class RecommendFragment extends OfferWallFragment implements View.OnClickListener, OfferListCallback {

    ListView listView;

    PullUpForMore footerView;

    private LoadingView loadingView;

    private HeaderLayout headerLayout;

    OfferListAdapter adapter;

    OfferLoader offerLoader;

    /**
     * Created on demand by ItemClickListener on the first offer tap.
     */
    AdStatsTracker clickHandler;

    // 保存刷新出来的数据的堆栈
    private ArrayList<AdEntity> items = new ArrayList<AdEntity>();

    /**
     * Count of adapter rows through the last visible one, written by ScrollListener.onScroll.
     */
    int lastVisibleIndex = 0;

    /**
     * Adapter count after the latest showOffers. ScrollListener compares it with lastVisibleIndex
     * to tell that the end of the list is on screen.
     */
    int totalCount = 0;

    /**
     * True until the first visible showing starts a load; onDestroyView sets it back.
     */
    private boolean firstLoad = true;

    /**
     * Never set back to true, so only the first of onFirstLoad, onLoadFinished, onRequestDone or
     * consumeFirstReport to run gets the one-time load report.
     */
    private boolean firstReport = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(
                AdResources.LayoutRes.duapps_ad_offer_wall_recommend_layout,
                container, false);

        initViews(view, inflater);

        // A new loader is made for each created view, and onDestroyView destroys it.
        offerLoader = new OfferLoader(makeRequestId(pageId), this, context);

        return view;
    }

    /**
     * For example, pageId 2 gives 2001. The same id is used for the loader and for the load
     * stats.
     */
    private int makeRequestId(int pageId) {
        // 各个页面有不同的reqId
        return pageId * 1000 + 1;
    }

    /**
     * 初始化视图
     */
    private void initViews(View view, LayoutInflater inflater) {
        listView = (ListView) view.findViewById(AdResources.IdRes.duapps_ad_offer_wall_lv);
        loadingView = (LoadingView) view.findViewById(AdResources.IdRes.duapps_ad_offer_wall_loading);

        headerLayout = (HeaderLayout) inflater.inflate(AdResources.LayoutRes.duapps_ad_offer_wall_fragment_header_container,
                listView, false);
        footerView = (PullUpForMore) inflater.inflate(AdResources.LayoutRes.duapps_ad_offer_wall_load_more_footer,
                listView, false);

        // The adapter shares this fragment's items list, so clearing the adapter also empties that
        // list.
        adapter = new OfferListAdapter(context, items, pageId);
        // Every list position is reported with offset 11, so the first offer in the list counts as
        // position 11.
        adapter.setPosOffset(11);

        // ItemClickListener and ScrollListener subtract these header and footer rows from list
        // positions.
        listView.addHeaderView(headerLayout);
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        new Handler().post(new ListFocusRunnable(this));

        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnScrollListener(new ScrollListener(this));
        loadingView.setOnClickListener(this);
    }

    @Override
    public void onRefreshState(boolean firstPage) {
        // A later page puts the footer into state 2, unless the loading view is already in state
        // 2. A first page, or a loading view in state 2, puts the loading view into state 1
        // instead.
        if(!firstPage && loadingView.getState()!= 2) {
            footerView.setFooterViewOptions(2);
        }else{
            loadingView.setLoadingState(1);
        }
    }

    @Override
    public void onFirstLoad(boolean firstPage, long timeUsed) {
        if(firstPage) {
            // Both onFirstLoad and onLoadFinished tell the loader the first page is done, so
            // whichever ends the first page does it.
            offerLoader.onFirstPageDone();
            listView.setVisibility(View.VISIBLE);
            loadingView.setLoadingState(0);

            if(firstReport) {
                firstReport = false;
                StatsReporter.reportLoadTime(context, makeRequestId(pageId), timeUsed);
            }
        }

        // The footer is reset after every page, not only the first.
        footerView.setFooterViewOptions(0);
    }

    @Override
    public void showEndOfList() {
        this.footerView.setFooterViewOptions(3);
    }

    @Override
    public void onLoadFinished(boolean firstPage, int errorCode, long timeUsed) {
        if(firstPage) {
            offerLoader.onFirstPageDone();
            loadingView.setLoadingState(2);

            if(firstReport){
                firstReport = false;
                StatsReporter.reportLoadResult(context, makeRequestId(pageId),
                        timeUsed, errorCode);
            }
        } else {
            this.footerView.setFooterViewOptions(3);
        }
    }

    @Override
    public void onRequestDone(final int errorCode, long timeUsed) {
        if(firstReport){
            firstReport = false;
            StatsReporter.reportLoadResult(context, makeRequestId(pageId),
                    timeUsed, errorCode);
        }

        listView.setVisibility(View.VISIBLE);
        loadingView.setLoadingState(0);
        this.footerView.setFooterViewOptions(3);
    }

    @Override
    public void showOffers(List<AdEntity> offerList) {
        List<AdEntity> items = offerList;
        // The adapter gets whatever list the header returns, not the raw batch. The first batch
        // goes through populate, and later ones go through appendData until the header reports all
        // loaded. After that, batches go to the adapter unchanged.
        if (headerLayout.isInitialLoad()) {
            items = headerLayout.populate(0, offerList);
        } else if (!headerLayout.isAllLoaded()){
            // 尝试追加广告
            items = headerLayout.appendData(offerList);
        }
        adapter.addItems(items);
        // Updated after every batch so the scroll listener compares against the new end of the
        // list.
        totalCount = adapter.getCount();
    }

    @Override
    public void onOffersCached(List<AdEntity> cached) {
        // Cached entries go only to the header and never into the list adapter.
        if (headerLayout.isInitialLoad()) {
            headerLayout.populateNativeOnly(0, cached);
        } else {
            headerLayout.addNativeData(cached);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        // Repeated calls with the same value are ignored. The first time the page becomes visible
        // it starts loading; later showings resume the header sections instead.
        if(visibleToUser != isVisibleToUser) {
            visibleToUser = isVisibleToUser;
            if(isVisibleToUser) {
                if(firstLoad) {
                    firstLoad = false;
                    offerLoader.load();
                } else {
                    headerLayout.resumeSections();
                }
            } else {
                headerLayout.pauseSections();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loader is destroyed and the shared list cleared with the view, since the next
        // onCreateView builds a new loader and adapter around the same list.
        offerLoader.destroy();
        adapter.clearItems();
        headerLayout.destroySections();
        // A view created again later starts with a new loader and an empty list, so it loads anew.
        firstLoad = true;
        AdViewUtils.release(getView());
    }

    @Override
    public void onClick(View v) {
        if(v == loadingView) {
            // Tapping the loading view reloads only in state 2, the state onLoadFinished sets
            // after a first page.
            if(loadingView.getState() == 2) {
                offerLoader.load();
            }
        }
    }

    // 首次报点时是否仍在加载中，调用后不再首次报点
    public boolean consumeFirstReport() {
        // Returns true only on the first call, and only if the loading view is then in state 1. In
        // every case firstReport is cleared, so the load callbacks skip their report. E.g. a first
        // call in state 1 gives true, and every later call gives false.
        boolean loading = true;
        if (firstReport) {
            firstReport = false;
            if (loadingView.getState() != 1) {
                loading = false;
            }
        } else {
            loading = false;
        }
        return loading;
    }

}
