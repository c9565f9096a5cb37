package adserver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Runs the ad-server stand-in with the shipped data for one test and points the app's
 * "ad_server_url" setting at it.
 */
public class AdServerRule extends ExternalResource {

    public AdServer server;

    @Override
    protected void before() throws Exception {
        server = new AdServer(new File("stubs/adserver/offers.json"), 0);
        setMetaData("ad_server_url", server.getUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * The app's manifest meta-data, as the SDK's settings read it.
     */
    public static Bundle metaData() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
    }

    public static void setMetaData(String key, String value) {
        metaData().putString(key, value);
    }

    public interface Condition {
        boolean holds();
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
