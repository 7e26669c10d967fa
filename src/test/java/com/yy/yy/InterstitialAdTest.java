/*
 * Robolectric tests of interstitial, full-screen video and banner behaviour, checked through
 * messages logged under the "ATSDK" tag and through the activity's content view. await polls a
 * condition, idling the main looper between 100 ms sleeps, so posted UI work and background timers
 * get time to run.
 */
package com.yy.yy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Test
    public void interstitialIsShownWithTodaysPlacementAfterItsDelayAndItsTimerEnds() throws Exception {
        for (Class<? extends BaseActivity> type : Arrays.asList(UnityActivity.class, UnityActivity_CSYXL.class,
                UnityActivity_HCRSCZZ.class, UnityActivity_HCRSCDZZ.class)) {
            // The log is cleared per activity type so an earlier type's show message cannot
            // satisfy the checks.
            ShadowLog.reset();
            BaseActivity activity = Robolectric.buildActivity(type).setup().get();
            // Threads alive before and after the call are compared; the new ones are taken as the
            // timers it started, and the last assertion waits for them all to end.
            Set<Thread> before = Thread.getAllStackTraces().keySet();
            activity.showInteractionAD(1, "level end");
            Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
            timers.removeAll(before);
            // On a fresh install getDays is 0, so the first-day placement is expected.
            String shown = "show interstitial " + Config.INTERSTITIAL[0];
            // Must not be shown at once: the ad waits for its delay.
            assertFalse(adLogged(shown));
            assertTrue(await(() -> adLogged(shown)));
            assertTrue(await(() -> timers.stream().noneMatch(Thread::isAlive)));
        }
    }

    @Test
    public void fullScreenVideoIsLoadedAndShown() {
        UnityActivity activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        // Expects the full video to be loaded and shown through the interstitial path with the
        // FULL_VIDEO id.
        activity.showFullRewardVideo(1, "");
        assertTrue(adLogged("load interstitial " + Config.FULL_VIDEO[0]));
        assertTrue(adLogged("show interstitial " + Config.FULL_VIDEO[0]));
    }

    @Test
    public void bannerSitsAtTheBottomAfterTheStartTimer() throws Exception {
        UnityActivity_CSYXL activity = Robolectric.buildActivity(UnityActivity_CSYXL.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner arrives after a start timer, so this waits; addContentView appends, making it
        // the last child.
        assertTrue(await(() -> content.getChildAt(content.getChildCount() - 1) instanceof ATBannerView));
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertTrue(adLogged("load banner " + Config.BANNER));
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    }

    @Test
    public void kindWithoutDelayIsLoggedAndShowsNothing() {
        UnityActivity activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        // Kind 0 maps to index -1 in the delay list; the test expects a "-1" log under
        // "UnityActivity", no interstitial log, and the activity still running.
        activity.showInteractionAD(0, "bad");
        assertTrue(ShadowLog.getLogsForTag("UnityActivity").stream().anyMatch(item -> item.msg.contains("-1")));
        assertTrue(ShadowLog.getLogsForTag("ATSDK").stream().noneMatch(item -> item.msg.contains("interstitial")));
        assertFalse(activity.isFinishing());
    }

    private static boolean adLogged(String msg) {
        return ShadowLog.getLogsForTag("ATSDK").stream().anyMatch(item -> item.msg.equals(msg));
    }

    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 150 tries of 100 ms each give the condition about 15 seconds.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(100);
        }
        return false;
    }
}
