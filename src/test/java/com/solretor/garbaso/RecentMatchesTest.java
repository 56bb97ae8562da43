package com.solretor.garbaso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecentMatchesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetTree();
    }

    /** The detail screen as a tap on the list's first row opens it. */
    private AppCompatActivity detailOfFirstMatch() {
        AppCompatActivity recent = Robolectric.buildActivity(RecentMatchMain.class).setup().get();
        TestSupport.idle();
        ListView list = recent.findViewById(R.id.lvRecentMatch);
        shadowOf(list).performItemClick(0);
        Intent intent = shadowOf(recent).getNextStartedActivity();
        AppCompatActivity detail = Robolectric.buildActivity(RecentMatchDetail.class, intent).setup().get();
        TestSupport.idle();
        return detail;
    }

    @Test
    public void listShowsRecentMatchesInDateOrder() {
        AppCompatActivity recent = Robolectric.buildActivity(RecentMatchMain.class).setup().get();
        TestSupport.idle();
        assertEquals("Recent Matches", recent.getSupportActionBar().getTitle());
        ListView list = recent.findViewById(R.id.lvRecentMatch);
        assertEquals(2, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Match 1", TestSupport.text(first, R.id.tvMatchTitle));
        assertEquals("Chennai Super Kings", TestSupport.text(first, R.id.tvTeam1Name));
        assertEquals("165/4", TestSupport.text(first, R.id.tvTeam1Score));
        assertEquals("19.2", TestSupport.text(first, R.id.tvTeam1Overs));
        assertEquals("164/8", TestSupport.text(first, R.id.tvTeam2Score));
        assertEquals("10 Apr 2026, 03:30 PM", TestSupport.text(first, R.id.tvMatchDate));
        assertEquals("Chepauk, Chennai", TestSupport.text(first, R.id.tvMatchLocation));
        assertEquals("Match 2", TestSupport.text(list.getAdapter().getView(1, null, list), R.id.tvMatchTitle));
    }

    @Test
    public void tappedMatchOpensItsTeamsTabs() {
        AppCompatActivity detail = detailOfFirstMatch();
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
    public void missingMatchLeavesTheTabsAsTheyWere() {
        AppCompatActivity detail = detailOfFirstMatch();
        ViewGroup batting = detail.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.llTeamBat);
        FirebaseDatabase.getInstance().getReference("teamDetail/m1").setValue(null);
        FirebaseDatabase.getInstance().getReference("teamDetail/m9/team_1/batting/1").setValue(Collections.singletonMap("name", "X"));
        TestSupport.idle();
        assertEquals(1, batting.getChildCount());
        assertEquals("R Gaikwad", TestSupport.text(batting.getChildAt(0), R.id.tvPlayername));
    }
}
