/*
 * Builds the query for one page of trigger ads and starts the HTTP request. The response is
 * handled by TriggerPpCallback, which reads this task's listener, position and manager. Only a
 * malformed URL is handled here; it is reported to the listener as -1 and to stats as -102.
 */
package com.duapps.ad.base;

import android.os.SystemClock;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import com.duapps.ad.stats.StatsReporter;

/**
 * Trigger PP获取任务 从服务器获取PP广告的任务
 */
class TriggerPpTask implements Runnable {

    final AdManager manager;
    final ResultCallback listener;

    final String posId;
    final int pageNum;
    final String baseUrl;
    final String adPackage;

    TriggerPpTask(AdManager manager, String posId, int pageNum, String id, String baseUrl, ResultCallback listener) {
        this.manager = manager;
        this.posId = posId;
        this.pageNum = pageNum;
        this.adPackage = id;
        this.baseUrl = baseUrl;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Captured before any work, so the duration the callback reports includes building the
        // parameters as well as the request.
        final long startTime = SystemClock.elapsedRealtime();
        try {

            List<NameValuePair> params = CommonParams.buildParams(manager.context, posId, true);
            // 添加res参数
            // 1080*460,244*244,170*170,108*108
            params.add(new BasicNameValuePair(
                    "res", "1080*460,244*244,170*170,108*108"));
            // Page size is fixed at 20; pn picks which page of that size to fetch.
            params.add(new BasicNameValuePair("ps", String
                    .valueOf(20)));
            params.add(new BasicNameValuePair("pn", String
                    .valueOf(pageNum)));
            params.add(new BasicNameValuePair("adPkg", adPackage));
            String paramStr = URLEncodedUtils.format(params, "UTF-8");
            // The encoded pairs are appended to baseUrl with no separator added, so baseUrl must
            // already end where a query string can begin.
            URL url = new URL(baseUrl + paramStr);
            AdLog.debug("ToolboxCacheManager", "getTriggerPP Url ->" + url.toString());
            HttpHelper.request(url, new TriggerPpCallback(this, startTime), 0L);

        } catch (MalformedURLException e) {
            AdLog.error("ToolboxCacheManager", "getTriggerPP :parse exception.", e);
            listener.onError(-1, "MalformedURLException");
            StatsReporter.report(manager.context, -10241, -102, SystemClock.elapsedRealtime() - startTime);
        }

    }
}
