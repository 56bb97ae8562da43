package com.solretor.garbaso.olddata.ad;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.solretor.garbaso.R;

/**
 * Facebook banners and the interstitial shown before a screen opens. With no ad loaded the
 * callback runs at once, otherwise after the ad is dismissed.
 */
public class AdFB {

    public interface MyCallback {
        void callbackCall();
    }

    private static AdFB mInstance;
    private InterstitialAd interstitialAd;
    private MyCallback myCallback;

    public static AdFB getInstance() {
        if (mInstance == null) {
            mInstance = new AdFB();
        }
        return mInstance;
    }

    public void loadintertialads(Activity activity) {
        interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The next ad is loaded for the next screen.
                interstitialAd.loadAd();
                if (myCallback != null) {
                    myCallback.callbackCall();
                    myCallback = null;
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("AdFB", "interstitial: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    public AdView banner(Activity activity) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        return adView;
    }

    public void displayInterstitial(Activity activity, MyCallback callback) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            myCallback = callback;
            interstitialAd.show();
        } else {
            callback.callbackCall();
        }
    }
}
