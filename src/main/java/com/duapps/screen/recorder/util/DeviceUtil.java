/*
 * Gives the display width in pixels, read from the context's resources.
 */
package com.duapps.screen.recorder.util;

import android.content.Context;

public class DeviceUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
