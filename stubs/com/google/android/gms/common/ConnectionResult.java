/*
 * Stand-in for Play services' ConnectionResult (the served library needs a signed Play services
 * app on the device): the two results GoogleApiAvailability below gives.
 */
package com.google.android.gms.common;

/**
 * Only two codes here; the library's ConnectionResult defines many more, such as
 * SERVICE_VERSION_UPDATE_REQUIRED.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
