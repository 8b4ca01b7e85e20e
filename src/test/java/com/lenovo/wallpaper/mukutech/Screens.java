/*
 * Shared helpers that stand in for the user and for Android. They reach the application and its
 * preferences, seed the in-process remote database, and open the gallery with all background work
 * finished. They also complete a wait screen, feed its result back, and read the ad stubs' logs. A
 * test usually calls node() for a settings node, then gallery() with that node, then waitScreen()
 * or clickAd() on what the gallery started. The preference file name from R.string.toolbox is also
 * the tail of the remote path.
 */
package com.lenovo.wallpaper.mukutech;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;

/** Plays the user's and Android's part for the tests: the app's screens, its settings and its ads. */
final class Screens {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the counters the tests check are read from this same file.
        return app().getSharedPreferences(app().getString(R.string.toolbox), 0);
    }

    /** A remote settings node; lastAdTime 0 turns gallery and preloaded ads off, 100 keeps them on. */
    static PrefsData node(long lastAdTime, long adLimit, String adType) {
        PrefsData node = new PrefsData();
        node.appId = "admob";
        node.adUnitId = "unit";
        node.lastAdTime = lastAdTime;
        // adFlag 3 and adEnabled 5 are the same numbers that WallpaperActivityTest expects in
        // "superstore" and "tajikistan" when ads are on.
        node.adFlag = 3;
        node.adLimit = adLimit;
        node.adEnabled = 5;
        node.adThreshold = 0;
        node.adType = adType;
        node.devMode = "both";
        node.developerId = "dev";
        node.extra = "1,2000";
        return node;
    }

    /** Puts Play services on the device and the node (null: none) in the remote database. */
    static void remote(PrefsData node) {
        // A package named com.google.android.gms on the device is what makes the
        // GoogleApiAvailability stub report SUCCESS.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        shadowOf(app().getPackageManager()).installPackage(gms);
        // A null node makes setValue delete the path, so the gallery finds no node there.
        FirebaseDatabase.getInstance().getReference("VC" + app().getString(R.string.toolbox)).setValue(node);
    }

    static WallpaperActivity gallery(PrefsData node) {
        remote(node);
        // AsyncTasks then run inline on the calling thread, so background work started during
        // setup is done before setup returns. idle() then runs whatever was posted to the main
        // looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WallpaperActivity gallery = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    /** Runs the wait screen that the caller started for a result and hands its result back. */
    static AdLoadingActivity waitScreen(Activity caller, boolean back) {
        // This is null, and the next line throws a NullPointerException, unless the caller started
        // an activity for a result.
        IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        AdLoadingActivity wait = Robolectric.buildActivity(AdLoadingActivity.class, started.intent).setup().get();
        if (back) {
            wait.onBackPressed();
        } else {
            // Idles for exactly the "beer" delay (0 when the extra is absent), which is enough for
            // the screen's timer to finish it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started.intent.getLongExtra("beer", 0)));
        }
        // Delivers the wait screen's result to the caller as Android would, which runs the
        // caller's onActivityResult.
        shadowOf(caller).receiveResult(started.intent, shadowOf(wait).getResultCode(), shadowOf(wait).getResultIntent());
        return wait;
    }

    static boolean adShown(String network) {
        // Matches the stubs' "<network> interstitial shown: <id>" lines. The log holds every line
        // of the test, so an ad shown earlier in the same test also counts.
        return ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.startsWith(network + " interstitial shown"));
    }

    /** The user clicks the loaded AdMob ad, as the SDK reports it to the app's listener. */
    static void clickAd() throws ReflectiveOperationException {
        // admobAd is a static field of AdManager, hence get(null). It must hold a loaded ad whose
        // listener the app has set, or the call below fails with a NullPointerException.
        Field ad = AdManager.class.getDeclaredField("admobAd");
        Field listener = InterstitialAd.class.getDeclaredField("listener");
        ad.setAccessible(true);
        listener.setAccessible(true);
        ((AdListener) listener.get(ad.get(null))).onAdLeftApplication();
    }
}
