/*
 * Stand-in for the Facebook Audience Network SDK's Ad (the served SDK needs dependencies that are
 * not served here): what the listener's callbacks are about.
 */
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which has destroy and getPlacementId.
 */
public interface Ad {
}
