/*
 * Lists the recent matches stored in the Firebase Realtime Database under RecentMatches/data and
 * keeps the list live. On each change, the value listener rebuilds the whole list from the
 * snapshot. It tags each match with its child key, sorts the list and installs a fresh
 * RecentMatchAdapter. A tap passes that key and the match itself to RecentMatchDetail. The
 * listener is added in onCreate and removed in onDestroy, so updates stop once the screen is gone.
 */
package com.solretor.garbaso;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solretor.garbaso.model.RecentMatchModel;
import com.solretor.garbaso.utility.CricketLiveUtility;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Recent matches under RecentMatches/data, in RecentMatchModel order. A tap opens the match's
 * detail tabs.
 */
public class RecentMatchMain extends AppCompatActivity {

    ListView lvRecentMatch;
    private DatabaseReference mDatabase;
    ValueEventListener valueEventListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_match);
        CricketLiveUtility.setUpactionbar(this, "Recent Matches", getSupportActionBar());
        lvRecentMatch = findViewById(R.id.lvRecentMatch);
        lvRecentMatch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the sorted list, so the tapped position follows the order on
                // screen, not the database order.
                RecentMatchModel match = (RecentMatchModel) parent.getItemAtPosition(position);
                Intent intent = new Intent(RecentMatchMain.this, RecentMatchDetail.class);
                // The id is the child key set in onDataChange; RecentMatchDetail stores it as
                // match_id.
                intent.putExtra("pos", match.getRecentMatchId());
                intent.putExtra("current_score_obj", match);
                startActivity(intent);
            }
        });
        mDatabase = FirebaseDatabase.getInstance().getReference("RecentMatches").child("data");
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {
                    // Each child is one match; its key becomes the match id.
                    JSONObject data = new JSONObject((Map) dataSnapshot.getValue());
                    // A new list is built for each snapshot and nothing is merged, so a deleted
                    // child disappears from the screen.
                    ArrayList<RecentMatchModel> matches = new ArrayList<>();
                    for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // Gson binds each child's JSON text; fields it does not find keep their
                        // defaults.
                        RecentMatchModel match = new Gson().fromJson(data.get(key).toString(), RecentMatchModel.class);
                        match.setRecentMatchId(key);
                        matches.add(match);
                    }
                    // RecentMatchModel's own ordering decides the order of the list.
                    Collections.sort(matches);
                    lvRecentMatch.setAdapter(new RecentMatchAdapter(matches));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        // The listener is called once with the current data and then again after every change
        // under RecentMatches/data.
        mDatabase.addValueEventListener(valueEventListener);
    }

    @Override
    public void onDestroy() {
        // Without this removal, the database would keep calling onDataChange and setting the
        // list's adapter after the activity is destroyed.
        mDatabase.removeEventListener(valueEventListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rows for the match list, using one row layout that is reused through convertView.
     */
    class RecentMatchAdapter extends ArrayAdapter<RecentMatchModel> {

        RecentMatchAdapter(ArrayList<RecentMatchModel> matches) {
            super(RecentMatchMain.this, R.layout.layout_recent_match_row, matches);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is refilled in full below, so no field keeps the previous match's
            // value.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_recent_match_row, parent, false);
            }
            // Scores read as runs over wickets: for example, 145 runs and 3 wickets show as
            // "145/3". The overs become text by joining them to "".
            RecentMatchModel match = getItem(position);
            ((TextView) convertView.findViewById(R.id.tvMatchTitle)).setText(match.getTitle());
            ((TextView) convertView.findViewById(R.id.tvTeam1Name)).setText(match.getTeam1().getTeamName());
            ((TextView) convertView.findViewById(R.id.tvTeam2Name)).setText(match.getTeam2().getTeamName());
            ((TextView) convertView.findViewById(R.id.tvTeam1Score)).setText(match.getTeam1().getTeam1_run() + "/" + match.getTeam1().getTeam1_wicket());
            ((TextView) convertView.findViewById(R.id.tvTeam2Score)).setText(match.getTeam2().getTeam2_run() + "/" + match.getTeam2().getTeam2_wicket());
            ((TextView) convertView.findViewById(R.id.tvTeam1Overs)).setText("" + match.getTeam1().getTeam1_overs());
            ((TextView) convertView.findViewById(R.id.tvTeam2Overs)).setText("" + match.getTeam2().getTeam2_overs());
            ((TextView) convertView.findViewById(R.id.tvMatchDate)).setText(RecentMatchModel.formateDateFromstring(
                    "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh:mm a", match.getDateTime()));
            ((TextView) convertView.findViewById(R.id.tvMatchLocation)).setText(match.getLocation());
            // Each logo loads asynchronously into its own ImageView.
            loadLogo(match.getTeam1().getTeamLogo(), convertView.findViewById(R.id.ivTeam1Logo));
            loadLogo(match.getTeam2().getTeamLogo(), convertView.findViewById(R.id.ivTeam2Logo));
            return convertView;
        }

        /**
         * Glide keeps the decoded image in its disk cache under the RESOURCE strategy and shows
         * the launcher icon when the load fails.
         */
        private void loadLogo(String url, ImageView logo) {
            Glide.with(RecentMatchMain.this).load(url)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).error(R.mipmap.ic_launcher))
                    .into(logo);
        }
    }
}
