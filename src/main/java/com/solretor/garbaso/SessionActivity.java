/*
 * Shows the session lists of both teams of one match. onCreate builds the progress dialog, binds
 * the views and fills the two team-name headers from the launching intent's extras, then calls
 * getSessionData. That method reads the matchId extra and sends a Volley GET; the JSON reply
 * becomes two lists of SessionData, each given its own SessionAdapter and ListView. The progress
 * dialog is shown before the request and hidden on both the success and error paths, so the dialog
 * must exist before getSessionData runs.
 */
package com.solretor.garbaso;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solretor.garbaso.adapter.SessionAdapter;
import com.solretor.garbaso.model.SessionData;
import com.solretor.garbaso.utility.RetrofitHelper;
import com.solretor.garbaso.utility.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionActivity extends AppCompatActivity {

    /**
     * Created in onCreate before getSessionData, because showpDialog and hidepDialog dereference
     * it. It is not cancelable, so it stays up until the request finishes.
     */
    private ProgressDialog pDialog;
    TextView tvteam1name,tvteam2name;
    LinearLayout layoutTop;
    ListView lvteam1,lvteam2;
    /**
     * Both lists are rebuilt from scratch on every successful response and handed to new adapters.
     * They stay null until the first response parses.
     */
    ArrayList<SessionData> team1_session_list,team2_session_list;
    String team1_name,team2_name;


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Turns on the home/up affordance, whose tap reaches onSupportNavigateUp, and fills the bar
     * with colorPrimary before setting the title.
     */
    public void setActionBar(String title){
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        ColorDrawable colorDrawable=new ColorDrawable(getResources().getColor(R.color.colorPrimary));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setTitle(title);
        actionBar.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session);

        ImageView imgback=findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);

        tvteam1name=findViewById(R.id.tvteam1name);
        tvteam2name=findViewById(R.id.tvteam2name);
        lvteam1=findViewById(R.id.lvteam1);
        lvteam2=findViewById(R.id.lvteam2);

        // The extras team1_name and team2_name, and matchId in getSessionData, are read through
        // getExtras(), so the launching intent is expected to carry a Bundle with them.
        if(getIntent() != null)
        {
            team1_name=getIntent().getExtras().getString("team1_name");
            team2_name=getIntent().getExtras().getString("team2_name");

            tvteam1name.setText(team1_name);
            tvteam2name.setText(team2_name);

        }
        getSessionData();
    }

    private void getSessionData(){
        showpDialog();


        String id = getIntent().getExtras().getString("matchId");

        Call<ResponseBody> call = new RetrofitHelper().api().getSession(id);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                Log.i("Tag", "onResponse: ");

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("Tag", "onResponse: ");
            }
        });

        // The Volley request is what fills the lists. Its base URL is the api_url entry of
        // MY_PREFS, with a built-in default when that entry is absent.
        RequestQueue queue= CrickLive.getInstance().getRequestQueue();
        SharedPreferences sharedPreferences = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        String api_url = sharedPreferences.getString("api_url", "https://scores.example/api");
        // The current time in milliseconds is appended as a time parameter, so each request URL
        // differs from earlier ones, e.g. match_id=42&time=<millis>.
        String url=api_url+"/session.php?match_id="+id+"&time="+String.valueOf(System.currentTimeMillis());
        StringRequest sr = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("session_response",response);
                try {
                    Gson gson = new Gson();
                    JSONObject jsonObj=new JSONObject(response);
                    // The value is discarded, but getString throws JSONException when status is
                    // missing; that jumps to the catch and leaves both lists and adapters
                    // unchanged.
                    jsonObj.getString("status");

                    // Each array element is re-serialized and parsed by Gson into SessionData,
                    // keeping server order. An empty array yields an empty list and an empty
                    // ListView.
                    JSONArray session_team1_arr=jsonObj.getJSONArray("session_team1");
                    team1_session_list=new ArrayList<SessionData>();
                    for(int i=0;i<session_team1_arr.length();i++)
                    {
                        SessionData session_obj=gson.fromJson(session_team1_arr.getJSONObject(i).toString(),SessionData.class);
                        team1_session_list.add(session_obj);
                    }

                    JSONArray session_team2_arr=jsonObj.getJSONArray("session_team2");
                    team2_session_list=new ArrayList<SessionData>();
                    for(int i=0;i<session_team2_arr.length();i++)
                    {
                        SessionData session_obj=gson.fromJson(session_team2_arr.getJSONObject(i).toString(),SessionData.class);
                        team2_session_list.add(session_obj);
                    }

                    lvteam1.setAdapter(new SessionAdapter(team1_session_list,SessionActivity.this));
                    lvteam2.setAdapter(new SessionAdapter(team2_session_list,SessionActivity.this));

                    Utility.setListViewHeightBasedOnChildren(lvteam1);
                    Utility.setListViewHeightBasedOnChildren(lvteam2);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch, so the dialog is hidden whether or not parsing
                // succeeded.
                hidepDialog();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error, the lists are left as they were and only the dialog
                // is dismissed.
                hidepDialog();

            }
        });
        queue.add(sr);
    }

    /**
     * The guard keeps repeated calls from showing the dialog twice. hidepDialog mirrors it and
     * does nothing when no dialog is showing.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    public void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

}
