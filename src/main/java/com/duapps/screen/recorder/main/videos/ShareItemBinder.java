/*
 * Puts a ShareTarget's icon and title on one item view and makes the view its own click handler. A
 * tap builds an ACTION_SEND intent aimed at the target's exact package and activity, with the
 * target's share type and the activity's videoPath as a file stream, and starts it from the
 * activity. bind must run before any tap, because onClick reads the target that bind stores.
 */
package com.duapps.screen.recorder.main.videos;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.gif.emoji.gifmaster.R;
import com.duapps.screen.recorder.main.share.ShareTarget;

import java.io.File;

/**
 * Shows a share target on an item view; a tap sends the page's file to it.
 */
class ShareItemBinder implements View.OnClickListener {

    final DuVideoEditResultActivity activity;
    final View itemView;
    private ShareTarget target;

    ShareItemBinder(DuVideoEditResultActivity activity, View itemView) {
        this.activity = activity;
        this.itemView = itemView;
    }

    void bind(ShareTarget target) {
        this.target = target;
        ((ImageView) itemView.findViewById(R.id.icon)).setImageDrawable(target.icon);
        ((TextView) itemView.findViewById(R.id.title)).setText(target.label);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setClassName(target.packageName, target.activityName);
        intent.setType(target.shareType);
        // Uri.fromFile gives a file URI built from the path as it stands.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.videoPath)));
        activity.startActivity(intent);
    }
}
