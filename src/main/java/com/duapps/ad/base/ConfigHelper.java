package com.duapps.ad.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The SDK's settings, which the app gives as meta-data in its manifest (as it gives app_license).
 */
public class ConfigHelper {

    private static Bundle metaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /**
     * The more-games sid, 0 when the app gives none.
     */
    public static int getSid(Context context) {
        return metaData(context).getInt("more_games_sid");
    }

    public static String getAppKey(Context context) {
        return metaData(context).getString("app_key");
    }

    /**
     * The ad server's address, ending with a slash, e.g. "http://127.0.0.1:8787/".
     */
    public static String getServerUrl(Context context) {
        return metaData(context).getString("ad_server_url");
    }

    /**
     * The list configured for key under "config_list_" + key, comma separated; null when none is.
     */
    public static List<String> getConfigList(Context context, int key) {
        String value = metaData(context).getString("config_list_" + key);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return Arrays.asList(value.split(","));
    }
}
