package com.duapps.ad.stats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import adserver.AdServerRule;

import com.duapps.ad.entity.AdData;
import com.duapps.ad.util.view.AdViewUtils;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdStatsTrackerTest {

    @Rule
    public AdServerRule adServer = new AdServerRule();

    @Test
    public void aClickIsReportedAndOpensTheOffersLink() throws Exception {
        AdData ad = new AdData(new JSONObject().put("id", 42).put("url", "https://example.com/offer"));
        ad.position = 3;
        AdViewUtils.setPid(7);

        new AdStatsTracker(RuntimeEnvironment.getApplication()).handleClick(new OfferClickEvent(ad, "offerwall"));
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return !adServer.server.getStats().isEmpty();
            }
        });

        assertEquals(Arrays.asList("ev=click&pid=7&id=42&pos=3&src=offerwall"), adServer.server.getStats());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/offer", opened.getDataString());
    }
}
