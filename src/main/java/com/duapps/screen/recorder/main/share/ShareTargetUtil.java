package com.duapps.screen.recorder.main.share;

public class ShareTargetUtil {

    /**
     * The MIME type to send a file with to the activity: media type 4 is a GIF, the others are
     * videos.
     */
    public static String getShareType(String activityName, int mediaType) {
        return mediaType == 4 ? "image/gif" : "video/*";
    }
}
