/*
 * Robolectric tests for the recent-matches list and the match detail screen that a tap on it
 * opens. setUp restores the sample tree, and no API server is started, so the data shown comes
 * only from the tree. The tests write into the RecentMatches and teamDetail nodes through
 * FirebaseDatabase and idle the main looper. They then check sort order, redraws, that null nodes
 * and other matches' nodes are ignored, and that detached tab views stop updating.
 */
package com.solretor.garbaso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecentMatchesTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts from the same sample tree, whatever earlier tests wrote.
        TestSupport.resetTree();
    }

    /** The detail screen as a tap on the list's first row opens it. */
    private AppCompatActivity detailOfFirstMatch() {
        AppCompatActivity recent = Robolectric.buildActivity(RecentMatchMain.class).setup().get();
        TestSupport.idle();
        ListView list = recent.findViewById(R.id.lvRecentMatch);
        // performItemClick runs the list's click listener for row 0. The started intent is only
        // recorded, so the detail screen is built from it by hand.
        shadowOf(list).performItemClick(0);
        Intent intent = shadowOf(recent).getNextStartedActivity();
        AppCompatActivity detail = Robolectric.buildActivity(RecentMatchDetail.class, intent).setup().get();
        TestSupport.idle();
        return detail;
    }

    @Test
    public void listShowsRecentMatchesInDateOrder() throws Exception {
        AppCompatActivity recent = Robolectric.buildActivity(RecentMatchMain.class).setup().get();
        TestSupport.idle();
        assertEquals("Recent Matches", recent.getSupportActionBar().getTitle());
        ListView list = recent.findViewById(R.id.lvRecentMatch);
        // The sample tree holds exactly two recent matches.
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Match 1", TestSupport.text(first, R.id.tvMatchTitle));
        assertEquals("Chennai Super Kings", TestSupport.text(first, R.id.tvTeam1Name));
        assertEquals("165/4", TestSupport.text(first, R.id.tvTeam1Score));
        assertEquals("19.2", TestSupport.text(first, R.id.tvTeam1Overs));
        assertEquals("164/8", TestSupport.text(first, R.id.tvTeam2Score));
        // The stored date_time is shown formatted as day, short month and year, then 12-hour time
        // with AM or PM.
        assertEquals("10 Apr 2026, 03:30 PM", TestSupport.text(first, R.id.tvMatchDate));
        assertEquals("Chepauk, Chennai", TestSupport.text(first, R.id.tvMatchLocation));
        assertEquals("Match 2", TestSupport.text(list.getAdapter().getView(1, null, list), R.id.tvMatchTitle));

        // A later match, and one without a date, which goes last with no date shown.
        Map<String, Object> later = new LinkedHashMap<>(match("m2"));
        later.put("title", "Match 3");
        later.put("date_time", "2026-04-20 19:30:00");
        // Match 3 is a copy of m2 with a later date, and Match 4 is the same copy with date_time
        // removed.
        Map<String, Object> undated = new LinkedHashMap<>(later);
        undated.put("title", "Match 4");
        undated.remove("date_time");
        FirebaseDatabase.getInstance().getReference("RecentMatches/data/m0").setValue(later);
        // The keys m0 and m05 sort before m1, so if Match 3 and Match 4 end up third and fourth,
        // the list is ordered by date and not by key, with the undated entry last.
        FirebaseDatabase.getInstance().getReference("RecentMatches/data/m05").setValue(undated);
        TestSupport.idle();
        String[] titles = {"Match 1", "Match 2", "Match 3", "Match 4"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], TestSupport.text(list.getAdapter().getView(i, null, list), R.id.tvMatchTitle));
        }
        // A match with no date_time gets an empty date text.
        assertEquals("", TestSupport.text(list.getAdapter().getView(3, null, list), R.id.tvMatchDate));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> match(String id) throws Exception {
        // resetTree writes the sample tree back and returns it. Calling it here, before the test
        // writes anything, changes nothing in the database and yields a fresh map of the match.
        Map<String, Object> recent = (Map<String, Object>) TestSupport.resetTree().get("RecentMatches");
        return (Map<String, Object>) ((Map<String, Object>) recent.get("data")).get(id);
    }

    @Test
    public void tappedMatchOpensItsTeamsTabs() {
        AppCompatActivity detail = detailOfFirstMatch();
        // match_id is a static field, set from the tapped row's intent.
        assertEquals("m1", RecentMatchDetail.match_id);
        assertEquals("Match 1", detail.getSupportActionBar().getTitle());
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        assertEquals("Chennai Super Kings", tabs.getTabAt(0).getText().toString());
        assertEquals("Rajasthan Royals", tabs.getTabAt(1).getText().toString());

        View team1 = detail.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("165/4", TestSupport.text(team1, R.id.tvScore));
        ViewGroup batting = team1.findViewById(R.id.llTeamBat);
        assertEquals("R Gaikwad", TestSupport.text(batting.getChildAt(0), R.id.tvPlayername));
        assertEquals("T Boult", TestSupport.text(((ViewGroup) team1.findViewById(R.id.llTeamBowl)).getChildAt(0), R.id.tvPlayername));
        assertEquals("CSK win by 6 wickets", TestSupport.text(((ViewGroup) team1.findViewById(R.id.llCommentary)).getChildAt(0), R.id.tvCommentTitle));

        FirebaseDatabase.getInstance().getReference("teamDetail/m1/team_1/batting/2")
                .setValue(Collections.singletonMap("name", "D Conway"));
        TestSupport.idle();
        assertEquals(2, batting.getChildCount());

        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(1);
        TestSupport.idle();
        View team2 = detail.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("164/8", TestSupport.text(team2, R.id.tvScore));
        assertEquals("J Buttler", TestSupport.text(((ViewGroup) team2.findViewById(R.id.llTeamBat)).getChildAt(0), R.id.tvPlayername));

        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tabsStopFollowingTheTreeOnceTheirViewsAreGone() {
        AppCompatActivity detail = detailOfFirstMatch();
        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(1);
        TestSupport.idle();
        FragmentManager fragments = detail.getSupportFragmentManager();
        List<ViewGroup> batting = new ArrayList<>();
        List<Integer> rows = new ArrayList<>();
        // The loop walks a copy because detach transactions are committed inside it. Each tab's
        // batting container and row count are saved before the detach drops its view.
        for (Fragment tab : new ArrayList<>(fragments.getFragments())) {
            if (tab.getView() == null) {
                continue; // Glide's image fragment
            }
            batting.add(tab.getView().findViewById(R.id.llTeamBat));
            rows.add(batting.get(batting.size() - 1).getChildCount());
            fragments.beginTransaction().detach(tab).commitNow();
        }
        FirebaseDatabase.getInstance().getReference("teamDetail/m1/team_1/batting/2")
                .setValue(Collections.singletonMap("name", "D Conway"));
        FirebaseDatabase.getInstance().getReference("teamDetail/m1/team_2/batting/2")
                .setValue(Collections.singletonMap("name", "S Samson"));
        TestSupport.idle();
        // Exactly two fragments had views, one for each team.
        assertEquals(2, batting.size());
        for (int i = 0; i < batting.size(); i++) {
            // The writes to both teams must leave every detached container's row count unchanged.
            assertEquals((int) rows.get(i), batting.get(i).getChildCount());
        }
    }

    @Test
    public void missingMatchLeavesTheTabsAsTheyWere() {
        AppCompatActivity detail = detailOfFirstMatch();
        ViewGroup batting = detail.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.llTeamBat);
        FirebaseDatabase.getInstance().getReference("teamDetail/m1").setValue(null);
        // Deleting m1 gives a null snapshot, and m9 is a different match, so neither write may
        // change the rows shown.
        FirebaseDatabase.getInstance().getReference("teamDetail/m9/team_1/batting/1").setValue(Collections.singletonMap("name", "X"));
        TestSupport.idle();
        assertEquals(1, batting.getChildCount());
        assertEquals("R Gaikwad", TestSupport.text(batting.getChildAt(0), R.id.tvPlayername));
    }
}
