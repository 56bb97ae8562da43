/*
 * Shows a full-screen splash and starts two interstitial ad loads. After 2500 ms it asks
 * loadintertialads to display its interstitial, and MainActivity is launched only from that call's
 * callback.
 */
package com.solretor.garbaso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.solretor.garbaso.olddata.MainActivity;
import com.solretor.garbaso.olddata.ad.AdFB;
import com.solretor.garbaso.olddata.ad.loadintertialads;

public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature and fullscreen flags are set before setContentView, because Android
        // requires window features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        // Both loads begin here, 2500 ms before displayInterstitial is called.
        loadintertialads.getInstance().loadInter(this);
        AdFB.getInstance().loadintertialads(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                loadintertialads.getInstance().displayInterstitial(SplashActivity.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {
                        // Start the next screen
                        Intent homeIntent = new Intent(SplashActivity.this, MainActivity.class);
                        SplashActivity.this.startActivity(homeIntent);
                        // Finishing the splash keeps the back button in MainActivity from
                        // returning to it.
                        SplashActivity.this.finish();
                    }
                });
            }
        }, 2500); //Splash screen ads delay time
    }
}
