/*
 * Shows the second team's scorecard for one match: a header filled from the RecentMatchModel
 * passed in the fragment arguments, then batting, bowling and commentary rows that are rebuilt
 * from Firebase. onCreateView looks up every view first and only then calls getRecenMatchData,
 * because the listener it attaches writes straight into the three LinearLayouts. Each time the
 * "teamDetail" node changes, the callback picks the entry keyed by RecentMatchDetail.match_id,
 * reads its "team_2" object and replaces the rows. The listener is kept in a field so
 * onDestroyView can detach that same instance.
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
import com.solretor.garbaso.model.Commentary;
import com.solretor.garbaso.model.ModelMatchDetail;
import com.solretor.garbaso.model.RecentMatchModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Fragment2 extends Fragment {

    View view;
    String team1, team2;
    TextView tvScore, tvOvers, tvRR;
    /**
     * Only the getTeam2() part of this model is read in this class, for the score, overs and logo
     * header.
     */
    RecentMatchModel current_score_obj;
    private DatabaseReference mDatabase;
    /**
     * Kept so onDestroyView can pass the exact instance that was registered to
     * removeEventListener.
     */
    ValueEventListener valueEventListener;
    public ModelMatchDetail modelMatchDetail;
    ImageView teamlogo;
    LinearLayout llTeamBat, llTeamBowl, llCommentary;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.tab_fragment_1, container, false);
        // Arguments are read only when a bundle was set; team1 and team2 are stored but not read
        // anywhere else in this class.
        if (getArguments() != null) {
            team1 = getArguments().getString("team1");
            team2 = getArguments().getString("team2");
            current_score_obj = (RecentMatchModel) getArguments().getSerializable("current_score_obj");
        }
        // Points at the whole "teamDetail" node, so every callback delivers all matches under it
        // and the match is picked out in onDataChange.
        mDatabase = FirebaseDatabase.getInstance().getReference("teamDetail");
        llTeamBat = view.findViewById(R.id.llTeamBat);
        llTeamBowl = view.findViewById(R.id.llTeamBowl);
        llCommentary = view.findViewById(R.id.llCommentary);
        tvScore = view.findViewById(R.id.tvScore);
        tvOvers = view.findViewById(R.id.tvOvers);
        tvRR = view.findViewById(R.id.tvRR);
        teamlogo = view.findViewById(R.id.teamlogo);
        // Shows runs and wickets joined by a slash, for example 145 runs and 3 wickets gives
        // "145/3".
        tvScore.setText(current_score_obj.getTeam2().getTeam2_run() + "/" + current_score_obj.getTeam2().getTeam2_wicket());
        tvOvers.setText(current_score_obj.getTeam2().getTeam2_overs() + "");
        // The disk cache strategy stores the decoded logo resource, and the launcher icon is shown
        // if loading fails.
        Glide.with(getContext()).load(current_score_obj.getTeam2().getTeamLogo()).
                apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                        .error(R.mipmap.ic_launcher)).into(teamlogo);
        // Must stay after the findViewById calls, since the first callback can fill llTeamBat,
        // llTeamBowl and llCommentary.
        getRecenMatchData();
        return view;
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
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover a view torn down before a listener was built; removing it stops
        // later updates from writing into layouts that belong to a destroyed view.
        if (mDatabase != null && valueEventListener != null) {
            mDatabase.removeEventListener(valueEventListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the listener and registers it on mDatabase; Firebase calls onDataChange once with the
     * current value and again after every change, so this one call keeps the tables live.
     */
    public void getRecenMatchData() {
        try {
            valueEventListener = new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        // The snapshot value is the map of child keys under "teamDetail", logged
                        // as-is.
                        Map<String, Object> map = (Map<String, Object>) snapshot.getValue();
                        Log.e("Data", "" + map);
                        try {
                            // Wraps the map in a JSONObject, takes the child named by
                            // RecentMatchDetail.match_id and parses its string form again, so
                            // nested values can be read with getJSONObject. If the key or "team_2"
                            // is absent an exception is thrown here, before any views are cleared,
                            // and the previous rows stay on screen.
                            JSONObject jsonObject = new JSONObject(new JSONObject(map).get(RecentMatchDetail.match_id).toString());
                            Log.e("Data", "" + jsonObject);
                            JSONObject team2Obj = jsonObject.getJSONObject("team_2");
                            LayoutInflater inflate = getActivity().getLayoutInflater();
                            // Clearing all three layouts first makes each update replace the rows
                            // rather than add to them.
                            llTeamBat.removeAllViews();
                            llTeamBowl.removeAllViews();
                            llCommentary.removeAllViews();
                            View itemView;
                            ArrayList<Batting> batting_list = new ArrayList<>();
                            JSONObject battingObj = team2Obj.getJSONObject("batting");
                            // Rows are added in the order of the list Fragment1.listFromJsonSorted
                            // returns for the batting object.
                            List sortedlist = Fragment1.listFromJsonSorted(battingObj);
                            Log.i("sortedlist",String.valueOf(battingObj));
                            for (int i = 0; i < sortedlist.size(); i++) {
                                // Each entry is turned back into JSON text and mapped by Gson onto
                                // Batting fields.
                                Batting batsman_obj = new Gson().fromJson(new JSONObject(sortedlist.get(i).toString()).toString(), Batting.class);
                                batting_list.add(batsman_obj);
                                Log.i("battingplayerlist",String.valueOf(batting_list));
                            }
                            // With an empty batting object no rows are added and llTeamBat stays
                            // empty after the clear above.
                            if (batting_list.size() > 0) {
                                for (int i = 0; i < batting_list.size(); i++) {
                                    itemView = inflate
                                            .inflate(R.layout.layout_detail_desc, null);
                                    TextView tvPlayername = itemView.findViewById(R.id.tvPlayername);
                                    // In layout_detail_desc the five value columns hold runs,
                                    // balls, fours, sixes and strike rate, in that order, for a
                                    // batsman.
                                    TextView tvRun = itemView.findViewById(R.id.tvValue1);
                                    TextView tvBall = itemView.findViewById(R.id.tvValue2);
                                    TextView tvFour = itemView.findViewById(R.id.tvValue3);
                                    TextView tvSix = itemView.findViewById(R.id.tvValue4);
                                    TextView tvSR = itemView.findViewById(R.id.tvValue5);
                                    TextView tvdetails = itemView.findViewById(R.id.tvdetails);
                                    tvPlayername.setText(batting_list.get(i).getName());
                                    tvRun.setText("" + batting_list.get(i).getRun());
                                    tvBall.setText(batting_list.get(i).getBalls() + "");
                                    tvFour.setText("" + batting_list.get(i).get4s());
                                    tvSix.setText("" + batting_list.get(i).get6s());
                                    tvSR.setText("" + batting_list.get(i).getSr());
                                    // The details line is made visible only when the batsman has
                                    // details; otherwise it keeps the visibility set in the
                                    // layout.
                                    if (batting_list.get(i).getDetails() != null) {
                                        tvdetails.setVisibility(View.VISIBLE);
                                        tvdetails.setText("" + batting_list.get(i).getDetails());
                                    }
                                    llTeamBat.addView(itemView);
                                }
                            }

                            ArrayList<Bowling> bowling_list = new ArrayList<>();
                            // The bowling rows reuse the same row layout and list helper, so a
                            // missing "bowling" key throws after the batting rows are already
                            // drawn.
                            JSONObject bowlingteamObj = team2Obj.getJSONObject("bowling");
                            List sortedlist1 = Fragment1.listFromJsonSorted(bowlingteamObj);
                            Log.i("sortedlist",String.valueOf(sortedlist1));
                            for (int i = 0; i < sortedlist1.size(); i++) {
                                Bowling bowling_obj = new Gson().fromJson(new JSONObject(sortedlist1.get(i).toString()).toString(), Bowling.class);
                                bowling_list.add(bowling_obj);
                            }
                            if (bowling_list.size() > 0) {
                                for (int i = 0; i < bowling_list.size(); i++) {
                                    itemView = inflate
                                            .inflate(R.layout.layout_detail_desc, null);
                                    TextView tvPlayername = itemView.findViewById(R.id.tvPlayername);
                                    // For a bowler the columns are overs, runs, wickets, maidens
                                    // and economy.
                                    TextView tvOver = itemView.findViewById(R.id.tvValue1);
                                    TextView tvRuns = itemView.findViewById(R.id.tvValue2);
                                    TextView tvwkts = itemView.findViewById(R.id.tvValue3);
                                    TextView tvM = itemView.findViewById(R.id.tvValue4);
                                    TextView tvEco = itemView.findViewById(R.id.tvValue5);
                                    tvPlayername.setText(bowling_list.get(i).getName());
                                    tvOver.setText("" + bowling_list.get(i).getOvers());
                                    tvM.setText("" + bowling_list.get(i).getM());
                                    tvRuns.setText(bowling_list.get(i).getRuns() + "");
                                    tvwkts.setText("" + bowling_list.get(i).getWicket());
                                    tvEco.setText("" + bowling_list.get(i).getEco());
                                    llTeamBowl.addView(itemView);
                                }
                            }
                            ArrayList<Commentary> commentary_list = new ArrayList<>();
                            JSONObject commentaryObj = team2Obj.getJSONObject("commentary");
                            // Commentary entries follow the JSONObject key order and are not
                            // passed through the list helper; each key is saved as the entry's
                            // commentary ID.
                            Iterator<String> keys1 = commentaryObj.keys();
                            while (keys1.hasNext()) {
                                String keyValue = keys1.next();
                                Commentary commentary_obj = new Gson().fromJson(new JSONObject(commentaryObj.get(keyValue).toString()).toString(), Commentary.class);
                                commentary_obj.setCommenteryID(keyValue);
                                commentary_list.add(commentary_obj);
                            }
                            if (commentary_list.size() > 0) {
                                // One single-text row per entry, showing only its title.
                                for (int i = 0; i < commentary_list.size(); i++) {
                                    itemView = inflate
                                            .inflate(R.layout.layout_singletext, null);
                                    TextView tvCommentTitle = itemView.findViewById(R.id.tvCommentTitle);
                                    tvCommentTitle.setText(commentary_list.get(i).getTitle());
                                    llCommentary.addView(itemView);
                                }
                            }
                        } catch (Exception e) {
                            // Any failure stops rendering for this update only, leaving whatever
                            // rows were already added; the next change event rebuilds from
                            // scratch.
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // Catches a failing cast of the snapshot value to a map.
                        e.printStackTrace();
                    }
                }

                // Cancellation is ignored, so the layouts keep their last contents.
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            };
            // Registration triggers the first onDataChange with the data as it is now.
            mDatabase.addValueEventListener(valueEventListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
