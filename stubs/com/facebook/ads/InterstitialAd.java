/*
 * Stand-in for the Facebook Audience Network SDK's InterstitialAd (the served SDK needs
 * dependencies that are not served here): no network and nothing drawn. A load makes the ad
 * ready; showing a ready ad logs it under the tag "Ads", then it is displayed and, as if the user
 * dismissed it at once, dismissed. Showing with nothing loaded reports an error.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The context is ignored here; nothing is loaded from the network or drawn.
     */
    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        // onAdLoaded is called synchronously inside loadAd, before it returns, whereas the SDK
        // reports a load later, after a network request.
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            listener.onError(this, new AdError("No ad loaded"));
            return false;
        }
        // Display, impression and dismissal all happen inside show() itself, whereas the SDK
        // reports them later as the user sees and closes the ad.
        loaded = false;
        Log.i("Ads", "facebook interstitial shown: " + placementId);
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
