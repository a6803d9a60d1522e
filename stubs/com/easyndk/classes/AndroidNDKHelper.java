// Stand-in for the native-to-Java bridge: the game's native side calls ReceiveCppMessage with a
// JSON command, which goes on to the registered receiver's ReceiveMessage(JSONObject).
package com.easyndk.classes;

import android.util.Log;

import org.json.JSONObject;

public class AndroidNDKHelper {

    private static Object receiver;

    public static void SetNDKReciever(Object receiver) {
        AndroidNDKHelper.receiver = receiver;
        Log.d("AndroidNDKHelper", "receiver " + receiver.getClass().getSimpleName());
    }

    public static void ReceiveCppMessage(String json) throws Exception {
        Log.d("AndroidNDKHelper", "command " + json);
        receiver.getClass().getMethod("ReceiveMessage", JSONObject.class)
                .invoke(receiver, new JSONObject(json));
    }
}
