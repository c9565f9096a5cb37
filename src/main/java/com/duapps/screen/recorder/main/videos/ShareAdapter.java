/*
 * Fills the share popup's RecyclerView with one row per ShareTarget. Each row is inflated from the
 * share item layout. On every bind, a new ShareItemBinder puts that target's icon and label on the
 * row and makes a tap send the activity's video to that target.
 */
package com.duapps.screen.recorder.main.videos;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duapps.gif.emoji.gifmaster.R;
import com.duapps.screen.recorder.main.share.ShareTarget;

import java.util.List;

/**
 * The share popup's grid: one item per share target, bound as the page's own share items are.
 */
class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ItemHolder> {

    final DuVideoEditResultActivity activity;
    final List<ShareTarget> targets;

    ShareAdapter(DuVideoEditResultActivity activity, List<ShareTarget> targets) {
        this.activity = activity;
        this.targets = targets;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(activity)
                .inflate(R.layout.durec_video_edit_result_share_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // A fresh binder is made on every bind, and it sets itself as the row's click listener. A
        // recycled row therefore always sends to the target bound to it last.
        new ShareItemBinder(activity, holder.itemView).bind(targets.get(position));
    }

    @Override
    public int getItemCount() {
        return targets.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
