// Stand-in for the sign-in service: nobody is signed in until a sign-in, and every sign-in
// succeeds and is reported to the activity as its GameHelperListener.
package com.ads.api.gamecenter;

import android.app.Activity;
import android.util.Log;

public class GameHelper {

    private static boolean signedIn = false;

    public static boolean isSignIn() {
        return signedIn;
    }

    public static void signIn(Activity activity) {
        signedIn = true;
        Log.d("GameHelper", "signed in from " + activity.getClass().getSimpleName());
        ((GameHelperListener) activity).onSignInSucceeded();
    }
}
