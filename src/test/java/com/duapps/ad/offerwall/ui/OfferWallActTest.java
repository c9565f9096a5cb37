/*
 * Opens OfferWallAct with various intent extras against the ad server that AdServerRule starts. It
 * checks the header title and colours, the tabs, the recommend page's header and list, paging to
 * the end, retry after a failed first page, click and stay reports, and loading in other tabs.
 * Answers arrive from other threads, so each check waits through AdServerRule.waitFor first. The
 * helpers wait for the first fragment's adapter to fill, read tab views from the tab strip, and
 * poll the server's stats for a reported event.
 */
package com.duapps.ad.offerwall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import adserver.AdServerRule;

import com.duapps.ad.R;
import com.duapps.ad.base.TaskExecutor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class OfferWallActTest {

    @Rule
    public AdServerRule adServer = new AdServerRule();

    private static OfferWallAct open(Intent intent) {
        // setup runs the activity up to visible, so its views exist when open returns.
        return Robolectric.buildActivity(OfferWallAct.class, intent).setup().get();
    }

    private static Intent wall() {
        // pid 1 is the one extra every test passes. An intent with no extras at all is refused, as
        // noBundleIsRefused shows.
        return new Intent(RuntimeEnvironment.getApplication(), OfferWallAct.class).putExtra("pid", 1);
    }

    private static RecommendFragment recommend(OfferWallAct act) throws InterruptedException {
        // Waits until the first page's fragment has at least one row, so callers can read its
        // list.
        final RecommendFragment fragment = (RecommendFragment) act.adapter.getFragment(0);
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return fragment.adapter.getCount() > 0;
            }
        });
        return fragment;
    }

    private static View tab(OfferWallAct act, int position) {
        // The tab views are the children of the tab strip's first child, in tab order.
        return ((ViewGroup) ((ViewGroup) act.findViewById(R.id.pager_sliding_tab)).getChildAt(0)).getChildAt(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Passes once any recorded stat starts with the prefix, so trailing fields such as a time can
     * be left out.
     */
    private void waitForStat(final String prefix) throws InterruptedException {
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                for (String stat : adServer.server.getStats()) {
                    if (stat.startsWith(prefix)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void opensWithTitleColoursAndTabsAndFillsTheHeaderBeforeTheList() throws InterruptedException {
        OfferWallAct act = open(wall().putExtra("KEY_TITLE", "Free Apps")
                .putExtra("KEY_TAB_BACKGROUND_COLOR", "#223344").putExtra("KEY_TAB_TEXT_COLOR", "#FFFFFF"));
        RecommendFragment fragment = recommend(act);

        assertEquals("Free Apps", text(act.getWindow().getDecorView(), R.id.duapps_ad_offer_wall_header_title_tv));
        // The #223344 background extra becomes the opaque colour 0xFF223344 on the header
        // container.
        assertEquals(0xFF223344, ((ColorDrawable) act.findViewById(R.id.duapps_ad_offer_wall_header_container)
                .getBackground()).getColor());
        // There are three tabs, and the second is titled Games.
        assertEquals(3, act.adapter.getCount());
        assertEquals("Games", act.adapter.getPageTitle(1));
        // Child 0 of the list is a header with a banner and grid items. The adapter's own rows
        // come after it: 9 of them, starting with Cosmic Racer.
        View header = fragment.listView.getChildAt(0);
        assertEquals("Royal Farm", text(header, R.id.banner_title));
        assertEquals("Lucky Racer", text(header, R.id.item1_tv));
        assertEquals("Cosmic Racer", fragment.adapter.getItemAt(0).getTitle());
        assertEquals(9, fragment.adapter.getCount());
    }

    @Test
    public void aWrongColourLeavesTheDefaults() throws InterruptedException {
        OfferWallAct act = open(wall().putExtra("KEY_TAB_INDICATOR_COLOR", "#123456")
                .putExtra("KEY_TAB_TEXT_COLOR", "white"));
        recommend(act);

        // The word white is not taken as a text colour, so the first tab keeps 0xFF1468E2. With no
        // KEY_TITLE the header reads Hot Apps.
        assertEquals(0xFF1468E2, ((TextView) tab(act, 0)).getCurrentTextColor());
        assertEquals("Hot Apps", text(act.getWindow().getDecorView(), R.id.duapps_ad_offer_wall_header_title_tv));
    }

    @Test
    public void threeDigitAndHashlessColoursAreTaken() {
        OfferWallAct act = open(wall().putExtra("KEY_TAB_INDICATOR_COLOR", "#f80")
                .putExtra("KEY_TAB_TEXT_COLOR", "0000ff"));

        // #f80 doubles each digit to give 0xFFFF8800, and 0000ff without a hash gives 0xFF0000FF.
        // By these assertions the indicator colour goes to the selected first tab's text and the
        // text colour to the second tab.
        assertEquals(0xFFFF8800, ((TextView) tab(act, 0)).getCurrentTextColor());
        assertEquals(0xFF0000FF, ((TextView) tab(act, 1)).getCurrentTextColor());
    }

    @Test(expected = IllegalArgumentException.class)
    public void noBundleIsRefused() {
        // An intent with no extras makes the activity throw IllegalArgumentException during setup.
        open(new Intent(RuntimeEnvironment.getApplication(), OfferWallAct.class));
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageUntilTheServerHasNoMore() throws InterruptedException {
        final RecommendFragment fragment = recommend(open(wall()));

        // Shows the last row and waits for the fragment's lastVisibleIndex to reach totalCount
        // before telling its scroll listener that the scroll went idle.
        fragment.listView.setSelection(fragment.listView.getCount() - 1);
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return fragment.lastVisibleIndex == fragment.totalCount;
            }
        });
        // The listener is taken from the list's private mOnScrollListener field and called
        // directly with the idle state that a finished fling would report.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(fragment.listView, "mOnScrollListener");
        scroll.onScrollStateChanged(fragment.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The 9 first-page rows plus the 5 of page 2 make 14. That page is the last, so
        // currentPage is 2 and the footer tip reads No more.
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return fragment.adapter.getCount() == 14;
            }
        });

        assertEquals(2, fragment.offerLoader.currentPage);
        assertEquals("No more", text(fragment.footerView, R.id.duapps_ad_offer_wall_more_footer_tip));
    }

    @Test
    public void aFailedFirstPageShowsRetryAndATapRetries() throws InterruptedException {
        // A path the server lacks fails the first page, so the loading view reaches state 2 and
        // shows the retry tip.
        AdServerRule.setMetaData("ad_server_url", adServer.server.getUrl() + "missing/");
        OfferWallAct act = open(wall());
        final RecommendFragment fragment = (RecommendFragment) act.adapter.getFragment(0);
        final LoadingView loading = (LoadingView) fragment.getView().findViewById(R.id.duapps_ad_offer_wall_loading);
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return loading.getState() == 2;
            }
        });
        assertEquals("Loading failed, tap to retry", text(loading, R.id.duapps_ad_offer_wall_loading_tip_tv));

        // With the URL restored, a tap on the loading view loads again. Once rows arrive, the
        // loading view is gone.
        AdServerRule.setMetaData("ad_server_url", adServer.server.getUrl());
        loading.performClick();
        recommend(act);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void clicksOnAGridOfferAndAListOfferAreReportedAndOpenTheirLinks() throws InterruptedException {
        final RecommendFragment fragment = recommend(open(wall()));

        // Tapping item2 of the header grid reports a click with id 100103 at pos 2 and starts an
        // activity whose data is that offer's store link.
        fragment.listView.getChildAt(0).findViewById(R.id.item2).performClick();
        waitForStat("ev=click&pid=1&id=100103&pos=2&src=offerwall");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.wildpuzzle1001",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // The first row shows (and takes its position) once the list is scrolled to it.
        fragment.listView.setSelection(1);
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return fragment.listView.getFirstVisiblePosition() == 1;
            }
        });
        // Position 1 is the first list row after the header. Its click is reported as id 100112 at
        // pos 11, and its store link is started.
        fragment.listView.performItemClick(null, 1, 1);
        waitForStat("ev=click&pid=1&id=100112&pos=11&src=offerwall");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cosmicracer1001",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void backWhileTheFirstPageLoadsReportsTheStayTime() throws InterruptedException {
        // Holding the pool's five threads keeps the first page loading.
        final CountDownLatch gate = new CountDownLatch(1);
        // Each task blocks on gate. Releasing the gate after back has been pressed lets these
        // threads finish, so work queued behind them can run.
        for (int i = 0; i < 5; i++) {
            TaskExecutor.submit(new Runnable() {
                public void run() {
                    try {
                        gate.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            });
        }
        OfferWallAct act = open(wall());
        // Back while loading finishes the activity and leads to an ev=stay report for pid 1. The
        // time varies, so only the prefix is checked.
        act.onBackPressed();
        gate.countDown();

        assertTrue(act.isFinishing());
        waitForStat("ev=stay&pid=1&time=");
    }

    @Test
    public void anotherTabLoadsItsOwnIdWhenSelected() throws InterruptedException {
        OfferWallAct act = open(wall());
        recommend(act);

        // Clicking the second tab selects it. Its GamesFragment then fills its own list, whose
        // first grid item is Pixel Farm.
        tab(act, 1).performClick();
        final GamesFragment games = (GamesFragment) act.adapter.getFragment(1);
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return games.adapter.getCount() > 0;
            }
        });

        assertEquals(1, act.selectedTab);
        assertEquals("Pixel Farm", text(games.listView.getChildAt(0), R.id.item1_tv));
        // The server must have logged a load event with rid 1002 for the games tab.
        waitForStat("ev=load&rid=1002");
    }

    @Test
    public void aTabWhoseViewIsMadeAgainLoadsAgain() throws InterruptedException {
        // select_tab_id 1 opens the activity on the Games tab, so that fragment loads without a
        // tab click.
        OfferWallAct act = open(wall().putExtra("select_tab_id", 1));
        final GamesFragment games = (GamesFragment) act.adapter.getFragment(1);
        AdServerRule.Condition loaded = new AdServerRule.Condition() {
            public boolean holds() {
                return games.adapter.getCount() > 0;
            }
        };
        AdServerRule.waitFor(loaded);

        // What the pager does to a page that it lets go of and takes up again.
        act.getSupportFragmentManager().beginTransaction().detach(games).commitNow();
        // Detaching and attaching again makes the fragment's view anew. The wait reads
        // games.adapter on each check, so it judges whatever adapter the new view uses.
        act.getSupportFragmentManager().beginTransaction().attach(games).commitNow();
        AdServerRule.waitFor(loaded);
    }
}
