// Stand-in for the push service: it keeps its settings and logs each call.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {

    private static final String TAG = "PushAgent";

    private final Context context;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static PushAgent getInstance(Context context) {
        // Each call builds a new object here, whereas the push SDK hands back one shared instance.
        return new PushAgent(context);
    }

    public void setDebugMode(boolean debug) {
        Log.d(TAG, "debug mode " + debug);
    }

    public void enable() {
        Log.d(TAG, "enabled for " + context.getPackageName());
    }

    public void onAppStart() {
        Log.d(TAG, "app start " + context.getPackageName());
    }
}
