/*
 * Drives the page shown after editing, under Robolectric: each test opens it through open(), the
 * way the editor starts it, then checks what it shows and which intents it fires. Share apps are
 * fake activities registered with Start.installShareApp. A video is an empty temp file whose
 * duration and first frame are fed to ShadowMediaMetadataRetriever, and the GIF is a sample file
 * from test resources. The tests pass type 0 with a video and 4 with the GIF.
 */
package com.duapps.screen.recorder.main.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adserver.AdServerRule;

import com.duapps.gif.emoji.gifmaster.R;
import com.duapps.gif.emoji.gifmaster.Start;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DuVideoEditResultActivityTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so clip.mp4 and gone.mp4
     * never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The relative path resolves against the working directory, so the tests must run from the
     * project root to find the sample.
     */
    private static final String GIF = new File("src/test/resources/sample.gif").getAbsolutePath();

    /** Opens the page as the editor does, through DuVideoEditResultActivity.start. */
    private static DuVideoEditResultActivity open(String path, int type) {
        // start() only records the intent on this plain activity; popping it and building the page
        // from it means the page gets exactly the extras that start() puts in.
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        DuVideoEditResultActivity.start(editor, path, type);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        return Robolectric.buildActivity(DuVideoEditResultActivity.class, intent).setup().get();
    }

    private String video() throws Exception {
        // The file is empty; it only has to exist, while its duration and frame come from the
        // shadow's registry, keyed by this path.
        String path = folder.newFile("clip.mp4").getAbsolutePath();
        DataSource source = DataSource.toDataSource(path);
        // 90500 ms is 90.5 s; the page shows "01:30", so the half second is dropped rather than
        // rounded up.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "90500");
        // A 16-pixel-wide frame lets the test prove that the thumbnail came from this frame.
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        return path;
    }

    private static void installApps(String... packages) throws Exception {
        for (String pkg : packages) {
            // No label is given, so each share item's title is the full activity name, as the
            // assertions expect.
            Start.installShareApp(pkg);
        }
    }

    private static String label(View item) {
        return ((TextView) item.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aVideoShowsItsDurationAndFrameAndTheRankedAppsAndATapSendsTheFile() throws Exception {
        // Installed as chat, whatsapp, youtube, but the row checked below lists youtube, whatsapp,
        // chat, so the page reorders apps instead of keeping install order.
        installApps("com.example.chat", "com.whatsapp", "com.google.android.youtube");
        String path = video();
        final DuVideoEditResultActivity act = open(path, 0);
        // The checks wait until the duration view holds any text, so they run only after the page
        // has filled it.
        AdServerRule.waitFor(new AdServerRule.Condition() {
            public boolean holds() {
                return act.durationView.getText().length() > 0;
            }
        });

        assertEquals("01:30", act.durationView.getText().toString());
        assertEquals(16, ((BitmapDrawable) act.thumbView.getDrawable()).getBitmap().getWidth());
        ViewGroup line = (ViewGroup) act.findViewById(R.id.share_content_line_1);
        assertEquals("com.google.android.youtube.ShareActivity", label(line.getChildAt(0)));
        assertEquals("com.whatsapp.ShareActivity", label(line.getChildAt(1)));
        assertEquals("com.example.chat.ShareActivity", label(line.getChildAt(2)));
        // With three apps, the fourth slot stays INVISIBLE rather than GONE, and the more button
        // is hidden because every app fits inline.
        assertEquals(View.INVISIBLE, line.getChildAt(3).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.more_apps).getVisibility());

        line.getChildAt(1).performClick();
        Intent sent = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getComponent().getPackageName());
        assertEquals("video/*", sent.getType());
        assertEquals(Uri.fromFile(new File(path)), sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void moreThanEightAppsShowEightInlineAndAllInThePopup() throws Exception {
        // Ten apps: four go in each of the two rows, the last slot of row two is visible, and the
        // rest are reached through the more button.
        installApps("com.a", "com.b", "com.c", "com.d", "com.e", "com.f", "com.g", "com.h", "com.i", "com.j");
        // With type 4 and the GIF, no metadata has to be faked, and the shared type becomes
        // image/gif.
        DuVideoEditResultActivity act = open(GIF, 4);

        ViewGroup second = (ViewGroup) act.findViewById(R.id.share_content_line_2);
        assertEquals(View.VISIBLE, second.getChildAt(3).getVisibility());
        act.findViewById(R.id.more_apps).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        RecyclerView grid = (RecyclerView) popup.findViewById(R.id.durec_share_list_recycle_view);
        // The popup grid holds all ten apps, including the eight already shown inline.
        assertEquals(10, grid.getAdapter().getItemCount());

        // Idling the main looper runs the pending layout, so the grid has child views to look up
        // by position.
        shadowOf(Looper.getMainLooper()).idle();
        View last = grid.getLayoutManager().findViewByPosition(9);
        assertEquals("com.j.ShareActivity", label(last));
        last.performClick();
        Intent sent = shadowOf(act).getNextStartedActivity();
        assertEquals("com.j", sent.getComponent().getPackageName());
        assertEquals("image/gif", sent.getType());
    }

    @Test
    public void aGifHidesPlayAndDurationAndATapOpensIt() {
        DuVideoEditResultActivity act = open(GIF, 4);

        assertEquals(View.GONE, act.findViewById(R.id.play_btn).getVisibility());
        assertEquals(View.GONE, act.durationView.getVisibility());
        // The thumbnail is the sample's first frame, which the test expects to be 160 pixels wide.
        assertEquals(160, ((BitmapDrawable) act.thumbView.getDrawable()).getBitmap().getWidth());
        act.thumbView.performClick();
        IntentForResult opened = shadowOf(act).getNextStartedActivityForResult();
        // Tapping the thumbnail uses request code 5324, the same code the play button uses.
        assertEquals(5324, opened.requestCode);
        assertEquals(Intent.ACTION_VIEW, opened.intent.getAction());
        assertEquals(Uri.fromFile(new File(GIF)), opened.intent.getData());
        assertEquals("image/gif", opened.intent.getType());
    }

    @Test
    public void aMissingFileShowsTheToast() {
        // A path to a file that does not exist, and a null path with type 4, both end in the same
        // toast.
        open(new File(folder.getRoot(), "gone.mp4").getAbsolutePath(), 0);
        assertEquals("The video was not found", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts first stops the second check from passing on the first toast.
        ShadowToast.reset();
        open(null, 4);
        assertEquals("The video was not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playOpensTheMediaAndResult3423ClosesThePage() throws Exception {
        DuVideoEditResultActivity act = open(video(), 0);

        act.findViewById(R.id.play_btn).performClick();
        IntentForResult opened = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(5324, opened.requestCode);
        // RESULT_OK leaves the page open; only the code 3423, checked next, finishes it.
        shadowOf(act).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertFalse(act.isFinishing());
        shadowOf(act).receiveResult(opened.intent, 3423, null);
        assertTrue(act.isFinishing());
    }
}
