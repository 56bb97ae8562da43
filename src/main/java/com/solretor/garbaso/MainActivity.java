/*
 * Drives a live cricket score screen whose widgets all sit in one inflated header view above a
 * ListView of comment rows. onCreate requests drawer links over Retrofit and watches LiveLine/data
 * for fancode. It then calls initWidget, which signs in anonymously if needed and registers
 * loadData's listener on the database root. Each root snapshot is parsed with org.json and Gson
 * and pushed into the batting, bowling, over, session and rate views. A short clip plays when the
 * stored ball code or over changes. The "MY_PREFS" preferences file carries the sound flag, the
 * last announced ball and over, and the last rates and session values between updates and
 * launches.
 */
package com.solretor.garbaso;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.solretor.garbaso.adapter.CommentsAdp;
import com.solretor.garbaso.model.Batting;
import com.solretor.garbaso.model.Bowling;
import com.solretor.garbaso.model.Comment;
import com.solretor.garbaso.model.Commentery;
import com.solretor.garbaso.model.Data;
import com.solretor.garbaso.model.PlayerDetails;
import com.solretor.garbaso.model.SetSession;
import com.solretor.garbaso.olddata.ad.loadintertialads;
import com.solretor.garbaso.utility.ApiData;
import com.solretor.garbaso.utility.Datum;
import com.solretor.garbaso.utility.RetrofitHelper;
import com.solretor.garbaso.utility.WebViewActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every score TextView is looked up in the detached header v rather than in the activity layout,
 * so these fields are only valid after initWidget has inflated v.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These three buttons are found through parentLayout, and each opens a web page whose path
     * ends in fancode.
     */
    private TextView squad, commentary, scoreCard;
    LinearLayout llmainView;
    TextView tvPlayerTeam;
    TextView tvFieldTeam;
    TextView tvOvers;
    TextView tvRunN;
    private TextView adtext_native;
    TextView tvRRR;
    TextView tvBallsR;
    TextView bwkt;
    TextView beco;

    TextView tv41;
    TextView tv42;
    TextView tv61;
    TextView tv62;
    TextView tvSquad;
    TextView tvSesionOvers;

    TextView tvnoOfovers;
    TextView tvnoOfBall;
    TextView tvball1;
    TextView tvball2;
    TextView tvPlayer1;
    TextView tvPlayer2;
    TextView tvScore1;
    TextView tvScore2;
    TextView tvBowler;
    TextView tvRuns;
    TextView btsession;
    TextView tvOtherDesc;
    TextView tvnXRuns;
    TextView tvXBall;
    TextView tvbrun;
    TextView tvbowlingplayerrun;
    TextView tvoneball;
    TextView tvtwoball;
    TextView tvthreeball;
    TextView tvfourball;
    TextView tvfiveball;
    TextView tvsixball;
    TextView tvlastoneball;
    TextView tvlasttwoball;
    TextView tvlastthreeball;
    TextView tvlastfourball;
    TextView tvlastfiveball;
    TextView tvlastsixball;
    TextView btballbyball;
    TextView tvrunleft;
    TextView tvRate1;
    TextView tvRate2;
    TextView tvsr2;
    TextView tvsr1;
    TextView tvteam2cscore;
    TextView tvteam2cover;
    TextView tvteam2crunrate;
    TextView tvTitle;
    RelativeLayout adtext;
    private FrameLayout adLayout;
    /**
     * prefs, pref and editor all point at the same "MY_PREFS" file, so a value written through one
     * is read back through the others.
     */
    public SharedPreferences prefs;
    TextView tvFavourite;
    SharedPreferences.Editor editor;
    /**
     * The short command saved by the last update that was announced; the posted runnable in
     * loadData compares the new command against it.
     */
    String pre_desc;
    TextView btmatchinfo;
    /**
     * The current-overs text saved by the last announced update, compared the same way as
     * pre_desc.
     */
    String overpreference;
    /**
     * The server's commentary entries plus one trailing "Enable Speech" entry; it stays null until
     * a snapshot brings a non-empty list.
     */
    public List<Commentery> commentery = null;
    /**
     * v is the inflated activity_livelinetest view used as the ListView header; it is removed and
     * re-added around every adapter swap.
     */
    View v;
    LayoutInflater layoutInflater;
    public LinearLayout parentLayout;
    LinearLayout layoutTop;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Forwarded as the "matchId" extra to the ball-by-ball and session screens exactly as it
     * stands.
     */
    public String matchId;
    /**
     * Static and loaded from "MY_PREFS" in onCreate. loadData sets it false once the popup has
     * been handled, so a stored false suppresses the popup dialog on later launches.
     */
    public static boolean isFirstRun = true;
    ImageView logoTeam1, logoTeam2;
    ImageView imgCurentPlayer, imgSpeech;
    Toolbar toolbar;

    RadioGroup rbgroup;

    /**
     * Back simply finishes this activity, and the toolbar's imgback image calls this method too,
     * so both exits behave the same way.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Held so that onDestroy can destroy the banner ad.
     */
    private NativeBannerAd mNativeBannerAd;
    LinearLayout nativeBannerAdContainer;
    /**
     * Read from scoreboard.playing_team. "team_1" selects the team_1 batting and bowling entries,
     * and any other value selects team_2. While it is null, the batsman and bowler panels are not
     * touched.
     */
    String playing_team;

    /**
     * url is replaced from the popup object on each snapshot that carries one. The two short-name
     * fields are captured for the posted runnable and for speakOut.
     */
    String other_description_short_name, short_command, url = null;
    /**
     * Opened on its own "isTTSExist" file, separate from "MY_PREFS".
     */
    SharedPreferences mSharedPreferences;
    /**
     * Kept so that onStop can dismiss the popup if it is still showing.
     */
    AlertDialog alert;

    /**
     * rate1 and rate2 are the rounded market rates, and x_session1 and x_session2 are the two
     * session figures; all four are rewritten on every snapshot.
     */
    int rate1, rate2, x_session1, x_session2;
    CommentsAdp commentsAdp;
    /**
     * The latest parsed LiveLine.data. It is null until the first snapshot parses, which is why
     * the header click handlers check it first.
     */
    Data modelLiveLine;
    /**
     * Used by ttsGreater21 and stopped and shut down in onPause and onDestroy.
     */
    TextToSpeech tts;
    /**
     * Assigned in initWidget before getLivelineData and RateAnimation run, both of which depend on
     * it or on editor.
     */
    SharedPreferences pref;

    ListView lvliveline;
    private FirebaseAuth mAuth;
    private DatabaseReference mDatabase;
    private ProgressDialog pDialog;
    /**
     * The in-header sound icon; its handler mirrors the menu's sound action.
     */
    private ImageView ivsound;
    /**
     * The currently shown AdMob native ad. It is replaced and destroyed when a newer one loads,
     * and destroyed again in onDestroy.
     */
    private UnifiedNativeAd nativeAd;
    /**
     * The "ON" value read when the options menu is built, with -1 meaning nothing stored.
     */
    int soundSetting;
    /**
     * The sound toggle state shared by the header icon and the menu item. Playback itself checks
     * the stored "ON" value rather than this field.
     */
    boolean isPlay = false;
    /**
     * True from onCreate or onResume until onPause or onDestroy.
     */
    public boolean isrunning = false;
    /**
     * Kept as fields so that onDestroy removes exactly the listeners that were registered.
     */
    ValueEventListener valueEventListener, fancodeListener, recentMatchesListener;


    /**
     * Order matters here. pDialog and mDatabase are created before initWidget, because initWidget
     * calls getLivelineData, which shows pDialog straight away and leads to loadData registering
     * on mDatabase. ring is created before initWidget as well, so that playsound always has a
     * player to release.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_main);

        ImageView imgback = findViewById(R.id.imgback);

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.onBackPressed();
            }
        });

        startService(new Intent(getBaseContext(), OnClearFromRecentService.class));

        // Each Datum in the response becomes one drawer entry built from its name and url. A null
        // body or list, or any other exception, is swallowed, and a failed request is ignored, so
        // the drawer simply gains no entries from this call.
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        Call<ApiData> call = retrofitHelper.api().getData();
        call.enqueue(new Callback<ApiData>() {
            @Override
            public void onResponse(Call<ApiData> call, Response<ApiData> response) {
                try {


                    if (response.body().getData() != null) {

                        List<Datum> datumList = response.body().getData();
                        if (datumList.size() != 0) {
                            for (int i = 0; i < datumList.size(); i++) {
                                addMenuItemInNavMenuDrawer(datumList.get(i).getName(), datumList.get(i).getUrl());
                            }
                        }

                    }

                } catch (Exception e) {

                }


            }

            @Override
            public void onFailure(Call<ApiData> call, Throwable t) {

            }
        });


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        isrunning = true;

        try {

            // A fresh install has no stored value, so the default true applies. A read failure is
            // only printed and leaves the static value unchanged.
            isFirstRun = getSharedPreferences("MY_PREFS", MODE_PRIVATE).getBoolean("isFirstRun", true);

        } catch (Exception e) {
            System.out.println("Error " + e.getMessage());
        }

        // This is the database root. loadData listens on this reference itself, so a change
        // anywhere beneath it delivers the whole tree again.
        mDatabase = FirebaseDatabase.getInstance().getReference();
        fancodeListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The cast expects a string at LiveLine/data/fancode. Once a non-null value
                // arrives, parentLayout, which holds the squad, commentary and score card buttons,
                // becomes visible. A later null does not hide it again.
                fancode = (String) dataSnapshot.child("fancode").getValue();

                if (fancode != null) {
                    parentLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        mDatabase.child("LiveLine").child("data").addValueEventListener(fancodeListener);

        mSharedPreferences = getSharedPreferences("isTTSExist", MODE_PRIVATE);
        // The dialog is not cancelable, so it stays up until hidepDialog runs at the end of a
        // snapshot, on a parse failure, or on cancellation.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        // An empty player is created so that the first playsound call has something to release.
        ring = new MediaPlayer();

        initWidget();

    }

    /**
     * Inflates the header layout detached from any parent, wires every score view and click
     * handler, attaches the header to lvliveline, and then starts the live feed. pref and editor
     * must be assigned before getLivelineData and the two animation calls, because RateAnimation
     * writes through editor immediately and loadData's callback uses both.
     */
    public void initWidget() {

        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        v = layoutInflater.inflate(R.layout.activity_livelinetest, null);

        parentLayout = v.findViewById(R.id.ll_parent);

        squad = parentLayout.findViewById(R.id.tvsquad);
        commentary = parentLayout.findViewById(R.id.tc_commentary);
        scoreCard = parentLayout.findViewById(R.id.tv_score_card);
        tvSquad = v.findViewById(R.id.tvsquad);

        adtext_native = v.findViewById(R.id.adtext_native);

        // Both ad slots are requested as soon as their containers exist. The placeholders
        // adtext_native and adtext stay visible until an ad actually loads.
        adLayout = v.findViewById(R.id.fl_adplaceholder);
        admobNativeAd();


        adtext = v.findViewById(R.id.adtext);
        nativeBannerAdContainer = v.findViewById(R.id.banner_container);
        showBannerNative();

        tvPlayerTeam = v.findViewById(R.id.tvPlayerTeam);
        tvFieldTeam = v.findViewById(R.id.tvFieldTeam);
        tvOvers = v.findViewById(R.id.tvOvers);
        tvRunN = v.findViewById(R.id.tvRunN);
        tvRRR = v.findViewById(R.id.tvRRR);
        tvBallsR = v.findViewById(R.id.tvBallsR);
        tvteam2cscore = v.findViewById(R.id.tvteam2cscore);
        tvteam2cover = v.findViewById(R.id.tvteam2cover);
        tvteam2crunrate = v.findViewById(R.id.tvteam2crunrate);

        btballbyball = v.findViewById(R.id.sqlite);
        btmatchinfo = v.findViewById(R.id.btmatchinfo);
        btsession = v.findViewById(R.id.btsession);

        logoTeam1 = v.findViewById(R.id.logoTeam1);
        logoTeam2 = v.findViewById(R.id.logoTeam2);

        tvPlayer1 = v.findViewById(R.id.tvPlayer1);
        tvScore1 = v.findViewById(R.id.tvScore1);
        tvball1 = v.findViewById(R.id.tvball1);
        tv41 = v.findViewById(R.id.tv41);
        tv61 = v.findViewById(R.id.tv61);
        tvsr1 = v.findViewById(R.id.tvsr1);
        tvPlayer2 = v.findViewById(R.id.tvPlayer2);
        tvScore2 = v.findViewById(R.id.tvScore2);
        tvball2 = v.findViewById(R.id.tvball2);
        tv42 = v.findViewById(R.id.tv42);
        tv62 = v.findViewById(R.id.tv62);
        tvsr2 = v.findViewById(R.id.tvsr2);
        tvRuns = v.findViewById(R.id.tvRuns);

        tvOtherDesc = v.findViewById(R.id.tvOtherDesc);
        tvBowler = v.findViewById(R.id.tvBowler);
        tvbowlingplayerrun = v.findViewById(R.id.tvbowlingplayerrun);
        tvbrun = v.findViewById(R.id.tvbrun);
        bwkt = v.findViewById(R.id.bwkt);

        beco = v.findViewById(R.id.beco);


        tvSesionOvers = v.findViewById(R.id.tvSesionOvers);
        tvnoOfovers = v.findViewById(R.id.tvnoOfovers);

        tvnXRuns = v.findViewById(R.id.tvnXRuns);
        tvXBall = v.findViewById(R.id.tvXBall);
        tvnoOfBall = v.findViewById(R.id.tvnoOfBall);

        tvrunleft = v.findViewById(R.id.tvrunleft);

        tvoneball = v.findViewById(R.id.tvoneball);
        tvtwoball = v.findViewById(R.id.tvtwoball);
        tvthreeball = v.findViewById(R.id.tvthreeball);
        tvfourball = v.findViewById(R.id.tvfourball);
        tvfiveball = v.findViewById(R.id.tvfiveball);
        tvsixball = v.findViewById(R.id.tvsixball);
        tvlastoneball = v.findViewById(R.id.tvlastoneball);
        tvlasttwoball = v.findViewById(R.id.tvlasttwoball);
        tvlastthreeball = v.findViewById(R.id.tvlastthreeball);
        tvlastfourball = v.findViewById(R.id.tvlastfourball);
        tvlastfiveball = v.findViewById(R.id.tvlastfiveball);
        tvlastsixball = v.findViewById(R.id.tvlastsixball);
        tvRate1 = v.findViewById(R.id.tvMarketrate1);
        tvRate2 = v.findViewById(R.id.tvMarketrate2);
        tvFavourite = v.findViewById(R.id.tvFavourite);


        // lvliveline is the only widget here taken from the activity layout rather than from v.
        lvliveline = findViewById(R.id.lvllvlivelineiveline);

        // Starts with an empty comment list so that the header can show before any data arrives.
        // loadData replaces this adapter on every snapshot.
        commentsAdp = new CommentsAdp(new ArrayList<Comment>(), this);

        ivsound = v.findViewById(R.id.iv_sound);

        ivsound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flipping isPlay and committing 1 or 0 under "ON" is what loadData's posted
                // runnable checks before playing a clip. The menu's action_sound performs the same
                // write.
                isPlay = !isPlay;

                if (isPlay == true) {
                    ivsound.setImageResource(R.drawable.sound_on_test);
                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("MY_PREFS", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = preferences.edit();
                    editor1.putInt("ON", 1);
                    editor1.commit();
                } else {
                    ivsound.setImageResource(R.drawable.sound_off_test);
                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("MY_PREFS", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = preferences.edit();
                    editor1.putInt("ON", 0);
                    editor1.commit();
                }


            }
        });


        // Removing before adding keeps exactly one copy of v as the header. loadData repeats the
        // same pair each time it swaps adapters.
        lvliveline.removeHeaderView(v);
        lvliveline.addHeaderView(v);
        lvliveline.setAdapter(commentsAdp);

        pref = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        editor = pref.edit();


        // The two animation calls run once here on the still-empty header, saving its blank texts
        // under rate1, rate2, session1 and session2.
        getLivelineData();
        RateAnimation();
        SesionAnimation();

        // tvSquad and squad are looked up with the same id. When both lookups return the same
        // view, the listener set on squad further down replaces this one.
        tvSquad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing opens until the live line has arrived.
                if (modelLiveLine == null) {
                    return;
                }
                // The intent field is shared by these handlers. FullScreen captures the instance
                // it is given, so reassigning the field later does not change which screen a
                // pending callback starts.
                intent = new Intent(MainActivity.this, FullScoreBoardActivity.class);

                // Without a current score, only the title extra is sent.
                if (modelLiveLine.getCurrentScore() != null) {

                    String scoreboardteam1name = modelLiveLine.getCurrentScore().getTeamBet().getScoreboardteam1name();
                    String scoreboardteam2name = modelLiveLine.getCurrentScore().getTeamBet().getScoreboardteam2name();

                    intent.putExtra("playing_team", playing_team);
                    intent.putExtra("team1", scoreboardteam1name);
                    intent.putExtra("team2", scoreboardteam2name);
                    // current_score_obj carries the whole team object, alongside the two
                    // scoreboard team names and playing_team.
                    intent.putExtra("current_score_obj", modelLiveLine.getCurrentScore().getTeamBet());
                }

                intent.putExtra("title", getResources().getString(R.string.title_fullscoreboard));

                FullScreen(intent);
            }
        });

        // This handler has no modelLiveLine check because it only forwards matchId.
        btballbyball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this, NewBall_by_ball.class);
                intent.putExtra("matchId", matchId);
                FullScreen(intent);
            }
        });

        btmatchinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelLiveLine == null) {
                    return;
                }
                intent = new Intent(MainActivity.this, MatchInfoActivity.class);

                // Both team names come from the current score's team object of the latest
                // snapshot.
                String scoreboardteam1name = modelLiveLine.getCurrentScore().getTeamBet().getScoreboardteam1name();
                String scoreboardteam2name = modelLiveLine.getCurrentScore().getTeamBet().getScoreboardteam2name();

                intent.putExtra("team1_name", scoreboardteam1name);
                intent.putExtra("team2_name", scoreboardteam2name);

                FullScreen(intent);
            }
        });


        btsession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelLiveLine == null) {
                    return;
                }
                // Sends the same two team names as match info, plus matchId.
                intent = new Intent(MainActivity.this, SessionActivity.class);
                String scoreboardteam1name = modelLiveLine.getCurrentScore().getTeamBet().getScoreboardteam1name();
                String scoreboardteam2name = modelLiveLine.getCurrentScore().getTeamBet().getScoreboardteam2name();

                intent.putExtra("team1_name", scoreboardteam1name);
                intent.putExtra("team2_name", scoreboardteam2name);
                intent.putExtra("matchId", matchId);

                FullScreen(intent);
            }
        });


        squad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSquad();
            }
        });

        commentary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCommentary();
            }
        });

        scoreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickScore();
            }
        });


        // loadData's callback reads prefs and both baselines below, so they have to be set before
        // the first snapshot is handled. Both baselines default to an empty string when nothing
        // has been saved.
        prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);
        pre_desc = prefs.getString("pre_desc", "");
        overpreference = prefs.getString("over", "");


    }


    /**
     * Rebuilds the toolbar menu and brings the sound icon and isPlay back in line with the stored
     * "ON" flag.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // soundSetting holds the "ON" sound flag. Anything other than 1, including the -1 default,
        // starts muted.
        soundSetting = pref.getInt("ON", -1);

        if (soundSetting == 1) {
            Drawable icon_on = ContextCompat.getDrawable(this, R.drawable.sound_on_test);
            // The first item of R.menu.main is treated as the sound action, and its icon is set
            // here.
            menu.getItem(0).setIcon(icon_on);
            isPlay = true;
        } else {
            Drawable icon_off = ContextCompat.getDrawable(this, R.drawable.sound_off_test);
            menu.getItem(0).setIcon(icon_off);
            isPlay = false;
        }

        return true;
    }


    /**
     * Handles rate, share and sound. Any other id is passed up to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_rate:
                RateApp();
                return true;
            case R.id.action_share:
                ShareApp();
                return true;
            case R.id.action_sound:
                // Same toggle as the header icon: flip isPlay, swap the icon, and commit "ON" as 1
                // or 0. The local editor shadows the editor field.
                isPlay = !isPlay;
                if (isPlay == true) {
                    item.setIcon(ContextCompat.getDrawable(this, R.drawable.sound_on_test));
                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("MY_PREFS", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("ON", 1);
                    editor.commit();
                } else {
                    item.setIcon(ContextCompat.getDrawable(this, R.drawable.sound_off_test));
                    SharedPreferences preferences = getApplicationContext().getSharedPreferences("MY_PREFS", MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("ON", 0);
                    editor.commit();
                }

                return true;

            default:
                // The action was not recognized; let the superclass handle it.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a plain-text send intent with the app label as subject and, as text, an install line
     * followed by this package's store details address, then offers it through a chooser.
     */
    public void ShareApp() {
        int applicationNameId = getApplication().getApplicationInfo().labelRes;
        String packageName = getApplication().getPackageName();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(applicationNameId));
        String shareMessage = "Install " + getResources().getString(R.string.app_name) + " application: ";
        shareMessage = shareMessage + " " + "https://play.google.com/store/apps/details?id=" + packageName;
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(shareIntent, "Share via:"));

    }

    /**
     * Tries the store app's market scheme first. If no installed app handles it,
     * ActivityNotFoundException falls back to the web store page. The flags open the store as a
     * separate task that is not kept in history.
     */
    public void RateApp() {

        String packageName = getApplication().getPackageName();
        Intent goMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            startActivity(intent);

        }

    }


    /**
     * Shows the wait dialog, then makes sure a user is signed in. With no current user it signs in
     * anonymously and calls loadData when that task completes, whether it succeeded or failed;
     * with a user it calls loadData directly. An exception thrown here only hides the dialog.
     */
    public void getLivelineData() {
        try {

            showpDialog();

            Log.e("resut", "" + mDatabase);

            mAuth = FirebaseAuth.getInstance();

            if (mAuth.getCurrentUser() == null) {
                mAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        loadData();
                    }
                });
            } else {
                loadData();
            }
        } catch (Exception e) {
            e.printStackTrace();
            hidepDialog();
        }


    }


    /**
     * Registers the main listener on the database root and a second one on RecentMatches/data.
     * Each root snapshot is read from top to bottom. The first required object that is missing
     * (player_details, set_session, LiveLine.data, and later LiveLine.comments_app2) throws into
     * the outer catch, which hides the dialog and skips the rest of that update while leaving
     * views already set as they are.
     */
    public void loadData() {
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                try {

                    // The root value is cast to a Map, so the root must be an object. Wrapping it
                    // in JSONObject lets nested nodes be read with getJSONObject.
                    JSONObject jsonObject = new JSONObject((Map) dataSnapshot.getValue());
                    Log.e("datasnapshot", "json object is :" + jsonObject);
                    Gson gson = new Gson();
                    // Gson maps each sub-object by turning it back into text and parsing that into
                    // the model class.
                    PlayerDetails playerDetails = gson.fromJson(jsonObject.getJSONObject("player_details").toString(), PlayerDetails.class);

                    try {
                        // If custom_variable.api_url is absent, getString throws and nothing is
                        // stored. When it is present, it becomes the API base URL.
                        editor.putString("api_url", jsonObject.getJSONObject("custom_variable").getString("api_url"));
                        editor.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e("same", "" + playerDetails.getBatting_player1_name());
                    SetSession setSession = gson.fromJson(jsonObject.getJSONObject("set_session").toString(), SetSession.class);

                    // modelLiveLine is replaced on every snapshot. The header click handlers and
                    // the later steps here all read this newest copy.
                    modelLiveLine = gson.fromJson(jsonObject.getJSONObject("LiveLine").getJSONObject("data").toString(), Data.class);
                    modelLiveLine.getshort_command();
                    try {
                        // playing_team is reassigned only when scoreboard.playing_team can be
                        // read. If this lookup throws, the value from the previous snapshot
                        // remains.
                        playing_team = jsonObject.getJSONObject("scoreboard").get("playing_team").toString();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }



                    // Logos load only for a non-null, non-empty URL. Glide keeps the decoded image
                    // in its disk cache and falls back to the launcher icon on error. Otherwise
                    // the logo already shown stays.
                    if (modelLiveLine.getCurrentScore().getTeamBet().getTeam1_logo_url() != null && !modelLiveLine.getCurrentScore().getTeamBet().getTeam1_logo_url().equals("")) {
                        Glide.with(MainActivity.this).load(modelLiveLine.getCurrentScore().getTeamBet().getTeam1_logo_url()).
                                apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).error(R.mipmap.ic_launcher)).into(logoTeam1);
                    }

                    if (modelLiveLine.getCurrentScore().getTeamBet().getTeam2_logo_url() != null && !modelLiveLine.getCurrentScore().getTeamBet().getTeam2_logo_url().equals("")) {
                        Glide.with(MainActivity.this).load(modelLiveLine.getCurrentScore().getTeamBet().getTeam2_logo_url()).
                                apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).error(R.mipmap.ic_launcher)).into(logoTeam2);
                    }

                    // The popup is only considered when display_msg is "yes". A non-empty url with
                    // a message just stores isFirstRun as false. In every other case the message
                    // dialog appears if isFirstRun is still true, and then false is stored. A null
                    // display_msg or url throws into this try's catch, leaving the flag unchanged.
                    try {
                        if (modelLiveLine.getPopup() != null) {
                            url = modelLiveLine.getPopup().getUrl();
                            String message = modelLiveLine.getPopup().getMessage();
                            String display_msg = modelLiveLine.getPopup().getDisplay_msg();

                            if (display_msg.equals("yes")) {

                                if (!url.isEmpty() && message != null) {

                                    isFirstRun = false;
                                    // Persisted in "MY_PREFS", which onCreate reads on the next
                                    // launch.
                                    prefs.edit().putBoolean("isFirstRun", isFirstRun).apply();

                                } else {

                                    if (isFirstRun) {

                                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                        builder.setMessage(message).setCancelable(false).setNegativeButton("CLOSE", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                        // Kept in alert so that onStop can dismiss it.
                                        alert = builder.create();
                                        alert.show();

                                    }
                                    isFirstRun = false;

                                    prefs.edit().putBoolean("isFirstRun", isFirstRun).apply();
                                }

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The batting and bowling panels are filled only when playing_team is known.
                    if (playing_team != null) {


                        if (playing_team.equals("team_1")) {

                            // Each key under batting is one player entry. optInt and optString
                            // give 0 and an empty string for missing fields, and optDouble gives
                            // NaN. Only entries with isplaying "yes" and isstrike "1" or "2" are
                            // kept, in the order the keys are iterated.
                            JSONObject jsonObject2 = jsonObject.getJSONObject("scoreboard").getJSONObject("team_1").getJSONObject("batting");
                            ArrayList<Batting> battingArrayList = new ArrayList<>();
                            for (Iterator<String> keys = jsonObject2.keys(); keys.hasNext(); ) {

                                Batting batting = new Batting();
                                String key = keys.next();
                                batting.setBattingTeamId(key);
                                try {
                                    JSONObject jsonObject1 = new JSONObject(jsonObject2.get(key).toString());


                                    batting.set4s(jsonObject1.optInt("4s"));
                                    batting.set6s(jsonObject1.optInt("6s"));
                                    batting.setBalls(jsonObject1.optInt("balls"));
                                    batting.setRun(jsonObject1.optInt("run"));
                                    batting.setName(jsonObject1.optString("name"));
                                    batting.setSr(jsonObject1.optDouble("sr"));
                                    batting.setIsplaying(jsonObject1.optString("isplaying"));
                                    batting.setIsstrike(jsonObject1.optString("isstrike"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A malformed entry only hides the wait dialog; the loop
                                    // continues with the next key.
                                    hidepDialog();
                                }

                                if (batting.getIsplaying() != null && batting.getIsplaying().equals("yes")) {

                                    if (batting.getIsstrike().equals("1")) {
                                        battingArrayList.add(batting);
                                    }
                                    if (batting.getIsstrike().equals("2")) {
                                        battingArrayList.add(batting);
                                    }

                                }


                            }
                            Log.e("battinglist", "" + battingArrayList);
                            if (battingArrayList.size() != 0) {

                                // Puts the striker (isstrike "1") at index 0 so the "*" lands on
                                // the right name. With only one kept entry, right after a wicket,
                                // the second batsman's row keeps what it showed.
                                if (battingArrayList.get(0).getIsstrike().equals("2") && battingArrayList.size() > 1) {
                                    Collections.swap(battingArrayList, 0, 1);
                                }
                                Log.e("battinglist", "" + battingArrayList);
                                // The first kept entry always receives the "*" marker. Strike rate
                                // prints as Java prints a double, e.g. 133.33, or NaN when sr was
                                // missing.
                                tvPlayer1.setText(battingArrayList.get(0).getName() + "*");
                                tvScore1.setText("" + battingArrayList.get(0).getRun());
                                tvball1.setText("" + battingArrayList.get(0).getBalls());
                                tv41.setText("" + battingArrayList.get(0).get4s());
                                tv61.setText("" + battingArrayList.get(0).get6s());
                                tvsr1.setText("" + battingArrayList.get(0).getSr());

                                // Without a second kept entry, the second batsman's views keep
                                // their previous values.
                                if (battingArrayList.size() > 1) {
                                    tvPlayer2.setText(battingArrayList.get(1).getName());
                                    tvScore2.setText("" + battingArrayList.get(1).getRun());
                                    tvball2.setText("" + battingArrayList.get(1).getBalls());
                                    tv42.setText("" + battingArrayList.get(1).get4s());
                                    tv62.setText("" + battingArrayList.get(1).get6s());
                                    tvsr2.setText("" + battingArrayList.get(1).getSr());
                                }
                            }


                        } else {
                            // This branch covers any playing_team other than "team_1" and applies
                            // the same filtering and striker swap to team_2's entries.
                            JSONObject jsonObject2 = jsonObject.getJSONObject("scoreboard").getJSONObject("team_2").getJSONObject("batting");
                            ArrayList<Batting> battingArrayList = new ArrayList<>();
                            for (Iterator<String> keys = jsonObject2.keys(); keys.hasNext(); ) {

                                Batting batting = new Batting();
                                String key = keys.next();
                                batting.setBattingTeamId(key);
                                try {
                                    JSONObject jsonObject1 = new JSONObject(jsonObject2.get(key).toString());


                                    batting.set4s(jsonObject1.optInt("4s"));
                                    batting.set6s(jsonObject1.optInt("6s"));
                                    batting.setBalls(jsonObject1.optInt("balls"));
                                    batting.setRun(jsonObject1.optInt("run"));
                                    batting.setName(jsonObject1.optString("name"));
                                    batting.setSr(jsonObject1.optDouble("sr"));
                                    batting.setIsplaying(jsonObject1.optString("isplaying"));
                                    batting.setIsstrike(jsonObject1.optString("isstrike"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    hidepDialog();
                                }

                                if (batting.getIsplaying() != null && batting.getIsplaying().equals("yes")) {

                                    if (batting.getIsstrike().equals("1")) {
                                        battingArrayList.add(batting);
                                    }
                                    if (batting.getIsstrike().equals("2")) {
                                        battingArrayList.add(batting);
                                    }

                                }


                            }
                            Log.e("battinglist", "" + battingArrayList);

                            if (battingArrayList.size() != 0) {

                                if (battingArrayList.get(0).getIsstrike().equals("2") && battingArrayList.size() > 1) {
                                    Collections.swap(battingArrayList, 0, 1);
                                }
                                Log.e("battinglist", "" + battingArrayList);
                                tvPlayer1.setText(battingArrayList.get(0).getName() + "*");
                                tvScore1.setText("" + battingArrayList.get(0).getRun());
                                tvball1.setText("" + battingArrayList.get(0).getBalls());
                                tv41.setText("" + battingArrayList.get(0).get4s());
                                tv61.setText("" + battingArrayList.get(0).get6s());
                                tvsr1.setText("" + battingArrayList.get(0).getSr());

                                if (battingArrayList.size() > 1) {
                                    tvPlayer2.setText(battingArrayList.get(1).getName());

                                    // Length counts the characters just set. A 17-character name
                                    // uses _3sdp and a 22-character name uses _2sdp. The size is
                                    // never set back, so a shorter name later keeps the reduced
                                    // size.
                                    int lengthBatt2 = tvPlayer2.length();

                                    // Shrink long names of the second batsman
                                    if (lengthBatt2 >= 16 && lengthBatt2 < 20) {
                                        tvPlayer2.setTextSize(getResources().getDimension(R.dimen._3sdp));
                                    }
                                    if (lengthBatt2>=20){
                                        tvPlayer2.setTextSize(getResources().getDimension(R.dimen._2sdp));
                                    }

                                    tvScore2.setText("" + battingArrayList.get(1).getRun());
                                    tvball2.setText("" + battingArrayList.get(1).getBalls());
                                    tv42.setText("" + battingArrayList.get(1).get4s());
                                    tv62.setText("" + battingArrayList.get(1).get6s());
                                    tvsr2.setText("" + battingArrayList.get(1).getSr());
                                }
                            }

                        }


                        if (playing_team.equals("team_1")) {
                            // Only bowling entries whose isbowling is "yes" are kept, and only the
                            // first kept entry is shown.
                            JSONObject jsonObject3 = jsonObject.getJSONObject("scoreboard").getJSONObject("team_1").getJSONObject("bowling");

                            ArrayList<Bowling> bowllist2 = new ArrayList<>();
                            for (Iterator<String> keys = jsonObject3.keys(); keys.hasNext(); ) {
                                Bowling bowling = new Bowling();
                                String key = keys.next();
                                bowling.setBowlingID(key);
                                try {
                                    JSONObject jsonObject1 = new JSONObject(jsonObject3.get(key).toString());

                                    bowling.setEco(jsonObject1.optDouble("eco"));
                                    bowling.setIsbowling(jsonObject1.optString("isbowling"));
                                    bowling.setM(jsonObject1.optInt("m"));
                                    bowling.setName(jsonObject1.optString("name"));
                                    bowling.setOvers(jsonObject1.optDouble("overs"));
                                    bowling.setRuns(jsonObject1.optInt("runs"));
                                    bowling.setWicket(jsonObject1.optInt("wicket"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    hidepDialog();
                                }

                                if (bowling.getIsbowling() != null && bowling.getIsbowling().equals("yes")) {
                                    bowllist2.add(bowling);
                                }

                            }

                            Log.e("bowlplayingArrayList", "" + bowllist2);
                            if (bowllist2.size() != 0) {
                                tvBowler.setText(bowllist2.get(0).getName());

                                // Overs are printed without a trailing ".0": 4.0 prints as "4.0",
                                // splits into 4 and 0, and shows "4", while 3.2 shows "3.2". The
                                // same rule is applied to the match overs further down.
                                String a = Double.toString(bowllist2.get(0).getOvers());
                                String number[] = a.split("\\.");
                                int x = Integer.parseInt(number[0]);
                                int y = Integer.parseInt(number[1]);

                                if (y > 0) {
                                    tvbowlingplayerrun.setText("" + bowllist2.get(0).getOvers());
                                    tvbrun.setText("" + bowllist2.get(0).getRuns());

                                    bwkt.setText("" + bowllist2.get(0).getWicket());
                                    beco.setText("" + bowllist2.get(0).getEco());

                                } else {
                                    tvbowlingplayerrun.setText("" + x);
                                    tvbrun.setText("" + bowllist2.get(0).getRuns());

                                    bwkt.setText("" + bowllist2.get(0).getWicket());
                                    beco.setText("" + bowllist2.get(0).getEco());

                                }

                            }


                        } else {

                            // The same bowler handling as the team_1 branch, applied to team_2's
                            // bowling entries.
                            JSONObject jsonObject3 = jsonObject.getJSONObject("scoreboard").getJSONObject("team_2").getJSONObject("bowling");

                            ArrayList<Bowling> bowllist2 = new ArrayList<>();
                            for (Iterator<String> keys = jsonObject3.keys(); keys.hasNext(); ) {
                                Bowling bowling = new Bowling();
                                String key = keys.next();
                                bowling.setBowlingID(key);

                                try {
                                    JSONObject jsonObject1 = new JSONObject(jsonObject3.get(key).toString());

                                    bowling.setEco(jsonObject1.optDouble("eco"));
                                    bowling.setIsbowling(jsonObject1.optString("isbowling"));
                                    bowling.setM(jsonObject1.optInt("m"));
                                    bowling.setName(jsonObject1.optString("name"));
                                    bowling.setOvers(jsonObject1.optDouble("overs"));
                                    bowling.setRuns(jsonObject1.optInt("runs"));
                                    bowling.setWicket(jsonObject1.optInt("wicket"));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    hidepDialog();
                                }

                                if (bowling.getIsbowling() != null && bowling.getIsbowling().equals("yes")) {
                                    bowllist2.add(bowling);
                                }
                            }
                            Log.e("bowlinglist2", "" + bowllist2);
                            if (bowllist2.size() != 0) {

                                tvBowler.setText(bowllist2.get(0).getName());
                                String a = Double.toString(bowllist2.get(0).getOvers());
                                String number[] = a.split("\\.");
                                int x = Integer.parseInt(number[0]);
                                int y = Integer.parseInt(number[1]);

                                if (y > 0) {
                                    tvbowlingplayerrun.setText("" + bowllist2.get(0).getOvers());
                                    tvbrun.setText("" + bowllist2.get(0).getRuns());

                                    bwkt.setText("" + bowllist2.get(0).getWicket());
                                    beco.setText("" + bowllist2.get(0).getEco());

                                } else {
                                    tvbowlingplayerrun.setText("" + x);
                                    tvbrun.setText("" + bowllist2.get(0).getRuns());

                                    bwkt.setText("" + bowllist2.get(0).getWicket());
                                    beco.setText("" + bowllist2.get(0).getEco());

                                }
                            }
                        }
                    }


                    // Captured in fields so that the posted runnable and speakOut see the values
                    // from this snapshot.
                    other_description_short_name = modelLiveLine.getOther_description_short_name();
                    short_command = modelLiveLine.getshort_command();

                    // The new command and overs are saved now, while the pre_desc and
                    // overpreference fields still hold the earlier values. The runnable compares
                    // against those fields and reloads them from prefs only after a clip plays, so
                    // with sound off the fields keep their older values.
                    editor = getSharedPreferences("MY_PREFS", MODE_PRIVATE).edit();
                    editor.putString("pre_desc", short_command);
                    // Stored as String.valueOf of the double, e.g. "12.3", which is the form the
                    // comparison below uses.
                    editor.putString("over", String.valueOf(modelLiveLine.getCurrentScore().getTeamBet().getCurrentOvers()));
                    editor.apply();

                    // Posting defers the description text and the clip decision until this
                    // callback has returned.
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tvOtherDesc.setText(modelLiveLine.getOther_description());

                            // Play the sound only when the ball or the over has changed
                            if (prefs.getInt("ON", -1) == 1) {
                                // For example, previous "4" at 12.3 and new "4" at 12.4 differ in
                                // overs, so a clip plays. The same command at the same over stays
                                // silent.
                                if (!pre_desc.equals(short_command) || (!overpreference.equals(String.valueOf(modelLiveLine.getCurrentScore().getTeamBet().getCurrentOvers())))) {
                                    speakOut();
                                    pre_desc = prefs.getString("pre_desc", "");
                                    overpreference = prefs.getString("over", "");
                                }
                            }
                            Log.i("neb", other_description_short_name);
                        }
                    });


                    try {
                        if (tvOtherDesc != null) {
                            // The runnable posted above has not run yet, so this pass works on the
                            // text already shown in tvOtherDesc. Text that is not Spannable throws
                            // ClassCastException into this catch.
                            removeUnderlines((Spannable) tvOtherDesc.getText());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hidepDialog();
                    }

                    Log.e("livelinetest ", "short command is:" + modelLiveLine.getshort_command());
                    // The list is rebuilt only when the server sends a non-empty commentary;
                    // otherwise the previous list stays in place.
                    if (modelLiveLine.getCommentery() != null) {
                        if (modelLiveLine.getCommentery().size() > 0) {
                            commentery = new ArrayList<>();
                            commentery.addAll(modelLiveLine.getCommentery());

                            //adding special url
                            Commentery entity = new Commentery();
                            entity.setTitle("Enable Speech");
                            entity.setUrl("tts");
                            commentery.add(entity);

                        }
                    }
                    try {

                        // Comma-separated results of the latest balls, e.g. "1,4,0,W,2,6", fill
                        // the six chips in order. "4" and "6" turn green, "0" turns yellow with
                        // black text, "W" or "W1" turns red, and anything else turns blue. With
                        // fewer than six entries, get throws at the first missing index and the
                        // catch below leaves the remaining chips as they were.
                        ArrayList<String> last_over = new ArrayList<>(Arrays.asList(modelLiveLine.getCurrentScore().getTeamBet().getLast_over().split(",")));

                        if (last_over.size() != 0) {

                            if (last_over.get(0) == null) {
                                tvlastoneball.setText("0");
                            } else {

                                tvlastoneball.setText(last_over.get(0));

                                if (last_over.get(0).equals("4")||last_over.get(0).equals("6")) {

                                    tvlastoneball.setBackgroundResource(R.drawable.cicular_green);
                                    tvlastoneball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else if (last_over.get(0).equals("0")) {

                                    tvlastoneball.setBackgroundResource(R.drawable.border_yellow);
                                    tvlastoneball.setTextColor(getResources().getColor(R.color.black));
                                } else if (last_over.get(0).equals("W") || last_over.get(0).equals("W1")) {

                                    tvlastoneball.setBackgroundResource(R.drawable.red_round);
                                    tvlastoneball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else {

                                    tvlastoneball.setBackgroundResource(R.drawable.circular_blue);
                                    tvlastoneball.setTextColor(getResources().getColor(R.color.clr_white));
                                }
                            }


                            // The second chip follows the same colour rule as the first.
                            if (last_over.get(1) == null) {
                                tvlasttwoball.setText("0");
                            } else {
                                tvlasttwoball.setText(last_over.get(1));

                                if (last_over.get(1).equals("4") || last_over.get(1).equals("6")) {

                                    tvlasttwoball.setBackgroundResource(R.drawable.cicular_green);
                                    tvlasttwoball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else if (last_over.get(1).equals("0")) {

                                    tvlasttwoball.setBackgroundResource(R.drawable.border_yellow);
                                    tvlasttwoball.setTextColor(getResources().getColor(R.color.black));
                                } else if (last_over.get(1).equals("W") || last_over.get(1).equals("W1")) {

                                    tvlasttwoball.setBackgroundResource(R.drawable.red_round);
                                    tvlasttwoball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else {

                                    tvlasttwoball.setBackgroundResource(R.drawable.circular_blue);
                                    tvlasttwoball.setTextColor(getResources().getColor(R.color.clr_white));
                                }
                            }


                            // The third chip, with the same colour rule.
                            if (last_over.get(2) == null) {
                                tvlastthreeball.setText("0");
                            } else {
                                tvlastthreeball.setText(last_over.get(2));

                                if (last_over.get(2).equals("4") || last_over.get(2).equals("6")) {

                                    tvlastthreeball.setBackgroundResource(R.drawable.cicular_green);
                                    tvlastthreeball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else if (last_over.get(2).equals("0")) {

                                    tvlastthreeball.setBackgroundResource(R.drawable.border_yellow);
                                    tvlastthreeball.setTextColor(getResources().getColor(R.color.black));
                                } else if (last_over.get(2).equals("W") || last_over.get(2).equals("W1")) {

                                    tvlastthreeball.setBackgroundResource(R.drawable.red_round);
                                    tvlastthreeball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else {

                                    tvlastthreeball.setBackgroundResource(R.drawable.circular_blue);
                                    tvlastthreeball.setTextColor(getResources().getColor(R.color.clr_white));
                                }
                            }


                            // The fourth chip, with the same colour rule.
                            if (last_over.get(3) == null) {
                                tvlastfourball.setText("0");
                            } else {
                                tvlastfourball.setText(last_over.get(3));

                                if (last_over.get(3).equals("4") || last_over.get(3).equals("6")) {

                                    tvlastfourball.setBackgroundResource(R.drawable.cicular_green);
                                    tvlastfourball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else if (last_over.get(3).equals("0")) {

                                    tvlastfourball.setBackgroundResource(R.drawable.border_yellow);
                                    tvlastfourball.setTextColor(getResources().getColor(R.color.black));
                                } else if (last_over.get(3).equals("W") || last_over.get(3).equals("W1")) {

                                    tvlastfourball.setBackgroundResource(R.drawable.red_round);
                                    tvlastfourball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else {

                                    tvlastfourball.setBackgroundResource(R.drawable.circular_blue);
                                    tvlastfourball.setTextColor(getResources().getColor(R.color.clr_white));
                                }
                            }


                            // The fifth chip, with the same colour rule.
                            if (last_over.get(4) == null) {
                                tvlastfiveball.setText("0");
                            } else {
                                tvlastfiveball.setText(last_over.get(4));
                                if (last_over.get(4).equals("4") || last_over.get(4).equals("6")) {

                                    tvlastfiveball.setBackgroundResource(R.drawable.cicular_green);
                                    tvlastfiveball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else if (last_over.get(4).equals("0")) {

                                    tvlastfiveball.setBackgroundResource(R.drawable.border_yellow);
                                    tvlastfiveball.setTextColor(getResources().getColor(R.color.black));
                                } else if (last_over.get(4).equals("W") || last_over.get(4).equals("W1")) {

                                    tvlastfiveball.setBackgroundResource(R.drawable.red_round);
                                    tvlastfiveball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else {

                                    tvlastfiveball.setBackgroundResource(R.drawable.circular_blue);
                                    tvlastfiveball.setTextColor(getResources().getColor(R.color.clr_white));
                                }
                            }


                            // The sixth chip. A sixth entry such as "W1" turns red, while "W2"
                            // would fall through to blue.
                            if (last_over.get(5) == null) {
                                tvlastsixball.setText("0");
                            } else {
                                tvlastsixball.setText(last_over.get(5));


                                if (last_over.get(5).equals("4") || last_over.get(5).equals("6")) {

                                    tvlastsixball.setBackgroundResource(R.drawable.cicular_green);
                                    tvlastsixball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else if (last_over.get(5).equals("0")) {

                                    tvlastsixball.setBackgroundResource(R.drawable.border_yellow);
                                    tvlastsixball.setTextColor(getResources().getColor(R.color.black));
                                } else if (last_over.get(5).equals("W") || last_over.get(5).equals("W1")) {

                                    tvlastsixball.setBackgroundResource(R.drawable.red_round);
                                    tvlastsixball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else {

                                    tvlastsixball.setBackgroundResource(R.drawable.circular_blue);
                                    tvlastsixball.setTextColor(getResources().getColor(R.color.clr_white));
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        // Fills the full-over row with the same colour rule as the last-over row.
                        // A null full_over throws at split before the log line, so none of these
                        // six chips change.
                        String full_over = modelLiveLine.getCurrentScore().getTeamBet().getFull_over();
                        ArrayList<String> fullOver = new ArrayList<String>(Arrays.asList(full_over.split(",")));
                        Log.i("full_over", full_over);
                        if (fullOver.size() != 0) {

                            if (fullOver.get(0) == null) {
                                tvoneball.setText("0");
                            } else {

                                tvoneball.setText(fullOver.get(0));

                                if (fullOver.get(0).equals("4") || fullOver.get(0).equals("6")) {

                                    tvoneball.setBackgroundResource(R.drawable.cicular_green);
                                    tvoneball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else if (fullOver.get(0).equals("0")) {

                                    tvoneball.setBackgroundResource(R.drawable.border_yellow);
                                    tvoneball.setTextColor(getResources().getColor(R.color.black));
                                } else if (fullOver.get(0).equals("W") || fullOver.get(0).equals("W1")) {

                                    tvoneball.setBackgroundResource(R.drawable.red_round);
                                    tvoneball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else {

                                    tvoneball.setBackgroundResource(R.drawable.circular_blue);
                                    tvoneball.setTextColor(getResources().getColor(R.color.clr_white));
                                }
                            }


                            if (fullOver.get(1) == null) {
                                tvtwoball.setText("0");
                            } else {
                                tvtwoball.setText(fullOver.get(1));

                                if (fullOver.get(1).equals("4") || fullOver.get(1).equals("6")) {

                                    tvtwoball.setBackgroundResource(R.drawable.cicular_green);
                                    tvtwoball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else if (fullOver.get(1).equals("0")) {

                                    tvtwoball.setBackgroundResource(R.drawable.border_yellow);
                                    tvtwoball.setTextColor(getResources().getColor(R.color.black));
                                } else if (fullOver.get(1).equals("W") || fullOver.get(1).equals("W1")) {

                                    tvtwoball.setBackgroundResource(R.drawable.red_round);
                                    tvtwoball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else {

                                    tvtwoball.setBackgroundResource(R.drawable.circular_blue);
                                    tvtwoball.setTextColor(getResources().getColor(R.color.clr_white));
                                }
                            }

                            if (fullOver.get(2) == null) {
                                tvthreeball.setText("0");
                            } else {
                                tvthreeball.setText(fullOver.get(2));

                                if (fullOver.get(2).equals("4") || fullOver.get(2).equals("6")) {

                                    tvthreeball.setBackgroundResource(R.drawable.cicular_green);
                                    tvthreeball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else if (fullOver.get(2).equals("0")) {

                                    tvthreeball.setBackgroundResource(R.drawable.border_yellow);
                                    tvthreeball.setTextColor(getResources().getColor(R.color.black));
                                } else if (fullOver.get(2).equals("W") || fullOver.get(2).equals("W1")) {

                                    tvthreeball.setBackgroundResource(R.drawable.red_round);
                                    tvthreeball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else {

                                    tvthreeball.setBackgroundResource(R.drawable.circular_blue);
                                    tvthreeball.setTextColor(getResources().getColor(R.color.clr_white));
                                }
                            }
                            if (fullOver.get(3) == null) {
                                tvfourball.setText("0");
                            } else {
                                tvfourball.setText(fullOver.get(3));

                                if (fullOver.get(3).equals("4") || fullOver.get(3).equals("6")) {

                                    tvfourball.setBackgroundResource(R.drawable.cicular_green);
                                    tvfourball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else if (fullOver.get(3).equals("0")) {

                                    tvfourball.setBackgroundResource(R.drawable.border_yellow);
                                    tvfourball.setTextColor(getResources().getColor(R.color.black));
                                } else if (fullOver.get(3).equals("W") || fullOver.get(3).equals("W1")) {

                                    tvfourball.setBackgroundResource(R.drawable.red_round);
                                    tvfourball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else {

                                    tvfourball.setBackgroundResource(R.drawable.circular_blue);
                                    tvfourball.setTextColor(getResources().getColor(R.color.clr_white));
                                }
                            }
                            if (fullOver.get(4) == null) {
                                tvfiveball.setText("0");
                            } else {
                                tvfiveball.setText(fullOver.get(4));

                                if (fullOver.get(4).equals("4") || fullOver.get(4).equals("6")) {

                                    tvfiveball.setBackgroundResource(R.drawable.cicular_green);
                                    tvfiveball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else if (fullOver.get(4).equals("0")) {

                                    tvfiveball.setBackgroundResource(R.drawable.border_yellow);
                                    tvfiveball.setTextColor(getResources().getColor(R.color.black));
                                } else if (fullOver.get(4).equals("W") || fullOver.get(4).equals("W1")) {

                                    tvfiveball.setBackgroundResource(R.drawable.red_round);
                                    tvfiveball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else {

                                    tvfiveball.setBackgroundResource(R.drawable.circular_blue);
                                    tvfiveball.setTextColor(getResources().getColor(R.color.clr_white));
                                }
                            }
                            if (fullOver.get(5) == null) {
                                tvsixball.setText("0");
                            } else {
                                tvsixball.setText(fullOver.get(5));

                                if (fullOver.get(5).equals("4") || fullOver.get(5).equals("6")) {

                                    tvsixball.setBackgroundResource(R.drawable.cicular_green);
                                    tvsixball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else if (fullOver.get(5).equals("0")) {

                                    tvsixball.setBackgroundResource(R.drawable.border_yellow);
                                    tvsixball.setTextColor(getResources().getColor(R.color.black));
                                } else if (fullOver.get(5).equals("W") || fullOver.get(5).equals("W1")) {

                                    tvsixball.setBackgroundResource(R.drawable.red_round);
                                    tvsixball.setTextColor(getResources().getColor(R.color.clr_white));
                                } else {

                                    tvsixball.setBackgroundResource(R.drawable.circular_blue);
                                    tvsixball.setTextColor(getResources().getColor(R.color.clr_white));
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();


                    }

                    // The session panel shows sessionovers, the two session figures, and the
                    // market rates rounded half up by Math.round, e.g. 45.5 becomes 46 and 45.4
                    // becomes 45.
                    int sessionovers = setSession.getSessionovers();
                    x_session1 = setSession.getSession1();
                    x_session2 = setSession.getSession2();
                    rate1 = Math.round(setSession.getMarketrate1());
                    rate2 = Math.round(setSession.getMarketrate2());

                    Log.i("MarketRateValue", String.valueOf(rate1));

                    tvSesionOvers.setText("" + sessionovers);
                    tvnoOfovers.setText("" + x_session1);
                    tvnoOfBall.setText(String.valueOf(x_session2));

                    tvRate1.setText("" + rate1);
                    tvRate2.setText("" + rate2);
                    // These are read before RateAnimation and SesionAnimation overwrite them
                    // below, so they hold the values saved by the previous update.
                    String rate1pref = pref.getString("rate1", "");
                    String rate2pref = pref.getString("rate2", "");

                    String session1pref = pref.getString("session1", "");
                    String session2pref = pref.getString("session2", "");

                    tvFavourite.setText("" + setSession.getFavoriteteam());

                    // Shown as runs/wickets, e.g. 145/3.
                    tvRuns.setText(modelLiveLine.getCurrentScore().getTeamBet().getCurrentR() + "/" + modelLiveLine.getCurrentScore().getTeamBet().getCurrentW());

                    tvPlayerTeam.setText("" + modelLiveLine.getCurrentScore().getTeamBet().getTitle());
                    tvFieldTeam.setText("" + modelLiveLine.getCurrentScore().getTeamBet().getBowling_team_title());
                    tvRunN.setText("" + modelLiveLine.getCurrentScore().getTeamBet().getRunsN());
                    tvRRR.setText("" + modelLiveLine.getCurrentScore().getTeamBet().getRrr());
                    tvBallsR.setText("" + modelLiveLine.getCurrentScore().getTeamBet().getBallsR());
                    tvrunleft.setText("" + modelLiveLine.getCurrentScore().getTeamBet().getRun_left());

                    tvteam2cscore.setText(modelLiveLine.getCurrentScore().getTeamBet().getTeam2_current_r() + "/" + modelLiveLine.getCurrentScore().getTeamBet().getTeam2_current_w());
                    tvteam2crunrate.setText("" + modelLiveLine.getCurrentScore().getTeamBet().getTeam2_run_rate());

                    // The current overs use the same ".0" trimming as the bowler's overs: 18.0
                    // shows "18" and 18.4 shows "18.4".
                    String a = Double.toString(modelLiveLine.getCurrentScore().getTeamBet().getCurrentOvers());
                    String number[] = a.split("\\.");
                    int x = Integer.parseInt(number[0]);
                    int y = Integer.parseInt(number[1]);

                    if (y > 0) {
                        tvOvers.setText("" + modelLiveLine.getCurrentScore().getTeamBet().getCurrentOvers());
                    } else {
                        tvOvers.setText("" + x);
                    }


                    // The second team's overs follow the same trimming rule.
                    String a_2 = Double.toString(modelLiveLine.getCurrentScore().getTeamBet().getTeam2_current_overs());
                    String number_2[] = a_2.split("\\.");
                    int x2 = Integer.parseInt(number_2[0]);
                    int y2 = Integer.parseInt(number_2[1]);

                    if (y2 > 0) {
                        tvteam2cover.setText("" + modelLiveLine.getCurrentScore().getTeamBet().getTeam2_current_overs());
                    } else {
                        tvteam2cover.setText("" + x2);
                    }


                    // Session length in balls, e.g. 20 session overs give 120.
                    int total_balls = sessionovers * 6;


                    try {

                        int currentR = modelLiveLine.getCurrentScore().getTeamBet().getCurrentR();
                        double sessionsOvers = modelLiveLine.getCurrentScore().getTeamBet().getCurrentOvers();

                        // Runs still needed to reach the second session figure, e.g. 120 − 98 =
                        // 22. Zero or a negative result shows "0".
                        int x_run = x_session2 - currentR;

                        if (x_run > 0) {
                            tvnXRuns.setText("" + x_run);
                        } else {
                            tvnXRuns.setText("0");
                        }

                        String over = String.valueOf(sessionsOvers);

                        String[] spiltedovers = over.split("\\.");

                        int balls = 0;

                        // Convert the current overs (e.g. 12.3) into balls
                        if (spiltedovers != null && spiltedovers.length > 1) {
                            // The digit after the point is taken as balls: 12.3 gives 12*6+3 = 75,
                            // so with 120 session balls x_ball2 is 45. Zero or fewer shows "0".
                            int ovr = Integer.valueOf(spiltedovers[0]);
                            int blls = Integer.valueOf(spiltedovers[1]);
                            balls = ovr * 6 + blls;

                        } else {
                            balls = (int) sessionsOvers * 6;
                        }


                        int x_ball2 = total_balls - balls;

                        if (x_ball2 > 0) {
                            tvXBall.setText("" + x_ball2);
                        } else {
                            tvXBall.setText("0");

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        hidepDialog();
                    }


                    // Each key under comments_app2 becomes one Comment with its title and
                    // descrption, spelled as in the data. A missing comments_app2 throws into the
                    // outer catch after all the views above have already been updated.
                    JSONObject jsonObject2 = jsonObject.getJSONObject("LiveLine").getJSONObject("comments_app2");
                    ArrayList<Comment> commentArrayList = new ArrayList<>();

                    for (Iterator<String> keys = jsonObject2.keys(); keys.hasNext(); ) {
                        Comment comment = new Comment();

                        String key = keys.next();

                        comment.setCommentID(key);

                        try {
                            JSONObject jsonObject1 = new JSONObject(jsonObject2.get(key).toString());

                            comment.setTitle(jsonObject1.optString("title"));
                            comment.setDescrption(jsonObject1.optString("descrption"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hidepDialog();
                        }


                        commentArrayList.add(comment);
                    }

                    Log.e("comments", "" + commentArrayList);

                    // A new adapter is built for each snapshot, and the header is re-attached
                    // before setAdapter so it stays above the new rows.
                    commentsAdp = new CommentsAdp(commentArrayList, MainActivity.this);
                    lvliveline.removeHeaderView(v);
                    lvliveline.addHeaderView(v);
                    lvliveline.setAdapter(commentsAdp);
                    commentsAdp.notifyDataSetChanged();
                    commentsAdp.notifyDataSetInvalidated();

                    if (rate1pref.equals("" + rate1) || rate2pref.equals("" + rate2)) {
                    }
                    // Both animations run on every update, shaking the figures for 500 ms and
                    // saving the values now shown.
                    RateAnimation();

                    if (session1pref.equals("" + x_session1) || session2pref.equals("" + x_session2)) {
                    }
                    SesionAnimation();

                    // Reached only when the whole update parsed; failure paths hide the dialog in
                    // their own catch blocks.
                    hidepDialog();
                } catch (Exception e) {
                    Log.i("error", String.valueOf(e));
                    e.printStackTrace();
                    hidepDialog();
                }
            }

            // Logs the error and hides the dialog. After a cancellation, no further snapshots
            // arrive through this listener.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("error", "" + databaseError);
                hidepDialog();
            }
        };
        mDatabase.addValueEventListener(valueEventListener);

        // Both callbacks are empty, so snapshots from RecentMatches/data change nothing here. The
        // listener is removed in onDestroy.
        recentMatchesListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        mDatabase.child("RecentMatches").child("data").addValueEventListener(recentMatchesListener);


    }


    /**
     * QUEUE_FLUSH drops anything still queued before speaking. The utterance id comes from the
     * activity's hashCode, so it is the same on every call. Requires tts to have been created.
     */
    private void ttsGreater21(String text) {
        String utteranceId = this.hashCode() + "";
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    /**
     * A TextToSpeech that has been shut down cannot be reused, so any later speech needs a new
     * instance.
     */
    @Override
    public void onPause() {

        isrunning = false;
        try {
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }


    /**
     * Dismisses the popup if it is still open and releases the clip player. playsound creates a
     * fresh player on its next call.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (alert != null) {
            if (alert.isShowing()) {
                alert.dismiss();
            }
        }

        if (ring != null) {
            ring.release();
        }
    }

    @Override
    public void onResume() {
        isrunning = true;
        super.onResume();
    }

    @Override
    public void onDestroy() {
        isrunning = false;
        // Detaches the listeners so updates stop reaching this destroyed activity's views.
        if (mDatabase != null) {
            if (valueEventListener != null) {
                mDatabase.removeEventListener(valueEventListener);
            }
            mDatabase.child("LiveLine").child("data").removeEventListener(fancodeListener);
            if (recentMatchesListener != null) {
                mDatabase.child("RecentMatches").child("data").removeEventListener(recentMatchesListener);
            }
        }
        // Both ad objects are destroyed only when they exist; an ad that never loaded leaves
        // nativeAd null.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (mNativeBannerAd != null) {
            mNativeBannerAd.destroy();
        }
        // Shuts down tts in the same way as onPause, in case onDestroy is reached with an instance
        // still set.
        try {
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Set by fancodeListener and appended to the commentary, squad and score card web paths.
     */
    public String fancode;

    /**
     * Shakes both rate views, commits their current texts under rate1 and rate2, and clears the
     * animation after 500 ms so the shake stops at that point. Needs editor, which initWidget
     * assigns before its first call.
     */
    public void RateAnimation() {
        tvRate1.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shakers));
        tvRate2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shakers));

        editor.putString("rate1", tvRate1.getText().toString());
        editor.putString("rate2", tvRate2.getText().toString());
        editor.commit();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvRate1.clearAnimation();
                tvRate2.clearAnimation();

            }
        }, 500);
    }

    /**
     * The same shake, save and 500 ms clear, applied to the two session figures under session1 and
     * session2.
     */
    public void SesionAnimation() {
        tvnoOfovers.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shakers));
        tvnoOfBall.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shakers));

        editor.putString("session1", tvnoOfovers.getText().toString());
        editor.putString("session2", tvnoOfBall.getText().toString());
        editor.commit();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvnoOfovers.clearAnimation();
                tvnoOfBall.clearAnimation();

            }
        }, 500);
    }

    /**
     * The clip player; playsound replaces it for each clip.
     */
    MediaPlayer ring;
    /**
     * Shared by the header click handlers before they hand it to FullScreen.
     */
    Intent intent;

    /**
     * Replaces each URLSpan with a URLSpanNoUnderline for the same URL over the same start and
     * end. getSpans returns a separate array, so removing and adding spans does not disturb the
     * loop.
     */
    public static void removeUnderlines(Spannable p_Text) {
        URLSpan[] spans = p_Text.getSpans(0, p_Text.length(), URLSpan.class);

        for (URLSpan span : spans) {
            int start = p_Text.getSpanStart(span);
            int end = p_Text.getSpanEnd(span);

            p_Text.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            p_Text.setSpan(span, start, end, 0);
        }

    }


    /**
     * Matches short_command exactly against each code and plays its raw clip. Several codes share
     * a clip: "cowc" plays wc, "00" plays zero and "cowi" plays wi. The codes are all distinct, so
     * at most one branch plays. An unknown or null command plays nothing.
     */
    public void speakOut() {

        if (short_command != null) {

            if (short_command.equals("nb")) {
                playsound(R.raw.nb);
            }
            if (short_command.equals("wc")) {
                playsound(R.raw.wc);
            }
            if (short_command.equals("cowc")) {
                playsound(R.raw.wc);
            }
            if (short_command.equals("wc1")) {
                playsound(R.raw.wc1);
            }
            if (short_command.equals("wc2")) {
                playsound(R.raw.wc2);
            }
            if (short_command.equals("nb1")) {
                playsound(R.raw.nb1);
            }
            if (short_command.equals("nb2")) {
                playsound(R.raw.nb2);
            }
            if (short_command.equals("nb3")) {
                playsound(R.raw.nb3);
            }
            if (short_command.equals("nb4")) {
                playsound(R.raw.nb4);
            }
            if (short_command.equals("nb5")) {
                playsound(R.raw.nb5);
            }
            if (short_command.equals("nb6")) {
                playsound(R.raw.nb6);
            }
            if (short_command.equals("0")) {
                playsound(R.raw.zero);
            }
            if (short_command.equals("00")) {
                playsound(R.raw.zero);
            }
            if (short_command.equals("1")) {
                playsound(R.raw.one);
            }
            if (short_command.equals("11")) {
                playsound(R.raw.one);
            }
            if (short_command.equals("2")) {
                playsound(R.raw.two);
            }
            if (short_command.equals("22")) {
                playsound(R.raw.two);
            }
            if (short_command.equals("3")) {
                playsound(R.raw.three);
            }
            if (short_command.equals("33")) {
                playsound(R.raw.three);
            }
            if (short_command.equals("4")) {
                playsound(R.raw.four);
            }
            if (short_command.equals("44")) {
                playsound(R.raw.four);
            }
            if (short_command.equals("6")) {
                playsound(R.raw.six);
            }
            if (short_command.equals("66")) {
                playsound(R.raw.six);
            }

            if (short_command.equals("ov")) {
                playsound(R.raw.ov);
            }

            if (short_command.equals("wi")) {
                playsound(R.raw.wi);
            }
            if (short_command.equals("cowi")) {
                playsound(R.raw.wi);
            }

            if (short_command.equals("wi1")) {
                playsound(R.raw.wi1);
            }
            if (short_command.equals("wi2")) {
                playsound(R.raw.wi2);
            }
            if (short_command.equals("wi3")) {
                playsound(R.raw.wi3);
            }
            if (short_command.equals("wi4")) {
                playsound(R.raw.wi4);
            }
            if (short_command.equals("b")) {
                playsound(R.raw.b);
            }
            if (short_command.equals("th")) {
                playsound(R.raw.th);
            }
            if (short_command.equals("pl")) {
                playsound(R.raw.pl);
            }
            if (short_command.equals("ha")) {
                playsound(R.raw.ha);
            }

            if (short_command.equals("ap")) {
                playsound(R.raw.ap);
            }

            if (short_command.equals("no")) {
                playsound(R.raw.no);
            }

        }
    }


    /**
     * The guard keeps a second show from stacking on a dialog that is already visible.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Public because many failure paths call it; it does nothing when the dialog is already
     * hidden.
     */
    public void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Releasing first means only one clip plays at a time, and a new clip cuts off one that is
     * still playing.
     */
    public void playsound(int mp3) {
        ring.release();
        ring = MediaPlayer.create(this, mp3);
        ring.start();
    }

    /**
     * The target activity is started only from the callback passed to displayInterstitial, never
     * directly here.
     */
    public void FullScreen(final Intent intent) {

        loadintertialads.getInstance().displayInterstitial(MainActivity.this, new loadintertialads.MyCallback() {
            @Override
            public void callbackCall() {
                startActivity(intent);
            }
        });
    }


    /**
     * Opens the commentary page for the current fancode in WebViewActivity.
     */
    public void onClickCommentary() {

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "Commentary");
        String urlString = "https://scores.example/n-api/commentary/" + fancode;
        intent.putExtra("url", urlString);
        startActivity(intent);
    }


    /**
     * Opens the squad page for the current fancode in the same way.
     */
    public void onClickSquad() {

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "Squad");
        String urlString = "https://scores.example/n-api/squad/" + fancode;
        intent.putExtra("url", urlString);
        startActivity(intent);
    }

    /**
     * The timestamp query value makes the score card address different on every open.
     */
    public void onClickScore() {
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "Score Card");
        String urlString = "https://scores.example/n-api/scorecard/" + fancode + "?timestamp=" + timeStamp;
        intent.putExtra("url", urlString);
        startActivity(intent);
    }

    /**
     * Adds one drawer entry with a fixed icon. Its click opens WebViewActivity with the given name
     * as title and link as url, and returns true to mark the click handled.
     */
    public void addMenuItemInNavMenuDrawer(String name, String link) {

        NavigationView navView = findViewById(R.id.nav_view);
        Menu menu = navView.getMenu();
        MenuItem menuItem = menu.add(name);
        menuItem.setIcon(R.drawable.points_table_icon);
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("title", name);
                intent.putExtra("url", link);
                startActivity(intent);
                return true;
            }
        });
        navView.invalidate();
    }


    /**
     * Loads a com.facebook.ads native banner. On load it hides the adtext placeholder and adds a
     * rendered view of height type HEIGHT_100 to the container. Errors are ignored, so the
     * placeholder stays visible.
     */
    private void showBannerNative() {

        mNativeBannerAd = new NativeBannerAd(this, getString(R.string.fb_native_banner));
        NativeAdListener mNativeBannerAdLoadListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                adtext.setVisibility(View.GONE);
                View adView = NativeBannerAdView.render(MainActivity.this, mNativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                nativeBannerAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        mNativeBannerAd.setAdListener(mNativeBannerAdLoadListener);
        mNativeBannerAd.loadAd();
    }

    /**
     * Requests one AdMob unified native ad with default video options. On load it hides
     * adtext_native, destroys any previous ad, keeps the new one, inflates the native layout,
     * fills it, and replaces adLayout's children. Load failures are ignored.
     */
    public void admobNativeAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                adtext_native.setVisibility(View.GONE);

                if (nativeAd != null) {
                    nativeAd.destroy();
                }

                nativeAd = unifiedNativeAd;

                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.google_native_banner_playstore, null);

                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                adLayout.removeAllViews();
                adLayout.addView(adView);
            }

        });

        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers the media, headline, body and call-to-action views, then fills them. A null body
     * or call-to-action is made INVISIBLE, which keeps its space in the layout. setNativeAd is
     * called last, after every asset view has been registered and filled.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        adView.setNativeAd(nativeAd);
    }
}
