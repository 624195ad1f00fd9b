/*
 * Robolectric tests drive BannerLoader in a FrameLayout host, with the stub MMAdBanner as the
 * banner. They check the banner's layout, the events read back from ILBridge's log, and the
 * 30-second hold on load after hide. The static mLastClickTime is zeroed by reflection before each
 * test so that a time left by an earlier test cannot block a load.
 */
package org.garlebex.mio.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.garlebex.data.DataUploader;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerLoaderTest {
    private Activity activity;
    private FrameLayout host;
    private final BannerLoader loader = new BannerLoader();

    @Before
    public void setUp() throws Exception {
        setLastClickTime(0L);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new FrameLayout(activity);
        activity.setContentView(host);
    }

    private static void setLastClickTime(long time) throws Exception {
        Field field = BannerLoader.class.getDeclaredField("mLastClickTime");
        field.setAccessible(true);
        // A null target is accepted only because the field is static.
        field.setLong(null, time);
    }

    private static void assertReported(int event) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ILBridge");
        // Only the newest entry is checked, so it must be the event the test has just caused.
        assertTrue(logs.get(logs.size() - 1).msg.endsWith(
                "adType=" + DataUploader.AD_TYPE_BANNER + ", event=" + event));
    }

    private ViewGroup placeholder() {
        // Host child 0 is the loader's banner view; inside it sits the stub's placeholder, with
        // the ad text at index 0 and Close at index 1.
        return (ViewGroup) ((ViewGroup) host.getChildAt(0)).getChildAt(0);
    }

    /**
     * xhdpi gives density 2, so 720 by 140 px is 360 by 70 dip through dip2px.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void loadShowsBannerAtEdge() {
        loader.init(activity, host);
        loader.load(false);
        assertEquals(1, host.getChildCount());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) host.getChildAt(0).getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(720, params.width);
        assertEquals(140, params.height);
        assertEquals(1, ((ViewGroup) host.getChildAt(0)).getChildCount());
        assertReported(DataUploader.AD_EVT_SHOW);

        // A second load without a hide replaces the banner, and true moves it to the top edge.
        loader.load(true);
        assertEquals(1, host.getChildCount());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) host.getChildAt(0).getLayoutParams()).gravity);
    }

    @Test
    public void hideRemovesBannerAndThrottlesLoadFor30Seconds() throws Exception {
        // Calling hide on a loader that was never given init must not throw.
        new BannerLoader().hide();
        loader.init(activity, host);
        loader.load(false);
        loader.hide();
        assertEquals(0, host.getChildCount());
        assertReported(DataUploader.AD_EVT_CLOSED);

        // Right after hide, load adds nothing; backdating the stored time by 31 s, past the 30 s
        // window, lets it show again.
        loader.load(true);
        assertEquals(0, host.getChildCount());
        setLastClickTime(System.currentTimeMillis() - 31000L);
        loader.load(true);
        assertEquals(1, host.getChildCount());
    }

    @Test
    public void reportsClickDismissalAndLoadFailure() {
        String positionId = Constants.BANNER_POS_ID;
        // An empty id makes the stub call onError; the shared static is restored in finally.
        Constants.BANNER_POS_ID = "";
        try {
            BannerLoader failing = new BannerLoader();
            failing.init(activity, new FrameLayout(activity));
            failing.load();
            assertReported(DataUploader.AD_EVT_LOAD_FAIL);
        } finally {
            Constants.BANNER_POS_ID = positionId;
        }

        loader.init(activity, host);
        loader.load();
        placeholder().getChildAt(0).performClick();
        assertReported(DataUploader.AD_EVT_CLICK);
        // Close destroys the placeholder and calls onAdDismissed.
        placeholder().getChildAt(1).performClick();
        assertTrue(BannerLoader.isFastAdShow());
    }
}
