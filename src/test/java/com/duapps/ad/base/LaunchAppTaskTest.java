/*
 * Checks that LaunchAppTask starts the launcher activity of an installed package and starts
 * nothing for an unknown one.
 */
package com.duapps.ad.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchAppTaskTest {

    @Test
    public void startsAnInstalledAppAndIgnoresAMissingOne() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName main = new ComponentName("com.example.game", "com.example.game.Main");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // The shadow package manager learns com.example.game.Main with a MAIN/LAUNCHER filter, so
        // that activity answers as the package's entry point.
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);

        new LaunchAppTask(app, "com.example.game").run();
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());

        // The unknown package has no launcher activity, so nothing is started and the next started
        // activity is null.
        new LaunchAppTask(app, "com.example.missing").run();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
