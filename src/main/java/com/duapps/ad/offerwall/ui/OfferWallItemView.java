/*
 * Abstract base for views that show a group of offer entries inside an offer wall page. Subclasses
 * supply the layout and data handling through prepareItems, mergeItems, refresh, hasContent and
 * createCopy. The base keeps the shared context, item list, position offset and click tracker.
 * reportClick sends an "offerwall" click event the same way the list's ItemClickListener does.
 * onShown, onHidden and onDestroy do nothing here.
 */
package com.duapps.ad.offerwall.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.duapps.ad.entity.AdOfferEntity;
import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.stats.AdStatsTracker;
import com.duapps.ad.stats.OfferClickEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有视图条目的出口
 */
public abstract class OfferWallItemView extends FrameLayout{
	protected Context context;

	// 点击跳转中枢
    protected AdStatsTracker clickHandler;

    // 展示的数据
    protected List<AdEntity> items = new ArrayList<AdEntity>();

    protected boolean enabled = true;

    // item在某个Fragment中偏移位置
    protected int posOffset = 0;

    public OfferWallItemView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 设置item在Fragment中的偏移位置
     */
    public void setPosOffset(int posOffset) {
        this.posOffset = posOffset;
    }

    /**
     * 刷新页面
     */
    public abstract void refresh();

    /**
     * 子item的布局展示
     */
    public abstract List<AdEntity> prepareItems(final List<AdEntity> items);

    /**
     * 子框架跟列表进行交互
     */
    public abstract List<AdEntity> mergeItems(List<AdEntity> items);

    /**
     * 设置点击处理器
     */
    public void setClickHandler(AdStatsTracker clickHandler) {
        // A tracker set here is the one reportClick uses. Without one, reportClick creates a
        // tracker from this view's context on the first click.
        this.clickHandler = clickHandler;
    }

    public abstract OfferWallItemView createCopy();

    /**
     * 是否有内容
     */
    public abstract boolean hasContent();

    /**
     * 触发条目点击统计
     */
    protected void reportClick(AdEntity entity) {
        if (clickHandler == null) {
            clickHandler = new AdStatsTracker(context);
        }

        // Only offer entries produce a click event; other entries still lead to the tracker being
        // created, but nothing is sent.
        if (entity instanceof AdOfferEntity) {
            OfferClickEvent evt = new OfferClickEvent(((AdOfferEntity)entity).getAdData(),
                    "offerwall");
            clickHandler.handleClick(evt);
        }
    }

    public void onShown(){

    }

    public void onHidden(){

    }

    public void onDestroy(){

    }
}
