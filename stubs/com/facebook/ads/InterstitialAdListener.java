/*
 * Stand-in for the Facebook Audience Network SDK's InterstitialAdListener (the served SDK needs
 * dependencies that are not served here): the callbacks that InterstitialAd below makes.
 */
package com.facebook.ads;

/**
 * Declares all six callbacks itself, whereas the SDK's interface inherits onError, onAdLoaded,
 * onAdClicked and onLoggingImpression from AdListener.
 */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
