// Stand-in for the ad SDK (an ad service, not on any registry): a banner, drawn as a plain grey strip.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

public class ATBannerView extends FrameLayout {

    private String placementId;

    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("ATSDK", "load banner " + placementId);
    }
}
