package com.sytavan.candytoy;

import com.easyndk.classes.AndroidNDKHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the game as the host does, then hands each line of the file that the system property
 * "commands" names to AndroidNDKHelper as the native side does. Run it with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("commands")))) {
            AndroidNDKHelper.ReceiveCppMessage(line);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        controller.pause().stop().destroy();
    }
}
