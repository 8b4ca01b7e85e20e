/*
 * Stand-in for the AdMob SDK's InterstitialAd (the SDK is not served here): no network and
 * nothing drawn. A load makes the ad ready; showing a ready ad logs it under the tag "Ads", then
 * it opens and, as if the user closed it at once, closes.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    /**
     * The context is ignored; nothing is loaded from the network or drawn.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        // The request is ignored, and onAdLoaded runs before loadAd returns, whereas the SDK loads
        // over the network and reports later.
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.w("Ads", "admob interstitial not loaded: " + adUnitId);
            return;
        }
        loaded = false;
        Log.i("Ads", "admob interstitial shown: " + adUnitId);
        // Opened and closed in the same call, whereas the SDK closes only when the user dismisses
        // the ad.
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
