// Stand-in for the ad SDK (an ad service, not on any registry): an interstitial for one placement.
// It logs each load and show; only a loaded interstitial is shown.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.AdError;

public class ATInterstitial {

    private final String placementId;
    private ATInterstitialListener listener;
    private boolean loaded;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i("ATSDK", "load interstitial " + placementId);
        if (placementId == null || placementId.isEmpty()) {
            listener.onInterstitialAdLoadFail(new AdError("4001", "placement id is empty"));
            return;
        }
        loaded = true;
        listener.onInterstitialAdLoaded();
    }

    public void show(Activity activity) {
        Log.i("ATSDK", (loaded ? "show interstitial " : "no interstitial loaded for ") + placementId);
        loaded = false;
    }
}
