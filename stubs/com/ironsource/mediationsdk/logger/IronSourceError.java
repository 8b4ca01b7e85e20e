/*
 * Stand-in for the ironSource SDK's IronSourceError (the SDK is not served here).
 */
package com.ironsource.mediationsdk.logger;

/**
 * No getters, unlike the SDK class.
 */
public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
