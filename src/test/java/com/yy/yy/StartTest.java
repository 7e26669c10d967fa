/*
 * Startup tests: each activity must show the game view first and parse its rate list into
 * customizeTexts; Rate must hold at its bounds, and getDays must cap at the last placement.
 */
package com.yy.yy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void eachActivityShowsTheGameAndReadsItsRates() {
        // Each list is that subclass's customizeText parsed in order, with 10, 9, 9 and 8 values.
        assertStarts(UnityActivity.class, 100, 8, 100, 100, 10, 2, 5, 10, 50, 100);
        assertStarts(UnityActivity_CSYXL.class, 200, 8, 100, 100, 30, 2, 5, 50, 100);
        assertStarts(UnityActivity_HCRSCZZ.class, 40, 5, 120, 100, 100, 50, 5, 3, 1);
        assertStarts(UnityActivity_HCRSCDZZ.class, 40, 5, 120, 100, 50, 50, 5, 5);
    }

    private void assertStarts(Class<? extends BaseActivity> type, Integer... rates) {
        BaseActivity activity = Robolectric.buildActivity(type).setup().get();
        assertEquals(Arrays.asList(rates), BaseActivity.customizeTexts);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the game view set by setContentView; ads added later come after it.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void rateNeverAtZeroAndAlwaysAtHundred() {
        BaseActivity activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        for (int i = 0; i < 200; i++) {
            // nextInt(100) is 0 to 99, so 0 is never above it and 100 always is.
            assertFalse(activity.Rate(0));
            assertTrue(activity.Rate(100));
        }
    }

    @Test
    public void getDaysStopsAtTheLastPlacement() {
        BaseActivity activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        assertEquals(0, activity.getDays());
        // 30 days back gives 30, which getDays caps to the last index, 1 with two placements.
        long thirtyDaysAgo = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000;
        activity.getSharedPreferences("yy", Context.MODE_PRIVATE).edit().putLong("firstStart", thirtyDaysAgo).commit();
        assertEquals(Config.INTERSTITIAL.length - 1, activity.getDays());
    }
}
