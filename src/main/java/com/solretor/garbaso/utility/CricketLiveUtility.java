package com.solretor.garbaso.utility;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.solretor.garbaso.R;

public class CricketLiveUtility {

    /**
     * Colours the status bar with the app's dark primary colour.
     */
    public static void changeStatusbar(Window window, Activity activity) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /**
     * Shows the title with an up arrow; the screen closes itself on android.R.id.home.
     */
    public static void setUpactionbar(Activity activity, String title, ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        } else {
            activity.setTitle(title);
        }
    }
}
