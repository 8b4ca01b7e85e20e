/*
 * Drives AdManager's static ad state through each network that the stub SDKs serve, and runs
 * AdLoadingActivity on its own to check its timed result. A shown ad is detected only through the
 * stubs' "Ads" log lines, via Screens.adShown. A click is simulated through Screens.clickAd. These
 * tests therefore rest on the stub SDKs, with no network involved.
 */
package com.lenovo.wallpaper.mukutech;

import static com.lenovo.wallpaper.mukutech.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    @Test
    public void waitScreenReturnsOkAfterItsDelay() {
        // The "beer" extra is the wait in milliseconds, 2000 here.
        Intent intent = new Intent(app(), AdLoadingActivity.class).putExtra("beer", 2000L);
        AdLoadingActivity wait = Robolectric.buildActivity(AdLoadingActivity.class, intent).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) wait.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Please wait, ad is loading...", ((TextView) layout.getChildAt(0)).getText().toString());

        // 1900 ms is short of the 2000 ms delay, so the screen is still open; 200 ms more passes
        // it, and the screen finishes with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(wait.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(wait.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wait).getResultCode());
    }

    @Test
    public void loadsAndShowsOnEachNetworkAndCountsTodaysClicks() throws Exception {
        Activity host = Robolectric.setupActivity(Activity.class);
        // The lowercase names match the stubs' log prefixes, while setAdType is given the
        // uppercase form.
        for (String network : new String[] {"admob", "facebook", "ironsource"}) {
            AdManager.resetLaunchCount();
            assertFalse(network, AdManager.isAdReady());
            AdManager.setAdType(network.toUpperCase());
            AdManager.loadAd("unit", host);
            assertTrue(network, AdManager.isAdReady());

            // With a wait of 0 the ad is shown before the call returns, with no looper idling. The
            // stubs close it at once, and the next assertion expects a fresh load after that
            // close.
            AdManager.showAdWithWait(0);
            assertTrue(network, adShown(network));
            assertTrue(network + " reloads after closing", AdManager.isAdReady());
            AdManager.destroyAd();
        }

        AdManager.setAdType("admob");
        AdManager.loadAd("unit", host);
        assertEquals(0, AdManager.getClickCount(host));
        // Each call fires the loaded AdMob ad's listener as a click, so it needs the admob load
        // just above.
        clickAd();
        clickAd();
        assertEquals(2, AdManager.getClickCount(host));
    }

    @Test
    public void unknownNetworkLoadsAndShowsNothing() {
        AdManager.resetLaunchCount();
        // A type outside the three networks loads nothing, and showing then logs nothing at all,
        // not even the AdMob stub's "not loaded" warning.
        AdManager.setAdType("unity");
        AdManager.loadAd("unit", Robolectric.setupActivity(Activity.class));
        assertFalse(AdManager.isAdReady());
        AdManager.showAdWithWait(0);
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }
}
