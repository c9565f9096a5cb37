package com.duapps.ad.interstitial;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.duapps.ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArcViewTest {

    /** Draws the view on a screen-wide bitmap; the arc spans the screen width, half as tall. */
    private Bitmap draw(ArcView view) {
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, width / 2, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void levelAndColourComeFromTheLayoutAttributes() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ArcColor, "#FF0000")
                .addAttribute(R.attr.ArcLevel, "1000")
                .build();
        Bitmap bitmap = draw(new ArcView(RuntimeEnvironment.getApplication(), attrs));
        int width = bitmap.getWidth();

        assertEquals(Color.RED, bitmap.getPixel(width / 2, width / 8));
        // Level 1000 leaves no overhang, so the arc falls short of the corner near the chord.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(1, width * 3 / 16));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(width / 2, width / 4 + 4));
    }

    @Test
    public void withoutAttributesTheArcIsWhiteAtLevelTen() {
        Bitmap bitmap = draw(new ArcView(RuntimeEnvironment.getApplication()));
        int width = bitmap.getWidth();

        assertEquals(Color.WHITE, bitmap.getPixel(width / 2, width / 8));
        // Level 10 overhangs each side by a tenth of the width, which reaches the same corner.
        assertEquals(Color.WHITE, bitmap.getPixel(1, width * 3 / 16));
    }
}
