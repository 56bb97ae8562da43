/*
 * Robolectric tests for the live match screens: the full scoreboard, match info, sessions and
 * ball-by-ball. setUp and tearDown give each test the sample tree and a MockWebServer that serves
 * the stub API files. Each test builds a screen through Robolectric, then drains the main looper
 * with TestSupport.idle, or polls with waitFor when the answer comes from the network. It then
 * compares texts, row counts and drawables with the sample data. Writes through FirebaseDatabase
 * check that rows redraw, that null nodes are ignored and that a destroyed screen stops updating.
 */
package com.solretor.garbaso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.solretor.garbaso.model.Data;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MatchScreensTest {

    /**
     * sessionsDialogClosesOnError replaces this server, so tearDown always shuts down whichever
     * one is current.
     */
    private MockWebServer api;

    @Before
    public void setUp() throws Exception {
        // Resetting first means no test depends on what an earlier test wrote into the tree.
        TestSupport.resetTree();
        // An empty answers map sends every request to a file in stubs/api, or to a 404 where no
        // file exists.
        api = TestSupport.startApi(Collections.emptyMap());
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    /** The full scoreboard as the live screen's scoreboard view opens it. */
    private ActivityController<FullScoreBoardActivity> scoreboard() {
        MainActivity live = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        // The scoreboard is reached by clicking the squad view of the live screen. Robolectric
        // only records the started intent, so the test builds the next activity itself from that
        // intent and keeps the extras the click set.
        live.v.findViewById(R.id.tvsquad).performClick();
        Intent intent = shadowOf(live).getNextStartedActivity();
        // The controller is returned rather than the activity, so the caller can destroy it later.
        ActivityController<FullScoreBoardActivity> board = Robolectric.buildActivity(FullScoreBoardActivity.class, intent).setup();
        TestSupport.idle();
        return board;
    }

    private static String tab(Activity activity, int index) {
        // getTabAt returns null past the last tab, so asking for a missing index fails the test
        // with an exception.
        return ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).getText().toString();
    }

    private static String row(ViewGroup rows, int index, int id) {
        // index counts children of the row container, and id picks the text view inside that
        // child.
        return TestSupport.text(rows.getChildAt(index), id);
    }

    @Test
    public void fullScoreboardShowsBothInningsAndRedraws() {
        ActivityController<FullScoreBoardActivity> controller = scoreboard();
        FullScoreBoardActivity board = controller.get();
        assertEquals("Full Scoreboard", board.getSupportActionBar().getTitle());
        assertEquals("Mumbai Indians", tab(board, 0));
        assertEquals("Chennai Super Kings", tab(board, 1));

        // The first fragment belongs to the first tab, which the pager has already created after
        // setup.
        View teamA = board.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("142/3", TestSupport.text(teamA, R.id.tvScore));
        assertEquals("12.3", TestSupport.text(teamA, R.id.tvOvers));
        ViewGroup batting = teamA.findViewById(R.id.llTeamBat);
        assertEquals(3, batting.getChildCount());
        assertEquals("I Kishan", row(batting, 1, R.id.tvPlayername));
        assertEquals("34", row(batting, 1, R.id.tvValue1));
        assertEquals("c Dhoni b Chahar", row(batting, 1, R.id.tvdetails));
        // getCreatedFromResId tells which drawable resource a background came from, so the first
        // and second rows must have different backgrounds.
        assertEquals(R.drawable.yellow_white_square, shadowOf(batting.getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.squar_yellow, shadowOf(batting.getChildAt(1).getBackground()).getCreatedFromResId());
        ViewGroup bowling = teamA.findViewById(R.id.llTeamBowl);
        assertEquals("R Jadeja", row(bowling, 1, R.id.tvPlayername));
        assertEquals("2.3", row(bowling, 1, R.id.tvValue1));
        assertEquals("22", row(bowling, 1, R.id.tvValue2));

        // Rows follow the batting positions, and a change of the tree redraws them.
        Map<String, Object> batsman = new LinkedHashMap<>();
        batsman.put("name", "T David");
        batsman.put("run", 5L);
        // Adding batting position 10 under team_1 grows the list from 3 to 4 rows. The new row
        // must land last, after the existing ones.
        FirebaseDatabase.getInstance().getReference("scoreboard/team_1/batting/10").setValue(batsman);
        TestSupport.idle();
        assertEquals(4, batting.getChildCount());
        assertEquals("S Yadav", row(batting, 2, R.id.tvPlayername));
        assertEquals("T David", row(batting, 3, R.id.tvPlayername));

        // A missing node leaves the rows as they were.
        FirebaseDatabase.getInstance().getReference("scoreboard/team_1").setValue(null);
        TestSupport.idle();
        // The count stays at 4 after team_1 is deleted, so a null snapshot does not clear the rows
        // already drawn.
        assertEquals(4, batting.getChildCount());

        ((ViewPager) board.findViewById(R.id.pager)).setCurrentItem(1);
        // Moving to page 1 and idling lets the pager attach the second fragment before its view is
        // read.
        TestSupport.idle();
        View teamB = board.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("187/6", TestSupport.text(teamB, R.id.tvScore));
        assertEquals("R Gaikwad", row((ViewGroup) teamB.findViewById(R.id.llTeamBat), 0, R.id.tvPlayername));
        assertEquals("J Bumrah", row((ViewGroup) teamB.findViewById(R.id.llTeamBowl), 0, R.id.tvPlayername));

        // The home button must finish the screen.
        shadowOf(board).clickMenuItem(android.R.id.home);
        assertTrue(board.isFinishing());

        // The closed screen no longer follows the tree.
        controller.destroy();
        Data shown = board.modelLiveLine;
        FirebaseDatabase.getInstance().getReference("LiveLine/data/title").setValue("Final");
        TestSupport.idle();
        // assertSame checks identity, so even an equal but newly built model would fail here. That
        // proves the listener was removed on destroy.
        assertSame(shown, board.modelLiveLine);
    }

    @Test
    public void fullScoreboardPutsTheFieldingSideFirstWhenTeamTwoBats() {
        // playing_team is written before the screen is built, so the screen reads team_2 on its
        // first load and puts that side's tab first.
        FirebaseDatabase.getInstance().getReference("scoreboard/playing_team").setValue("team_2");
        AppCompatActivity board = scoreboard().get();
        assertEquals("Chennai Super Kings", tab(board, 0));
        assertEquals("Mumbai Indians", tab(board, 1));
        View teamA = board.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("187/6", TestSupport.text(teamA, R.id.tvScore));
        assertEquals("R Sharma", row((ViewGroup) teamA.findViewById(R.id.llTeamBat), 0, R.id.tvPlayername));
    }

    @Test
    public void matchInfoShowsEachTeamsInfo() throws Exception {
        // The tab titles come only from these two extras.
        Intent intent = new Intent().putExtra("team1_name", "Mumbai Indians").putExtra("team2_name", "Chennai Super Kings");
        AppCompatActivity info = Robolectric.buildActivity(MatchInfoActivity.class, intent).setup().get();
        assertEquals("Mumbai Indians", tab(info, 0));
        assertEquals("Chennai Super Kings", tab(info, 1));
        WebView first = info.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.webview);
        // The page HTML arrives from the API on another thread, so the test polls until the
        // WebView has recorded a loadDataWithBaseURL call.
        TestSupport.waitFor(() -> shadowOf(first).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(first).getLastLoadDataWithBaseURL().data.contains("Captain: R Sharma"));

        ((ViewPager) info.findViewById(R.id.pager)).setCurrentItem(1);
        TestSupport.idle();
        WebView second = info.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.webview);
        TestSupport.waitFor(() -> shadowOf(second).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(second).getLastLoadDataWithBaseURL().data.contains("Captain: R Gaikwad"));
    }

    private Activity sessions() {
        Intent intent = new Intent().putExtra("team1_name", "Mumbai Indians")
                .putExtra("team2_name", "Chennai Super Kings").putExtra("matchId", "m1");
        Activity sessions = Robolectric.buildActivity(SessionActivity.class, intent).setup().get();
        // The header shows the team1_name extra, which checks that the extras reached the screen.
        assertEquals("Mumbai Indians", TestSupport.text(sessions.getWindow().getDecorView(), R.id.tvteam1name));
        return sessions;
    }

    @Test
    public void sessionsListEachTeamsSessions() throws Exception {
        Activity sessions = sessions();
        ListView team1 = sessions.findViewById(R.id.lvteam1);
        ListView team2 = sessions.findViewById(R.id.lvteam2);
        // The test waits only on the second list's adapter, then reads both lists.
        TestSupport.waitFor(() -> team2.getAdapter() != null);
        assertEquals(2, team1.getAdapter().getCount());
        assertEquals("85", TestSupport.text(team1.getAdapter().getView(1, null, team1), R.id.tvSession));
        assertEquals(1, team2.getAdapter().getCount());
        // A positive height means the first list was given an explicit layout height rather than
        // wrap or match.
        assertTrue(team1.getLayoutParams().height > 0);
        // The progress dialog must be dismissed once both answers are shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Both requests ask for this match's sessions.
        for (int i = 0; i < 2; i++) {
            // takeRequest returns null after 5 seconds with no request, so a missing second
            // request fails with an exception. Each query must carry the matchId extra as
            // match_id.
            assertTrue(api.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().encodedQuery().contains("match_id=m1"));
        }
    }

    @Test
    public void sessionsDialogClosesOnError() throws Exception {
        api.shutdown();
        // Only session.php answers 500; other paths still fall back to the stub files.
        api = TestSupport.startApi(Collections.singletonMap("session.php", new MockResponse().setResponseCode(500)));
        Activity sessions = sessions();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The dialog must close even when the request fails, and no adapter may be set on the
        // list.
        TestSupport.waitFor(() -> !progress.isShowing());
        assertEquals(null, ((ListView) sessions.findViewById(R.id.lvteam1)).getAdapter());
    }

    @Test
    public void ballByBallListsEachInnings() throws Exception {
        AppCompatActivity balls = Robolectric.buildActivity(NewBall_by_ball.class,
                new Intent().putExtra("matchId", "m1")).setup().get();
        assertEquals("Inning 1", tab(balls, 0));
        assertEquals("Inning 2", tab(balls, 1));
        ListView first = balls.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lvBallByBall);
        TestSupport.waitFor(() -> first.getAdapter() != null);
        assertEquals(2, first.getAdapter().getCount());
        View row = first.getAdapter().getView(1, null, first);
        assertEquals("0.2", TestSupport.text(row, R.id.tvOver));
        assertEquals("Mumbai Indians", TestSupport.text(row, R.id.tvFavoriteTeam));
        // Comparing the whole query proves match_id is the only parameter sent.
        assertEquals("match_id=m1", api.takeRequest().getRequestUrl().encodedQuery());

        ((ViewPager) balls.findViewById(R.id.pager)).setCurrentItem(1);
        TestSupport.idle();
        ListView second = balls.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lvBallByBall);
        TestSupport.waitFor(() -> second.getAdapter() != null);
        // The second innings is loaded only once its page is shown, which is why the test waits
        // again after switching.
        assertEquals("W", TestSupport.text(second.getAdapter().getView(0, null, second), R.id.tvBallScore));
    }
}
