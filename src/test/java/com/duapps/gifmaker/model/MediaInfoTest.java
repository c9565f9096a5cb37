/*
 * Checks that MediaInfo's parcel reader and writer agree on field order. A parcel is filled by
 * hand with three strings, three longs, eight strings and an int, decoded through CREATOR, written
 * back with writeToParcel, and then read value by value, so a change to the order on only one side
 * fails here.
 */
package com.duapps.gifmaker.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaInfoTest {

    @Test
    public void everyFieldSurvivesAParcelRoundTrip() {
        Parcel in = Parcel.obtain();
        for (String s : new String[] {"title", "/sdcard/a.mp4", "/sdcard/a.jpg"}) {
            in.writeString(s);
        }
        in.writeLong(2048L);
        in.writeLong(1500000000000L);
        in.writeLong(90500L);
        for (String s : new String[] {"simple", "com.game", "desc", "Game", "editor", "video", "720", "1280"}) {
            in.writeString(s);
        }
        // This int of 1 is what toString reports as hasWatermark='true' in the last check.
        in.writeInt(1);
        // Rewinding is needed before createFromParcel; otherwise reading would start after the
        // data just written.
        in.setDataPosition(0);

        MediaInfo info = MediaInfo.CREATOR.createFromParcel(in);
        Parcel out = Parcel.obtain();
        info.writeToParcel(out, 0);
        out.setDataPosition(0);

        assertEquals("title", out.readString());
        assertEquals("/sdcard/a.mp4", out.readString());
        assertEquals("/sdcard/a.jpg", out.readString());
        assertEquals(2048L, out.readLong());
        assertEquals(1500000000000L, out.readLong());
        assertEquals(90500L, out.readLong());
        for (String s : new String[] {"simple", "com.game", "desc", "Game", "editor", "video", "720", "1280"}) {
            assertEquals(s, out.readString());
        }
        assertEquals(1, out.readInt());
        // Read order is type, height, width.
        assertTrue(info.toString(), info.toString().contains(
                "videoWidth='1280', videoHeight='720', type='video', hasWatermark='true'"));
    }
}
