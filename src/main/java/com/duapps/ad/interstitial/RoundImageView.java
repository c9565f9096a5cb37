/*
 * Rounds the corners of an ImageView's normal drawing: draw paints a rounded rectangle into one
 * offscreen layer, then lets the ImageView draw into a second layer whose paint uses SRC_IN.
 * bounds follows the view size from onLayout, and cornerRadius sets the rounding for the drawn
 * shape.
 */
package com.duapps.ad.interstitial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.duapps.ad.util.view.AdViewUtils;

/**
 * 该类封装了圆角矩形图片
 *
 */
public class RoundImageView extends ImageView {

    /**
     * 该成员变量指定View的相关信息
     */
    private final RectF bounds = new RectF();

    /**
     * 该成员变量指定图片绘制的画笔
     */
    private final Paint imagePaint = new Paint();

    /**
     * 该成员变量指定背景画笔
     */
    private final Paint backgroundPaint = new Paint();

    /**
     * 该成员变量指定圆角的弧度
     */
    private float cornerRadius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundImageView(Context context) {
        super(context);
        init(context);
    }

    /**
     * 初始化相关信息
     *
     * @param context 上下文
     */
    private void init(Context context) {
        //使用图像抗锯齿
        imagePaint.setAntiAlias(true);

        //使用SRC_IN
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        backgroundPaint.setAntiAlias(true);
        // Under SRC_IN, only the coverage of the shape drawn with this paint decides where image
        // pixels remain.
        backgroundPaint.setColor(0xFFE3E3E3);

        //设置圆角弧度
        cornerRadius = AdViewUtils.dipToPx(context, 8.0F);
    }

    /**
     * 该方法指定圆角的弧度
     */
    public void setRectRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Redraws the view so the new radius takes effect at once.
        invalidate();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        final int width = getWidth();
        final int height = getHeight();

        // Recomputed on every layout so the mask tracks the current size; before the first layout
        // it is all zeros.
        bounds.set(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        //绘制背景
        canvas.saveLayer(bounds, backgroundPaint,
                Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);

        // The layer paint's SRC_IN mode is applied when this layer is restored, so the image
        // survives only where the rounded rectangle has coverage, which cuts off the corners.
        canvas.saveLayer(bounds, imagePaint,
                Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // Draws the ImageView as usual, but into the second layer.
        super.draw(canvas);

        canvas.restore();
    }
}
