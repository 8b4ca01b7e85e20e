/*
 * Stand-in for the Facebook Audience Network SDK's AdError (the served SDK needs dependencies that
 * are not served here).
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    /**
     * Takes only a message and offers no getErrorCode, unlike the SDK's AdError, which also
     * carries a code.
     */
    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
