/*
 * Shows a list of scheduled matches, each row carrying team icons, a title, date, time and venue,
 * and either the winner or a tappable live-score view. onCreate wires the back button, adds a
 * banner ad and calls getMatchListData. That method reads the match list from preferences, or
 * fetches it over HTTP GET when none is stored, on a background thread. On the UI thread it parses
 * the JSON array into MatchDetail objects in matchDetails, which CustomListviewPhotosAdapter then
 * binds to rows. An empty or failed response hides the list and shows the coming-soon view.
 */
package com.solretor.garbaso.olddata;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.solretor.garbaso.R;
import com.solretor.garbaso.olddata.ad.AdFB;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduleActivity extends Activity {
    private com.facebook.ads.InterstitialAd mInterstitialAd;
    /**
     * Caches one row's child views, so findViewById runs only when a row is first inflated; it is
     * stored on the row with setTag and read back when Android hands the row in again for reuse.
     */
    public static class ViewHolder {
        ImageView imgteam1, imgteam2;
        TextView tvMatchDetail, tvmatchlivescore, tvmatchstatus,
                tvname,tvteamdetial;
    }
    ListView listvideo;
    public AdView AD_TOP_BANNER;
    /**
     * Filled only by onPostExecute and passed to the adapter as its data list, so the adapter
     * reads these same entries.
     */
    ArrayList<MatchDetail> matchDetails = new ArrayList<>();
    /**
     * The loading dialog, created in onPreExecute and dismissed in both branches of onPostExecute.
     */
    Dialog dialog;
    /**
     * Binds MatchDetail entries to rows inflated from the layout id given to the constructor.
     */
    public class CustomListviewPhotosAdapter extends ArrayAdapter {
        private Context context;
        private int layoutResourceId;
        private ArrayList<MatchDetail> data = new ArrayList<MatchDetail>();

        public CustomListviewPhotosAdapter(Context context, int resource,
                                           ArrayList<MatchDetail> objects) {
            super(context, resource, objects);
            this.layoutResourceId = resource;
            this.context = context;
            this.data = objects;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // The cast needs an Activity context; ScheduleActivity.this is the one passed in.
                LayoutInflater inflater = ((Activity) context)
                        .getLayoutInflater();
                convertView = inflater.inflate(layoutResourceId, parent, false);
                holder = new ViewHolder();
                holder.tvMatchDetail = convertView
                        .findViewById(R.id.tvmatchdetail);
                holder.tvname = convertView
                        .findViewById(R.id.tvname);
                holder.imgteam1 = convertView
                        .findViewById(R.id.imgteam1);

                holder.imgteam2 = convertView
                        .findViewById(R.id.imgteam2);
                holder.tvteamdetial = convertView
                        .findViewById(R.id.tvteamdetail);
                holder.tvmatchstatus=convertView
                        .findViewById(R.id.tvmatchstatus);
                holder.tvmatchlivescore = convertView.findViewById(R.id.tvmatchlivescore);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Final so the click listener below can capture this row's match.
            final MatchDetail matchDetail = data.get(position);

            // The split drops trailing empty strings, so "A Vs B" gives ["A ", " B"], "A Vs" gives
            // only ["A "], and text without "Vs" gives the whole string as teams[0].
            String[] teams = matchDetail.matchesTeam.split("Vs");
            holder.imgteam1.setImageDrawable(getTeamIcon(teams[0]));
            // A second team may be missing when the pairing is not yet known
            holder.imgteam2.setImageDrawable(getTeamIcon(teams.length > 1 ? teams[1] : ""));
            if (matchDetail.matchesTeam.contains(",")) {
                // This shows the text after the first comma. For example, "A Vs B, Qualifier 1"
                // shows " Qualifier 1", leading space included, and "A Vs B," shows "".
                holder.tvname.setText((matchDetail.matchesTeam.split(",", -1))[1]);

            } else {
                // Without a comma the title is built from the position with no space, so the first
                // row reads "Match1".
                holder.tvname.setText("Match" + (position + 1));
            }
            holder.tvMatchDetail.setText(matchDetail.matchDate + ", " + matchDetail.matchTime + ", " + matchDetail.matchVenue);
            // A winner counts as present only when it is not null, not empty and not the text
            // "null".
            if (matchDetail.matchwinner != null && !matchDetail.matchwinner.isEmpty() && !matchDetail.matchwinner.equals("null")) {
                // Both branches set text and visibility, because a reused row would otherwise keep
                // the previous match's winner or hidden score view.
                holder.tvmatchstatus.setText(matchDetail.matchwinner);
                holder.tvmatchlivescore.setVisibility(View.GONE);
                holder.tvmatchstatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvmatchlivescore.setVisibility(View.VISIBLE);
                holder.tvmatchstatus.setText("");
                holder.tvmatchstatus.setVisibility(View.GONE);
            }
            // The listener is set on every bind, replacing the one from the row's earlier match,
            // so a tap always uses the match shown now.
            holder.tvmatchlivescore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The forcasting value is handed to MainActivity as its "url" extra; when it
                    // is null, empty or "null", only a toast appears.
                    if (matchDetail.forcasting != null && !matchDetail.forcasting.isEmpty() && !matchDetail.forcasting.equals("null")) {
                        Intent liveLine = new Intent(ScheduleActivity.this, com.solretor.garbaso.MainActivity.class);
                        liveLine.putExtra("url", matchDetail.forcasting);
                        startActivity(liveLine);
                    } else {
                        Toast.makeText(ScheduleActivity.this, "Match is not started yet", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // The split is case-sensitive and keeps the surrounding spaces, so "A Vs B" becomes "A
            // \nVs\n B", and "A Vs" (second team not known yet) becomes "A \nVs\n".
            if (matchDetail.matchesTeam.contains("Vs"))
                holder.tvteamdetial.setText(matchDetail.matchesTeam.split("Vs", -1)[0] + "\nVs\n" + matchDetail.matchesTeam.split("Vs", -1)[1]);
            else holder.tvteamdetial.setText(matchDetail.matchesTeam);


            return convertView;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheduleactivity);

        listvideo = findViewById(R.id.listvideo);

        listvideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, final int index, long l) {


            }

        });
        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
       // The banner from AdFB is added to the container here, before the list loads.
       RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        com.facebook.ads.AdView adView = AdFB.getInstance().banner(this);
        bannerAdContainer.addView(adView);

        // Starts the asynchronous load; the list gets its adapter only when the response arrives.
        getMatchListData();


    }


    /**
     * Lower-cases both the team text and each name and checks for a substring, taking the first
     * match in this order. "mumbai indians " gives the mi icon, while "" or an unknown name falls
     * through to the question icon. Text naming two teams gets the icon of whichever comes first
     * here.
     */
    public Drawable getTeamIcon(String team) {
        if (team.toLowerCase().contains("Mumbai".toLowerCase())) {
            return getResources().getDrawable(R.drawable.mi);
        } else if (team.toLowerCase().contains("Chennai Super Kings".toLowerCase())) {
            return getResources().getDrawable(R.drawable.csk);
        } else if (team.toLowerCase().contains("Rajasthan Royals".toLowerCase())) {
            return getResources().getDrawable(R.drawable.rr);
        } else if (team.toLowerCase().contains("Kolkata Knight Riders".toLowerCase())) {
            return getResources().getDrawable(R.drawable.kr);
        } else if (team.toLowerCase().contains("Sunrisers Hyderabad".toLowerCase())) {
            return getResources().getDrawable(R.drawable.sh);
        } else if (team.toLowerCase().contains("Royal Challengers Bangalore".toLowerCase())) {
            return getResources().getDrawable(R.drawable.rcb);
        } else if (team.toLowerCase().contains("Kings XI Punjab".toLowerCase())) {
            return getResources().getDrawable(R.drawable.kp);
        } else if (team.toLowerCase().contains("Delhi".toLowerCase())) {
            return getResources().getDrawable(R.drawable.dd);
        }
        return getResources().getDrawable(R.drawable.question);
    }

    /**
     * Parsed rows are appended to matchDetails, which is not cleared first; onCreate calls this
     * once per activity.
     */
    public void getMatchListData() {
        new android.os.AsyncTask<Void, Void, String>() {
            public void onPreExecute() {
                super.onPreExecute();
                // onPreExecute runs on the UI thread before doInBackground, so the dialog exists
                // by the time onPostExecute dismisses it.
                dialog = CommonUtils.createDialog(ScheduleActivity.this);
            }

            public String doInBackground(Void... params) {
                try {

                    String res = "";
                    // The match list is fetched once and then served from preferences
                    if (Preferences.getPreference(ScheduleActivity.this, "MatchList").isEmpty()) {
                        res = new HttpRequest("https://schedule-feed.example/res/matchlist.txt")
                                .prepare(HttpRequest.Method.GET)
                                .sendAndReadString();
                    } else {
                        res = Preferences.getPreference(ScheduleActivity.this, "MatchList");
                    }
                    return res;
                } catch (Exception e) {
                    // A failed fetch goes to onPostExecute as no response, which shows the
                    // coming-soon view.
                    return null;
                }

            }

            // Runs on the UI thread with the string from doInBackground, so it may touch the
            // views.
            public void onPostExecute(String respone) {

                Log.i("respone", "value" + respone);
                // Both null, from a failed fetch, and an empty string send the activity to the
                // coming-soon branch.
                if (respone != null && !respone.isEmpty()) {
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();

                    try {
                        // The text is parsed before it is saved, so text that is not a JSON array
                        // throws and is never stored as the cached list.
                        JSONArray jsonArray = new JSONArray(respone);
                        Preferences.setPreference(ScheduleActivity.this, "MatchList", respone);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject matchDetailsObject = jsonArray.getJSONObject(i);
                            // optString gives "" for a missing key, so every MatchDetail field is
                            // a string and none is null.
                            matchDetails.add(new MatchDetail(matchDetailsObject.optString("Matchdate"),
                                    matchDetailsObject.optString("MatchTime"), matchDetailsObject.optString("matchvenue"),
                                    matchDetailsObject.optString("MatchesTeam"), matchDetailsObject.optString("Forcasting"),
                                    matchDetailsObject.optString("matchwinner"),matchDetailsObject.optString("Active")));
                        }
                        CommonUtils.isNetworkAvailableWithDialog(ScheduleActivity.this);
                        // An empty JSON array sets no adapter and does not show the coming-soon
                        // view, leaving a blank list.
                        if (matchDetails.size() > 0) {
                            listvideo.setAdapter(new CustomListviewPhotosAdapter(ScheduleActivity.this,
                                    R.layout.matchchildview, matchDetails));
                        }

                    } catch (Exception e) {
                        // On a parse error the dialog is already dismissed and the list stays
                        // without an adapter.
                        e.printStackTrace();
                    }
                } else {
                    if (dialog != null && dialog.isShowing()) dialog.dismiss();
                    // Hides the list and shows the coming-soon view in its place.
                    listvideo.setVisibility(View.GONE);
                    findViewById(R.id.commingsoon).setVisibility(View.VISIBLE);
                }

            }
        }.execute();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
