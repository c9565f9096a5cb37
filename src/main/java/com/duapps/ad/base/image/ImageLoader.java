package com.duapps.ad.base.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.duapps.ad.base.AdLog;
import com.duapps.ad.base.TaskExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads images from their URLs on the TaskExecutor and shows them on the main thread.
 */
public class ImageLoader {

    private static ImageLoader instance;

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * A view shows the image of the last URL given for it: a recycled row's earlier image that
     * arrives late is dropped.
     */
    public void displayImage(final String url, final ImageView view) {
        view.setTag(url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        TaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap download(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            AdLog.warn("ImageLoader", "image not loaded: " + url + " " + e);
            return null;
        }
    }
}
