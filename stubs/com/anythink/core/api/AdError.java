// Stand-in for the ad SDK (an ad service, not on any registry): why an ad failed to load or play.
package com.anythink.core.api;

public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String printStackTrace() {
        return "code:" + code + " desc:" + desc;
    }
}
