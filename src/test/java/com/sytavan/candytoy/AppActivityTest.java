package com.sytavan.candytoy;

import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void startShowsFullAdAndStartsAnalyticsAndPush() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(logs("Admeng").contains("full ad null"));
        assertTrue(logs("UMGameAgent").contains("init com.sytavan.candytoy"));
        assertTrue(logs("PushAgent").contains("app start com.sytavan.candytoy"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(Cocos2dxGLSurfaceView.class, content.getChildAt(0).getClass());
    }
}
