/*
 * Drives MoreGamesActivity against the ad server that AdServerRule starts for each test. The tests
 * cover the first page of 20 ranked games and a second page of 5, reports of shown rows, the
 * loading view with no sid and after a failed request, and the back button. Answers come back from
 * other threads, so each check polls the main looper through AdServerRule.waitFor before
 * asserting, and fails after ten seconds.
 */
package com.duapps.ad.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import adserver.AdServerRule;

import androidx.test.platform.app.InstrumentationRegistry;

import com.duapps.ad.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesActivityTest {

    @Rule
    public AdServerRule adServer = new AdServerRule();

    private static MoreGamesActivity open() {
        // As on a phone that is touched, no row is selected.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // setup takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(MoreGamesActivity.class).setup().get();
    }

    /**
     * Waits until itemCount is exactly count, so a page with the wrong number of rows also times
     * out.
     */
    private static void waitForRows(final MoreGamesActivity act, final int count) throws InterruptedException {
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return act.itemCount == count;
            }
        });
    }

    /** Ends a scroll to the list's last row, as a user's fling would. */
    private static void scrollToEnd(final MoreGamesActivity act) throws InterruptedException {
        // setSelection brings the last row on screen. The wait then checks that the activity's own
        // lastVisiblePosition has reached itemCount.
        act.listView.setSelection(act.listView.getCount() - 1);
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return act.lastVisiblePosition == act.itemCount;
            }
        });
        // The listener the activity installed is read from the list's private mOnScrollListener
        // field. It is told the scroll went idle, as a finished fling would report.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(act.listView, "mOnScrollListener");
        scroll.onScrollStateChanged(act.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static View row(MoreGamesActivity act, int index, int id) {
        return act.listView.getChildAt(index).findViewById(id);
    }

    @Test
    public void listsTheRankedGamesAndLoadsPagesUntilTheEnd() throws InterruptedException {
        MoreGamesActivity act = open();
        waitForRows(act, 20);
        // Also waits until the server's stats include an mgshow event with sid 1100.
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return adServer.server.getStats().contains("ev=mgshow&sid=1100");
            }
        });

        assertEquals("Magic Farm", ((TextView) row(act, 0, R.id.title)).getText().toString());
        // The first three rows show the rank image and hide the rank text. From the fourth row on,
        // the rank is text, so row 3 reads 4.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, row(act, i, R.id.iv_rank).getVisibility());
            assertEquals(View.GONE, row(act, i, R.id.tv_rank).getVisibility());
        }
        assertEquals("4", ((TextView) row(act, 3, R.id.tv_rank)).getText().toString());

        // Reaching the end of the 20 rows loads the second page, giving 25 rows. A second scroll
        // to the end is followed by a second of looper time. After it the loader is still on page
        // 2 and the footer option is 3.
        scrollToEnd(act);
        waitForRows(act, 25);
        scrollToEnd(act);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, act.offerLoader.currentPage);
        assertEquals(3, act.footerView.getFooterViewOptions());
    }

    /**
     * Collects the server's stats that start with ev=show, in the order getStats returns them.
     */
    private List<String> shows() {
        List<String> shows = new ArrayList<String>();
        for (String stat : adServer.server.getStats()) {
            if (stat.startsWith("ev=show")) {
                shows.add(stat);
            }
        }
        return shows;
    }

    @Test
    public void eachShownRowIsReportedOnce() throws InterruptedException {
        MoreGamesActivity act = open();
        waitForRows(act, 20);
        // Selecting row 19 and then row 0 puts rows on screen twice, yet each row's show must be
        // reported only once.
        act.listView.setSelection(19);
        shadowOf(Looper.getMainLooper()).idle();
        act.listView.setSelection(0);
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return shows().size() >= 3;
            }
        });
        // Time for a repeated report to arrive, if one was sent.
        Thread.sleep(300);

        // The reports go out from a pool of threads, so they may arrive in any order.
        List<String> shows = shows();
        // After sorting, entry i must end with id 110001 + i and pos 10 + i; the first, for
        // example, ends with id=110001&pos=10. A duplicate report would sort next to its copy and
        // break the sequence.
        Collections.sort(shows);
        for (int i = 0; i < shows.size(); i++) {
            assertTrue(shows.toString(), shows.get(i).endsWith("&id=" + (110001 + i) + "&pos=" + (10 + i)));
        }
    }

    @Test
    public void withoutASidTheFailedViewShowsAndATapTimesOut() {
        // Removing more_games_sid before opening leaves offerLoader null, and the loading view
        // starts in state 2.
        AdServerRule.metaData().remove("more_games_sid");
        MoreGamesActivity act = open();

        assertEquals(2, act.loadingView.getState());
        assertNull(act.offerLoader);
        // A tap moves the state to 1. With no loader to answer, three seconds of looper time bring
        // it to 3.
        act.loadingView.performClick();
        assertEquals(1, act.loadingView.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, act.loadingView.getState());
    }

    @Test
    public void aTapOnTheFailedViewRetries() throws InterruptedException {
        // Pointing ad_server_url at a path the server lacks makes the first request fail, which
        // shows as state 2.
        AdServerRule.setMetaData("ad_server_url", adServer.server.getUrl() + "missing/");
        final MoreGamesActivity act = open();
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return act.loadingView.getState() == 2;
            }
        });

        // The URL is restored before the tap, so the retry reaches the server, fills 20 rows and
        // leaves the loading view in state 0.
        AdServerRule.setMetaData("ad_server_url", adServer.server.getUrl());
        act.loadingView.performClick();
        waitForRows(act, 20);
        assertEquals(0, act.loadingView.getState());
    }

    @Test
    public void backClosesTheScreen() {
        MoreGamesActivity act = open();
        // Tapping the header's back icon must finish the activity.
        act.findViewById(R.id.duapps_ad_offer_wall_header_back_iv).performClick();
        assertTrue(act.isFinishing());
    }
}
