package com.solretor.garbaso.olddata.ad;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.solretor.garbaso.R;

/**
 * AdMob interstitial shown before a screen opens. With no ad loaded the callback runs at once,
 * otherwise after the ad is closed.
 */
public class loadintertialads {

    public interface MyCallback {
        void callbackCall();
    }

    private static loadintertialads mInstance;
    private InterstitialAd mInterstitialAd;
    private MyCallback myCallback;

    public static loadintertialads getInstance() {
        if (mInstance == null) {
            mInstance = new loadintertialads();
        }
        return mInstance;
    }

    public void loadInter(Activity activity) {
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad is loaded for the next screen.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("loadintertialads", "interstitial failed: " + errorCode);
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void displayInterstitial(Activity activity, MyCallback callback) {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            myCallback = callback;
            mInterstitialAd.show();
        } else {
            callback.callbackCall();
        }
    }
}
