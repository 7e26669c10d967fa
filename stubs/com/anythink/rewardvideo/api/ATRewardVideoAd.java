// Stand-in for the ad SDK (an ad service, not on any registry): a reward video for one placement.
// It logs each load and show; a load needs the device online, and a loaded video plays once to its reward.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {

    private final Context context;
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean loaded;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i("ATSDK", "load reward video " + placementId);
        if (placementId == null || placementId.isEmpty()) {
            listener.onRewardedVideoAdFailed(new AdError("4001", "placement id is empty"));
            return;
        }
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onRewardedVideoAdFailed(new AdError("2001", "network unavailable"));
            return;
        }
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    public void show(Activity activity) {
        Log.i("ATSDK", "show reward video " + placementId);
        ATAdInfo atAdInfo = new ATAdInfo(placementId);
        if (!loaded) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4002", "no video loaded"), atAdInfo);
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdPlayStart(atAdInfo);
        listener.onRewardedVideoAdPlayEnd(atAdInfo);
        listener.onReward(atAdInfo);
        listener.onRewardedVideoAdClosed(atAdInfo);
    }
}
