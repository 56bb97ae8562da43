/*
 * Shows live scores in a WebView inside an activity with an up button and an ad banner.
 * checkInternet is the single loading entry point, reached from onCreate, the retry button and the
 * snackbar action. When offline it shows the offline layout and stops. Otherwise it switches back
 * to the web layout, configures the WebView and loads a fixed page. A progress callback hides the
 * loading indicators once the page reaches 100, and a key listener turns the back key into WebView
 * history navigation through the handler.
 */
package com.solretor.garbaso.olddata.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solretor.garbaso.R;
import com.solretor.garbaso.olddata.ad.AdFB;
import com.google.android.material.snackbar.Snackbar;

public final class LiveScore extends AppCompatActivity {

    private LinearLayout no_internetLayout;
    LinearLayout web_layout,progress;
    private Button retry_btn;


    ProgressDialog progressDialog;
    RelativeLayout webContainer;
    
    WebView mWeb;
    public ProgressBar progressBar;

    /**
     * Only message code 1 is acted on; the WebView key listener posts it, and it leads to
     * webViewGoBack. Any other code is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
          if (message.what == 1)
            LiveScore.this.webViewGoBack();
        }
      };
	@Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

	  setContentView(R.layout.fragment_live_score);

	  // Placed right after setContentView because LoadAd looks up rlBanner in the content view
	  // just set.
	  LoadAd();

	  setTitle("Live Score");
	  // Shows the up arrow; its android.R.id.home selection is turned into finish by
	  // onOptionsItemSelected.
	  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);


      mWeb = findViewById(R.id.webViewID);
      web_layout = findViewById(R.id.webview_layout);
      no_internetLayout = findViewById(R.id.no_internetlayout);
      progressBar = findViewById(R.id.progressBar);
      progress = findViewById(R.id.progress);

      retry_btn = findViewById(R.id.retry_btn);
      progressDialog = new ProgressDialog(this);
      progressDialog.setTitle("Connection");
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      webContainer = findViewById(R.id.web_container);

        // First load attempt; later attempts come only from the retry button or the snackbar
        // action.
        checkInternet();

        retry_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInternet();
            }
        });
    }

    public void checkInternet(){

        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // Counts as online only if the mobile or Wi-Fi network reports CONNECTED. Any other
        // transport, or a null NetworkInfo for a type the device lacks, counts as offline.
        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
            // Layouts are swapped only when coming back from the offline state; on a first call
            // with a connection, the visibility set in the layout file is left unchanged.
            if (no_internetLayout.getVisibility() ==View.VISIBLE) {
                no_internetLayout.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                web_layout.setVisibility(View.VISIBLE);
            }

        }else {
            web_layout.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            no_internetLayout.setVisibility(View.VISIBLE);

            Snackbar snackbar = Snackbar
                    .make(webContainer, "Internet connection failed", Snackbar.LENGTH_LONG)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            checkInternet();
                        }
                    });
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();
            // Returns early so the WebView is neither configured nor loaded while offline; both
            // retry paths simply call this method again.
            return;

        }

        // Settings and clients are applied again on every successful check, so each retry also
        // reloads the page from the start.
        WebSettings webSettings = mWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);


        webSettings.setSupportZoom(false);

        mWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWeb.getSettings().setBuiltInZoomControls(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWeb.setWebViewClient(new WebViewClient());

            mWeb.loadUrl("https://www.google.com/search?q=ipl&oq=ipl&aqs=chrome..69i57j35i39j69i59j46j0j69i60l3.575j0j7&sourceid=chrome&ie=UTF-8#sie=lg;/g/11h4yld3j_;5;/m/03b_lm1;mt;fp;1;;");


        mWeb.setWebChromeClient(new WebChromeClient() {
          @Override
          public void onProgressChanged(WebView view,
                                        int newProgress) {
              // Shown on every progress update. At 100 it is hidden again along with the progress
              // container, and the WebView is made visible.
              progressBar.setVisibility(View.VISIBLE);
              progressBar.setProgress(newProgress);

            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                mWeb.setVisibility(View.VISIBLE);
            }


            super.onProgressChanged(view, newProgress);
          }
        });
        mWeb.setOnKeyListener(new View.OnKeyListener() {
          @Override
          public boolean onKey(View view, int keyCode,
                               KeyEvent event) {
            // Back key released: navigate back in the WebView history
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)
                && (mWeb.canGoBack())) {

              // The actual goBack runs when the handler processes message 1, not directly inside
              // this listener.
              handler.sendEmptyMessage(1);

              // Consuming the event stops the activity from also handling back and closing while
              // the page still has history.
              return true;

            }
            // With no history, or any other key, the event passes on, so back falls through to the
            // activity's normal handling.
            return false;
          }
        });
    }


    
    public void webViewGoBack()
    {
      mWeb.goBack();
    }
    
    private void LoadAd() {
        RelativeLayout rlBanner = findViewById(R.id.rlBanner);
        rlBanner.addView(AdFB.getInstance().banner(this));
    }

      @Override
      public void finish() {
          // Set before super.finish so that every exit through finish, including the up button,
          // uses the reverse of the slide Home uses to open screens.
          overridePendingTransition( R.anim.slide_in_left, R.anim.slide_out_right);
          super.finish();
      }

      @Override
      public boolean onOptionsItemSelected(MenuItem item) {
          // android.R.id.home is the up arrow enabled in onCreate; after finish the item is still
          // passed on to super.
          if (item.getItemId() == android.R.id.home)
          {
              finish();
          }

          return super.onOptionsItemSelected(item);
      }

}
