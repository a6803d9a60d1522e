// Stand-in for the ad, rating, share and event SDK: it shows nothing and logs each call with the
// ids and URLs that the game's AdsBasic supplies, and hands level events to AdsBasic.
package com.ads.api.api;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

public class Admeng {

    private static final String TAG = "Admeng";

    private static Activity activity;

    private static AdsBasic ads;

    public static void onCreate(Activity activity, AdsBasic ads, boolean flag) {
        Admeng.activity = activity;
        Admeng.ads = ads;
        Log.d(TAG, "onCreate " + ads.getClass().getSimpleName() + " " + flag);
    }

    public static void showAdmobB() {
        if (ads.getOpenAd()) Log.d(TAG, "banner " + ads.getAdmobBId());
    }

    public static void hideAdmobB() {
        Log.d(TAG, "banner hidden");
    }

    public static void showAdmobI() {
        if (ads.getOpenAd()) Log.d(TAG, "interstitial " + ads.getAdmobIId());
    }

    public static void showImaginecnFull() {
        Log.d(TAG, "full ad " + url(ads.getUmengDataFirstUrl(), 0));
    }

    public static void showImaginecnExit() {
        Log.d(TAG, "exit ad " + url(ads.getUmengDataExitUrl(), 1));
    }

    public static void showImaginecnMore() {
        Log.d(TAG, "more games " + url(ads.getUmengDataConfigUrl(), 2));
    }

    private static String url(String online, int flag) {
        return TextUtils.isEmpty(online) ? ads.getImaginecnDataDefUrl(flag) : online;
    }

    public static void toRating(Activity activity) {
        Log.d(TAG, "rating market://details?id=" + activity.getPackageName());
    }

    public static void showRatingDilog(Activity activity) {
        Log.d(TAG, "rating dialog opens");
    }

    public static void sendShare(Activity activity, String title, String subject, String text) {
        Log.d(TAG, "share " + text);
    }

    public static void eventLevelOpen(String level) {
        ads.sendEventMessage(activity, "level_open", level);
    }

    public static void eventLevelSuccess(String level) {
        ads.sendEventMessage(activity, "level_success", level);
    }

    public static void eventLevelFail(String level) {
        ads.sendEventMessage(activity, "level_fail", level);
    }

    public static void eventLevelRanking(Activity activity, String level) {
        Log.d(TAG, "leaderboard " + ads.getLevelId());
        ads.sendEventMessage(activity, "level_ranking", level);
    }

    public static void submitScore(Activity activity, int score) {
        Log.d(TAG, "score " + score + " to leaderboard " + ads.getLevelId());
    }
}
