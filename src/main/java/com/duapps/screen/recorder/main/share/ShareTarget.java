package com.duapps.screen.recorder.main.share;

import android.graphics.drawable.Drawable;

/**
 * An app's activity that takes a shared file. Targets sort by order, the lowest first.
 */
public class ShareTarget implements Comparable<ShareTarget> {

    public String packageName;
    public String activityName;
    public String label;
    public String appName;
    public Drawable icon;
    /**
     * The MIME type the file is sent with.
     */
    public String shareType;
    public int order;

    @Override
    public int compareTo(ShareTarget other) {
        return Integer.compare(order, other.order);
    }
}
