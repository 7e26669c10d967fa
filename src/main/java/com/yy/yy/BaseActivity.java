/*
 * Base for the Unity game activities that show ads. onCreate starts the ad SDK, stores the
 * first-launch time once, and parses the subclass's comma-separated customizeText into the static
 * customizeTexts list. Subclasses implement the three abstract show methods and get helpers for
 * them: Rate rolls a percentage, getDays gives a day index capped to the Config placements, the
 * load methods fetch and show interstitials and reward videos, and androidCallUnity sends a result
 * to the game's SDKManager object.
 */
package com.yy.yy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.yy.util.DebugUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public abstract class BaseActivity extends UnityPlayerActivity {

    private static final String TAG = "BaseActivity";
    private static final String FIRST_START = "firstStart";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    //各类广告的展示概率(百分比), 由子类在onCreate前设置
    protected String customizeText;
    /**
     * Static, so every activity shares one list; each onCreate replaces it with a new one.
     */
    public static List<Integer> customizeTexts = new ArrayList<>();

    protected int insertRate = 100;
    protected int rewardRate = 100;
    //插屏广告延迟(毫秒), 下标为kind-1
    protected List<Integer> interstitialDelyTime = Arrays.asList(1000, 1000, 1000, 1000);

    protected ATRewardVideoAd mRewardVideoAd;
    protected boolean isRewardLoad;

    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ATSDK.init(this, Config.APP_ID, Config.APP_KEY);

        SharedPreferences preferences = getAppPreferences();
        // Only the very first launch writes the time, so getDays counts from that launch.
        if (!preferences.contains(FIRST_START)) {
            preferences.edit().putLong(FIRST_START, System.currentTimeMillis()).apply();
        }

        customizeTexts = new ArrayList<>();
        // customizeText must be set before super.onCreate runs; null throws, and a part that is
        // not an integer throws NumberFormatException. Example: "100, 8" gives [100, 8].
        for (String number : customizeText.split(",")) {
            customizeTexts.add(Integer.parseInt(number.trim()));
        }
    }

    public abstract void showInteractionAD(int kind, String text);

    public abstract void showRewardVideo(int kind, String text);

    public abstract void showFullRewardVideo(int kind, String text);

    //按百分比概率返回true
    protected boolean Rate(int percent) {
        // nextInt(100) gives 0 to 99, so 30 is true 30 times in 100, 0 is never true, and 100 or
        // more is always true.
        return random.nextInt(100) < percent;
    }

    //首次启动至今的天数, 最大为广告位的最后一个下标
    protected int getDays() {
        // With no stored start time it falls back to now, which gives 0 days.
        long firstStart = getAppPreferences().getLong(FIRST_START, System.currentTimeMillis());
        // Whole days rounded down: 47 hours gives 1.
        int days = (int) ((System.currentTimeMillis() - firstStart) / DAY_MILLIS);
        // Example: 30 days with two placements in INTERSTITIAL gives min(30, 1) = 1, the later
        // placement.
        return Math.min(days, Config.INTERSTITIAL.length - 1);
    }

    private SharedPreferences getAppPreferences() {
        return getSharedPreferences("yy", MODE_PRIVATE);
    }

    protected void loadInsertAd(String placementId) {
        ATInterstitial interstitial = new ATInterstitial(this, placementId);
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                // Shows as soon as the load succeeds; each call builds a new ATInterstitial.
                interstitial.show(BaseActivity.this);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // A failed load is only logged, and nothing is sent to the game.
                DebugUtil.i(TAG, "onInterstitialAdLoadFail " + placementId + " " + adError.printStackTrace());
            }
        });
        interstitial.load();
    }

    //全屏视频由插屏接口提供
    protected void loadTopInsertAd(String placementId) {
        loadInsertAd(placementId);
    }

    protected void loadRewardVideoAd(String placementId, ATRewardVideoListener listener) {
        // Nothing in this class sets isRewardLoad; when it is true, the held ad is shown and
        // placementId and listener are ignored.
        if (isRewardLoad) {
            mRewardVideoAd.show(this);
            return;
        }
        // Replaces any earlier ad, so the listener passed here receives its callbacks and has to
        // keep isRewardLoad up to date.
        mRewardVideoAd = new ATRewardVideoAd(this, placementId);
        mRewardVideoAd.setAdListener(listener);
        mRewardVideoAd.load();
    }

    //横幅广告显示在游戏画面底部
    protected void showBannerAD() {
        // Views must be added on the UI thread; each call appends another banner over the content,
        // anchored at the bottom.
        runOnUiThread(() -> {
            ATBannerView bannerView = new ATBannerView(this);
            bannerView.setPlacementId(Config.BANNER);
            addContentView(bannerView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            bannerView.loadAd();
        });
    }

    protected void androidCallUnity(String msg) {
        // Goes to the AndroidCallUnity method of the game object named SDKManager.
        UnityPlayer.UnitySendMessage("SDKManager", "AndroidCallUnity", msg);
    }

    protected void androidCallUnity(int code, String type, String msg, String event, String data) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("type", type);
            json.put("msg", msg);
            json.put("event", event);
            json.put("data", data);
            androidCallUnity(json.toString());
        } catch (JSONException e) {
            DebugUtil.i(TAG, e.getMessage());
        }
    }
}
