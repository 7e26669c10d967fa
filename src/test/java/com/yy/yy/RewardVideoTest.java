/*
 * Reward video tests that read what reaches the game: UnitySendMessage logs under the "Unity" tag,
 * each starting with PREFIX, are collected by sentToGame and checked by count and content.
 */
package com.yy.yy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    private static final String PREFIX = "SDKManager AndroidCallUnity ";

    @Test
    public void unityActivityShowsWhatItLoadsAndSendsSuccess() {
        UnityActivity activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        // UnityActivity sends a bare "success" for each of the two requests.
        activity.showRewardVideo(1, "coins");
        activity.showRewardVideo(1, "coins");
        assertEquals(Arrays.asList(PREFIX + "success", PREFIX + "success"), sentToGame());
    }

    @Test
    public void csyxlLoadsOnOneRequestAndShowsOnTheNext() throws Exception {
        UnityActivity_CSYXL activity = Robolectric.buildActivity(UnityActivity_CSYXL.class).setup().get();
        // The first request only loads, so nothing is sent; the second shows it and sends one
        // reward carrying the second text.
        activity.showRewardVideo(1, "first");
        assertTrue(sentToGame().isEmpty());
        activity.showRewardVideo(1, "{\"level\":3}");
        List<String> sent = sentToGame();
        assertEquals(1, sent.size());
        assertReward("{\"level\":3}", sent.get(0));
    }

    @Test
    public void preloadedVideoIsShownAndTheNextPreloaded() throws Exception {
        for (Class<? extends BaseActivity> type : Arrays.asList(UnityActivity_HCRSCZZ.class, UnityActivity_HCRSCDZZ.class)) {
            ShadowLog.reset();
            BaseActivity activity = Robolectric.buildActivity(type).setup().get();
            // Each request must yield a reward with its own text, so a new video has to be ready
            // by the second call.
            activity.showRewardVideo(1, "revive");
            activity.showRewardVideo(2, "double");
            List<String> sent = sentToGame();
            assertEquals(2, sent.size());
            assertReward("revive", sent.get(0));
            assertReward("double", sent.get(1));
        }
    }

    @Test
    public void videoIsLoadedAgainAfterAFailedPreload() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        for (Class<? extends BaseActivity> type : Arrays.asList(UnityActivity_HCRSCZZ.class, UnityActivity_HCRSCDZZ.class)) {
            ShadowLog.reset();
            // Offline during setup so the preload fails, then back online before the requests; two
            // requests must produce exactly one message.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            BaseActivity activity = Robolectric.buildActivity(type).setup().get();
            shadowOf(connectivity).setActiveNetworkInfo(online);
            activity.showRewardVideo(1, "revive");
            activity.showRewardVideo(1, "revive");
            assertEquals(1, sentToGame().size());
        }
    }

    private static List<String> sentToGame() {
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static void assertReward(String text, String sent) throws Exception {
        assertTrue(sent.startsWith(PREFIX));
        // Strips the prefix and parses the JSON built by androidCallUnity: code 200, type
        // REWARD_VIDEO, event reward, with the text as both msg and data.
        JSONObject json = new JSONObject(sent.substring(PREFIX.length()));
        assertEquals(200, json.getInt("code"));
        assertEquals("REWARD_VIDEO", json.getString("type"));
        assertEquals(text, json.getString("msg"));
        assertEquals("reward", json.getString("event"));
        assertEquals(text, json.getString("data"));
    }
}
