// Stand-in for the analytics and online-config service: events are logged, and online config is
// read from the properties file that the system property umeng.config names, in place of the
// config server.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Properties;

public class UMGameAgent {

    private static final String TAG = "UMGameAgent";

    private static final Properties config = new Properties();

    public static void init(Context context) {
        Log.d(TAG, "init " + context.getPackageName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId, String value) {
        Log.d(TAG, "event " + eventId + " " + value);
    }

    public static void onEvent(Context context, String eventId, HashMap map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }

    public static void updateOnlineConfig(Context context) {
        // Umeng's own service fetches online config from its server in the background, but here
        // the file is read at once, and when the umeng.config property is unset or the file can't
        // be read, every key gives an empty string.
        config.clear();
        String file = System.getProperty("umeng.config");
        if (file == null) return;
        try (Reader reader = new FileReader(file)) {
            config.load(reader);
            Log.d(TAG, "online config " + config);
        } catch (IOException e) {
            Log.e(TAG, "online config not read from " + file, e);
        }
    }

    public static String getConfigParams(Context context, String key) {
        return config.getProperty(key, "");
    }
}
