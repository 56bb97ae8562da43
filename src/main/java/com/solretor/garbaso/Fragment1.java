/*
 * Shows one team's innings: a score header taken from the RecentMatchModel argument, and batting,
 * bowling and commentary lists read from the Firebase "teamDetail" node. onCreateView reads the
 * arguments, binds the views, fills in the runs/wickets, overs and logo straight away, and then
 * registers a listener. Each snapshot looks up the entry at RecentMatchDetail.match_id and takes
 * its "team_1" object. The three containers are then cleared and rebuilt. Batting and bowling rows
 * are ordered by position key through listFromJsonSorted and KEY_ORDER, while commentary follows
 * the JSON object's own key order. onDestroyView removes the listener.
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
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment1 extends Fragment {
    View view;
    ImageView teamlogo;
    private DatabaseReference mDatabase;
    ValueEventListener valueEventListener;
    TextView tvTeamBat,tvTeamBowl,tvScore,tvOvers,tvRR;
    LinearLayout llTeamBat,llTeamBowl,llCommentary;
    public ModelMatchDetail modelMatchDetail;
    String team1,team2;
    RecentMatchModel current_score_obj;

    public Fragment1() {
    }
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.tab_fragment_1, container, false);
        if (getArguments() != null) {
            team1 = getArguments().getString("team1");
            team2 = getArguments().getString("team2");
            // Holds the header data. The lines below read it without a null check, so callers are
            // expected to pass this argument.
            current_score_obj = (RecentMatchModel) getArguments().getSerializable("current_score_obj");
        }
        // Points at the whole "teamDetail" node; the match is picked out inside the callback, not
        // through a child reference.
        mDatabase = FirebaseDatabase.getInstance().getReference("teamDetail");
        llTeamBat = view.findViewById(R.id.llTeamBat);
        llTeamBowl = view.findViewById(R.id.llTeamBowl);
        llCommentary = view.findViewById(R.id.llCommentary);
        tvScore = view.findViewById(R.id.tvScore);
        tvOvers = view.findViewById(R.id.tvOvers);
        tvRR = view.findViewById(R.id.tvRR);
        teamlogo = view.findViewById(R.id.teamlogo);
        // Displays runs and wickets joined by a slash, so 145 runs and 3 wickets show as "145/3".
        // Only the team1 figures of the argument are used.
        tvScore.setText(current_score_obj.getTeam1().getTeam1_run() + "/" + current_score_obj.getTeam1().getTeam1_wicket());
        tvOvers.setText("" + current_score_obj.getTeam1().getTeam1_overs());
        // Glide caches the decoded image on disk and shows the launcher icon if the load fails.
        Glide.with(getContext())
                .load(current_score_obj.getTeam1().getTeamLogo())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).error(R.mipmap.ic_launcher))
                .into(teamlogo);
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
        // Pairs the removal with the registration made in onCreateView, so a recreated view gets a
        // fresh listener and the old one stops writing to discarded views.
        if (mDatabase != null && valueEventListener != null) {
            mDatabase.removeEventListener(valueEventListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public void getRecenMatchData(){
        try {
            valueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange( DataSnapshot dataSnapshot) {
                    JSONObject obj1;
                    try {
                        Map<String, Object> data = (Map<String, Object>) dataSnapshot.getValue();
                        Log.e("Data","" + data);
                        try {
                            obj1 = new JSONObject(data);
                            // Takes the entry under the current match id and parses its text as
                            // its own object. A missing key throws JSONException; the inner catch
                            // prints it, and the previous rows stay on screen.
                            final JSONObject finalObj = new JSONObject(obj1.get(RecentMatchDetail.match_id).toString());
                            Log.e("Data","" + finalObj);
                            JSONObject team1_obj = finalObj.getJSONObject("team_1");
                            // Needs the fragment to be attached; a null activity here ends up in
                            // the inner catch.
                            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
                            // All three containers are emptied before any rows are added, so each
                            // snapshot replaces the lists instead of extending them.
                            llTeamBat.removeAllViews();
                            llTeamBowl.removeAllViews();
                            llCommentary.removeAllViews();
                            ArrayList<Batting> arrBatting = new ArrayList<>();
                            final JSONObject batObj = team1_obj.getJSONObject("batting");
                            // Rows follow the batting positions: keys "1", "2" and "10" come out
                            // as 1, 2, 10.
                            List batlist = listFromJsonSorted(batObj);
                            Log.i("sortedlist", String.valueOf(batObj));
                            for (int i = 0; i < batlist.size(); i++) {
                                // Each sorted entry is turned back into JSON text so Gson can map
                                // it onto Batting.
                                arrBatting.add(new Gson().fromJson(new JSONObject(batlist.get(i).toString()).toString(), Batting.class));
                                Log.i("battingplayerlist", String.valueOf(arrBatting));
                            }
                            if(arrBatting.size() > 0){
                                for (int batLoop = 0; batLoop < arrBatting.size(); batLoop++){
                                    View rowView = layoutInflater.inflate(R.layout.layout_detail_desc, null);
                                    TextView tvdetails = rowView.findViewById(R.id.tvdetails);
                                    TextView tvPlayername = rowView.findViewById(R.id.tvPlayername);
                                    TextView tvValue1 = rowView.findViewById(R.id.tvValue1);
                                    TextView tvValue2 = rowView.findViewById(R.id.tvValue2);
                                    TextView tvValue3 = rowView.findViewById(R.id.tvValue3);
                                    TextView tvValue4 = rowView.findViewById(R.id.tvValue4);
                                    TextView tvValue5 = rowView.findViewById(R.id.tvValue5);
                                    tvPlayername.setText(arrBatting.get(batLoop).getName());
                                    tvValue1.setText("" + arrBatting.get(batLoop).getRun());
                                    tvValue2.setText("" + arrBatting.get(batLoop).getBalls());
                                    tvValue3.setText("" + arrBatting.get(batLoop).get4s());
                                    tvValue4.setText("" + arrBatting.get(batLoop).get6s());
                                    tvValue5.setText("" + arrBatting.get(batLoop).getSr());
                                    // Rows are freshly inflated, so without details the line keeps
                                    // the layout's default visibility.
                                    if(arrBatting.get(batLoop).getDetails() != null){
                                        tvdetails.setVisibility(View.VISIBLE);
                                        tvdetails.setText("" + arrBatting.get(batLoop).getDetails());
                                    }
                                    llTeamBat.addView(rowView);
                                }
                            }
                            ArrayList<Bowling> arrBowling = new ArrayList<>();
                            final JSONObject BowlObj = team1_obj.getJSONObject("bowling");
                            List bowllist = listFromJsonSorted(BowlObj);
                            Log.i("sortedlist", String.valueOf(bowllist));
                            for (int i = 0; i < bowllist.size(); i++) {
                                arrBowling.add(new Gson().fromJson(new JSONObject(bowllist.get(i).toString()).toString(), Bowling.class));
                            }
                            if(arrBowling.size() > 0) {
                                for (int bowlloop = 0; bowlloop < arrBowling.size(); bowlloop++) {
                                    // Reuses the batting row layout with different columns: value1
                                    // holds overs, value2 runs, value3 wickets, value4 maidens and
                                    // value5 economy.
                                    View rowView = layoutInflater.inflate(R.layout.layout_detail_desc, null);
                                    TextView tvPlayername = rowView.findViewById(R.id.tvPlayername);
                                    TextView tvValue1 = rowView.findViewById(R.id.tvValue1);
                                    TextView tvValue2 = rowView.findViewById(R.id.tvValue2);
                                    TextView tvValue3 = rowView.findViewById(R.id.tvValue3);
                                    TextView tvValue4 = rowView.findViewById(R.id.tvValue4);
                                    TextView tvValue5 = rowView.findViewById(R.id.tvValue5);
                                    tvPlayername.setText(arrBowling.get(bowlloop).getName());
                                    tvValue1.setText("" + arrBowling.get(bowlloop).getOvers());
                                    tvValue4.setText("" + arrBowling.get(bowlloop).getM());
                                    tvValue2.setText("" + arrBowling.get(bowlloop).getRuns());
                                    tvValue3.setText("" + arrBowling.get(bowlloop).getWicket());
                                    tvValue5.setText("" + arrBowling.get(bowlloop).getEco());
                                    llTeamBowl.addView(rowView);
                                }
                            }

                            ArrayList<Commentary> arrcommentary = new ArrayList<>();
                            final JSONObject commentaryobject = team1_obj.getJSONObject("commentary");
                            // Unlike batting and bowling, these keys are not sorted; rows follow
                            // the JSONObject's iteration order.
                            Iterator<String> keys = commentaryobject.keys();
                            while(keys.hasNext() ){
                                String key = keys.next();
                                Commentary comobj= new Gson().fromJson(new JSONObject(commentaryobject.get(key).toString()).toString(), Commentary.class);
                                // Keeps the JSON key on the model, because Gson only fills fields
                                // from the entry's value.
                                comobj.setCommenteryID(key);
                                arrcommentary.add(comobj);
                            }
                            if(arrcommentary.size() > 0){
                                for (int i = 0;i < arrcommentary.size();i++) {
                                    View rowView = layoutInflater.inflate(R.layout.layout_singletext, null);
                                    TextView tvTitle = rowView.findViewById(R.id.tvCommentTitle);
                                    tvTitle.setText(arrcommentary.get(i).getTitle());
                                    llCommentary.addView(rowView);
                                }
                            }
                        } catch (Exception exx) {
                           exx.printStackTrace();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                @Override
                public void onCancelled( DatabaseError databaseError) {
                }
            };
            // The listener fires once with the current value and again on every change anywhere
            // under "teamDetail", not only under this match.
            mDatabase.addValueEventListener(valueEventListener);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
    /**
     * Orders keys by length, then as text, so position keys run 1, 2, ..., 10, 11.
     */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            // Comparing lengths first keeps numeric keys in number order: "10" against "9" returns
            // 2 - 1 = 1, so "9" comes first, whereas plain compareTo would put "10" first because
            // '1' sorts before '9'. Keys of equal length fall back to text order.
            return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
        }
    };

    /**
     * Returns the object-valued entries of json ordered by key through a TreeMap in KEY_ORDER.
     * A null input returns null. Entries whose value is not a JSON object are logged and skipped,
     * so the list can be shorter than the number of keys.
     */
    public static List listFromJsonSorted(JSONObject json) {
        // The callers here pass the result of getJSONObject, which throws rather than returning
        // null, so they never get the null result.
        if(json == null)
            return null;
        // The TreeMap sorts the entries as they are inserted, so the order in which the keys are
        // iterated does not matter.
        Map<String,JSONObject> map = new TreeMap<String,JSONObject>(KEY_ORDER);
        Iterator<String> iter = json.keys();
        while (iter.hasNext()) {
            try {
                String key = iter.next();
                JSONObject obj = json.getJSONObject(key);
                map.put(key,obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // now you have a sorted map
        return new LinkedList(map.values());
    }
}
