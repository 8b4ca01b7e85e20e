/*
 * Stand-in for the AdMob SDK's AdListener (the SDK is not served here): the callbacks that
 * InterstitialAd below makes, each empty until the app overrides it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    /**
     * The stub InterstitialAd never calls this, since its loads cannot fail, unlike the SDK's.
     */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
