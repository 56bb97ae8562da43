package com.solretor.garbaso.olddata.Fragment;

import android.os.Bundle;

import com.solretor.garbaso.utility.WebViewActivity;

/**
 * A Home tile's screen: its topic's web page under its title.
 */
public abstract class TopicPage extends WebViewActivity {

    private final String title, url;

    TopicPage(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("title", title).putExtra("url", url);
        super.onCreate(savedInstanceState);
    }
}
