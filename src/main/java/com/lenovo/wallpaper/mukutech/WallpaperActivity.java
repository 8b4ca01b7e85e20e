/*
 * Shows a gallery of wallpaper thumbnails and previews the selected image at full size. The user
 * can set that image as the wallpaper or copy it into the Downloads folder. On create it resolves
 * drawable IDs from two string arrays and seeds SharedPreferences with ad settings from string
 * resources. It then asks Firebase for a remote copy, which overwrites those settings, or uploads
 * the defaults when none exists. AdManager loads an ad when the stored settings allow it and shows
 * one from the adapter after a set number of thumbnail views, while WallpaperLoader decodes
 * previews off the UI thread and hands results back through the static setters.
 */
package com.lenovo.wallpaper.mukutech;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class WallpaperActivity extends Activity
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {


    /**
     * Counts getView calls since the last impression check; compared with the "brook" preference
     * and reset to zero when they match.
     */
    int viewCount=0;
    FirebaseDatabase database;
    /**
     * Indexed by gallery position in applyWallpaper and WallpaperLoader; names that do not resolve
     * to a drawable are skipped, so the list can be shorter than its array.
     */
    private ArrayList<Integer> resourceIds;
    /**
     * Thumbnail drawable IDs; their count is the gallery's item count.
     */
    private ArrayList<Integer> thumbnailIds;

    /**
     * The preview decode in flight, if any; the loader clears it after showing its bitmap.
     */
    private WallpaperLoader loader;
    private ImageView previewView;
    private Gallery gallery;
    /**
     * Bitmap shown in previewView, recycled when the next preview replaces it.
     */
    private Bitmap currentBitmap;

    /**
     * Drawn once per onCreate and reused when the remote config arrives, so both checks against
     * lastAdTime use the same number.
     */
    long randomValue;
    /**
     * Once impressionLogged is set, recordImpression shows no further ad and onItemSelected starts
     * no new preview loads; onResume clears both flags.
     */
    boolean impressionLogged,resumed;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Defaults read from string resources; also uploaded to Firebase when no remote copy exists.
     */
    PrefsData config;
    String label;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before the adapter is attached, because getCount reads thumbnailIds.
        initResources();

        setContentView(R.layout.menopause);

        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        gallery = findViewById(R.id.receivable);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.hotels).setOnClickListener(this);
        findViewById(R.id.asterisk).setOnClickListener(this);

        previewView = findViewById(R.id.boat);

        viewCount=0;

        // The preferences file is named by the toolbox string, which also forms the Firebase node
        // name.
        prefs = getSharedPreferences(getString(R.string.toolbox), Context.MODE_PRIVATE);

        config=new PrefsData();

        // Default configuration taken from resources
        config.appId=getString(R.string.lily);
        config.adUnitId=getString(R.string.arghya);
        // Numeric settings are stored as strings and parsed here; a non-numeric value throws
        // NumberFormatException and ends onCreate.
        config.lastAdTime=Long.parseLong(getString(R.string.caribbean));
        config.adFlag=Long.parseLong(getString(R.string.hometown));
        config.adLimit=Long.parseLong(getString(R.string.foreach));
        config.adEnabled=Long.parseLong(getString(R.string.activex));
        config.adThreshold=Long.parseLong(getString(R.string.drink));
        config.adType=getString(R.string.runaway);
        config.devMode=getString(R.string.milun);
        config.developerId=getString(R.string.balvindrabalvinder);
        config.extra=getString(R.string.develops);

        // Each create sets laksh to guardian plus one, restarts slovakia, josephine, obligation,
        // bitter and preceding at zero, and mirrors every config field.
        editor=prefs.edit();
        editor.putLong("laksh",prefs.getLong("guardian",0)+1);
        editor.putLong("slovakia",0);
        editor.putLong("josephine",0);
        editor.putLong("obligation",0);
        editor.putLong("bitter",0);
        editor.putLong("preceding",0);
        editor.putString("yorkshire",config.appId);
        editor.putString("dogg",config.adUnitId);
        editor.putLong("johns",config.lastAdTime);
        editor.putLong("superstore",config.adFlag);
        editor.putLong("brook",config.adLimit);
        editor.putLong("tajikistan",config.adEnabled);
        editor.putLong("opponents",config.adThreshold);
        editor.putString("canton",config.adType);
        editor.putString("moore",config.devMode);
        editor.putString("meal",config.developerId);
        editor.putString("chef",config.extra);
        AdManager.resetLaunchCount();
        // Draws from 1 to 100. With lastAdTime at 30, draws 31 to 100 zero "superstore", so it
        // survives on 30 of 100 launches.
        randomValue = new Random().nextInt(100)+1;
        if(randomValue>config.lastAdTime)
            /*should be a percentage of integer*/
            editor.putLong("superstore",0);

            // Commits all the puts above at once; apply updates the in-memory values immediately,
            // so the reads just below already see them.
            editor.apply();

        // Loads an ad only with fewer than three clicks, a non-empty ad unit string and a non-zero
        // superstore or josephine; josephine was just zeroed, so here superstore decides.
        if(AdManager.getClickCount(this)<3 && !prefs.getString("dogg", null).equals("") && (prefs.getLong("superstore",0)!=0 || prefs.getLong("josephine",0)!=0))
        {
            AdManager.setAdType(prefs.getString("yorkshire",null));
            AdManager.loadAd(prefs.getString("dogg", null), this);
        }

        try {

            // Remote config is requested only when Play services report SUCCESS; otherwise the
            // resource defaults stay in effect.
            if (isPlayServicesAvailable(this)) {

                database = FirebaseDatabase.getInstance();
                // Node name is VC followed by the toolbox string, matching the preferences file
                // name.
                DatabaseReference myRef = database.getReference("VC" + getString(R.string.toolbox));
                ValueEventListener vel = new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Log.e("ContentValues", "configuration is fetched");
                        // Maps the node onto PrefsData fields; null means the node does not exist
                        // yet.
                        PrefsData post = dataSnapshot.getValue(PrefsData.class);
                        if (post != null) {
                            editor = prefs.edit();
                            editor.putLong("guardian", prefs.getLong("openCount", 0) + 1);
                            editor.putLong("slovakia", 0);
                            editor.putLong("josephine", 0);
                            editor.putString("yorkshire", post.appId);
                            editor.putString("dogg", post.adUnitId);
                            editor.putLong("johns", post.lastAdTime);
                            editor.putLong("superstore", post.adFlag);
                            editor.putLong("brook", post.adLimit);
                            editor.putLong("tajikistan", post.adEnabled);
                            editor.putLong("opponents", post.adThreshold);
                            editor.putString("canton", post.adType);
                            editor.putString("moore", post.devMode);
                            editor.putString("meal", post.developerId);
                            editor.putString("chef", post.extra);

                            // Same draw as in onCreate; for example randomValue 55 against a
                            // remote lastAdTime of 40 zeroes superstore and tajikistan, so the
                            // load check below fails.
                            if (randomValue > post.lastAdTime) {
                                editor.putLong("superstore", 0);
                                editor.putLong("tajikistan", 0);
                            }

                            editor.apply();

                            // Unlike the checks in onCreate and onResume, josephine is not
                            // considered here.
                            if (AdManager.getClickCount(WallpaperActivity.this) < 3 && !prefs.getString("dogg", null).equals("") && prefs.getLong("superstore", 0) != 0) {
                                AdManager.setAdType(prefs.getString("yorkshire", null));
                                AdManager.loadAd(prefs.getString("dogg", null), WallpaperActivity.this);
                            }
                        }else
                        {                          //Object doesn't exist, so create it
                            // Seeds the remote node with the resource defaults so later launches
                            // read those values.
                            database.getReference("VC" + WallpaperActivity.this.getString(R.string.toolbox)).setValue(config);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // Failed to read value
                        Log.e("ContentValues", "Failed to read app title value.", error.toException());
                    }
                };
                // Reads the node once; later remote changes are not observed.
                myRef.addListenerForSingleValueEvent(vel);
            }

        }catch(Exception e){
            // Any exception while setting up Firebase is swallowed, leaving the local settings as
            // they are.
            System.out.println("Exception occurred");
        }

    }

    /**
     * Static setters let WallpaperLoader update the activity's private fields.
     */
    static void setCurrentBitmap(WallpaperActivity a, Bitmap b) {
        a.currentBitmap = b;
    }

    static void setLoader(WallpaperActivity a, WallpaperLoader b) {
        a.loader = b;
    }


    /**
     * pos indexes resourceIds; setWallpaper streams the raw drawable bytes, and only when it
     * returns without IOException are the result set and onWallpaperSet called.
     */
    private void applyWallpaper(int pos) {
        try (InputStream wallpaper = getResources().openRawResource(resourceIds.get(pos))) {
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("taught System", "faults to set wallpaper: " + e);
        }
    }
    private void recordImpression(){

        // Proceeds while the shown count slovakia is below the superstore limit or josephine is
        // set, and only while repairs is below 1.
        if((prefs.getLong("slovakia",0)<prefs.getLong("superstore",0) ||prefs.getLong("josephine",0)!=0)
                && prefs.getLong("repairs",0)<1)
        {
            if(AdManager.isAdReady()){
                // Also requires fewer than three clicks and no ad shown since the last resume.
                if(AdManager.getClickCount(this) < 3 && !impressionLogged) {

                    // The wait is the first comma-separated field of chef parsed as a long; for
                    // example "2000,5" gives 2000.
                    AdManager.showAdWithWait(Long.parseLong(prefs.getString("chef","").split(",")[0]));


                    editor=prefs.edit();
                    editor.putLong("slovakia",prefs.getLong("slovakia",0)+1);
                    editor.putLong("venus",prefs.getLong("shashishekhar",0)+1);
                    editor.apply();
                    impressionLogged=true;
                }
            }


        }

    }

    /**
     * Resolves each name in the two string arrays to a drawable ID in package pkg; getIdentifier
     * returns 0 for unknown names, which are dropped.
     */
    private void loadResourceIds(Resources res, String pkg, int resFullList, int resThumbList) {
        final String[] fullList = res.getStringArray(resFullList);
        for (String full : fullList) {
            final int resId = res.getIdentifier(full, "drawable", pkg);
            if (resId != 0) {
                resourceIds.add(resId);
            }
        }

        final String[] thumbList = res.getStringArray(resThumbList);
        for (String thumb : thumbList) {
            final int resId = res.getIdentifier(thumb, "drawable", pkg);
            if (resId != 0) {
                thumbnailIds.add(resId);
            }
        }

    }

    /**
     * Capacity 24 is only an initial size; the lists grow to fit the arrays.
     */
    private void initResources() {
        thumbnailIds = new ArrayList<Integer>(24);
        resourceIds = new ArrayList<Integer>(24);
        Resources mResources = getResources();
        loadResourceIds(mResources, getApplication().getPackageName(), R.array.watson, R.array.ziya);
    }





    /**
     * Stores the success message under rainforest, increments the obligation and einstein
     * counters, then opens MainActivity.
     */
    public void onWallpaperSet() {


        editor=prefs.edit();
        editor.putString("rainforest", "Your wallpaper is set successfully.");
        editor.putLong("obligation",prefs.getLong("obligation",0)+1);
        editor.putLong("einstein",prefs.getLong("einstein",0)+1);
        editor.apply();



        Intent myIntent = new Intent(this,MainActivity.class);
        this.startActivity(myIntent);
    }

    /**
     * Same pattern as onWallpaperSet for a download: the message names Download/ plus the lithium
     * folder, and bitter and leonard are incremented.
     */
    public void onDownloaded() {


        editor=prefs.edit();
        editor.putString("rainforest", "Your wallpaper is downloaded at Download/"+getString(R.string.lithium)+".");
        editor.putLong("bitter",prefs.getLong("bitter",0)+1);
        editor.putLong("leonard",prefs.getLong("leonard",0)+1);
        editor.apply();


        Intent myIntent = new Intent(this,MainActivity.class);
        this.startActivity(myIntent);

    }

    /**
     * Both buttons act on the gallery's current selection.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.hotels:

                applyWallpaper(gallery.getSelectedItemPosition());
                break;

            case R.id.asterisk:
                // Runs only when the copy succeeded.
                if (saveWallpaperToDownloads(gallery.getSelectedItemPosition()))
                    onDownloaded();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Ad teardown runs first; an unfinished decode is then cancelled so its onPostExecute
        // never runs against the destroyed views.
        AdManager.destroyAd();
        super.onDestroy();

        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel(true);
            loader = null;
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Each selection cancels the previous decode, which also aborts BitmapFactory through
     * requestCancelDecode, and starts a new one unless an ad was shown since resume.
     */
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (loader != null && loader.getStatus() != AsyncTask.Status.FINISHED) {
            loader.cancel();
        }

        if(!impressionLogged) {
            loader = (WallpaperLoader) new WallpaperLoader(this)
                    .execute(position);
        }

    }

    @Override
    protected void onResume() {
        // Clearing impressionLogged allows one more ad and re-enables preview loading; the ad load
        // uses the same conditions as in onCreate.
        super.onResume();
        resumed=false;
        impressionLogged=false;
        if(AdManager.getClickCount(this)<3 && !prefs.getString("dogg", null).equals("") && (prefs.getLong("superstore",0)!=0 || prefs.getLong("josephine",0)!=0))
        {
            AdManager.setAdType(prefs.getString("yorkshire",null));
            AdManager.loadAd(prefs.getString("dogg", null), this);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every activity result to AdManager.
        AdManager.onAdActivityResult(requestCode, resultCode, data);

    }



    /**
     * Takes the full-size name at position from watson and copies that drawable's raw bytes to
     * Downloads/<lithium>/<name>.jpg; returns false only when the copy throws IOException.
     */
    private boolean saveWallpaperToDownloads(int position)
    {
        String name = getResources().getStringArray(R.array.watson)[position];

        String DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/"+getString(R.string.lithium);
        ensureDirectory(DIR);

        String fileName = name + ".jpg";
        String path = DIR + "/" + fileName;
        File outputFile = new File(path);
        InputStream inputStream = getResources().openRawResource(getResources().getIdentifier(name, "drawable", getPackageName()));
        try {
            copyStreamToFile(inputStream, outputFile);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Overwrites outFile, copying 1 KB blocks until read returns no bytes; try-with-resources
     * closes both streams, including the caller's input, before the file is registered.
     */
    public void copyStreamToFile(InputStream in, File outFile) throws IOException {
        outFile.getParentFile().mkdirs();
        outFile.createNewFile();

        try (in; FileOutputStream out = new FileOutputStream(outFile, false)) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = in.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
            }
        }

        registerImage(outFile);
    }

    /**
     * DATA holds the absolute path and DATE_TAKEN the save time in milliseconds, so the image is
     * listed under that path.
     */
    private void registerImage(File outFile) {
        // Register the saved image with the media store.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, outFile.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }

    /**
     * Returns true when the directory already exists or mkdirs creates it, and false only when
     * creation fails.
     */
    public static boolean ensureDirectory(final String myDir) {
        final File dir = new File(myDir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e("vijayanatha :: ", "shah creating Image folder");
                return false;
            }
        }
        return true;
    }

    /**
     * Decodes one full-size wallpaper by gallery position off the UI thread and shows it in the
     * preview.
     */
    class WallpaperLoader extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;
        WallpaperActivity activity;

        WallpaperLoader(WallpaperActivity act) {
            this.activity = act;
            options = new BitmapFactory.Options();
            // ARGB_8888 keeps full colour depth; dithering is applied later on the drawable
            // instead.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode aborts a decode already in progress, which cancel(true) alone does
         * not reach, and sets the mCancel flag checked in onPostExecute.
         */
        void cancel() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // Running out of memory yields null, which onPostExecute ignores, so the old preview
            // stays.
            if (isCancelled()) return null;
            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.resourceIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) return;

            // A bitmap that arrives after either kind of cancellation is recycled instead of
            // shown.
            if (!isCancelled() && !options.mCancel) {
                // Help the GC
                if (activity.currentBitmap != null) {
                    activity.currentBitmap.recycle();
                }

                final ImageView view = activity.previewView;
                view.setImageBitmap(b);

                WallpaperActivity.setCurrentBitmap(activity, b);

                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                view.postInvalidate();

                // Clearing the loader leaves onItemSelected and onDestroy with nothing to cancel.
                WallpaperActivity.setLoader(activity, null);
            } else {
                b.recycle();
            }
        }
    }

    /**
     * Supplies thumbnail ImageViews; the position doubles as item and ID.
     */
    private class ImageAdapter extends BaseAdapter {
        WallpaperActivity activity;
        private LayoutInflater inflater;

        ImageAdapter(WallpaperActivity res) {
            activity = res;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Every call increments viewCount, and when it equals brook, recordImpression runs and the
         * count restarts; with brook at 10 the tenth view built triggers it, while a brook of 0
         * never matches because the count is at least 1.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            viewCount++;

            if(activity.viewCount ==prefs.getLong("brook",0)){
                activity.recordImpression();
                activity.viewCount =0;
            }
            final ImageView image;

            // Reuses convertView when the gallery offers one instead of inflating the virgin
            // layout again.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.virgin, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbRes = activity.thumbnailIds.get(position);
            image.setImageResource(thumbRes);
            Drawable thumbnailImage = image.getDrawable();
            // A null drawable means the thumbnail failed to decode; it is logged and the empty
            // view is still returned.
            if (thumbnailImage != null) {
                thumbnailImage.setDither(true);
            } else {
                Log.e("taught System", String.format("aest decoding thumbnail resId=%d for wallpaper #%d",thumbRes, position));
            }

            return image;
        }
    }

    /**
     * Only ConnectionResult.SUCCESS counts; any other status, including one that needs an update,
     * returns false.
     */
    public boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        if (result == ConnectionResult.SUCCESS) return true;
        return false;
    }




}
