/*
 * Draws a red RoundImageView, laid out at 100 by 100 inside a FrameLayout, onto a bitmap with
 * native graphics, then checks single pixels. The centre and the middle of the top edge must be
 * red. The top-left and bottom-right corner pixels must stay transparent, which shows the corners
 * are clipped.
 */
package com.duapps.ad.interstitial;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoundImageViewTest {

    @Test
    public void theImageIsClippedToRoundedCorners() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RoundImageView view = new RoundImageView(RuntimeEnvironment.getApplication());
        // FIT_XY stretches the colour over the whole view, so any transparent pixel inside its
        // bounds comes from the clipping and not from the scaling.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageDrawable(new ColorDrawable(Color.RED));
        parent.addView(view, new FrameLayout.LayoutParams(100, 100));
        // Measuring and laying out the parent gives the view its 100 by 100 size before it is
        // drawn.
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 100);

        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));

        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        assertEquals(Color.RED, bitmap.getPixel(50, 0));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(99, 99));
    }
}
