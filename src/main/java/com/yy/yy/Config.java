/*
 * Ad SDK credentials and placement ids; INTERSTITIAL and REWARD_VIDEO hold a first-day id then a
 * later id, and getDays caps at INTERSTITIAL's last index.
 */
package com.yy.yy;

public class Config {

    //广告SDK的应用id和key
    public static final String APP_ID = "yy_app_id";
    public static final String APP_KEY = "yy_app_key";

    //广告位id: 第一天, 之后每天
    public static String[] INTERSTITIAL = {"yy_interstitial_day1", "yy_interstitial_later"};
    public static String[] REWARD_VIDEO = {"yy_reward_video_day1", "yy_reward_video_later"};

    public static String[] FULL_VIDEO = {"yy_full_video"};

    public static String BANNER = "yy_banner";
}
