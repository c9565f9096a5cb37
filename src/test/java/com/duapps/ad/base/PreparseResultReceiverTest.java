/*
 * Checks how AdPreparseCache reacts to preparse-result broadcasts. The helper sends
 * action_notify_preparse_cache_result with an ad id and an optional result type, then drains the
 * main looper. The list of cached ad ids is read only after that, so the receiver has already
 * acted.
 */
package com.duapps.ad.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.duapps.ad.entity.AdData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreparseResultReceiverTest {

    private static void broadcast(long id, Integer resultType) {
        Intent intent = new Intent("action_notify_preparse_cache_result").putExtra("ad_id", id);
        if (resultType != null) {
            intent.putExtra("parse_result_type", resultType);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The broadcast is delivered on the main looper, so idling it lets the receiver run before
        // the cache is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Long> ids(AdPreparseCache cache) {
        List<Long> ids = new ArrayList<Long>();
        for (AdData ad : cache.preparseAds) {
            ids.add(ad.id);
        }
        return ids;
    }

    @Test
    public void aFailedPreparseDropsItsAdAndResultOneKeepsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdPreparseCache cache = new AdPreparseCache(app);
        // Id 2 is added twice, so one failed result for it must remove both copies.
        for (int id : new int[] {1, 2, 3, 2}) {
            cache.add(new AdData(new JSONObject().put("id", id)));
        }

        broadcast(1, 1);
        assertEquals(Arrays.asList(1L, 2L, 3L, 2L), ids(cache));
        // Result type 2 for id 2 removes both entries, so [1, 2, 3, 2] becomes [1, 3].
        broadcast(2, 2);
        assertEquals(Arrays.asList(1L, 3L), ids(cache));
        // No result type counts as failed.
        broadcast(3, null);
        assertEquals(Arrays.asList(1L), ids(cache));
    }
}
