/*
 * Stand-in for the ironSource SDK's IronSource (the SDK is not served here): no network and
 * nothing drawn. After init a load makes the interstitial ready; showing a ready one logs it under
 * the tag "Ads", then it opens and, as if the user closed it at once, closes. A load before init,
 * or a show with nothing ready, reports the failure to the listener.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    private static String appKey;
    private static InterstitialListener listener;
    private static boolean ready;

    private IronSource() {
    }

    /**
     * Only stores the key. The SDK's init also takes the ad units to start and initializes in the
     * background; the stub makes no network contact.
     */
    public static void init(Activity activity, String key) {
        appKey = key;
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void loadInterstitial() {
        if (appKey == null) {
            if (listener != null) listener.onInterstitialAdLoadFailed(new IronSourceError(508, "init was not called"));
            return;
        }
        // Becomes ready at once and calls onInterstitialAdReady inside this method, whereas the
        // SDK fetches an ad and calls back later.
        ready = true;
        if (listener != null) listener.onInterstitialAdReady();
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        if (!ready) {
            if (listener != null) listener.onInterstitialAdShowFailed(new IronSourceError(509, "no ad to show"));
            return;
        }
        // Opened, show-succeeded and closed all fire inside this call, whereas the SDK closes only
        // when the user dismisses the ad. The logged id is the app key, since this stub has no
        // placement.
        ready = false;
        Log.i("Ads", "ironsource interstitial shown: " + appKey);
        if (listener != null) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        }
    }
}
