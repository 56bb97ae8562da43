/*
 * Drives MainActivity under Robolectric against the in-memory database tree and a MockWebServer
 * API, and checks what the live screen shows and starts. Each test resets the tree, starts a fresh
 * API server and sets the static first-run flag, then builds the activity. Tree edits go through
 * set(), which writes and then idles, because the tree reports changes to listeners on the main
 * looper. Assertions read view text, background resource ids, shared preferences under "MY_PREFS",
 * and the intents the activity or application recorded.
 */
package com.solretor.garbaso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.solretor.garbaso.model.TeamBet;
import com.solretor.garbaso.utility.WebViewActivity;

import java.util.Collections;
import java.util.Locale;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LiveScreenTest {

    /**
     * Started anew for each test in setUp and shut down in tearDown; its URLs are written into the
     * tree where the screen loads from the API.
     */
    private MockWebServer api;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetTree();
        api = TestSupport.startApi(Collections.emptyMap());
        // The flag is static, so it outlives a previous test's activity; resetting it lets each
        // test begin as a first run.
        MainActivity.isFirstRun = true;
    }

    @After
    public void tearDown() throws Exception {
        api.shutdown();
    }

    private MainActivity live() {
        // setup() runs create, start and resume; the idle that follows lets queued tree callbacks
        // fill the views before any assertion.
        MainActivity live = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        return live;
    }

    /**
     * A null value removes the node, as the null-clearing tests rely on; the idle makes the change
     * visible before the next line.
     */
    private static void set(String path, Object value) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
        TestSupport.idle();
    }

    private static int background(View view) {
        // Compares backgrounds by the drawable resource they were inflated from, since drawable
        // objects cannot be matched directly.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void liveLineRendersAndRedrawsOnUpdate() throws Exception {
        set("LiveLine/data/current_score/team_bet/team1_logo_url", api.url("/missing.png").toString());
        MainActivity live = live();
        View v = live.v;
        assertEquals("Mumbai Indians", TestSupport.text(v, R.id.tvPlayerTeam));
        assertEquals("Chennai Super Kings", TestSupport.text(v, R.id.tvFieldTeam));
        assertEquals("142/3", TestSupport.text(v, R.id.tvRuns));
        assertEquals("12.3", TestSupport.text(v, R.id.tvOvers));
        assertEquals("187/6", TestSupport.text(v, R.id.tvteam2cscore));
        assertEquals("20", TestSupport.text(v, R.id.tvteam2cover));
        assertEquals("9.35", TestSupport.text(v, R.id.tvteam2crunrate));
        assertEquals("46", TestSupport.text(v, R.id.tvRunN));
        assertEquals("6.13", TestSupport.text(v, R.id.tvRRR));
        assertEquals("45", TestSupport.text(v, R.id.tvBallsR));
        assertEquals("R Sharma*", TestSupport.text(v, R.id.tvPlayer1));
        assertEquals("61", TestSupport.text(v, R.id.tvScore1));
        assertEquals("160", TestSupport.text(v, R.id.tvsr1));
        assertEquals("S Yadav", TestSupport.text(v, R.id.tvPlayer2));
        assertEquals("20", TestSupport.text(v, R.id.tvball2));
        assertEquals("R Jadeja", TestSupport.text(v, R.id.tvBowler));
        assertEquals("2.3", TestSupport.text(v, R.id.tvbowlingplayerrun));
        assertEquals("8.8", TestSupport.text(v, R.id.beco));
        // Session: 160 - 142 runs and 20 * 6 - (12 * 6 + 3) balls still to go.
        assertEquals("150", TestSupport.text(v, R.id.tvnoOfovers));
        assertEquals("18", TestSupport.text(v, R.id.tvnXRuns));
        assertEquals("45", TestSupport.text(v, R.id.tvXBall));
        assertEquals("45", TestSupport.text(v, R.id.tvMarketrate1));
        assertEquals("Mumbai Indians", TestSupport.text(v, R.id.tvFavourite));
        assertEquals("Mumbai need 46 runs from 45 balls", TestSupport.text(v, R.id.tvOtherDesc));
        // Last over "1,4,0,W,2,6" and this over "4,1,0" with their colours.
        assertEquals(R.drawable.circular_blue, background(v.findViewById(R.id.tvlastoneball)));
        assertEquals(R.drawable.cicular_green, background(v.findViewById(R.id.tvlasttwoball)));
        assertEquals(R.drawable.border_yellow, background(v.findViewById(R.id.tvlastthreeball)));
        assertEquals(live.getResources().getColor(R.color.black), ((TextView) v.findViewById(R.id.tvlastthreeball)).getCurrentTextColor());
        assertEquals(R.drawable.red_round, background(v.findViewById(R.id.tvlastfourball)));
        assertEquals("6", TestSupport.text(v, R.id.tvlastsixball));
        assertEquals("0", TestSupport.text(v, R.id.tvthreeball));
        // This over has only three balls, "4,1,0", so the fourth slot stays empty.
        assertEquals("", TestSupport.text(v, R.id.tvfourball));
        assertEquals(2, live.commentsAdp.getCount());
        assertEquals("FOUR, driven through cover", live.commentsAdp.getItem(0).getDescrption());
        ImageView logo = v.findViewById(R.id.logoTeam1);
        // The logo URL points at the API server, which was started with an empty map, and the test
        // expects the launcher icon instead; the image is set later than the idle, so the check
        // polls.
        TestSupport.waitFor(() -> logo.getDrawable() != null
                && shadowOf(logo.getDrawable()).getCreatedFromResId() == R.mipmap.ic_launcher);

        // A second update: whole overs lose their ".0", the striker moves first, the session is passed.
        set("LiveLine/data/current_score/team_bet/current_overs", 21.0);
        set("LiveLine/data/current_score/team_bet/current_r", 170L);
        set("scoreboard/team_1/batting/1/isstrike", "2");
        set("scoreboard/team_1/batting/3/isstrike", "1");
        assertEquals("21", TestSupport.text(v, R.id.tvOvers));
        assertEquals("S Yadav*", TestSupport.text(v, R.id.tvPlayer1));
        assertEquals("R Sharma", TestSupport.text(v, R.id.tvPlayer2));
        // 170 runs passes the 160 target and 21 overs is 126 balls, past 120, so both remaining
        // figures show 0, not negative numbers.
        assertEquals("0", TestSupport.text(v, R.id.tvnXRuns));
        assertEquals("0", TestSupport.text(v, R.id.tvXBall));

        // The tree's custom_variable/api_url becomes the API base URL.
        set("custom_variable/api_url", api.url("/v2").toString());
        // The new base URL is persisted, so it lasts beyond this activity.
        assertEquals(api.url("/v2").toString(), live.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString("api_url", ""));
    }

    @Test
    public void oneBatsmanAtTheCreaseStillUpdatesTheRest() {
        MainActivity live = live();
        set("scoreboard/team_1/batting/3/isplaying", "no");
        set("scoreboard/team_1/bowling/2/name", "M Pathirana");
        // With batsman 3 out of play, the striker still fills the first slot and the bowler update
        // still lands.
        assertEquals("R Sharma*", TestSupport.text(live.v, R.id.tvPlayer1));
        assertEquals("M Pathirana", TestSupport.text(live.v, R.id.tvBowler));
    }

    @Test
    public void strikeRateShowsUnderALocaleWithItsOwnDigits() {
        Locale before = Locale.getDefault();
        // Persian digits differ from ASCII ones, so this checks the strike rate is not formatted
        // with the locale's own digits.
        Locale.setDefault(new Locale("fa", "IR"));
        try {
            assertEquals("160", TestSupport.text(live().v, R.id.tvsr1));
        } finally {
            // Restored in finally, since the default locale is JVM-wide and would leak into later
            // tests.
            Locale.setDefault(before);
        }
    }

    @Test
    public void fancodeShowsTheLinksThatOpenItsPages() {
        set("LiveLine/data/fancode", null);
        // The controller is kept so the activity can be destroyed later in the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity live = controller.get();
        TestSupport.idle();
        View links = live.v.findViewById(R.id.ll_parent);
        assertEquals(View.GONE, links.getVisibility());
        set("LiveLine/data/fancode", "fc42");
        assertEquals(View.VISIBLE, links.getVisibility());

        // The score card URL ends with a timestamp, so each URL is checked only as a prefix.
        String[][] pages = {{"Squad", "https://scores.example/n-api/squad/fc42"},
                {"Commentary", "https://scores.example/n-api/commentary/fc42"},
                {"Score Card", "https://scores.example/n-api/scorecard/fc42?timestamp="}};
        int[] ids = {R.id.tvsquad, R.id.tc_commentary, R.id.tv_score_card};
        for (int i = 0; i < ids.length; i++) {
            links.findViewById(ids[i]).performClick();
            Intent page = shadowOf(live).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i][0], page.getStringExtra("title"));
            assertTrue(page.getStringExtra("url").startsWith(pages[i][1]));
        }

        // A closed screen no longer follows the tree.
        controller.destroy();
        set("LiveLine/data/fancode", "fc43");
        // The field keeps the old code after destroy, which shows the listener was removed then.
        assertEquals("fc42", live.fancode);
    }

    @Test
    public void drawerGetsOneItemPerApiEntry() throws Exception {
        MainActivity live = live();
        Menu menu = ((NavigationView) live.findViewById(R.id.nav_view)).getMenu();
        // The drawer items come from an API call, so the test waits for them instead of reading
        // the menu at once.
        TestSupport.waitFor(() -> menu.size() == 2);
        MenuItem item = menu.getItem(1);
        assertEquals("Schedule", item.getTitle().toString());
        ((MenuBuilder) menu).performItemAction(item, 0);
        Intent page = shadowOf(live).getNextStartedActivity();
        assertEquals("Schedule", page.getStringExtra("title"));
        assertEquals("https://www.google.com/search?q=ipl+schedule", page.getStringExtra("url"));
    }

    @Test
    public void popupShowsOnceUntilTheTaskIsRemoved() {
        MainActivity live = live();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        assertEquals("Welcome to the live line!", shadowOf(popup).getMessage().toString());
        // The negative button dismisses the popup.
        popup.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(popup.isShowing());
        set("LiveLine/data/popup2/message", "Second message");
        // The same dialog is still the latest, so a changed message shows no second popup.
        assertSame(popup, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(live.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));

        // The activity starts this service, so that removing the task can reset the first-run
        // state.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(OnClearFromRecentService.class.getName(), service.getComponent().getClassName());
        // Simulates swiping the task away; both the static flag and the stored preference go back
        // to true.
        Robolectric.buildService(OnClearFromRecentService.class).create().get().onTaskRemoved(null);
        assertTrue(MainActivity.isFirstRun);
        assertTrue(live.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getBoolean("isFirstRun", false));

        // A popup with a url is not shown as a message, and it too clears the first-run flag.
        set("LiveLine/data/popup2/url", "https://example.org/offer");
        assertSame(popup, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(MainActivity.isFirstRun);
    }

    @Test
    public void soundToggleIsStoredAndPlaysANewBall() {
        // Gives every data source a 60-second media info, so the shadow player can be prepared and
        // started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity live = live();
        live.v.findViewById(R.id.iv_sound).performClick();
        assertEquals(1, live.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getInt("ON", -1));
        // A tap sets "ON" to 1 and swaps the icon.
        assertEquals(R.drawable.sound_on_test, shadowOf(((ImageView) live.v.findViewById(R.id.iv_sound)).getDrawable()).getCreatedFromResId());

        set("LiveLine/data/short_command", "6");
        // The ring field holds the player started for a new ball.
        MediaPlayer played = live.ring;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(played).getState());

        shadowOf(live).clickMenuItem(R.id.action_sound);
        assertEquals(0, live.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getInt("ON", -1));
        set("LiveLine/data/short_command", "4");
        // With sound off, a new ball assigns no new player.
        assertSame(played, live.ring);
    }

    @Test
    public void menuRatesAndSharesAndBackImageCloses() {
        MainActivity live = live();
        shadowOf(live).clickMenuItem(R.id.action_rate);
        // Activities are not checked here, so the market link is recorded as started.
        assertEquals("market://details?id=com.solretor.garbaso", shadowOf(live).getNextStartedActivity().getDataString());

        // With checking on, an intent no activity resolves fails to start; the market link does
        // not resolve, so the menu falls back to the web link that is registered as resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/apps/details?id=com.solretor.garbaso"));
        shadowOf(live.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        shadowOf(live).clickMenuItem(R.id.action_rate);
        assertEquals(web.getDataString(), shadowOf(live).getNextStartedActivity().getDataString());
        // Turned off again so later starts in this test are recorded unchecked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        shadowOf(live).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(live).getNextStartedActivity();
        // Sharing goes through a chooser, whose wrapped intent carries the subject and text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Cricket Live Line", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.solretor.garbaso"));

        live.findViewById(R.id.imgback).performClick();
        assertTrue(live.isFinishing());
    }

    @Test
    public void matchButtonsOpenTheirScreens() throws Exception {
        // resetTree hands back the tree, so the live line can be removed and later restored.
        Object liveLine = TestSupport.resetTree().get("LiveLine");
        set("LiveLine", null);
        MainActivity live = live();
        // Without a live line the buttons open nothing.
        for (int button : new int[]{R.id.tvsquad, R.id.btmatchinfo, R.id.btsession}) {
            live.v.findViewById(button).performClick();
        }
        // No button started anything while the live line was missing.
        assertNull(shadowOf(live).getNextStartedActivity());

        set("LiveLine", liveLine);
        live.v.findViewById(R.id.tvsquad).performClick();
        Intent board = shadowOf(live).getNextStartedActivity();
        assertEquals(FullScoreBoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("team_1", board.getStringExtra("playing_team"));
        assertEquals("Full Scoreboard", board.getStringExtra("title"));
        // The current score travels as a serializable TeamBet, holding the 142 runs from the tree.
        assertEquals(142, ((TeamBet) board.getSerializableExtra("current_score_obj")).getCurrentR());

        int[] buttons = {R.id.btmatchinfo, R.id.btsession, R.id.sqlite};
        Class<?>[] screens = {MatchInfoActivity.class, SessionActivity.class, NewBall_by_ball.class};
        for (int i = 0; i < buttons.length; i++) {
            live.v.findViewById(buttons[i]).performClick();
            Intent screen = shadowOf(live).getNextStartedActivity();
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
        }
        // Each click started exactly one screen, with nothing left over.
        assertNull(shadowOf(live).getNextStartedActivity());
    }
}
