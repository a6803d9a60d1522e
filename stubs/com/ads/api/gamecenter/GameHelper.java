// Stand-in for the sign-in service: nobody is signed in until a sign-in.
package com.ads.api.gamecenter;

public class GameHelper {

    private static boolean signedIn = false;

    public static boolean isSignIn() {
        return signedIn;
    }
}
