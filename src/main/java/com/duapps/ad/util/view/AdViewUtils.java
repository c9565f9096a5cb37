package com.duapps.ad.util.view;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * View helpers shared by the SDK's screens, and the pid of the open offer wall.
 */
public class AdViewUtils {

    private static int pid;

    /**
     * Rounded to the nearest pixel, e.g. 8dp at density 2.0 gives 16.
     */
    public static int dipToPx(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Facebook ads show their media in a DuAdMediaView.
     */
    public static boolean isMediaViewEnabled() {
        return true;
    }

    public static void setPid(int id) {
        pid = id;
    }

    public static int getPid() {
        return pid;
    }

    /**
     * Drops the images of a view tree, so that their bitmaps can be freed.
     */
    public static void release(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                release(group.getChildAt(i));
            }
        }
    }

    public static void release(Activity activity) {
        release(activity.getWindow().getDecorView());
    }
}
