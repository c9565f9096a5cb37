package com.duapps.ad.util.view;

import android.content.Context;

/**
 * View helpers shared by the SDK's screens.
 */
public class AdViewUtils {

    /**
     * Rounded to the nearest pixel, e.g. 8dp at density 2.0 gives 16.
     */
    public static int dipToPx(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
