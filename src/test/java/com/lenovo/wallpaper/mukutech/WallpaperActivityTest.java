/*
 * Exercises the wallpaper gallery, WallpaperActivity: browsing and previewing its three images,
 * Set and Save, reading or writing the remote settings node, and deciding when to show an ad. Each
 * test opens the gallery through Screens.gallery with a node, so background loading and posted
 * work are done before any assertion. Results are read from the preview bitmap, Robolectric's
 * WallpaperManager, the content resolver, the start records, and the counters in the app's shared
 * preferences.
 */
package com.lenovo.wallpaper.mukutech;

import static com.lenovo.wallpaper.mukutech.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
    /**
     * Top-left colours of the first and third images; the tests tell the images apart by the pixel
     * at (0, 0).
     */
    private static final int BLUE = 0xFF1E88E5, RED = 0xFFE53935;

    private static int preview(Activity gallery) {
        // Reads the large preview (boat) through its bitmap, so the preview must hold a
        // BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.boat)).getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void browsesThumbnailsAndPreviewsTheSelection() {
        WallpaperActivity gallery = gallery(node(0, 100, "AD"));
        Gallery thumbnails = gallery.findViewById(R.id.receivable);
        assertEquals(3, thumbnails.getAdapter().getCount());
        assertNotNull(((ImageView) thumbnails.getChildAt(0)).getDrawable());
        assertEquals(BLUE, preview(gallery));

        // Selecting index 2 changes the preview only after the looper runs, hence the 100 ms idle.
        thumbnails.setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(RED, preview(gallery));
    }

    @Test
    public void setAppliesTheWallpaperAndOpensTheRatingScreen() {
        WallpaperActivity gallery = gallery(node(0, 100, "AD"));
        // Pressing Set (hotels) writes the selected image as the system wallpaper and stores the
        // status text under "rainforest". It also counts 1 in "obligation" and "einstein" and
        // opens the rating screen, which shows that text.
        gallery.findViewById(R.id.hotels).performClick();

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(BLUE, wallpaper.getPixel(0, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertEquals("Your wallpaper is set successfully.", prefs().getString("rainforest", null));
        assertEquals(1, prefs().getLong("obligation", 0));
        assertEquals(1, prefs().getLong("einstein", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveCopiesTheWallpaperToTheDownloadFolder() {
        WallpaperActivity gallery = gallery(node(0, 100, "AD"));
        // Save (asterisk) copies the first image to Download/Wallpapers/wallpaper1.jpg and records
        // it in MediaStore with that path. It also counts 1 in "bitter" and "leonard".
        gallery.findViewById(R.id.asterisk).performClick();

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Wallpapers/wallpaper1.jpg");
        assertTrue(saved.length() > 0);
        assertEquals(saved.getAbsolutePath(), shadowOf(gallery.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertEquals("Your wallpaper is downloaded at Download/Wallpapers.", prefs().getString("rainforest", null));
        assertEquals(1, prefs().getLong("bitter", 0));
        assertEquals(1, prefs().getLong("leonard", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // A failed copy (here a folder stands where the file goes) is not reported as saved.
        assertTrue(saved.delete() && saved.mkdir());
        // The status is cleared first, so the null check below shows that the failed save wrote
        // none. "bitter" stays at 1 and no rating screen starts.
        prefs().edit().remove("rainforest").apply();
        gallery.findViewById(R.id.asterisk).performClick();
        assertNull(prefs().getString("rainforest", null));
        assertEquals(1, prefs().getLong("bitter", 0));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void writesAMissingRemoteNodeAndTakesAnExistingOne() {
        // With no node stored, the gallery writes a default one, with adLimit 5 and extra
        // "1,2000", and "brook" takes the 5.
        gallery(null);
        assertEquals(5, prefs().getLong("brook", 0));
        PrefsData[] stored = new PrefsData[1];
        // The database stub calls onDataChange before this call returns, so stored[0] is already
        // set on the next line.
        FirebaseDatabase.getInstance().getReference("VC" + app().getString(R.string.toolbox)).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                stored[0] = snapshot.getValue(PrefsData.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        assertEquals(5, stored[0].adLimit);
        assertEquals("1,2000", stored[0].extra);

        // An existing node is taken as it is: its adLimit 7 goes to "brook" and its developerId to
        // "meal".
        gallery(node(100, 7, "AD"));
        assertEquals(7, prefs().getLong("brook", 0));
        assertEquals("dev", prefs().getString("meal", null));
    }

    @Test
    public void remoteDrawAgainstThePercentageKeepsOrDropsTheAdCap() {
        gallery(node(0, 100, "AD"));
        // The -1 defaults show that, with lastAdTime 0, both values are written as 0 rather than
        // left unset.
        assertEquals(0, prefs().getLong("superstore", -1));
        assertEquals(0, prefs().getLong("tajikistan", -1));

        gallery(node(100, 100, "AD"));
        // With lastAdTime 100 they get 3 and 5, the same numbers as the adFlag and adEnabled in
        // node().
        assertEquals(3, prefs().getLong("superstore", 0));
        assertEquals(5, prefs().getLong("tajikistan", 0));
    }

    @Test
    public void thumbnailImpressionShowsTheAdAfterTheWaitScreen() {
        // With adLimit 1, opening the gallery already counts 1 in "slovakia" and starts the wait
        // screen, but the ad shows only after the wait.
        WallpaperActivity gallery = gallery(node(100, 1, "AD"));
        assertEquals(1, prefs().getLong("slovakia", 0));
        assertFalse(adShown("admob"));

        waitScreen(gallery, false);
        assertTrue(adShown("admob"));
    }

    @Test
    public void noGalleryAdAfterARatingClick() {
        // A past rating click, stored before the gallery opens, stops the gallery ad even after a
        // selection change: no wait screen starts and "slovakia" stays 0.
        prefs().edit().putLong("repairs", 1).apply();
        WallpaperActivity gallery = gallery(node(100, 1, "AD"));
        ((Gallery) gallery.findViewById(R.id.receivable)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertNull(shadowOf(gallery).getNextStartedActivityForResult());
        assertEquals(0, prefs().getLong("slovakia", 0));
    }
}
