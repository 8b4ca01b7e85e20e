/*
 * Checks the rating screen, MainActivity, as the gallery opens it after Set: its status text,
 * which buttons it shows for a given remote node, and where its rate, close and ad buttons lead.
 * Most tests build the gallery with a node from Screens, press Set, and then build MainActivity
 * from the intent that the gallery started. Outcomes are read back from the app's shared
 * preferences and from the activity starts that Robolectric records.
 */
package com.lenovo.wallpaper.mukutech;

import static com.lenovo.wallpaper.mukutech.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Resource id the five-star image was created from: turkish before the user has rated,
     * september after.
     */
    private static int star(MainActivity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.rate_5star_img)).getDrawable()).getCreatedFromResId();
    }

    /** The rating screen that the gallery started last, created and resumed. */
    private static ActivityController<MainActivity> rating() {
        // Takes a recorded start off Robolectric's list, so call it right after something has
        // started MainActivity; the screen gets the intent the gallery passed.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
    }

    /** The rating screen as the gallery opens it after Set. */
    private static ActivityController<MainActivity> afterSet(PrefsData node) {
        gallery(node).findViewById(R.id.hotels).performClick();
        return rating();
    }

    @Test
    public void showsTheStatusAndSwitchesToTheCompactLayoutPastTheThresholds() {
        // lastAdTime 0 turns ads off, so the ad button (mapquest) is hidden, the close button
        // (scratch) shows, and the rate button (borrow) is centred rather than aligned right.
        // "preceding" counts this first opening as 1.
        MainActivity screen = afterSet(node(0, 100, "RATE")).get();

        assertEquals("Your wallpaper is set successfully.", ((TextView) screen.findViewById(R.id.mahmud)).getText().toString());
        assertEquals(R.drawable.turkish, star(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.mapquest).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scratch).getVisibility());
        RelativeLayout.LayoutParams rate = (RelativeLayout.LayoutParams) screen.findViewById(R.id.borrow).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, rate.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(0, rate.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(1, prefs().getLong("preceding", 0));

        screen.findViewById(R.id.scratch).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closesWhenResumedAgain() {
        ActivityController<MainActivity> screen = afterSet(node(0, 100, "AD"));
        assertFalse(screen.get().isFinishing());
        // Pausing and resuming the screen again, as when the user comes back to it, closes the
        // screen.
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());
    }

    @Test
    public void rateOpensTheStorePageOnceThenTheGalleryOrTheDeveloperPage() {
        MainActivity first = afterSet(node(0, 100, "AD")).get();
        // First rate opens the Play Store page for this package, records "repairs" as 1 and closes
        // the screen.
        first.findViewById(R.id.borrow).performClick();
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=com.lenovo.wallpaper.mukutech", store.getDataString());
        assertEquals(1, prefs().getLong("repairs", 0));
        assertTrue(first.isFinishing());

        // Built with no intent, as a later visit. With "repairs" at 1, the star shows the rated
        // image and rate leads back to the gallery instead.
        MainActivity rated = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.september, star(rated));
        rated.findViewById(R.id.borrow).performClick();
        assertEquals(WallpaperActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rated.isFinishing());

        // With "bitter" at 1 (the counter that Save sets in WallpaperActivityTest), rate opens the
        // developer page, whose id is the node's developerId "dev".
        prefs().edit().putLong("bitter", 1).apply();
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.borrow).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=dev", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void adButtonShowsTheAdAfterTheWaitScreen() {
        MainActivity screen = afterSet(node(100, 100, "AD")).get();
        // lastAdTime 100 keeps the ad button. Pressing it counts 1 in "josephine" and "makefile"
        // and starts the wait screen for a result, but shows no ad yet.
        screen.findViewById(R.id.mapquest).performClick();
        assertEquals(1, prefs().getLong("josephine", 0));
        assertEquals(1, prefs().getLong("makefile", 0));
        assertFalse(adShown("admob"));

        // The AdMob ad shows only once the wait screen's 2000 ms pass and its result comes back,
        // and the rating screen stays open.
        AdLoadingActivity wait = waitScreen(screen, false);
        assertEquals(2000, wait.delayMillis);
        assertTrue(adShown("admob"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void adButtonClosesWithoutAnAdAtTheLimitAfterThreeClicksTodayOrAfterARatingClick() throws Exception {
        String[] cases = {"limit", "clicks", "rated"};
        // In each case, pressing the ad button closes the screen and no further activity start is
        // recorded.
        for (String closed : cases) {
            gallery(node(100, 100, "AD")).findViewById(R.id.hotels).performClick();
            if (closed.equals("limit")) prefs().edit().putLong("josephine", 5).apply();
            // Three AdMob clicks need the AdMob ad that the gallery preloads when lastAdTime is
            // 100.
            if (closed.equals("clicks")) for (int i = 0; i < 3; i++) clickAd();
            if (closed.equals("rated")) prefs().edit().putLong("repairs", 1).apply();
            MainActivity screen = rating().get();
            screen.findViewById(R.id.mapquest).performClick();

            assertTrue(closed, screen.isFinishing());
            assertNull(closed, shadowOf(app()).getNextStartedActivity());
        }
    }

    @Test
    public void waitScreenLeftWithBackShowsNoAd() {
        MainActivity screen = afterSet(node(100, 100, "AD")).get();
        screen.findViewById(R.id.mapquest).performClick();

        // Back on the wait screen gives RESULT_CANCELED, and with that result no ad is shown.
        AdLoadingActivity wait = waitScreen(screen, true);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(wait).getResultCode());
        assertFalse(adShown("admob"));
    }
}
