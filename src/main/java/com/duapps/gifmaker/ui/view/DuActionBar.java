/*
 * Builds both children in code, both hidden, so a screen must call setShowBack or setShowTitle for
 * anything to appear; the other methods only set the title text and the back action.
 */
package com.duapps.gifmaker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.ad.util.view.AdViewUtils;
import com.duapps.gif.emoji.gifmaster.R;

/**
 * The app's action bar: a back button and a title, each shown on request.
 */
public class DuActionBar extends LinearLayout {

    private final ImageView backView;
    private final TextView titleView;

    public DuActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // The back button is a 48dp square; at density 2.0 that is 96px, and padding of a quarter,
        // 24px, on each side leaves a 48px icon.
        int size = AdViewUtils.dipToPx(context, 48);
        backView = new ImageView(context);
        backView.setImageResource(R.drawable.durec_back);
        backView.setPadding(size / 4, size / 4, size / 4, size / 4);
        backView.setVisibility(GONE);
        addView(backView, new LayoutParams(size, size));
        titleView = new TextView(context);
        // The size is in scaled pixels, the TextView default unit.
        titleView.setTextSize(18);
        titleView.setVisibility(GONE);
        addView(titleView);
    }

    public void setShowBack(boolean show) {
        backView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setShowTitle(boolean show) {
        titleView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }
}
