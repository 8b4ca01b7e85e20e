package com.lenovo.wallpaper.mukutech;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The rating-prompt screen. It reads counters from the preference file named by R.string.toolbox,
 * chooses the button layout, and may preload an ad.
 */
public class MainActivity extends Activity {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    long impressionCount;
    PrefsData prefsData;
    public Activity activity;
    long delayMillis;
    long totalSetCount;
    long totalSaveCount;
    long saveCount;
    long adClickCount;
    long setCount;
    long rateClickCount;
    long rateShownCount;
    long openCount;
    long digitsCount;
    long resumeCount;
    long totalAdClickCount;
    String label;
    String shareText;
    private InterstitialAd admobAd;

    Button rateButton;
    Button adButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        prefsData = new PrefsData();
        prefs = getSharedPreferences(getString(R.string.toolbox),Context.MODE_PRIVATE);
        prefsData.appId = prefs.getString("yorkshire",null);
        // adUnitId and adType are dereferenced below without null checks, so their keys must
        // exist.
        prefsData.adUnitId = prefs.getString("dogg",null);
        prefsData.lastAdTime = prefs.getLong("johns",0);
        prefsData.adFlag = prefs.getLong("superstore",0);
        prefsData.adLimit = prefs.getLong("brook",0);
        prefsData.adEnabled = prefs.getLong("tajikistan",0);
        prefsData.adThreshold = prefs.getLong("opponents",0);
        prefsData.adType = prefs.getString("canton",null);
        prefsData.devMode = prefs.getString("moore",null);
        prefsData.developerId = prefs.getString("meal",null);
        impressionCount = prefs.getLong("slovakia",0);
        adClickCount = prefs.getLong("josephine",0);
        digitsCount = prefs.getLong("shashishekhar",0);
        totalAdClickCount = prefs.getLong("makefile",0);
        setCount = prefs.getLong("obligation",0);
        saveCount = prefs.getLong("bitter",0);
        totalSetCount = prefs.getLong("einstein",0);
        totalSaveCount = prefs.getLong("leonard",0);
        openCount = prefs.getLong("guardian",0);
        rateClickCount = prefs.getLong("repairs",0);
        rateShownCount = prefs.getLong("preceding",0);
        setContentView(R.layout.hemachandra);
        rateButton = this.findViewById(R.id.borrow);
        adButton = this.findViewById(R.id.mapquest);
        rateButton.setOnClickListener(new RateClickListener());
        adButton.setOnClickListener(new AdClickListener());
        ImageView rateImage = this.findViewById(R.id.rate_5star_img);
        Button closeButton = this.findViewById(R.id.scratch);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseClickListener());
        // The prompt counts as finished once any impression or ad click is stored, the rating link was
        // used once, or the prompt was shown 3 times.
        if((impressionCount + adClickCount != 0)|| rateClickCount >= 1 || rateShownCount >=3){
            rateImage.setImageResource(R.drawable.september);
        }else{
            rateImage.setImageResource(R.drawable.turkish);
            // Two conditions are OR'd here: the "RATE" threshold rule with no unit id or a zero
            // adFlag, or totalSetCount+totalSaveCount above 10 with setCount+saveCount above 1.
            if(((prefsData.adFlag==0 || prefsData.adUnitId.equals("")) && (setCount > prefsData.adThreshold && prefsData.adType.equals("RATE")))
                    ||((totalSetCount + totalSaveCount) > 10 && (setCount+saveCount) > 1)){
                // Compact layout: mapquest is hidden, borrow is centred and scratch (close) is
                // shown.
                adButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams rateButtonParams = (RelativeLayout.LayoutParams) rateButton.getLayoutParams();
                rateButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                rateButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                rateButton.setLayoutParams(rateButtonParams);
                closeButton.setVisibility(View.VISIBLE);

                // The stored "preceding" count and rateShownCount grow together. This lets the
                // preload check below see the show in this same run.
                editor = prefs.edit();
                editor.putLong("preceding", (prefs.getLong("preceding",0)+1));
                editor.apply();
                rateShownCount += 1;
            }
        }
        TextView statusText = this.findViewById(R.id.mahmud);
        statusText.setText(prefs.getString("rainforest",null));
        // Preloads only with a non-empty unit id and a nonzero enabled flag, plus one of: the "AD"
        // threshold rule, a positive adFlag, or a prompt shown.
        if(!prefsData.adUnitId.equals("") && prefsData.adEnabled != 0 &&
                ((prefsData.adFlag == 0 && setCount > prefsData.adThreshold && prefsData.adType.equals("AD"))||prefsData.adFlag >0||rateShownCount>0)){
                // appId names the ad network. It must be set before loadAd.
                AdManager.setAdType(prefsData.appId);
                AdManager.loadAd(prefsData.adUnitId,this);
        }

    }

    @Override
    protected void onDestroy() {
        AdManager.destroyAd();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount+=1;

        // delayMillis is nonzero only after an ad was shown with a wait screen. Returning from
        // that screen adds one resume, so the limit rises from 1 to 2 extra resumes.
        if(delayMillis==0) {
            if (resumeCount > 1) {
                finish();
            }
        }else{
            if(resumeCount > 2) {
                finish();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without this forwarding, the ad never appears after the wait screen.
        AdManager.onAdActivityResult(requestCode, resultCode, data);
    }

    class RateClickListener implements Button.OnClickListener{
        @Override
        public void onClick(View v) {
            // First rating: opens this package's store page and counts the click in "repairs". If
            // no store app exists, the screen just closes.
            if((impressionCount + adClickCount == 0) && (rateClickCount < 1 && rateShownCount <3)){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                    editor = prefs.edit();
                    editor.putLong("repairs", (prefs.getLong("repairs",0)+1));
                    editor.apply();
                    rateClickCount+=1;
                } catch (ActivityNotFoundException anfe) {
                    finish();
                }
            }else if(((setCount+saveCount)%2==0 && prefsData.devMode.toLowerCase().equals("both"))||prefsData.devMode.toLowerCase().equals("publisher")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + prefs.getString("meal",null)));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    finish();
                }
            } else{
                startActivity(new Intent(MainActivity.this,WallpaperActivity.class));
            }
            // The screen always closes after the main button, whichever branch ran.
            finish();
        }
    }
    class AdClickListener implements Button.OnClickListener{
        @Override
        public void onClick(View v) {
            // Shows an ad only while "tajikistan" exceeds the stored ad-click total "josephine",
            // under the preload rules, with fewer than 3 clicks today and no rating click. For
            // example, 5 versus 5 means no ad.
            if((prefs.getLong("tajikistan",0) > prefs.getLong("josephine",0))
                    &&((prefsData.adFlag==0 && setCount > prefsData.adThreshold && prefsData.adType.equals("AD"))
                    || prefs.getLong("superstore",0) >0 || rateShownCount >0)
                    && AdManager.getClickCount(MainActivity.this) < 3
                    && prefs.getLong("repairs",0) < 1){
                // The ad must already be loaded; otherwise the screen closes.
                if(AdManager.isAdReady() && AdManager.getClickCount(MainActivity.this) < 3){
                    editor = prefs.edit();
                    // Both counters grow when the ad is shown, whether or not it is clicked.
                    editor.putLong("josephine",(prefs.getLong("josephine",0)+1));
                    editor.putLong("makefile",(prefs.getLong("makefile",0)+1));
                    editor.apply();
                    adClickCount+=1;
                    totalAdClickCount +=1;
                    // "chef" must hold at least two comma-separated fields, the second a long in
                    // milliseconds. For example, "1,2000" waits 2000 ms.
                    String chef = prefs.getString("chef","");
                    String[] parts = chef.split(",");
                    delayMillis = Long.parseLong(parts[1]);
                    AdManager.showAdWithWait(delayMillis);
                }else {
                    finish();
                }
            }else{
                finish();
            }

        }
    }
    class CloseClickListener implements Button.OnClickListener{
        @Override
        public void onClick(View v) {
            finish();
        }
    }
}
