/*
 * Shows one recent match, received from the launching intent, as two tabs named after its teams.
 * Each tab fragment gets the two team names and the whole match object as arguments. match_id is
 * kept in a static field for the same fragments to read.
 */
package com.solretor.garbaso;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solretor.garbaso.model.RecentMatchModel;
import com.solretor.garbaso.utility.TabsAdapter;

/**
 * Detail of one recent match: a tab per team, Fragment1 for team 1 and Fragment2 for team 2.
 */
public class RecentMatchDetail extends AppCompatActivity {

    /**
     * The key of the match under teamDetail, from the "pos" extra. Fragment1 and Fragment2 read it.
     */
    public static String match_id = "";
    RecentMatchModel current_score_obj;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recentmatchdetail1);
        // Overwritten on every launch, so the static value belongs to the detail screen opened
        // last.
        match_id = getIntent().getStringExtra("pos");
        // The extra must be a RecentMatchModel; if it is absent, the title and team lookups below
        // fail.
        current_score_obj = (RecentMatchModel) getIntent().getSerializableExtra("current_score_obj");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(current_score_obj.getTitle());

        String[] teams = {current_score_obj.getTeam1().getTeamName(), current_score_obj.getTeam2().getTeamName()};
        Fragment[] tabs = {new Fragment1(), new Fragment2()};
        for (Fragment tab : tabs) {
            // A fresh Bundle for each fragment, so the two tabs never share one argument object.
            Bundle bundle = new Bundle();
            bundle.putString("team1", teams[0]);
            bundle.putString("team2", teams[1]);
            bundle.putSerializable("current_score_obj", current_score_obj);
            tab.setArguments(bundle);
        }
        TabsAdapter.show(this, teams, tabs);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
