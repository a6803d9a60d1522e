/*
 * Bridges the native Cocos2d-x game to Android services. Native commands arrive as JSON in
 * ReceiveMessage, which parses an integer msgtype and forwards most commands as Handler messages,
 * so the ad, rating, share, sign-in, leaderboard and level-event calls run in handleMessage.
 * Vibration runs directly in ReceiveMessage. The fields showLeaderboard and score are shared by
 * the receiver, the handler and the sign-in callbacks: a leaderboard request made while signed out
 * sets the flag and starts sign-in, and onSignInSucceeded then replays the leaderboard and, for a
 * positive score, a score submit. onCreate registers the receiver and sets up analytics and ads
 * before the first full-screen ad message is handled.
 */
package com.sytavan.candytoy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;

import com.ads.api.api.Admeng;
import com.ads.api.gamecenter.GameHelper;
import com.ads.api.gamecenter.GameHelperListener;
import com.easyndk.classes.AndroidNDKHelper;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.message.PushAgent;

import ooo.ccagame.candymania.ads.AdsTest;
import ooo.ccagame.candymania.util.GameUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity implements GameHelperListener {
    //show leaderboard after sign-in
    private boolean showLeaderboard = false;
    //mode
    private int levelName = 1;
    //score
    private int score = 0;

    @Override
    public void onSignInFailed() {
        // Clearing the flag keeps a later successful sign-in from opening the leaderboard for a
        // request whose sign-in already failed.
        showLeaderboard = false;
    }

    @Override
    public void onSignInSucceeded() {
        // Only a sign-in started by a leaderboard request replays it. The handler clears the flag
        // when it processes the leaderboard message. score holds the last value parsed from a
        // submit, open, success or fail command, so a zero score skips the submit.
        if (showLeaderboard) {
            handler.sendEmptyMessage(GameUtil.RE_MSG_LEADERBOARD);
            if(score>0)handler.sendEmptyMessage(GameUtil.RE_MSG_SUBMIT);
        }
    }

    /**
     * msgtype is read as a string that defaults to "0", which matches no case and does nothing. A
     * non-numeric value throws, and the outer catch logs it, so a malformed command is dropped.
     */
    public void ReceiveMessage(JSONObject data) {
        try {
            int msgtype;
            System.out.print("Command from cpp is received, msgtype: ");
            msgtype = Integer.parseInt(data.optString("msgtype","0"));
            System.out.println(msgtype);
            switch (msgtype) {
                case GameUtil.RE_MSG_LEADERBOARD:
                    // When the player is not signed in, the request is parked in showLeaderboard
                    // and a sign-in message is sent instead. When signed in, the case falls
                    // through into the group below and posts the leaderboard code itself.
                    if (!GameHelper.isSignIn()) {
                        showLeaderboard = true;
                        handler.sendEmptyMessage(GameUtil.RE_MSG_GSIGNIN);
                        return;
                    }
                case GameUtil.RE_MSG_BANNER_HIDE:
                case GameUtil.RE_MSG_BANNER_SHOW:
                case GameUtil.RE_MSG_FIRSTFULL:
                case GameUtil.RE_MSG_MORE:
                case GameUtil.RE_MSG_EXIT:
                case GameUtil.RE_MSG_RATE:
                case GameUtil.RE_MSG_INTERSTITIAL:
                case GameUtil.RE_MSG_SHARE:
                case GameUtil.RE_MSG_RATE_DIALOG:
                    // These commands carry no data, so only the code is posted and handleMessage
                    // chooses the SDK call.
                    handler.sendEmptyMessage(msgtype);
                    break;
                case GameUtil.RE_MSG_VIBRATE:
                    try {
                        // Vibration runs here on the calling thread rather than through the
                        // handler. Its own catch keeps a failure from reaching the outer handler.
                        triggerVibrate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case GameUtil.RE_MSG_SUBMIT:
                case GameUtil.RE_MSG_OPEN:
                case GameUtil.RE_MSG_SUCCESS:
                case GameUtil.RE_MSG_FAIL:
                    try {
                        // Both values default to "0". score comes from the mlevel key and
                        // levelName from mlevel_name. For
                        // {"msgtype":"14","mlevel":"0","mlevel_name":"3"} the fields become 0 and
                        // 3, and the success message carries mlevelName 3.
                        String mlevel = data.optString("mlevel","0");
                        String mlevel_name = data.optString("mlevel_name","0");
                        // The fields are set before posting, so a later onSignInSucceeded submits
                        // this score. A non-numeric value throws here, and nothing is posted.
                        score = Integer.parseInt(mlevel);
                        levelName = Integer.parseInt(mlevel_name);
                        // The bundle carries this command's values, so the open, success and fail
                        // branches read the level sent with it even if a later command changes the
                        // fields. The submit branch reads the score field instead.
                        Bundle bundle = new Bundle();
                        bundle.putInt("score", score);
                        bundle.putInt("mlevelName", levelName);
                        Message message = new Message();
                        message.what = msgtype;
                        message.setData(bundle);
                        handler.sendMessage(message);
                        System.out.print("mode: ");
                        System.out.println(levelName);
                        System.out.print("score: ");
                        System.out.println(score);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    ;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created without a looper argument, so it runs on the looper of the thread that constructs
     * the activity. Codes with no branch, such as vibrate or 0, fall to default and are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    return;
                case GameUtil.RE_MSG_BANNER_SHOW: //3
                    Admeng.showAdmobB();
                    return;
                case GameUtil.RE_MSG_FIRSTFULL://2
                    Admeng.showImaginecnFull();
                    return;
                case GameUtil.RE_MSG_EXIT://1
                    Log.d("App", "showImaginecnExit");
                    Admeng.showImaginecnExit();
                    return;
                case GameUtil.RE_MSG_RATE://5
                    Admeng.toRating(AppActivity.this);
                    return;
                case GameUtil.RE_MSG_MORE://6
                    Admeng.showImaginecnMore();
                    return;
                case GameUtil.RE_MSG_LEADERBOARD://7
                    // The flag is cleared first so a later sign-in callback does not reopen the
                    // leaderboard. The ranking event always uses level 1, whatever mode was last
                    // played.
                    showLeaderboard = false;
                    rRankLevel(1);
                    return;
                case GameUtil.RE_MSG_INTERSTITIAL://9
                    Admeng.showAdmobI();

                    return;
                case GameUtil.RE_MSG_SHARE://11
                    Admeng.sendShare(AppActivity.this, "Don't Touch The Wrong Number is funny!", "Don't Touch The Wrong Number is funny!", "Don't Touch The Wrong Number is funny!");
                    break;
                case GameUtil.RE_MSG_RATE_DIALOG://16
                    Admeng.showRatingDilog(AppActivity.this);
                    return;
                case GameUtil.RE_MSG_BANNER_HIDE://4
                    Admeng.hideAdmobB();
                    return;
                case GameUtil.RE_MSG_SUBMIT://8
                    // Reads the score field rather than the message bundle, so it submits the most
                    // recently parsed score.
                    Admeng.submitScore(AppActivity.this, score);
                    return;
                case GameUtil.RE_MSG_GSIGNIN://10
                    GameHelper.signIn(AppActivity.this);
                    return;
                case GameUtil.RE_MSG_OPEN://13
                    // The level comes from the bundle built in ReceiveMessage. A message without
                    // that key yields 0.
                    rOpenLevel(msg.getData().getInt("mlevelName"));
                    return;
                case GameUtil.RE_MSG_SUCCESS://14
                    rSuccessLevel(msg.getData().getInt("mlevelName"));
                    return;
                case GameUtil.RE_MSG_FAIL://15
                    rFailLevel(msg.getData().getInt("mlevelName"));
                    return;
            }

        }
    };


    /**
     * Each level event names the level as "level_" plus its number, so level 3 is reported as
     * "level_3".
     */
    private void rFailLevel(int level) {
        Admeng.eventLevelFail("level_" + level);
    }


    private void rOpenLevel(int level) {
        Admeng.eventLevelOpen("level_" + level);
        Log.d("rOpenLevel", "rOpenLevel = " + level);
    }

    private void rRankLevel(int level) {
        Admeng.eventLevelRanking(this, "level_" + level);
    }

    private void rSuccessLevel(int level) {
        Admeng.eventLevelSuccess("level_" + level);
    }


    /**
     * Vibrates for 100 ms. If the service is missing or the call fails, the exception reaches the
     * catch around the call in ReceiveMessage.
     */
    public void triggerVibrate() {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering first lets native commands reach ReceiveMessage. initgame then sets up
        // analytics and the ad SDK before the first full-screen ad message, delayed by 1000 ms, is
        // handled.
        AndroidNDKHelper.SetNDKReciever(this);
        initgame();
        //第一次全屏广告
        handler.sendEmptyMessageDelayed(GameUtil.RE_MSG_FIRSTFULL, 1000);

        //推送
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setDebugMode(false);
        mPushAgent.enable();

        mPushAgent.onAppStart();

    }

    private void initgame() {
        UMGameAgent.init(this);
        UMGameAgent.updateOnlineConfig(this);
        // Gives Admeng an AdsTest built on this activity, which supplies the ad IDs and routes
        // config lookups and events to UMGameAgent.
        Admeng.onCreate(this,new AdsTest(this),false);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // create a stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    protected void onPause() {
        // umeng
        UMGameAgent.onPause(this);
        super.onPause();
    }

    protected void onResume() {
        // umeng
        UMGameAgent.onResume(this);
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
