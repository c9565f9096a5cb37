package com.duapps.gifmaker;

import android.app.Application;
import android.content.Context;

/**
 * The application; it hands its context to code that has none.
 */
public class GIFMakerApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
