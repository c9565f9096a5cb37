/*
 * Adapter for the recommend list. It binds AdEntity rows into a recycled item layout and sends a
 * show report for each offer the first time its row is drawn. The constructor keeps the given list
 * itself, so addItems and clearItems change the caller's list as well. Reporting relies on rows
 * being drawn in order, and posOffset is added to every position that is reported or written into
 * the offer data. clearItems empties both the list and the report table.
 */
package com.duapps.ad.offerwall.ui;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.duapps.ad.AdResources;
import com.duapps.ad.base.AdLog;
import com.duapps.ad.base.image.ImageLoader;
import com.duapps.ad.incentive.IncentiveConfig;
import com.duapps.ad.entity.AdOfferEntity;
import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.stats.OfferClickEvent;
import com.duapps.ad.stats.OfferStatsReporter;

import java.util.List;

/**
 * 结果展示适配器
 *
 */
public class OfferListAdapter extends BaseAdapter {

    private Context context;

    private List<AdEntity> items;

    // 页面标识
    private int pageId;

    // Item报点表，已经报点的item易于判断
    private SparseBooleanArray reportedPositions = new SparseBooleanArray();

    // 起始位置
    private int posOffset = 0;

    public OfferListAdapter(Context context, List<AdEntity> items, int pageId) {
        this.items = items;
        this.context = context;
        this.pageId = pageId;
    }

    /**
     * Must be set before rows are drawn. RecommendFragment sets 11, so adapter item 0 is reported
     * as position 11.
     */
    public void setPosOffset(int posOffset) {
        this.posOffset = posOffset;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * 添加更多的Item
     */
    public void addItems(List<AdEntity> items) {
        // The items go into the shared list, and notifyDataSetChanged makes the ListView ask for
        // the new rows.
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    /**
     * 获取指定位置的Item
     */
    public AdEntity getItemAt(int position) {
        return this.items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Keys are only ever appended when they equal the table's size, so the table holds exactly
        // 0..n-1 and its size is the next position to report. E.g. after rows 0–4 the size is 5,
        // so only position 5 reports. Drawing position 7 at that point reports and records
        // nothing, and redrawing an earlier row never reports again.
        int reportedCount = reportedPositions.size();
        // 报点
        AdEntity entity = items.get(position);
        if (reportedCount == position) {
            // 未报点
            if (entity instanceof AdOfferEntity) {
                // 报展示点
                OfferClickEvent evt = new OfferClickEvent(((AdOfferEntity) entity).getAdData());
                OfferStatsReporter.report(context, evt, posOffset + position);

                AdLog.debug("OfferWallAdapter2", "Has reported at position: " + (posOffset + position) +
                        " ,title: " + ((AdOfferEntity)entity).getAdData().title);
            }

            // Recorded for non-offer entries too, so the count keeps step with the position.
            reportedPositions.append(position, true);
        }
        // item界面
        return bindView(position, convertView, parent);
    }

    /**
     * Inflates the row layout only when there is no recycled view, looking up the child views once
     * and keeping them in a ViewHolder tag. Recycled rows reuse that holder and are rebound from
     * the item at this position.
     */
    private View bindView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    AdResources.LayoutRes.duapps_ad_offer_wall_topic_list_item, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(AdResources.IdRes.icon);
            holder.title = (TextView) convertView.findViewById(AdResources.IdRes.title);
            holder.desc = (TextView) convertView.findViewById(AdResources.IdRes.desc);
            holder.button = (TextView) convertView.findViewById(AdResources.IdRes.btn);
            holder.buttonPoint = (TextView) convertView.findViewById(AdResources.IdRes.btn_point);
            holder.buttonPointUnit = (ImageView) convertView.findViewById(AdResources.IdRes.btn_point_unit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AdEntity entity = this.items.get(position);

        // The offer data carries the same offset position the show report used, and it is this
        // data that ItemClickListener later puts into the click event.
        if (entity instanceof AdOfferEntity) {
            ((AdOfferEntity)entity).getAdData().position = posOffset + position;
        }

        // 图标
        holder.icon.setBackgroundResource(AdResources.DrawableRes.ad_icon_bg);
        ImageLoader.getInstance().displayImage(entity.getIconUrl(), holder.icon);

        // 标题
        holder.title.setText(entity.getTitle());
        // 内容
        holder.desc.setText(entity.getDescription());
        // 按钮
        IncentiveConfig.setButtonText(holder.button, entity.getCallToAction());
        IncentiveConfig.setPoints(holder.buttonPoint, holder.buttonPointUnit, entity);

        return convertView;
    }

    public void clearItems() {
        // The report table is cleared with the list, so after new items arrive reporting starts
        // again at position 0. No change notification is sent here.
        reportedPositions.clear();
        items.clear();
    }

    /**
     * Child views of one row, looked up once per inflated row and kept in the row's tag.
     */
    static class ViewHolder {

        // 图标
        ImageView icon;
        // 主标题
        TextView title;
        // 副标题
        TextView desc;
        // 下载按钮
        TextView button;
        // 积分
        TextView buttonPoint;
        // 获取积分选项
        ImageView buttonPointUnit;
    }
}
