/*
 * Runs as a TaskExecutor task and is its own HTTP callback: run builds the offers URL from the
 * configured server, the loader's id and the page, HttpHelper calls onSuccess or onError on the
 * same worker thread, and both end in answer, which posts this request to the loader's main-thread
 * handler. The generation lets the loader drop answers from superseded requests.
 */
package com.duapps.ad.offerwall;

import android.os.SystemClock;

import com.duapps.ad.base.AdPreparseCache;
import com.duapps.ad.base.ConfigHelper;
import com.duapps.ad.base.HttpHelper;
import com.duapps.ad.entity.AdData;
import com.duapps.ad.entity.AdOfferEntity;
import com.duapps.ad.entity.base.AdEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one page of a loader's offers on a worker thread, then hands its outcome to the loader
 * on the main thread. The server answers {"datas": {"total": n, "list": [offer, ...]}}.
 */
class OfferPageRequest extends HttpHelper.ResponseCallback implements Runnable {

    final OfferLoader loader;
    final int page;
    final int generation;
    /**
     * Set when the request is built, so the times the loader reports include the wait in the
     * executor's queue.
     */
    final long startTime = SystemClock.elapsedRealtime();

    /**
     * Filled on the worker thread and read after answer posts to the main thread; offers stays
     * null on every error path, which is how the loader tells a failure.
     */
    List<AdEntity> offers;
    boolean hasMore;
    int errorCode;

    OfferPageRequest(OfferLoader loader, int page, int generation) {
        this.loader = loader;
        this.page = page;
        this.generation = generation;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(ConfigHelper.getServerUrl(loader.context) + "offers?id=" + loader.id
                    + "&pn=" + page + "&ps=" + OfferLoader.PAGE_SIZE);
            HttpHelper.request(url, this, 0L);
        } catch (MalformedURLException e) {
            onError(-102, "MalformedURLException");
        }
    }

    @Override
    public void onSuccess(int responseCode, HttpHelper.HttpResult result) {
        // HttpHelper passes null for any non-200 answer, so the HTTP status becomes the error
        // code.
        if (result == null) {
            onError(responseCode, "no offers");
            return;
        }
        try {
            JSONObject datas = result.body.getJSONObject("datas");
            JSONArray list = datas.getJSONArray("list");
            List<AdEntity> loaded = new ArrayList<AdEntity>();
            AdPreparseCache cache = AdPreparseCache.getInstance(loader.context);
            for (int i = 0; i < list.length(); i++) {
                AdData data = new AdData(list.getJSONObject(i));
                cache.add(data);
                loaded.add(new AdOfferEntity(data));
            }
            // E.g. page 2 with total 45: 40 < 45, so there is a third page; with total 40 there is
            // none.
            hasMore = page * OfferLoader.PAGE_SIZE < datas.getInt("total");
            offers = loaded;
            answer();
        } catch (JSONException e) {
            onError(-101, "JSONException while parsing response");
        }
    }

    @Override
    public void onError(int responseCode, String message) {
        errorCode = responseCode;
        answer();
    }

    private void answer() {
        loader.handler.post(new Runnable() {
            @Override
            public void run() {
                loader.onPageLoaded(OfferPageRequest.this);
            }
        });
    }
}
