/*
 * Each report method builds a query string and passes it to send, which reads the server address
 * on the caller's thread and issues the GET on the TaskExecutor; the answer goes to an empty
 * ResponseCallback, so HTTP failures are dropped.
 */
package com.duapps.ad.stats;

import android.content.Context;

import com.duapps.ad.base.AdLog;
import com.duapps.ad.base.ConfigHelper;
import com.duapps.ad.base.HttpHelper;
import com.duapps.ad.base.TaskExecutor;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Sends the SDK's stats and events to the ad server's "stats" address, on the TaskExecutor.
 */
public class StatsReporter {

    /**
     * net is 0 with a network and 1 without.
     */
    public static void reportOpen(Context context, int pid, int net) {
        send(context, "ev=open&pid=" + pid + "&net=" + net);
    }

    public static void reportStayTime(Context context, int pid, long stayTime) {
        send(context, "ev=stay&pid=" + pid + "&time=" + stayTime);
    }

    public static void reportLoadTime(Context context, int reqId, long time) {
        send(context, "ev=load&rid=" + reqId + "&time=" + time);
    }

    public static void reportLoadResult(Context context, int reqId, long time, int code) {
        send(context, "ev=loadresult&rid=" + reqId + "&time=" + time + "&code=" + code);
    }

    public static void send(Context context, String query) {
        // The query is appended as given, with no URL encoding.
        final String address = ConfigHelper.getServerUrl(context) + "stats?" + query;
        TaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // With no ad_server_url configured the address starts "nullstats?", which has
                    // no protocol, so the URL constructor throws and only a warning is logged.
                    HttpHelper.request(new URL(address), new HttpHelper.ResponseCallback(), 0L);
                } catch (MalformedURLException e) {
                    AdLog.warn("StatsReporter", "bad stats address: " + address);
                }
            }
        });
    }
}
