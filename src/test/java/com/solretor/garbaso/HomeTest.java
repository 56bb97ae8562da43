package com.solretor.garbaso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;
import com.solretor.garbaso.olddata.Preferences;
import com.solretor.garbaso.olddata.ScheduleActivity;
import com.solretor.garbaso.olddata.Fragment.LiveScore;
import com.solretor.garbaso.olddata.Fragment.Play_Crickert;
import com.solretor.garbaso.olddata.Fragment.Records;
import com.solretor.garbaso.olddata.Fragment.Team;
import com.solretor.garbaso.olddata.Fragment.Venues;
import com.solretor.garbaso.olddata.Fragment.WinnerList;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static final int[] TILES = {R.id.btn_scheduale, R.id.btn_team, R.id.btn_livescore, R.id.btn_winner,
            R.id.btn_point, R.id.btn_venue, R.id.btn_play, R.id.btn_record, R.id.live_scrore};
    private static final Class<?>[] SCREENS = {ScheduleActivity.class, Team.class, RecentMatchMain.class,
            WinnerList.class, PointTableActivity.class, Venues.class, Play_Crickert.class, Records.class, MainActivity.class};

    private AppCompatActivity home() {
        return Robolectric.buildActivity(com.solretor.garbaso.olddata.MainActivity.class).setup().get();
    }

    @Test
    public void launcherReachesHomeThroughSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());

        AppCompatActivity home = Robolectric.buildActivity(com.solretor.garbaso.olddata.MainActivity.class, next).setup().get();
        assertEquals("Home", home.getSupportActionBar().getTitle());
        for (int tile : TILES) {
            assertTrue(home.findViewById(tile).isShown());
        }
    }

    @Test
    public void eachTileOpensItsScreenWithTheSlide() {
        AppCompatActivity home = home();
        ViewGroup banner = home.findViewById(R.id.rlBanner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        for (int i = 0; i < TILES.length; i++) {
            home.findViewById(TILES[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
            assertEquals(R.anim.slide_in_right, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        }
    }

    @Test
    public void menuOpensPrivacyPolicyAndBackReturnsHome() {
        AppCompatActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_privacy);
        TestSupport.idle();
        assertEquals("Privacy and Policy", home.getSupportActionBar().getTitle());
        WebView webView = home.findViewById(R.id.webViewID);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());

        home.onBackPressed();
        TestSupport.idle();
        assertEquals("Home", home.getSupportActionBar().getTitle());
        assertTrue(home.findViewById(R.id.btn_team).isShown());
    }

    private ScheduleActivity schedule(String cachedFeed) throws Exception {
        Preferences.setPreference(RuntimeEnvironment.getApplication(), "MatchList", cachedFeed);
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        TestSupport.waitFor(() -> !progress.isShowing());
        return schedule;
    }

    @Test
    public void scheduleListsTheCachedFeed() throws Exception {
        ScheduleActivity schedule = schedule("[{\"Matchdate\":\"10 Apr\",\"MatchTime\":\"7:30 PM\",\"matchvenue\":\"Mumbai\","
                + "\"MatchesTeam\":\"Mumbai Indians Vs Delhi Capitals\",\"Forcasting\":\"mi-dc\",\"matchwinner\":\"null\"},"
                + "{\"Matchdate\":\"11 Apr\",\"MatchTime\":\"3:30 PM\",\"matchvenue\":\"Chennai\","
                + "\"MatchesTeam\":\"Chennai Super Kings Vs Gujarat Titans, Qualifier 1\",\"Forcasting\":\"\",\"matchwinner\":\"\"},"
                + "{\"Matchdate\":\"12 Apr\",\"MatchTime\":\"7:30 PM\",\"matchvenue\":\"Jaipur\","
                + "\"MatchesTeam\":\"Rajasthan Royals Vs Sunrisers Hyderabad\",\"matchwinner\":\"Rajasthan Royals won\"},"
                + "{\"MatchesTeam\":\"Kolkata Knight Riders Vs\"}]");
        ListView list = schedule.findViewById(R.id.listvideo);
        assertEquals(4, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Match1", TestSupport.text(first, R.id.tvname));
        assertEquals("10 Apr, 7:30 PM, Mumbai", TestSupport.text(first, R.id.tvmatchdetail));
        assertEquals("Mumbai Indians \nVs\n Delhi Capitals", TestSupport.text(first, R.id.tvteamdetail));
        assertEquals(R.drawable.mi, shadowOf(((ImageView) first.findViewById(R.id.imgteam1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.dd, shadowOf(((ImageView) first.findViewById(R.id.imgteam2)).getDrawable()).getCreatedFromResId());
        // "null" is no winner: the live-score button shows and opens the live screen with the forecasting.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tvmatchlivescore).getVisibility());
        first.findViewById(R.id.tvmatchlivescore).performClick();
        Intent live = shadowOf(schedule).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("mi-dc", live.getStringExtra("url"));

        View second = list.getAdapter().getView(1, null, list);
        assertEquals(" Qualifier 1", TestSupport.text(second, R.id.tvname));
        assertEquals(R.drawable.question, shadowOf(((ImageView) second.findViewById(R.id.imgteam2)).getDrawable()).getCreatedFromResId());
        second.findViewById(R.id.tvmatchlivescore).performClick();
        assertEquals("Match is not started yet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(schedule).getNextStartedActivity());

        View third = list.getAdapter().getView(2, null, list);
        assertEquals("Rajasthan Royals won", TestSupport.text(third, R.id.tvmatchstatus));
        assertEquals(View.GONE, third.findViewById(R.id.tvmatchlivescore).getVisibility());
        // The second side is not known yet.
        assertEquals("Kolkata Knight Riders \nVs\n", TestSupport.text(list.getAdapter().getView(3, null, list), R.id.tvteamdetail));
    }

    @Test
    public void scheduleAnswerThatIsNoListLeavesTheListEmpty() throws Exception {
        ScheduleActivity schedule = schedule("<html>moved</html>");
        assertNull(((ListView) schedule.findViewById(R.id.listvideo)).getAdapter());
        assertEquals(View.GONE, schedule.findViewById(R.id.commingsoon).getVisibility());
    }

    @Test
    public void pointsTableListsOneRowPerTeam() throws Exception {
        MockWebServer api = TestSupport.startApi(Collections.emptyMap());
        Activity points = Robolectric.buildActivity(PointTableActivity.class).setup().get();
        ListView list = points.findViewById(R.id.lvpointlistview);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Mumbai Indians", TestSupport.text(row, R.id.tvTeam));
        assertEquals("4", TestSupport.text(row, R.id.tvPoints));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        api.shutdown();
    }

    @Test
    public void pointsTableDialogClosesOnBadAnswerAndOnError() throws Exception {
        for (MockResponse answer : new MockResponse[]{new MockResponse().setBody("{\"status\":\"0\"}"),
                new MockResponse().setResponseCode(500)}) {
            MockWebServer api = TestSupport.startApi(Collections.singletonMap("point_table.php", answer));
            Activity points = Robolectric.buildActivity(PointTableActivity.class).setup().get();
            Dialog progress = ShadowDialog.getLatestDialog();
            TestSupport.waitFor(() -> !progress.isShowing());
            assertNull(((ListView) points.findViewById(R.id.lvpointlistview)).getAdapter());
            api.shutdown();
        }
    }

    @Test
    public void topicPagesShowTheirPageUnderTheirTitle() {
        Class<?>[] topics = {Team.class, WinnerList.class, Venues.class, Play_Crickert.class, Records.class};
        String[] titles = {"Team", "Winner List", "Venues", "Play Cricket", "Records"};
        for (int i = 0; i < topics.length; i++) {
            AppCompatActivity page = (AppCompatActivity) Robolectric.buildActivity((Class<? extends Activity>) topics[i]).setup().get();
            assertEquals(titles[i], page.getSupportActionBar().getTitle());
            String url = shadowOf((WebView) page.findViewById(R.id.webViewID)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("https://www.google.com/search?q="));
            shadowOf(page).clickMenuItem(android.R.id.home);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void liveScorePageWaitsForANetworkAndRetries() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Activity live = Robolectric.buildActivity(LiveScore.class).setup().get();
        WebView web = live.findViewById(R.id.webViewID);
        assertEquals(View.VISIBLE, live.findViewById(R.id.no_internetlayout).getVisibility());
        assertNull(shadowOf(web).getLastLoadedUrl());

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
        live.findViewById(R.id.retry_btn).performClick();
        assertEquals(View.GONE, live.findViewById(R.id.no_internetlayout).getVisibility());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.google.com/search?q=ipl"));
    }

    @Test
    public void currentMatchDetailListsBothElevens() throws Exception {
        TestSupport.resetTree();
        ActivityController<CurrentMatchDetail> controller = Robolectric.buildActivity(CurrentMatchDetail.class).setup();
        AppCompatActivity elevens = controller.get();
        TestSupport.idle();
        assertEquals("Mumbai Indians Vs Chennai Super Kings", elevens.getSupportActionBar().getTitle());
        assertEquals(3, ((ViewGroup) elevens.findViewById(R.id.llTeam1Player)).getChildCount());
        assertEquals("D Conway", TestSupport.text(((ViewGroup) elevens.findViewById(R.id.llTeam2Player)).getChildAt(1), R.id.tvCommentTitle));

        // A closed screen no longer follows the tree.
        controller.destroy();
        FirebaseDatabase.getInstance().getReference("playingeleven/team1/team_name").setValue("Delhi Capitals");
        TestSupport.idle();
        assertEquals("Mumbai Indians", TestSupport.text(elevens.getWindow().getDecorView(), R.id.tvteam1));
    }
}
