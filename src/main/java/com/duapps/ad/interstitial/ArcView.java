/*
 * Draws a filled half-ellipse across the top of the view, with its overhang set by the ArcLevel
 * attribute. init builds the bounds and paint once from the display width, and onDraw only replays
 * them.
 */
package com.duapps.ad.interstitial;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.duapps.ad.AdResources;

/**
 * 该类封装了绘制Arc的功能，绘制的Arc通过指定attr属性的ArcLevel，计算得出Arc大小。
 */
public class ArcView extends View {

    private RectF mArcBounds;
    private Paint mArcPaint;


    public ArcView(Context context) {
        super(context);
        init(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化自定义属性值
     */
    private void init(Context context, AttributeSet attrs) {

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int wPixels = metrics.widthPixels;

        TypedArray ta = context.obtainStyledAttributes(attrs, AdResources.Styleable.Arc);
        int defaultArcLevel = 10;
        int attrArcLevel = ta.getInt(AdResources.Styleable.Arc_ArcLevel, defaultArcLevel);
        int arcLevel = Math.min(Math.max(attrArcLevel, 1), 1000);//只能在1-1000内浮动，0会报错，不改变外观的情况下，值越大，Arc越平
        // Overhang on each side: a 1080-pixel-wide display with the default level 10 gives 108, so
        // the bounds run from -108 to 1188 across and from 0 to 540 down.
        int lassArc = wPixels / arcLevel;
        mArcBounds = new RectF(-lassArc, 0, wPixels + lassArc, wPixels / 2);
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);//抗锯齿处理
        // The color is read before ta.recycle below, because the TypedArray must not be used after
        // it is recycled.
        mArcPaint.setColor(ta.getColor(AdResources.Styleable.Arc_ArcColor, Color.WHITE));
        mArcPaint.setStyle(Paint.Style.FILL);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);//设置为透明
        // Starting at 180 degrees and sweeping 180 traces the ellipse's upper half; with useCenter
        // false, the FILL paint fills the area between that curve and its chord.
        canvas.drawArc(mArcBounds, 180, 180, false, mArcPaint);
    }
}
