package com.solretor.garbaso.olddata.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solretor.garbaso.R;

public class Privacy_Policy extends Fragment {

    private WebView webView;

    public Privacy_Policy() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_privacy__policy, container, false);
        webView = view.findViewById(R.id.webViewID);
        // Loads the page bundled in the app's assets folder, so no network is needed.
        webView.loadUrl("file:///android_asset/privacy_policy.html");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes an AppCompatActivity host. The title is reset on each resume because
        // the action bar is shared.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        // Check if the ActionBar is not null to avoid NullPointerException
        if (actionBar != null) {
            // Update the title of the ActionBar with the new title
            actionBar.setTitle("Privacy and Policy");
        }
    }
}
