package com.lenovo.wallpaper.mukutech;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

//AdLoadingActivity shows a progress text & automatically returns a result after a set time.
public class AdLoadingActivity extends Activity {
    Bundle extras;
    long delayMillis;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // With no extras the delay is 0. With extras but no "beer" key, getLong also yields 0.
        if (extras == null) {
            delayMillis = 0;
        }else{
            delayMillis = extras.getLong("beer");
        }
        // Window features must be requested before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout layout = new RelativeLayout(this);
        TextView text = new TextView(this);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);

        text.setText("Please wait, ad is loading...");
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        text.setTextColor(Color.WHITE);


        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(text, textParams);
        setContentView(layout);

        // The tick interval equals the total delay, so only onFinish matters. For example, 2000
        // gives one finish after 2000 ms.
        timer = new CountDownTimer(delayMillis, delayMillis) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                Intent intent=new Intent();
                // The caller checks only the result code; the extra is unused.
                intent.putExtra("result","");
                setResult(RESULT_OK,intent);
                finish();
            }
        }.start();

    }
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
