/*
 * Stand-in for Play services' GoogleApiAvailability (the served library needs a signed Play
 * services app on the device): SUCCESS when the device has the package com.google.android.gms,
 * SERVICE_MISSING otherwise.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /**
     * Only checks that the package exists. The library also checks the installed version, whether
     * the package is enabled and its signature, and can return codes such as
     * SERVICE_VERSION_UPDATE_REQUIRED or SERVICE_DISABLED, which this stub never returns.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
