/*
 * Shows a points table fetched over HTTP. onCreate builds the action bar and a non-cancelable
 * progress dialog, reads the base api_url from MY_PREFS, falling back to a string resource, and
 * starts getPointTableData. That method sends a Volley GET to api_url + "/point_table.php", parses
 * the "points_table" array with Gson into PointTableModel items and sets a new PointTableAdapter
 * on the list view. The dialog is shown before the request and hidden on both the success and
 * error paths.
 */
package com.solretor.garbaso;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.solretor.garbaso.adapter.PointTableAdapter;
import com.solretor.garbaso.model.PointTableModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointTableActivity extends AppCompatActivity {
    ListView pointtable_listview;
    ArrayList<PointTableModel> point_list;
    String api_url;
    /**
     * Not cancelable, so the user cannot dismiss it while a request is pending; only hidepDialog
     * closes it.
     */
    private ProgressDialog pDialog;


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void setActionBar(String title) {

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        actionBar.setTitle(title);
        actionBar.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_table);
        pointtable_listview = findViewById(R.id.lvpointlistview);

        setActionBar("Point Table");
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        SharedPreferences prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        // The default string resource is used when no base URL has been saved.
        api_url = prefs.getString("api_url", getString(R.string.default_api_url));
        getPointTableData();
        Log.e("pointtsable","---"+api_url+"/point_table.php");

    }

    private void getPointTableData() {
        showpDialog();
        // The request goes to the application's one queue.
        RequestQueue queue = CrickLive.getInstance().getRequestQueue();
        // Volley delivers both callbacks on the main thread, so the list view and dialog can be
        // touched directly.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, api_url+"/point_table.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.i("point_table_response", response);
                        try {
                            Gson gson = new Gson();
                            JSONObject reader = new JSONObject(response);
                            // getString throws JSONException if "status" or "point_table_title" is
                            // absent, which skips building the list, although the dialog is still
                            // hidden below.
                            String status = reader.getString("status");
                            String point_table_title = reader.getString("point_table_title");
                            JSONArray ja_banner = reader.getJSONArray("points_table");
                            // Each response builds a new list, so the adapter shows exactly the
                            // rows of the latest reply, and an empty array gives an empty table.
                            point_list = new ArrayList<>();
                            for (int i = 0; i < ja_banner.length(); i++) {
                                point_list.add(gson.fromJson(ja_banner.getJSONObject(i).toString(), PointTableModel.class));
                            }
                            pointtable_listview.setAdapter(new PointTableAdapter(point_list, PointTableActivity.this));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Placed after the try block so the dialog closes whether or not parsing
                        // succeeded.
                        hidepDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only the dialog is closed, and the list view keeps
                // whatever it showed before.
                hidepDialog();
            }
        });
        queue.add(stringRequest);
    }

    /**
     * Requests the same URL as a JSON object through CrickLive's queue helper and only logs the
     * response or the error.
     */
    private void makeJsonArrayRequest() {


        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, api_url+"/point_table.php", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("TAG", response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", error.toString());
            }
        });

        // Adding request to request queue
        CrickLive.getInstance().addToRequestQueue(req);
    }
    /**
     * The isShowing checks make repeated show and hide calls harmless.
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
