package com.duapps.screen.recorder.main.videos;

import android.graphics.Bitmap;

import java.util.Locale;
import java.util.Map;

/**
 * Reads a video's first frame and duration on a worker thread and shows them on the main thread.
 */
class ThumbLoadTask implements Runnable {

    final DuVideoEditResultActivity activity;

    ThumbLoadTask(DuVideoEditResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Map<String, Object> frame = activity.extractVideoFrame(activity.videoPath);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Either entry is missing when the file could not be read that far.
                if (frame.containsKey("thumb")) {
                    activity.thumbView.setImageBitmap((Bitmap) frame.get("thumb"));
                }
                if (frame.containsKey("durationMs")) {
                    long seconds = (Long) frame.get("durationMs") / 1000;
                    activity.durationView.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                }
            }
        });
    }
}
