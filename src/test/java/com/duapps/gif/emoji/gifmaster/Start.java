package com.duapps.gif.emoji.gifmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import adserver.AdServer;

import com.duapps.ad.games.MoreGamesActivity;
import com.duapps.ad.offerwall.ui.OfferWallAct;
import com.duapps.screen.recorder.main.videos.DuVideoEditResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the ad-server stand-in on the port that the manifest names,
 * opens the screen given by -Dscreen (offerwall, moregames or videoresult) with the extras of
 * -Dextras ("key=value,..."; whole numbers and true/false are passed as such), lets the main
 * looper run for -Dseconds, and writes a PNG of the window to target/<screen>.png. The video
 * result opens through DuVideoEditResultActivity.start with -Dpath and -Dtype, on a device that
 * has the share apps of -Dapps ("package,...").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "offerwall");
        AdServer server = new AdServer(new File(System.getProperty("data", "stubs/adserver/offers.json")), 8787);
        try {
            Activity activity = Robolectric.buildActivity(screenClass(screen), intent(screen)).setup().get();
            long end = System.currentTimeMillis() + 1000L * Integer.parseInt(System.getProperty("seconds", "3"));
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View window = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            File png = new File("target/" + screen + ".png");
            FileOutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Installs an app whose activity takes any file sent to it, as a phone's share apps do.
     */
    public static void installShareApp(String packageName) throws Exception {
        ComponentName activity = new ComponentName(packageName, packageName + ".ShareActivity");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("*/*");
        pm.addIntentFilterForActivity(activity, filter);
    }

    private static Class<? extends Activity> screenClass(String screen) {
        switch (screen) {
            case "moregames":
                return MoreGamesActivity.class;
            case "videoresult":
                return DuVideoEditResultActivity.class;
            default:
                return OfferWallAct.class;
        }
    }

    private static Intent intent(String screen) throws Exception {
        if (screen.equals("videoresult")) {
            String apps = System.getProperty("apps", "");
            for (String app : apps.isEmpty() ? new String[0] : apps.split(",")) {
                installShareApp(app);
            }
            // Opened from a screen of the app, as the editor opens it.
            Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
            DuVideoEditResultActivity.start(editor, System.getProperty("path"),
                    Integer.parseInt(System.getProperty("type", "0")));
            return shadowOf(editor).getNextStartedActivity();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass(screen));
        String extras = System.getProperty("extras", "");
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String[] kv = pair.split("=", 2);
            if (kv[1].matches("-?\\d+")) {
                intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            } else if (kv[1].equals("true") || kv[1].equals("false")) {
                intent.putExtra(kv[0], Boolean.parseBoolean(kv[1]));
            } else {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        return intent;
    }
}
