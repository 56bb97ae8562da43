/*
 * Shows the two playing elevens stored under the Firebase Realtime Database node "playingeleven".
 * onCreate sets up the status bar, layout, action bar, inflater and database reference. It then
 * calls initWidget, which binds the views and registers the listener. Every snapshot is turned
 * into a ModelCurrentMatchData through a Map, a JSONObject and Gson. Each team's container is then
 * cleared and refilled with one centred row per named player, and the team headings and the action
 * bar title are updated. The listener stays registered until onDestroy removes it, so any change
 * to the node redraws the screen.
 */
package com.solretor.garbaso;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solretor.garbaso.model.ModelCurrentMatchData;
import com.solretor.garbaso.utility.CricketLiveUtility;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class CurrentMatchDetail extends AppCompatActivity {
    LinearLayout llTeam1Player,llTeam2Player;
    /**
     * Holds whichever row addDatatoView inflated last; each new row overwrites it, so it never
     * refers to the whole list.
     */
    View mView;
    LayoutInflater layoutInflater;
    private DatabaseReference mDatabase;
    /**
     * Kept in a field so that onDestroy can remove the same instance that was registered.
     */
    ValueEventListener valueEventListener;
    TextView tvTeam1,tvTeam2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CricketLiveUtility.changeStatusbar(getWindow(),CurrentMatchDetail.this);
        setContentView(R.layout.activity_currentmatchdata);
        CricketLiveUtility.setUpactionbar(this, "Current Players", getSupportActionBar());
        layoutInflater = LayoutInflater.from(this);
        // Must be assigned before initWidget runs, because that call ends by subscribing through
        // this reference.
        mDatabase = FirebaseDatabase.getInstance().getReference("playingeleven");
        // Runs after setContentView, since findViewById needs the inflated layout.
        initWidget();
    }
    public void initWidget(){
        llTeam1Player = findViewById(R.id.llTeam1Player);
        llTeam2Player = findViewById(R.id.llTeam2Player);
        tvTeam1 = findViewById(R.id.tvteam1);
        tvTeam2 = findViewById(R.id.tvteam2);
        // Subscribing only after the views are bound ensures the first callback finds every
        // TextView and container set.
        getPlayingElevenData();
    }
    public void getPlayingElevenData(){
        try {
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange( DataSnapshot dataSnapshot) {
                    JSONObject obj;
                    try {
                        // Assumes the node holds a JSON object. Any exception in this block, such
                        // as a team missing from the parsed model, is printed, and the rest of
                        // that update is skipped.
                        Map<String, Object> data = (Map<String, Object>) dataSnapshot.getValue();
                        // Converting the Map to JSON text lets Gson fill the model's fields by
                        // their JSON names.
                        obj = new JSONObject(data);
                        Log.e("Data","" + data);

                        ModelCurrentMatchData playingEleven = new Gson().fromJson(obj.toString(), ModelCurrentMatchData.class);
                        // Clearing before each refill keeps repeated snapshots from appending a
                        // second copy of the list.
                        llTeam1Player.removeAllViews();
                        // A missing or empty name leaves the heading's previous text, either the
                        // layout's text or the last snapshot's name.
                        if(playingEleven.getTeam1().getTeamName() != null && !playingEleven.getTeam1().getTeamName().isEmpty()) {
                            tvTeam1.setText(playingEleven.getTeam1().getTeamName());
                        }
                        addDatatoView(playingEleven.getTeam1(),llTeam1Player);
                        llTeam2Player.removeAllViews();
                        if(playingEleven.getTeam2().getTeamName() != null && !playingEleven.getTeam2().getTeamName().isEmpty()) {
                            tvTeam2.setText(playingEleven.getTeam2().getTeamName());
                        }
                        // Built from the headings rather than the model, so it shows whatever they
                        // currently display, for example "A Vs B".
                        getSupportActionBar().setTitle(tvTeam1.getText().toString() + " Vs " + tvTeam2.getText().toString());
                        addDatatoView(playingEleven.getTeam2(),llTeam2Player);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                @Override
                public void onCancelled( DatabaseError databaseError) {
                }
            };
            // The listener fires once with the current value and then again on every change to the
            // node.
            mDatabase.addValueEventListener(valueEventListener);
        }catch (Exception ex){
        }

    }
    @Override
    public void onDestroy() {
        // Stops snapshots from reaching views of a finished activity.
        mDatabase.removeEventListener(valueEventListener);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Checks slots player1 through player11 in order and adds a row only for a non-null, non-empty
     * name. Skipped slots leave no gap, so names in slots 1, 2 and 5 give three rows in that
     * order. It does not clear llPlayers; the caller does that first. Inflating with a null parent
     * drops the row layout's root layout_ attributes, so addView gives the row the container's
     * default layout params.
     */
    public void addDatatoView( ModelCurrentMatchData.CurrentMatchTeam1 team,LinearLayout llPlayers){
            if(team.getPlayer1() != null && !team.getPlayer1().isEmpty()) {
                mView = layoutInflater.inflate(R.layout.layout_singletext, null);
                TextView tvTitle = mView.findViewById(R.id.tvCommentTitle);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setText(team.getPlayer1());
                llPlayers.addView(mView);
            }
            if(team.getPlayer2() != null && !team.getPlayer2().isEmpty()) {
                mView = layoutInflater.inflate(R.layout.layout_singletext, null);
                TextView tvTitle = mView.findViewById(R.id.tvCommentTitle);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setText(team.getPlayer2());
                llPlayers.addView(mView);
            }
            if(team.getPlayer3() != null && !team.getPlayer3().isEmpty()) {
                mView = layoutInflater.inflate(R.layout.layout_singletext, null);
                TextView tvTitle = mView.findViewById(R.id.tvCommentTitle);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setText(team.getPlayer3());
                llPlayers.addView(mView);
            }
            if(team.getPlayer4() != null && !team.getPlayer4().isEmpty()) {
                mView = layoutInflater.inflate(R.layout.layout_singletext, null);
                TextView tvTitle = mView.findViewById(R.id.tvCommentTitle);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setText(team.getPlayer4());
                llPlayers.addView(mView);
            }
            if(team.getPlayer5() != null && !team.getPlayer5().isEmpty()) {
                mView = layoutInflater.inflate(R.layout.layout_singletext, null);
                TextView tvTitle = mView.findViewById(R.id.tvCommentTitle);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setText(team.getPlayer5());
                llPlayers.addView(mView);
            }
            if(team.getPlayer6() != null && !team.getPlayer6().isEmpty()) {
                mView = layoutInflater.inflate(R.layout.layout_singletext, null);
                TextView tvTitle = mView.findViewById(R.id.tvCommentTitle);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setText(team.getPlayer6());
                llPlayers.addView(mView);
            }
            if(team.getPlayer7() != null && !team.getPlayer7().isEmpty()) {
                mView = layoutInflater.inflate(R.layout.layout_singletext, null);
                TextView tvTitle = mView.findViewById(R.id.tvCommentTitle);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setText(team.getPlayer7());
                llPlayers.addView(mView);
            }
            if(team.getPlayer8() != null && !team.getPlayer8().isEmpty()) {
                mView = layoutInflater.inflate(R.layout.layout_singletext, null);
                TextView tvTitle = mView.findViewById(R.id.tvCommentTitle);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setText(team.getPlayer8());
                llPlayers.addView(mView);
            }
            if(team.getPlayer9() != null && !team.getPlayer9().isEmpty()) {
                mView = layoutInflater.inflate(R.layout.layout_singletext, null);
                TextView tvTitle = mView.findViewById(R.id.tvCommentTitle);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setText(team.getPlayer9());
                llPlayers.addView(mView);
            }
            if(team.getPlayer10() != null && !team.getPlayer10().isEmpty()) {
                mView = layoutInflater.inflate(R.layout.layout_singletext, null);
                TextView tvTitle = mView.findViewById(R.id.tvCommentTitle);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setText(team.getPlayer10());
                llPlayers.addView(mView);
            }
            if(team.getPlayer11() != null && !team.getPlayer11().isEmpty()) {
                mView = layoutInflater.inflate(R.layout.layout_singletext, null);
                TextView tvTitle = mView.findViewById(R.id.tvCommentTitle);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setText(team.getPlayer11());
                llPlayers.addView(mView);
            }
    }
}
