/*
 * Handles Unity ad requests through helpers inherited from BaseActivity. A rewarded video is
 * preloaded in onCreate and reloaded after every close or failed play, so showRewardVideo only has
 * to show it. A banner is shown from a one-shot Timer ten seconds after creation. Interstitials
 * wait a per-kind delay on a Timer thread that prepares and drains its own Looper, then pass Rate
 * draws on customizeTexts entries. A granted reward returns Unity's text through androidCallUnity.
 */
package com.yy.yy;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.yy.util.DebugUtil;

import java.util.Timer;
import java.util.TimerTask;

public class UnityActivity_HCRSCZZ extends BaseActivity {


    private String TAG = "UnityActivity";

    private String rewardVideoText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the base onCreate already reads this value.
        customizeText="40,5,120,100,100,50,5,3,1";
        super.onCreate(savedInstanceState);
        Log.i("UnityActivity", "onCreate");
        // The listener passed here exists already, because field initializers run when the object
        // is constructed, before onCreate.
        loadRewardVideoAd(Config.REWARD_VIDEO[getDays()], rewardVideoListener);

        // showBannerAD runs on the Timer thread after 10000 ms. quitSafely is queued before loop,
        // so loop handles pending messages and returns.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {//run()当前要执行的代码
                Looper.prepare();
                showBannerAD();
                timer.cancel();
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }, 10000);

    }
    //激励视频广告回调
    ATRewardVideoListener rewardVideoListener = new ATRewardVideoListener() {
        // Only logs; the ad stays in mRewardVideoAd until showRewardVideo calls show.
        @Override
        public void onRewardedVideoAdLoaded() {
            Log.i(TAG, "onRewardedVideoAdLoaded");
        }

        @Override
        public void onRewardedVideoAdFailed(AdError adError) {
            Log.i(TAG, "onRewardedVideoAdFailed error:" + adError.printStackTrace());
        }

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + atAdInfo.toString());
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
            // Reloading after a failed play, and after close below, keeps an ad ready. A failed
            // load is not retried.
            Log.i(TAG, "onRewardedVideoAdPlayFailed error:" + adError.printStackTrace());

            //重新预加载激励广告
            loadRewardVideoAd(Config.REWARD_VIDEO[getDays()], rewardVideoListener);
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdClosed:\n" + atAdInfo.toString());

            //重新预加载激励广告
            loadRewardVideoAd(Config.REWARD_VIDEO[getDays()], rewardVideoListener);
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + atAdInfo.toString());
        }

        // Unity receives rewardVideoText in both text arguments, as set by the latest
        // showRewardVideo call.
        @Override
        public void onReward(ATAdInfo atAdInfo) {
            Log.e(TAG, "onReward:\n" + atAdInfo.toString());
                //Unity调用
                androidCallUnity(200,"REWARD_VIDEO", rewardVideoText,"reward",rewardVideoText);
        }
    };


    //插屏广告间隔弹出
    @Override
    public void showInteractionAD(int kind, String text) {
        try {
            DebugUtil.i("UnityActivity", "showInteractionAD " + kind + "  "+ text);

            // Delay index is kind - 1, so kind 1 uses entry 0. Errors inside run() occur on the
            // Timer thread, outside this try.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {//run()当前要执行的代码
                    Looper.prepare();


                    // Kind 1 also needs a draw on customizeTexts index 3. Other kinds load as soon
                    // as insertRate passes.
                    if( Rate(insertRate)){
                        if (kind == 1) {
                            if( Rate(BaseActivity.customizeTexts.get(3))) {
                                loadInsertAd(Config.INTERSTITIAL[getDays()]);
                            }
                        } else {
                            loadInsertAd(Config.INTERSTITIAL[getDays()]);
                        }
                    }else {
                        Log.i("UnityActivity", "insert 概率"+insertRate);
                    }

                    // Cancel ends the Timer thread. quitSafely queued before loop lets loop drain
                    // pending messages and then return.
                    timer.cancel();
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                }
            }, interstitialDelyTime.get(kind - 1));
        } catch (Exception e) {
            DebugUtil.i(TAG, e.getMessage());
        }
    }

    //显示激励视频(参数为unity透传的文本)
    @Override
    public void showRewardVideo(int kind, String text) {
        try {
            DebugUtil.i(TAG, "showRewardVideo");
            rewardVideoText=text;


            // Shows the preloaded ad without loading one, so it relies on the onCreate load or the
            // reload after a close or failed play.
            if( Rate(rewardRate)){
              mRewardVideoAd.show(this);
            }else {
                DebugUtil.i(TAG, "reward 概率"+rewardRate);
            }

        } catch (Exception e) {
            DebugUtil.i(TAG, e.getMessage());
        }

    }

    //全屏视频
    @Override
    public void showFullRewardVideo(int kind, String text) {
        try {
            DebugUtil.i("UnityActivity", "showFullRewardVideo");

            // Kind 1 draws on customizeTexts index 4 and kind 2 on index 5. Other kinds load
            // FULL_VIDEO entry 0 with no draw.
            if (kind == 1) {
                if( Rate(BaseActivity.customizeTexts.get(4))) {
                    loadTopInsertAd(Config.FULL_VIDEO[0]);
                }
            } else if (kind == 2) {
                if( Rate(BaseActivity.customizeTexts.get(5))) {
                    loadTopInsertAd(Config.FULL_VIDEO[0]);
                }
            } else {
                    loadTopInsertAd(Config.FULL_VIDEO[0]);
            }

        } catch (Exception e){
            DebugUtil.i(TAG, e.getMessage());
        }

    }

}
