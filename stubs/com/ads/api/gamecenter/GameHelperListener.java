// Stand-in for the sign-in service's listener of sign-in results.
package com.ads.api.gamecenter;

public interface GameHelperListener {

    void onSignInSucceeded();

    void onSignInFailed();
}
