/*
 * Shows one match's full scoreboard as two tabs, one per team, using the TeamBet, batting side,
 * match id and title passed in the intent extras. initWidget sets up the toolbar, attaches a
 * Firebase listener on the database root, reads the extras, chooses tab titles from which side is
 * batting, and wires a ViewPager to the TabLayout. The inner PagerAdapter creates TeamAFragment
 * for the first page and TeamBFragment for the second, giving each the same team titles, batting
 * side and score object. The listener parses LiveLine/data into modelLiveLine and is removed in
 * onDestroy. The static match_id keeps the "pos" extra where other classes can read it.
 */
package com.solretor.garbaso;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solretor.garbaso.model.Data;
import com.solretor.garbaso.model.TeamBet;
import com.solretor.garbaso.utility.CricketLiveUtility;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class FullScoreBoardActivity extends AppCompatActivity {
    /**
     * Defaults that initWidget replaces from current_score_obj before the tabs are created.
     */
    String team1Title="Team 1", team2Title="Team 2";
    LinearLayout layoutTop;

    public static final String IPC_BUNDLE_KEY_SEND_ERROR = "error";
    TeamBet current_score_obj;
    private DatabaseReference mDatabase;
    Data modelLiveLine;
    String playing_team;
    Boolean ispurchase = false;
    /**
     * Static and public, so it keeps the last opened match's "pos" value across instances of this
     * activity.
     */
    public static String match_id="";
    String title="Detail Description";
    ValueEventListener valueEventListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        CricketLiveUtility.changeStatusbar(getWindow(), FullScoreBoardActivity.this);
        setContentView(R.layout.activity_recentmatchdetail1);
        // Reads the flag from the preferences file named by Recentmatchballbyactivity.never,
        // defaulting to false.
        ispurchase = getSharedPreferences(Recentmatchballbyactivity.never, 0).getBoolean("ispurchase", false);
        initWidget();
    }

    public void initWidget() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Detail Description");

        // A reference to the database root, so each callback carries the whole tree and the
        // LiveLine branch is picked out in onDataChange.
        mDatabase = FirebaseDatabase.getInstance().getReference();
        // Attached before the extras are read. Its callback uses only modelLiveLine and team2Title,
        // not the extras.
        getLivelineData();
        if (getIntent().getExtras() != null) {
            current_score_obj = (TeamBet) getIntent().getSerializableExtra("current_score_obj");
            playing_team = getIntent().getExtras().getString("playing_team");
            match_id = getIntent().getExtras().getString("pos");
            title = getIntent().getExtras().getString("title");

        }
        // The title comes from the "title" extra when extras exist; otherwise it stays "Detail
        // Description".
        getSupportActionBar().setTitle(title);
        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Keeps the team_1 side on the first tab. For example, with playing_team "team_2",
        // getTitle() "A" and getBowling_team_title() "B", the tabs read "B" then "A".
        if (playing_team.equals("team_1")) {
            team1Title = current_score_obj.getTitle();
            team2Title = current_score_obj.getBowling_team_title();
        } else {
            team2Title = current_score_obj.getTitle();
            team1Title = current_score_obj.getBowling_team_title();
        }

        tabLayout.addTab(tabLayout.newTab().setText(team1Title));
        tabLayout.addTab(tabLayout.newTab().setText(team2Title));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);
        // The adapter's page count is the tab count, two here.
        final PagerAdapter adapter = new PagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Together with the tab listener below this keeps tabs and pages in step in both
        // directions: swiping selects the tab, and tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Removes the listener that getLivelineData registered, so no callbacks arrive after the
        // activity is gone.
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
     * Page adapter that builds a fresh fragment for each position; it reads the activity fields at
     * the time a page is created, so both pages see the titles chosen in initWidget.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {
            // Both pages get the same four arguments; only the fragment class differs by position.
            switch (position) {
                case 0:
                    TeamAFragment tabFragment1 = new TeamAFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("team1", team1Title);
                    bundle1.putString("team2", team2Title);
                    bundle1.putString("playing_team", playing_team);
                    bundle1.putSerializable("current_score_obj", current_score_obj);
                    tabFragment1.setArguments(bundle1);
                    return tabFragment1;
                case 1:
                    TeamBFragment tabFragment2 = new TeamBFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("team1", team1Title);
                    bundle2.putString("team2", team2Title);
                    bundle2.putString("playing_team", playing_team);
                    bundle2.putSerializable("current_score_obj", current_score_obj);
                    tabFragment2.setArguments(bundle2);
                    return tabFragment2;

                // Reached only when the count is above two, which initWidget never sets up.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {

            return mNumOfTabs;
        }


    }



    /**
     * Builds the listener and registers it on the root reference; Firebase calls it once with
     * current data and again after each change.
     */
    public void getLivelineData() {
        try {
            Log.e("resut", mDatabase + "");
            valueEventListener = new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    try {
                        Map<Object, Object> map = (Map<Object, Object>) snapshot.getValue();
                        JSONObject jsonObject = new JSONObject(map);
                        Gson gson = new Gson();
                        // Follows LiveLine then data and lets Gson map that object onto Data; if
                        // either key is absent the exception is logged and modelLiveLine keeps its
                        // previous value.
                        modelLiveLine = gson.fromJson(jsonObject.getJSONObject("LiveLine").getJSONObject("data").toString(), Data.class);
                        Log.i("TeamName",team2Title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // A cancelled listener is only logged; modelLiveLine is left as it was.
                    Log.e("error", "" + databaseError);
                }
            };
            mDatabase.addValueEventListener(valueEventListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
