/*
 * Shows one team's tab of a live scoreboard. onCreateView reads the team names, a serialized
 * TeamBet snapshot and the playing team from the arguments, fills the header score, overs, rate
 * and logo from that snapshot, then attaches a Firebase listener on scoreboard/<team()>. Each data
 * change rebuilds the batting and bowling rows from that node's batting and bowling maps, ordered
 * by Fragment1.KEY_ORDER through the two static helpers. onDestroyView detaches the listener.
 */
package com.solretor.garbaso;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solretor.garbaso.model.Batting;
import com.solretor.garbaso.model.Bowling;
import com.solretor.garbaso.model.TeamBet;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamAFragment extends Fragment {

    TextView tvScore, tvOvers, tvRR;
    ImageView teamlogo;
    LinearLayout llTeamBat, llTeamBowl, llCommentary;
    TextView tvTeamBat, tvTeamBowl;
    String team1, team2;
    /**
     * Deserialized from the arguments. The header is filled from it once, and the Firebase
     * listener does not refresh it.
     */
    TeamBet current_score_obj;
    /**
     * Compared with team() to pick which side of current_score_obj the header shows.
     */
    String playing_team;
    /**
     * Root of the inflated layout. The row-building loops declare a local view that shadows this
     * field.
     */
    View view;
    /**
     * Kept so onDestroyView can remove exactly the listener that getScoreBoardData attached.
     */
    ValueEventListener valueEventListener;

    public TeamAFragment() {
        // Required empty public constructor
    }

    /**
     * Points at scoreboard/<team()> once onCreateView has run, and is the only reference the
     * listener is attached to.
     */
    private DatabaseReference mDatabase;
    private DatabaseReference mbatting;
    private DatabaseReference mbowling;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView attaches a fresh listener, so without this removal a recreated view
        // would leave earlier listeners writing into the old layouts. The null checks cover the
        // case where no listener was attached.
        if (mDatabase != null && valueEventListener != null) {
            mDatabase.removeEventListener(valueEventListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_team_a, container, false);
        // The arguments are needed, because the header block below dereferences playing_team and
        // current_score_obj.
        if (getArguments() != null) {
            team1 = getArguments().getString("team1");
            team2 = getArguments().getString("team2");
            current_score_obj = (TeamBet) getArguments().getSerializable("current_score_obj");
            playing_team = getArguments().getString("playing_team");

        }

        // The child node is chosen by team(), which returns team_1 here.
        mDatabase = FirebaseDatabase.getInstance().getReference("scoreboard").child(team());
        mbatting = mDatabase.child("batting");
        mbowling = mDatabase.child("bowling");

        tvScore = view.findViewById(R.id.tvScore);
        tvOvers = view.findViewById(R.id.tvOvers);
        tvRR = view.findViewById(R.id.tvRR);
        teamlogo = view.findViewById(R.id.teamlogo);


        llTeamBat = view.findViewById(R.id.llTeamBat);
        llTeamBowl = view.findViewById(R.id.llTeamBowl);
        llCommentary = view.findViewById(R.id.llCommentary);



        // Example: with playing_team team_1 and team() returning team_1, the header shows
        // currentR/currentW, currentOvers, runsN and the team1 logo. Any other value uses the
        // team2_* fields and logo.
        if (playing_team.equals(team())) {
            tvScore.setText(current_score_obj.getCurrentR() + "/" + current_score_obj.getCurrentW());
            tvOvers.setText("" + current_score_obj.getCurrentOvers());
            tvRR.setText("" + current_score_obj.getRunsN() + "");

            // Glide caches the decoded resource on disk and falls back to the launcher icon when
            // the logo fails to load.
            Glide.with(getContext()).load(current_score_obj.getTeam1_logo_url())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).error(R.mipmap.ic_launcher))
                    .into(teamlogo);
        } else {
            tvScore.setText(current_score_obj.getTeam2_current_r() + "/" + current_score_obj.getTeam2_current_w());
            tvOvers.setText("" + current_score_obj.getTeam2_current_overs());
            tvRR.setText("" + current_score_obj.getTeam2_run_rate() + "");

            Glide.with(getContext()).load(current_score_obj.getTeam2_logo_url())
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).error(R.mipmap.ic_launcher))
                    .into(teamlogo);
        }



        // The listener is attached last, once every view it touches has been bound.
        getScoreBoardData();
        return view;
    }

    /**
     * The scoreboard node this tab shows. When that team is batting the header shows the live
     * score, otherwise the other side's.
     */
    String team() {
        return "team_1";
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void getScoreBoardData() {
        try {


            // Firebase calls onDataChange once with the current value after attaching, and again
            // on every change, so each call rebuilds the rows from scratch.
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {


                        // The node value is cast to a Map. Wrapping it in a JSONObject lets the
                        // org.json helpers below read its batting and bowling children.
                        JSONObject mJsonObject = new JSONObject((Map) snapshot.getValue());

                        try {
                            // Clearing llTeamBat, llTeamBowl and llCommentary before adding rows
                            // keeps repeated updates from stacking duplicates. llCommentary is
                            // only cleared in this code.
                            LayoutInflater inflater = getActivity().getLayoutInflater();

                            //Batting Team
                            llTeamBat.removeAllViews();
                            llTeamBowl.removeAllViews();
                            llCommentary.removeAllViews();
                            List battinglist;
                            Gson gson = new Gson();
                            ArrayList<Batting> battingPlayers = new ArrayList<>();

                            // A missing batting key throws into the inner catch. That also skips
                            // the bowling section, since both sections share one try block.
                            JSONObject mJsonObjectbatting = mJsonObject.getJSONObject("batting");
                            battinglist = listFromJsonSorted(mJsonObjectbatting);
                            Log.i("sortedlist", String.valueOf(mJsonObjectbatting));
                            List<String> keysList;
                            // The keys come from a second pass over the same object with the same
                            // comparator, so keysList.get(i) is the key of battinglist.get(i). For
                            // example, three player entries give two three-element lists aligned
                            // by index.
                            keysList = listFromJsonSortedKeys(mJsonObjectbatting);

                            for (int i = 0; i < battinglist.size(); i++) {
                                String battingplayer = battinglist.get(i).toString();
                                // Each element is a JSONObject. Its string form is parsed again
                                // and handed to Gson to build a Batting.
                                JSONObject mJsonObjectbattingplayer = new JSONObject(battingplayer);

                                Batting bp = gson.fromJson(mJsonObjectbattingplayer.toString(), Batting.class);
                                // The node key is set on the player separately, because Gson only
                                // sees the entry's value.
                                bp.setBattingTeamId(keysList.get(i));
                                battingPlayers.add(bp);
                                Log.i("battingplayerlist", String.valueOf(battingPlayers));
                            }

                            // An empty batting map leaves llTeamBat empty.
                            if (battingPlayers.size() > 0) {
                                for (int index = 0; index < battingPlayers.size(); index++) {
                                    View view = inflater.inflate(R.layout.layout_detail_desc, null);
                                    // Rows alternate backgrounds by position: index 0 gets
                                    // yellow_white_square, 1 gets squar_yellow, 2 gets
                                    // yellow_white_square again.
                                    if (index % 2 == 1)
                                        view.setBackgroundResource(R.drawable.squar_yellow);
                                    else
                                        view.setBackgroundResource(R.drawable.yellow_white_square);
                                    TextView tvdetails = view.findViewById(R.id.tvdetails);
                                    TextView tvPlayername = view.findViewById(R.id.tvPlayername);
                                    tvPlayername.setText(battingPlayers.get(index).getName());
                                    TextView tvValue1 = view.findViewById(R.id.tvValue1);
                                    tvValue1.setText("" + battingPlayers.get(index).getRun());
                                    TextView tvValue2 = view.findViewById(R.id.tvValue2);
                                    tvValue2.setText("" + battingPlayers.get(index).getBalls());
                                    TextView tvValue3 = view.findViewById(R.id.tvValue3);
                                    tvValue3.setText("" + battingPlayers.get(index).get4s());
                                    TextView tvValue4 = view.findViewById(R.id.tvValue4);
                                    tvValue4.setText("" + battingPlayers.get(index).get6s());
                                    TextView tvValue5 = view.findViewById(R.id.tvValue5);
                                    tvValue5.setText("" + battingPlayers.get(index).getSr());
                                    // tvdetails is made visible only when details exist. Rows are
                                    // freshly inflated, so a row without details keeps the
                                    // layout's own visibility.
                                    if (battingPlayers.get(index).getDetails() != null) {
                                        tvdetails.setVisibility(View.VISIBLE);
                                        tvdetails.setText("" + battingPlayers.get(index).getDetails());
                                    }
                                    llTeamBat.addView(view);

                                }

                            }


                            //bowling Team

                            ArrayList<Bowling> bowlingPlayers = new ArrayList<>();

                            JSONObject mJsonObjectbowling = mJsonObject.getJSONObject("bowling");
                            List bowlinglist = listFromJsonSorted(mJsonObjectbowling);
                            Log.i("sortedlist", String.valueOf(bowlinglist));
                            List<String> bowlingkeysList;
                            bowlingkeysList = listFromJsonSortedKeys(mJsonObjectbowling);

                            for (int i = 0; i < bowlinglist.size(); i++) {
                                String bowlingplayer = bowlinglist.get(i).toString();
                                JSONObject mJsonObjectbowlingplayer = new JSONObject(bowlingplayer);

                                Bowling bp = gson.fromJson(mJsonObjectbowlingplayer.toString(), Bowling.class);
                                // Same index pairing as batting: bowlingkeysList.get(i) is the key
                                // of bowlinglist.get(i).
                                bp.setBowlingID(bowlingkeysList.get(i));
                                bowlingPlayers.add(bp);

                            }


                            if (bowlingPlayers.size() > 0) {
                                for (int index = 0; index < bowlingPlayers.size(); index++) {
                                    View view = inflater.inflate(R.layout.layout_detail_desc, null);
                                    if (index % 2 == 1)
                                        view.setBackgroundResource(R.drawable.squar_yellow);
                                    else
                                        view.setBackgroundResource(R.drawable.yellow_white_square);
                                    // The bowling row reuses the batting layout: tvValue1 shows
                                    // overs, tvValue2 runs, tvValue3 wickets, tvValue4 getM() and
                                    // tvValue5 getEco(), while tvdetails is left as inflated.
                                    TextView tvPlayername = view.findViewById(R.id.tvPlayername);
                                    tvPlayername.setText(bowlingPlayers.get(index).getName());
                                    TextView tvValue1 = view.findViewById(R.id.tvValue1);
                                    tvValue1.setText("" + bowlingPlayers.get(index).getOvers());
                                    TextView tvValue4 = view.findViewById(R.id.tvValue4);
                                    tvValue4.setText("" + bowlingPlayers.get(index).getM());
                                    TextView tvValue2 = view.findViewById(R.id.tvValue2);
                                    tvValue2.setText("" + bowlingPlayers.get(index).getRuns());
                                    TextView tvValue3 = view.findViewById(R.id.tvValue3);
                                    tvValue3.setText("" + bowlingPlayers.get(index).getWicket());
                                    TextView tvValue5 = view.findViewById(R.id.tvValue5);
                                    tvValue5.setText("" + bowlingPlayers.get(index).getEco());
                                    llTeamBowl.addView(view);

                                }

                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }

            };
            mDatabase.addValueEventListener(valueEventListener);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Returns the object's JSONObject-valued entries as a list ordered by their keys under
     * Fragment1.KEY_ORDER, or null for a null input. An entry whose value is not a JSONObject
     * makes getJSONObject throw, so it is logged and left out. Keys the comparator treats as equal
     * collapse into one TreeMap entry, and the later one wins.
     */
    public static List listFromJsonSorted(JSONObject json) {
        if (json != null) {
            SortedMap<String, JSONObject> orderedJson = new TreeMap<String, JSONObject>(Fragment1.KEY_ORDER);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                try {
                    String key = keys.next();
                    orderedJson.put(key, json.getJSONObject(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return new LinkedList<JSONObject>(orderedJson.values());
        } else {
            return null;
        }
    }

    /**
     * Mirrors listFromJsonSorted but returns the keys. Because it builds the same TreeMap, its
     * result lines up index for index with that method's list for the same object, including the
     * skipped non-object entries.
     */
    public static List listFromJsonSortedKeys(JSONObject json) {
        if (json != null) {
            SortedMap<String, JSONObject> orderedJson = new TreeMap<String, JSONObject>(Fragment1.KEY_ORDER);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                try {
                    String key = keys.next();
                    orderedJson.put(key, json.getJSONObject(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return new LinkedList<String>(orderedJson.keySet());
        } else {
            return null;
        }
    }


}
