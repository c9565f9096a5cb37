package com.duapps.ad.offerwall;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.duapps.ad.base.TaskExecutor;
import com.duapps.ad.offerwall.ui.OfferListCallback;

/**
 * Loads the offers of one id from the ad server page by page, on the TaskExecutor, and answers
 * its callback on the main thread. Every boolean it hands the callback says whether the page is
 * the first one.
 */
public class OfferLoader {

    static final int PAGE_SIZE = 20;

    private static final long FIRST_PAGE_TIMEOUT = 10000L;

    /**
     * The last page that arrived; 0 before the first one.
     */
    public int currentPage = 0;

    final int id;
    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    private final OfferListCallback callback;

    /**
     * Only the answer to the latest request is delivered: a new request, destroy() and the first
     * page's timeout each move this on.
     */
    private int generation = 0;
    private long firstPageStart;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            generation++;
            // -103: the first page did not come in time.
            callback.onLoadFinished(true, -103, SystemClock.elapsedRealtime() - firstPageStart);
        }
    };

    public OfferLoader(int id, OfferListCallback callback, Context context) {
        this.id = id;
        this.callback = callback;
        this.context = context;
    }

    public void load() {
        loadPage(1);
    }

    public void loadPage(int page) {
        boolean firstPage = page == 1;
        callback.onRefreshState(firstPage);
        OfferPageRequest request = new OfferPageRequest(this, page, ++generation);
        if (firstPage) {
            firstPageStart = request.startTime;
            handler.removeCallbacks(timeout);
            handler.postDelayed(timeout, FIRST_PAGE_TIMEOUT);
        }
        TaskExecutor.submit(request);
    }

    /**
     * The callback calls this once it has the first page's outcome.
     */
    public void onFirstPageDone() {
        handler.removeCallbacks(timeout);
    }

    /**
     * Main thread: the outcome of a request; offers is null when it failed.
     */
    void onPageLoaded(OfferPageRequest request) {
        if (request.generation != generation) {
            return;
        }
        boolean firstPage = request.page == 1;
        long time = SystemClock.elapsedRealtime() - request.startTime;
        if (request.offers == null) {
            callback.onLoadFinished(firstPage, request.errorCode, time);
            return;
        }
        currentPage = request.page;
        callback.showOffers(request.offers);
        callback.onFirstLoad(firstPage, time);
        if (!request.hasMore) {
            callback.showEndOfList();
        }
    }

    /**
     * Answers that come after this are dropped.
     */
    public void destroy() {
        generation++;
        handler.removeCallbacks(timeout);
    }
}
