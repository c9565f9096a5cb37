/*
 * Collects a content view and a cancelable flag through chained setters; create then builds a
 * SharePopupDialog from them with no title bar. The title feature is requested before
 * setContentView, as Dialog requires. The cancelable flag stays false unless it is set.
 */
package com.duapps.screen.recorder.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;

public class SharePopupDialogBuilder {

    private final Context context;
    private View view;
    private boolean cancelable;

    public SharePopupDialogBuilder(Context context) {
        this.context = context;
    }

    public SharePopupDialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public SharePopupDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public SharePopupDialog create() {
        SharePopupDialog dialog = new SharePopupDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
