/*
 * Runs OfferLoader against the ad server that AdServerRule starts and records each
 * OfferListCallback call as a short string in events. A test can then compare the exact order of
 * the calls. The tests cover two pages where the second ends the list, a 404 answer and an
 * unreachable server, and an answer that arrives after destroy.
 */
package com.duapps.ad.offerwall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import adserver.AdServerRule;

import com.duapps.ad.entity.base.AdEntity;
import com.duapps.ad.offerwall.ui.OfferListCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfferLoaderTest {

    @Rule
    public AdServerRule adServer = new AdServerRule();

    /**
     * One string per callback, in the order the callbacks happen. Assertions compare the whole
     * list or a sublist of it.
     */
    private final List<String> events = new ArrayList<String>();

    private final OfferListCallback callback = new OfferListCallback() {
        public void onRefreshState(boolean firstPage) {
            events.add("refresh " + firstPage);
        }

        public void onFirstLoad(boolean firstPage, long time) {
            events.add("loaded " + firstPage);
        }

        public void onLoadFinished(boolean firstPage, int errorCode, long time) {
            events.add("failed " + firstPage + " " + errorCode);
        }

        public void onRequestDone(int errorCode, long time) {
            events.add("done");
        }

        public void showOffers(List<AdEntity> offers) {
            // Only the size and the first offer's title are recorded, which is enough to tell the
            // pages apart.
            events.add(offers.size() + " offers from " + offers.get(0).getTitle());
        }

        public void onOffersCached(List<AdEntity> offers) {
            events.add("cached");
        }

        public void showEndOfList() {
            events.add("end");
        }
    };

    private OfferLoader loader(int id) {
        return new OfferLoader(id, callback, RuntimeEnvironment.getApplication());
    }

    /**
     * Polls the main looper until at least count callbacks are recorded. Any later extra event
     * shows up only in a later assertion.
     */
    private void waitForEvents(final int count) throws InterruptedException {
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return events.size() >= count;
            }
        });
    }

    @Test
    public void pagesArriveInOrderAndTheLastEndsTheList() throws InterruptedException {
        OfferLoader loader = loader(1001);
        // load asks for the first page. The calls come as onRefreshState(true), then 20 offers
        // starting with Royal Farm, then onFirstLoad(true).
        loader.load();
        waitForEvents(3);
        assertEquals(Arrays.asList("refresh true", "20 offers from Royal Farm", "loaded true"), events);

        // The next page brings five offers starting with Tiny Farm, then showEndOfList, and
        // currentPage becomes 2.
        loader.loadPage(loader.currentPage + 1);
        waitForEvents(7);
        assertEquals(Arrays.asList("refresh false", "5 offers from Tiny Farm", "loaded false", "end"),
                events.subList(3, 7));
        assertEquals(2, loader.currentPage);
    }

    @Test
    public void anErrorAnswerOrNoServerFailsThePage() throws InterruptedException {
        // A path the server lacks gives a 404, reported through onLoadFinished with firstPage true
        // and code 404.
        AdServerRule.setMetaData("ad_server_url", adServer.server.getUrl() + "missing/");
        loader(1001).load();
        waitForEvents(2);

        // The server is stopped and the URL restored, so the page-2 request reaches nothing and
        // fails with code -1 and firstPage false.
        adServer.server.stop();
        AdServerRule.setMetaData("ad_server_url", adServer.server.getUrl());
        loader(1001).loadPage(2);
        waitForEvents(4);

        assertEquals(Arrays.asList("refresh true", "failed true 404", "refresh false", "failed false -1"), events);
    }

    @Test
    public void destroyDropsALateAnswer() throws InterruptedException {
        OfferLoader loader = loader(1002);
        loader.load();
        // destroy comes right after load, before the answer can arrive.
        loader.destroy();
        // The answer is posted to the main looper once it arrives; then it is dropped.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // Idling runs the answer posted to the looper. Since destroy came first, only the first
        // refresh event may remain.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("refresh true"), events);
    }
}
