package com.duapps.gifmaker.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * A screen of the app: it reads its intent, then builds its views, then binds their listeners.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        initViews();
        bindListeners();
    }

    protected abstract void readIntent();

    protected abstract void initViews();

    protected abstract void bindListeners();

    /**
     * The screen's name in the stats.
     */
    public abstract String getPageName();
}
