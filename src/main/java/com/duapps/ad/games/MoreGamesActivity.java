/*
 * Shows a paged list of game offers for the configured sid. onCreate reads the sid and builds the
 * views. loadData then starts an OfferLoader, which reports back through the OfferListCallback
 * methods; these switch the loading view and the list footer between states and append each page
 * to the adapter. ScrollListener reads lastVisiblePosition, itemCount, footerView and offerLoader
 * to request the next page. TimeoutRunnable and FinishClickListener act on this activity from
 * outside.
 */
package com.duapps.ad.games;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.duapps.ad.R;
import com.duapps.ad.base.AdLog;
import com.duapps.ad.base.AdSdk;
import com.duapps.ad.base.ConfigHelper;
import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.offerwall.OfferLoader;
import com.duapps.ad.offerwall.ui.LoadingView;
import com.duapps.ad.offerwall.ui.OfferListCallback;
import com.duapps.ad.offerwall.ui.PullUpForMore;

import java.util.ArrayList;
import java.util.List;

public class MoreGamesActivity extends Activity implements View.OnClickListener, OfferListCallback{
    
    private final static String TAG = MoreGamesActivity.class.getSimpleName();
    
    private MoreGamesAdapter adapter;
    private ArrayList<AdEntity> games = new ArrayList<AdEntity>();
    ListView listView;
    LoadingView loadingView;
    PullUpForMore footerView;
    /**
     * Written by ScrollListener on every scroll and compared with itemCount to detect that the
     * last offer is on screen.
     */
    int lastVisiblePosition = 0;
    /**
     * Number of offers in the adapter, refreshed by showOffers.
     */
    int itemCount = 0;
    
    private ImageView backButton;
    
    private int sid = 0;
    
    OfferLoader offerLoader;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // when created, set screen orientation to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.duapps_ad_more_games);
        // Must be read before initViews, because initViews ends in loadData, which checks it.
        sid = ConfigHelper.getSid(this);
        initViews();
        logEvent("mgshow");
    }
    
    private void initViews() {
        listView = (ListView)findViewById(R.id.duapps_ad_more_games_lv);
        loadingView = (LoadingView) findViewById(R.id.duapps_ad_offer_wall_loading);
        backButton = (ImageView)findViewById(R.id.duapps_ad_offer_wall_header_back_iv);
        backButton.setOnClickListener(new FinishClickListener(this));
        footerView = (PullUpForMore)LayoutInflater.from(this).inflate(R.layout.duapps_ad_offer_wall_load_more_footer, listView, false);
        // The adapter keeps this same games list, so its additions and clear act on this field.
        adapter = new MoreGamesAdapter(this, games);
        // Reported and stored positions are shifted by ten, so the first row counts as position
        // 10.
        adapter.setPositionOffset(10);
        
        // Older Android versions require footers to be added before setAdapter, so this order is
        // kept.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new ScrollListener(this));
        loadingView.setOnClickListener(this);
        loadData();
    }
    
    private void loadData() {
        // loading state 1: loading, 2: failed
        loadingView.setLoadingState(1);
        // Without a sid no loader is created, so offerLoader stays null and the view goes straight
        // to the failed state.
        if (sid != 0) {
            AdLog.log(TAG, "to load data sid " + sid);
            offerLoader = new OfferLoader(sid, this, this);
            offerLoader.load();
        } else {
            logEvent("mgnosid");
            loadingView.setLoadingState(2);
        }
    }
    
    void logEvent(String event) {
        Bundle param = new Bundle();
        param.putInt("sid", sid);
        AdSdk.logEvent(event, param);
    }

    @Override
    public void onClick(View v) {
        // A tap on a failed view retries the loader. Otherwise, including when sid was zero and
        // offerLoader is null, the view shows loading, and TimeoutRunnable switches it to timed
        // out 3000 ms later.
        if (v == loadingView) {
            if (loadingView.getState() == 2 && offerLoader != null) {
                offerLoader.load();
            } else {
                loadingView.setLoadingState(1);
                loadingView.postDelayed(new TimeoutRunnable(this), 3000);
            }
        }
    }


    @Override
    public void onRefreshState(boolean firstPage) {
        // The first page, or any page after a failure, shows the full loading view. Otherwise only
        // the footer switches to option 2.
        if (firstPage
                || loadingView.getState() == 2) {
            loadingView.setLoadingState(1);
        } else {
            footerView.setFooterViewOptions(2);
        }
    }

    @Override
    public void onFirstLoad(boolean firstPage, long timeUsed) {
        // Only the first page cancels the timeout and reveals the list. The footer resets to
        // option 0 after every page.
        if (firstPage) {
            offerLoader.onFirstPageDone();
            listView.setVisibility(View.VISIBLE);
            loadingView.setLoadingState(0);
        }
        footerView.setFooterViewOptions(0);
    }

    @Override
    public void onLoadFinished(boolean firstPage, int errorCode, long timeUsed) {
        if (firstPage) {
            offerLoader.onFirstPageDone();
            loadingView.setLoadingState(2);
        } else {
            footerView.setFooterViewOptions(3);
        }
    }

    @Override
    public void onRequestDone(int errorCode, long timeUsed) {
        
    }

    @Override
    public void showOffers(List<AdEntity> offers) {
        adapter.addItems(offers);
        // Kept in step with the adapter so ScrollListener can tell when the last row is visible.
        itemCount = adapter.getCount();
    }

    @Override
    public void onOffersCached(List<AdEntity> offers) {
        
    }

    @Override
    public void showEndOfList() {
        // footer option 3: no more items
        footerView.setFooterViewOptions(3);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both are null-checked because a zero sid leaves no loader. Clearing the adapter also
        // empties games.
        if (offerLoader != null) {
            offerLoader.destroy();
        }
        if (adapter != null) {
            adapter.clear();
        }
    }
}
