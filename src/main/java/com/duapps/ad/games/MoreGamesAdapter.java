/*
 * Binds game offers to ranked list rows and reports each row once, in order, when it is first
 * drawn. getView decides whether to send an OfferStatsReporter report. bindView then reuses or
 * inflates a row, stores the shifted position on the offer, registers its impression and fills
 * icon, title, description and rank. The item list is the caller's own, so adding or clearing here
 * changes it.
 */
package com.duapps.ad.games;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.ad.R;
import com.duapps.ad.base.AdLog;
import com.duapps.ad.base.image.ImageLoader;
import com.duapps.ad.entity.AdOfferEntity;
import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.stats.OfferClickEvent;
import com.duapps.ad.stats.OfferStatsReporter;

import java.util.List;

public class MoreGamesAdapter extends BaseAdapter{

    /**
     * One entry per position already handled; its size is the only position allowed to report
     * next.
     */
    private SparseBooleanArray reportedPositions = new SparseBooleanArray();
    private Context context;
    /**
     * Added to every reported and stored position; stays 0 unless setPositionOffset is called.
     */
    private int positionOffset = 0;
    
    public MoreGamesAdapter(Context context, List<AdEntity> items){
        this.items = items;
        this.context = context;
    }
    
    public void setPositionOffset(int positionOffset) {
        this.positionOffset = positionOffset;
    }
    
    public Object getItem(int position) {
        return getAdItem(position);
    }
    
    private List<AdEntity> items;
    
    @Override
    public int getCount() {
        return items.size();
    }
    
    public void addItems(List<AdEntity> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }
    
    public AdEntity getAdItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int size = reportedPositions.size();
        AdEntity adEntity = items.get(position);
        // A position is reported only when it equals the count already handled, so reports go 0,
        // 1, 2 in order. With 0 to 4 done, the size is 5, so position 7 drawn now is not reported.
        // Non-offer items are recorded without a report.
        if (size == position) {
            if(adEntity instanceof AdOfferEntity) {
                OfferClickEvent event = new OfferClickEvent(((AdOfferEntity)adEntity).getAdData());
                OfferStatsReporter.report(context, event, positionOffset + position);
                AdLog.log("MoreGamesAdapter", "Has reported at position: " + (positionOffset + position) + " ,title: "+((AdOfferEntity)adEntity).getAdData().title);
            }
            reportedPositions.append(position, true);
        }
        return bindView(position, convertView, parent);
    }
    
    private View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows carry their ViewHolder as a tag, so findViewById runs only when a row is
        // inflated.
        if (convertView == null) {
             //view不存在,从布局文件中生成到缓存中
            convertView = LayoutInflater.from(context).inflate(R.layout.duapps_ad_more_games_list_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView)convertView.findViewById(R.id.icon);
            holder.title = (TextView)convertView.findViewById(R.id.title);
            holder.description = (TextView)convertView.findViewById(R.id.desc);
            holder.button = (TextView)convertView.findViewById(R.id.btn);
            holder.rankImage = (ImageView)convertView.findViewById(R.id.iv_rank);
            holder.rankText = (TextView)convertView.findViewById(R.id.tv_rank);
            //给view设置ViewHolder
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        AdEntity currentItem = items.get(position);
        
        // Uses the same offset as the report: with offset 10, row 2 stores 12.
        if (currentItem instanceof AdOfferEntity) {
            ((AdOfferEntity)currentItem).getAdData().position = positionOffset + position;
        }
        //注册曝光
        currentItem.trackImpression(convertView);
        
        // A recycled row keeps its earlier content, so every field is set again on each bind.
        holder.icon.setBackgroundResource(R.drawable.ad_icon_bg);
        ImageLoader.getInstance().displayImage(currentItem.getIconUrl(), holder.icon);
        
        holder.title.setText(currentItem.getTitle());
        holder.description.setText(currentItem.getDescription());
        // The first three rows show a medal image and hide the number. Other rows show their
        // one-based rank without the offset, so position 3 shows "4".
        if (position <= 2) {
            holder.rankImage.setVisibility(View.VISIBLE);
            holder.rankText.setVisibility(View.GONE);
            switch (position) {
                case 0:
                    holder.rankImage.setImageResource(R.drawable.more_games_rank_top_one);
                    break;
                case 1:
                    holder.rankImage.setImageResource(R.drawable.more_games_rank_top_two);
                    break;
                case 2:
                    holder.rankImage.setImageResource(R.drawable.more_games_rank_top_three);
                    break;
            }
        } else {
            holder.rankImage.setVisibility(View.GONE);
            holder.rankText.setVisibility(View.VISIBLE);
            holder.rankText.setText(""+(position+1));
        }
        return convertView;
    }
    
    /**
     * Empties the report record and the shared item list, so the owner's list is emptied too.
     */
    public void clear() {
        reportedPositions.clear();
        items.clear();
    }
    
    /**
     * Cached on each row view as its tag to avoid repeated lookups.
     */
    static class ViewHolder{
        ImageView icon;
        TextView title;
        TextView description;
        TextView button;
        ImageView rankImage;
        TextView rankText;
    }
}
