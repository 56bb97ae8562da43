/*
 * Fetches match_info.php from the configured API base and reads team1_info and team2_info from its
 * match_info object, rendering team1_info as HTML in this fragment's WebView. The request is
 * queued from onCreateView after the WebView is bound, because the response listener writes into
 * that field.
 */
package com.solretor.garbaso;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Team1Matchinfo extends Fragment {
    WebView webview;
/**
 * Both texts are stored from each response, though this fragment displays only team1_info.
 */
String team1_info,team2_info;
    public Team1Matchinfo() {
        // Required empty public constructor
    }
     @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         View view=inflater.inflate(R.layout.fragment_team1_matchinfo, container, false);
         webview=view.findViewById(R.id.webview);
         getMatchInfoData();
        return view;
    }

    private void getMatchInfoData(){
        RequestQueue queue= CrickLive.getInstance().getRequestQueue();
        // getContext is called during onCreateView, while the fragment is attached. The base URL
        // falls back to a built-in default when the api_url preference is missing.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        String api_url = sharedPreferences.getString("api_url", "http://matchdata.example/api");
        String url=api_url+"/match_info.php";
        StringRequest sr = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("match_info_response",response);
                try {
                    JSONObject jsonObj=new JSONObject(response);
                    // The result is unused, but a missing status, match_info, team1_info or
                    // team2_info key throws JSONException, and then the WebView is not loaded.
                    jsonObj.getString("status");

                    JSONObject match_info_obj = jsonObj.getJSONObject("match_info");
                    team1_info = match_info_obj.getString("team1_info");
                    team2_info = match_info_obj.getString("team2_info");
                    // The HTML string is loaded as text/html in UTF-8, with no base URL and no
                    // history URL.
                    webview.loadDataWithBaseURL(null, team1_info, "text/html", "UTF-8", null);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });
        queue.add(sr);
    }

}
