/*
 * Handles the HTTP response of a trigger request by parsing the "datas" object into an AdModel and
 * handing it, or an error, to the originating task's listener. It then reports the outcome and
 * elapsed time to StatsReporter. Elapsed time is measured on the elapsedRealtime clock from the
 * start time the task captured before building its URL.
 */
package com.duapps.ad.base;

import android.os.SystemClock;

import com.duapps.ad.entity.AdModel;
import com.duapps.ad.stats.StatsReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Trigger PP请求的回调
 */
class TriggerPpCallback extends HttpHelper.ResponseCallback {
    final TriggerPpTask task;
    final long startTime;

    TriggerPpCallback(TriggerPpTask task, long startTime) {
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess(int responseCode, HttpHelper.HttpResult result) {
        try {
            // A non-200 code or a null result goes to the listener's onError and is recorded with
            // the position as -10241.
            if (responseCode == 200 && result != null) {
                // A response without a "datas" object throws JSONException, which the catch below
                // handles.
                JSONObject data = result.body.getJSONObject("datas");
                AdLog.info("ToolboxCacheManager", "getTriggerPP Url ->" + result.toString());
                int sid = data.optInt("sId");
                String sType = data.optString("sType");
                AdModel model = new AdModel(task.posId, sid, sType, data, System.currentTimeMillis());
                task.listener.onSuccess(responseCode, model);
                // A model with no ads is still delivered as success, but its stat is recorded with
                // 204 instead of the response code.
                if (model.ads != null && model.ads.size() > 0) {
                    StatsReporter.report(task.manager.context, sid, responseCode, SystemClock.elapsedRealtime() - startTime);
                } else {
                    StatsReporter.report(task.manager.context, sid, 204, SystemClock.elapsedRealtime() - startTime);
                }
            } else {
                task.listener.onError(responseCode, "no data in response");
                StatsReporter.report(task.manager.context, -10241, responseCode, SystemClock.elapsedRealtime() - startTime);
            }
        } catch (JSONException e) {
            AdLog.error("ToolboxCacheManager", "getTriggerPP,parse JsonException :", e);
            // Parse failures reach the listener as -1 but go to stats as -101, which keeps them
            // apart from the task's -102 URL failure.
            task.listener.onError(-1, "JSONException while parsing response");
            StatsReporter.report(task.manager.context, -10241, -101, SystemClock.elapsedRealtime() - startTime);
        }
    }

    @Override
    public void onError(int responseCode, String message) {
        // Transport-level failures pass their code and message unchanged to both the listener and
        // stats.
        AdLog.debug("ToolboxCacheManager", "getTriggerPP : parse failed: " + message);
        task.listener.onError(responseCode, message);
        StatsReporter.report(task.manager.context, -10241, responseCode, SystemClock.elapsedRealtime() - startTime);
    }
}
