/*
 * Drives AppActivity under Robolectric the way the native game would, by passing JSON commands
 * with a msgtype code to AndroidNDKHelper.ReceiveCppMessage, and checks what reaches the ad,
 * analytics and push stubs through their ShadowLog lines. Each test gets a fresh activity from
 * start(), with the GameHelper sign-in flag reset so leaderboard tests begin signed out. The
 * send() helper clears the log, delivers its commands and then idles the main looper, so an
 * assertion sees only that batch's output, including work the activity queues on the looper. The
 * umeng.config system property, which feeds online config, is set inside one test only and cleared
 * afterwards.
 */
package com.sytavan.candytoy;

import android.os.Vibrator;
import android.view.ViewGroup;

import com.ads.api.gamecenter.GameHelper;
import com.easyndk.classes.AndroidNDKHelper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Kept so a test can drive later lifecycle steps, such as pause(), on the same activity.
     */
    private ActivityController<AppActivity> controller;

    private AppActivity activity;

    @Before
    public void start() throws Exception {
        // The sign-in stand-in keeps its state in a static field: each test starts signed out.
        Field signedIn = GameHelper.class.getDeclaredField("signedIn");
        // The field is private, so reflection must lift access before writing it; the null
        // receiver works because the field is static.
        signedIn.setAccessible(true);
        signedIn.setBoolean(null, false);
        // setup() takes the activity through create, start, post-create, resume and visible, which
        // is why the onResume analytics line is already logged when a test begins.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Runs main-looper tasks posted with delays of up to one second, so startup work the
        // activity schedules is done before any test reads the log.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static List<String> logs(String tag) {
        // Keeps only the message text of entries with this tag, in logging order, so tests can
        // compare whole lists for exact equality.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static void send(String... commands) throws Exception {
        // Clearing first drops startup lines and earlier batches; the assertEquals checks on whole
        // lists depend on this.
        ShadowLog.clear();
        for (String command : commands) AndroidNDKHelper.ReceiveCppMessage(command);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsFullAdAndStartsAnalyticsAndPush() {
        // With no config file named, the online first URL is empty, so Admeng logs the app's
        // default URL, which prints as null.
        assertTrue(logs("Admeng").contains("full ad null"));
        assertTrue(logs("UMGameAgent").contains("init com.sytavan.candytoy"));
        assertTrue(logs("PushAgent").contains("app start com.sytavan.candytoy"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The GL view that the activity's onCreateView returns becomes the content view, so it is
        // the first child of the content frame.
        assertEquals(Cocos2dxGLSurfaceView.class, content.getChildAt(0).getClass());
        assertTrue(logs("UMGameAgent").contains("onResume AppActivity"));
        controller.pause();
        assertTrue(logs("UMGameAgent").contains("onPause AppActivity"));
    }

    @Test
    public void onlineConfigGivesFullExitAndMoreGamesUrls() throws Exception {
        File config = File.createTempFile("umeng", ".properties");
        config.deleteOnExit();
        Files.write(config.toPath(), Arrays.asList("first_url=http://first", "exit_url=http://exit",
                "config_url=http://more"));
        // Must be set before the activity is built, because online config is read while it starts;
        // clearing it in finally keeps later tests in the same JVM on empty config.
        System.setProperty("umeng.config", config.getPath());
        try {
            ShadowLog.clear();
            Robolectric.buildActivity(AppActivity.class).setup();
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(logs("Admeng").contains("full ad http://first"));
            send("{\"msgtype\":\"1\"}", "{\"msgtype\":\"6\"}");
            // Exact list equality shows that the two commands produce exactly these two lines, in
            // command order, and nothing else.
            assertEquals(Arrays.asList("exit ad http://exit", "more games http://more"), logs("Admeng"));
        } finally {
            System.clearProperty("umeng.config");
        }
    }

    @Test
    public void forwardedCodesReachAdmeng() throws Exception {
        String share = "share Don't Touch The Wrong Number is funny!";
        // Each row pairs a msgtype code with the single Admeng line it must produce; the banner
        // and interstitial rows also show that the app's getOpenAd returns true, since the stub
        // logs those only then.
        String[][] table = {
                {"1", "exit ad null"}, {"2", "full ad null"}, {"3", "banner YOUR_ADMOB_BANNER_ID"},
                {"4", "banner hidden"}, {"5", "rating market://details?id=com.sytavan.candytoy"},
                {"6", "more games null"}, {"9", "interstitial YOUR_ADMOB_INTERSTITIAL_ID"},
                {"11", share}, {"16", "rating dialog opens"}};
        for (String[] row : table) {
            send("{\"msgtype\":\"" + row[0] + "\"}");
            // The code is passed as the assertion message so a failure names the row.
            assertEquals(row[0], Arrays.asList(row[1]), logs("Admeng"));
        }
    }

    @Test
    public void vibrateCodeVibratesFor100Ms() throws Exception {
        send("{\"msgtype\":\"12\"}");
        // The vibrator shadow records the duration of the last vibrate call.
        assertEquals(100L, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void levelMessagesSendLevelEvents() throws Exception {
        // A level name of 3 becomes the event value level_3 for the open, success and fail codes
        // 13, 14 and 15.
        send("{\"msgtype\":\"13\",\"mlevel_name\":\"3\"}", "{\"msgtype\":\"14\",\"mlevel_name\":\"3\"}",
                "{\"msgtype\":\"15\",\"mlevel_name\":\"3\"}");
        assertEquals(Arrays.asList("event level_open level_3", "event level_success level_3",
                "event level_fail level_3"), logs("UMGameAgent"));
    }

    @Test
    public void leaderboardSignsInThenOpensAndSubmitsScore() throws Exception {
        // Code 13 stores the score 120; code 7 while signed out triggers sign-in, and the
        // GameHelper stub reports success at once, which opens the leaderboard and submits that
        // score.
        send("{\"msgtype\":\"13\",\"mlevel\":\"120\",\"mlevel_name\":\"2\"}", "{\"msgtype\":\"7\"}");
        assertTrue(GameHelper.isSignIn());
        assertEquals(Arrays.asList("leaderboard YOUR_LEADERBOARD_ID_LEVEL1",
                "score 120 to leaderboard YOUR_LEADERBOARD_ID_LEVEL1"), logs("Admeng"));
        assertTrue(logs("UMGameAgent").contains("event level_ranking level_1"));
        send("{\"msgtype\":\"7\"}");
        // Once signed in, code 7 only opens the leaderboard: no score line follows.
        assertEquals(Arrays.asList("leaderboard YOUR_LEADERBOARD_ID_LEVEL1"), logs("Admeng"));
    }

    @Test
    public void failedSignInDropsPendingLeaderboard() throws Exception {
        // Called directly, without send(), so the looper is not idled and onSignInFailed runs
        // before the queued command is handled.
        AndroidNDKHelper.ReceiveCppMessage("{\"msgtype\":\"7\"}");
        activity.onSignInFailed();
        // With no commands, send() only clears the log and idles; the sign-in still succeeds in
        // the stub, but the dropped request opens nothing.
        send();
        assertTrue(GameHelper.isSignIn());
        assertEquals(Arrays.asList(), logs("Admeng"));
    }

    @Test
    public void commandWithoutNumericMsgtypeDoesNothing() throws Exception {
        AndroidNDKHelper.ReceiveCppMessage("{}");
        AndroidNDKHelper.ReceiveCppMessage("{\"msgtype\":\"banner\"}");
        // Neither a missing msgtype nor a non-numeric one may throw or queue work on the looper.
        assertTrue(shadowOf(getMainLooper()).isIdle());
    }

    @Test
    public void levelMessageWithBadLevelNameKeepsScoreAndSendsNothing() throws Exception {
        // The level name two is not a number, so no level event is sent, yet the score 50 is still
        // stored and code 7 submits it.
        send("{\"msgtype\":\"13\",\"mlevel\":\"50\",\"mlevel_name\":\"two\"}");
        assertEquals(Arrays.asList(), logs("UMGameAgent"));
        send("{\"msgtype\":\"7\"}");
        assertTrue(logs("Admeng").contains("score 50 to leaderboard YOUR_LEADERBOARD_ID_LEVEL1"));
    }
}
