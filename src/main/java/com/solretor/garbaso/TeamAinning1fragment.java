/*
 * Fetches the ball-by-ball feed for the match id in the "matchId" argument and lists the rows of
 * one innings. The request goes through the application's shared Volley queue. On a response, the
 * JSON array named after inning() becomes Ball_By_Ball_Model rows, shown through BallAdapter.
 * Subclasses change only inning(), so the second-innings tab reuses the same fetch and binding.
 */
package com.solretor.garbaso;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solretor.garbaso.model.Ball_By_Ball_Model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ball-by-ball rows of the first innings of the "matchId" match, from the scores API's
 * ball_by_ball.php, which answers both innings as "inning_1" and "inning_2".
 */
public class TeamAinning1fragment extends Fragment {

    ListView lvBallByBall;

    public TeamAinning1fragment() {
        // Required empty public constructor
    }

    /**
     * The innings this tab lists.
     */
    int inning() {
        return 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ball_by_ball, container, false);
        lvBallByBall = view.findViewById(R.id.lvBallByBall);
        // The fragment must be created with arguments holding "matchId"; without arguments this
        // call fails.
        getBallByBallData(getArguments().getString("matchId"));
        return view;
    }

    private void getBallByBallData(String matchId) {
        // The "api_url" preference can replace the base address; otherwise the default_api_url
        // string resource is used.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        String api_url = sharedPreferences.getString("api_url", getString(R.string.default_api_url));
        // For matchId 42, the base chosen above is followed by ball_by_ball.php?match_id=42.
        String url = api_url + "/ball_by_ball.php?match_id=" + matchId;
        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("ball_by_ball_response", response);
                try {
                    // With inning() at 1 this reads "inning_1". A missing key throws
                    // JSONException, which is caught below and leaves the list empty.
                    JSONArray rows = new JSONObject(response).getJSONArray("inning_" + inning());
                    ArrayList<Ball_By_Ball_Model> balls = new ArrayList<>();
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        // optString gives "" for an absent key, so each model field is non-null
                        // text.
                        balls.add(new Ball_By_Ball_Model(row.optString("over"), row.optString("score"),
                                row.optString("session_1"), row.optString("session_2"), row.optString("rate_1"),
                                row.optString("rate_2"), row.optString("favorite_team"), row.optString("created"),
                                row.optString("wicket"), row.optString("ballscore")));
                    }
                    // The answer can arrive after the fragment is detached. Then getContext()
                    // would be null and the adapter could not be built, so the rows are dropped.
                    if (isAdded()) {
                        lvBallByBall.setAdapter(new BallAdapter(balls));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is only logged, and the list stays empty.
                Log.e("ball_by_ball", "" + error);
            }
        });
        // Volley runs the request off the main thread and delivers both listeners on the main
        // thread.
        CrickLive.getInstance().addToRequestQueue(sr);
    }

    class BallAdapter extends ArrayAdapter<Ball_By_Ball_Model> {

        BallAdapter(ArrayList<Ball_By_Ball_Model> balls) {
            super(TeamAinning1fragment.this.getContext(), R.layout.layout_ball_by_ball_row, balls);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every text field is set below, so a recycled row shows only the current ball.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_ball_by_ball_row, parent, false);
            }
            Ball_By_Ball_Model ball = getItem(position);
            ((TextView) convertView.findViewById(R.id.tvOver)).setText(ball.getOver());
            ((TextView) convertView.findViewById(R.id.tvScore)).setText(ball.getScore());
            ((TextView) convertView.findViewById(R.id.tvSession1)).setText(ball.getSession_1());
            ((TextView) convertView.findViewById(R.id.tvSession2)).setText(ball.getSession_2());
            ((TextView) convertView.findViewById(R.id.tvRate1)).setText(ball.getRate_1());
            ((TextView) convertView.findViewById(R.id.tvRate2)).setText(ball.getRate_2());
            ((TextView) convertView.findViewById(R.id.tvFavoriteTeam)).setText(ball.getFavorite_team());
            ((TextView) convertView.findViewById(R.id.tvWicket)).setText(ball.getWicket());
            ((TextView) convertView.findViewById(R.id.tvBallScore)).setText(ball.getBallscore());
            ((TextView) convertView.findViewById(R.id.tvCreated)).setText(ball.getCreated());
            return convertView;
        }
    }
}
