/*
 * Opens a match's info as two tabs, each titled with a team name from the launching intent's
 * "team1_name" and "team2_name" extras. The team 1 page comes first and the team 2 page second.
 * The back image behaves like the system back.
 */
package com.solretor.garbaso;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solretor.garbaso.utility.TabsAdapter;

/**
 * Match info: a tab per team, named after it, with that team's info page.
 */
public class MatchInfoActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ball_by_ball);
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The names go in the same order as the two pages. A missing extra leaves that tab's name
        // null.
        String[] teams = {getIntent().getStringExtra("team1_name"), getIntent().getStringExtra("team2_name")};
        TabsAdapter.show(this, teams, new Team1Matchinfo(), new Team2Matchinfo());
    }
}
