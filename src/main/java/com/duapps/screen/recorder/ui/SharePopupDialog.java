package com.duapps.screen.recorder.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * The popup that lists every app a file can be shared to; SharePopupDialogBuilder makes it.
 */
public class SharePopupDialog extends Dialog {

    SharePopupDialog(Context context) {
        super(context);
    }
}
