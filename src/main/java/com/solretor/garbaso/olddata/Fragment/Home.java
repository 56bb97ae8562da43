/*
 * Builds the home screen as a fragment with eight tiles, a separate image, and an ad banner, and
 * attaches an entrance animation to each tile. Every tap first goes through
 * AdFB.displayInterstitial. The target activity is started, with a slide transition, only inside
 * the callback passed to it. The fragment itself is the listener for all tiles, so one onClick
 * dispatches on view id, while the image has its own anonymous listener. onResume resets the
 * host's action bar title each time the fragment comes back to the foreground.
 */
package com.solretor.garbaso.olddata.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solretor.garbaso.MainActivity;
import com.solretor.garbaso.R;
import com.solretor.garbaso.RecentMatchMain;
import com.solretor.garbaso.PointTableActivity;
import com.solretor.garbaso.olddata.ScheduleActivity;
import com.solretor.garbaso.olddata.ad.AdFB;

/**
 * Implements View.OnClickListener so that one onClick can serve all eight tiles registered in
 * onCreateView.
 */
public class Home extends Fragment implements View.OnClickListener{
    /**
     * Loaded in onCreateView from the "home_item_count" preferences under item_countKEY; it stays
     * 0 when nothing has been stored there.
     */
    private int home_item_count = 0;
    private LinearLayout btn_scheduale,btn_team,btn_livescore,btn_winner,btn_point,btn_venue,btn_play,btn_record;
     Fragment selectedFragment = null;
     /**
      * Root view from onCreateView, kept as a field because LoadAd finds its banner container
      * through it.
      */
     View inflate;
    private ImageView live_scrore;

    public Home() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflate = inflater.inflate(R.layout.fragment_home, container, false);

        // Must come after inflate is assigned: LoadAd calls findViewById on that field, which is
        // still null before this point.
        LoadAd();

        live_scrore = inflate.findViewById(R.id.live_scrore);
        live_scrore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the next screen is deferred to the callbackCall handed to AdFB; nothing
                // here starts the activity directly, so it opens only when AdFB invokes that
                // callback.
                AdFB.getInstance().displayInterstitial(getActivity(), new AdFB.MyCallback() {
                    @Override
                    public void callbackCall() {
                        Intent liveLine = new Intent(getActivity(), MainActivity.class);
                        startActivity(liveLine);
                        // Same slide-in-right / slide-out-left pair used by every navigation in
                        // this fragment; LiveScore.finish plays the mirror pair when leaving.
                        getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
                    }
                });

            }
        });


        // Each lookup has to find its id in fragment_home, since the very next statements call
        // setAnimation and setOnClickListener on these views.
        btn_scheduale= inflate.findViewById(R.id.btn_scheduale);
        btn_team = inflate.findViewById(R.id.btn_team);
        btn_livescore = inflate.findViewById(R.id.btn_livescore);
        btn_winner = inflate.findViewById(R.id.btn_winner);
        btn_point =  inflate.findViewById(R.id.btn_point);
        btn_venue = inflate.findViewById(R.id.btn_venue);
        btn_play =  inflate.findViewById(R.id.btn_play);
        btn_record =  inflate.findViewById(R.id.btn_record);


        // setAnimation only attaches the loaded animation; with its start time unset it begins the
        // next time the tile is drawn, so the tiles animate as the fragment first appears.
        btn_scheduale.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.uptodown));
        btn_team.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.uptodown));
        btn_livescore.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.uptodown));
        btn_winner.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.anime_left_to_right));
        btn_point.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.anime_right_to_left));
        btn_venue.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.downtoup));
        btn_play.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.downtoup));
        btn_record.setAnimation(AnimationUtils.loadAnimation(getContext(),R.anim.downtoup));

        SharedPreferences TapTG = getActivity().getSharedPreferences("TapTG", Context.MODE_PRIVATE);



        // All eight tiles share this fragment as their listener; onClick tells them apart by view
        // id.
        btn_scheduale.setOnClickListener(this);
        btn_team.setOnClickListener(this);
        btn_livescore.setOnClickListener(this);
        btn_winner.setOnClickListener(this);
        btn_point.setOnClickListener(this);
        btn_venue.setOnClickListener(this);
        btn_play.setOnClickListener(this);
        btn_record.setOnClickListener(this);


        SharedPreferences sharedPreferences_home_item_count = getActivity().getSharedPreferences("home_item_count",Context.MODE_PRIVATE);
        // getInt falls back to 0 when the key is absent, for example before anything was ever
        // saved.
        home_item_count = sharedPreferences_home_item_count.getInt("item_countKEY",0);

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires the host to be an AppCompatActivity, otherwise it throws
        // ClassCastException. Running on every resume restores the "Home" title after another
        // screen or fragment changed it.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        // Check if the ActionBar is not null to avoid NullPointerException
        if (actionBar != null) {
            // Update the title of the ActionBar with the new title
            actionBar.setTitle("Home");
        }
    }

    /**
     * Dispatches by view id through an if/else chain; a view whose id matches none of the eight
     * does nothing. Every branch has the same shape: request the interstitial, then start the
     * target activity and apply the slide transition inside the callback.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_scheduale)
        {
            AdFB.getInstance().displayInterstitial(getActivity(), new AdFB.MyCallback() {
                @Override
                public void callbackCall() {
                    // Uses getContext() where the other branches use getActivity(); while the
                    // fragment is attached both give the host activity as the context.
                    Intent schedul = new Intent(getContext(), ScheduleActivity.class);
                    startActivity(schedul);
                    getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
                }
            });



        }

        else if (v.getId() == R.id.btn_team)

        {
            AdFB.getInstance().displayInterstitial(getActivity(), new AdFB.MyCallback() {
                @Override
                public void callbackCall() {
                    Intent team = new Intent(getActivity(), Team.class);
                    startActivity(team);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
        }


        else  if (v.getId() == R.id.btn_livescore)

        {
            AdFB.getInstance().displayInterstitial(getActivity(), new AdFB.MyCallback() {
                @Override
                public void callbackCall() {



                    Intent live_score = new Intent(getActivity(), RecentMatchMain.class);
                    startActivity(live_score);
                    getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );

                }
            });
        }


        else  if (v.getId() == R.id.btn_winner)

        {
            AdFB.getInstance().displayInterstitial(getActivity(), new AdFB.MyCallback() {
                @Override
                public void callbackCall() {
                    Intent winner = new Intent(getActivity(), WinnerList.class);
                    startActivity(winner);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
        }


        else  if (v.getId() == R.id.btn_point)

        {
            AdFB.getInstance().displayInterstitial(getActivity(), new AdFB.MyCallback() {
                @Override
                public void callbackCall() {
                    Intent point = new Intent(getActivity(), PointTableActivity.class);
                    startActivity(point);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });

        }
        else  if (v.getId() == R.id.btn_venue)

        {
            AdFB.getInstance().displayInterstitial(getActivity(), new AdFB.MyCallback() {
                @Override
                public void callbackCall() {
                    Intent venue = new Intent(getActivity(), Venues.class);
                    startActivity(venue);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });}

        else  if (v.getId() == R.id.btn_play)
        {
            AdFB.getInstance().displayInterstitial(getActivity(), new AdFB.MyCallback() {
            @Override
            public void callbackCall() {

                Intent play = new Intent(getActivity(), Play_Crickert.class);
                startActivity(play);
                getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
            }
        });}

        else  if (v.getId() == R.id.btn_record)
        {
            AdFB.getInstance().displayInterstitial(getActivity(), new AdFB.MyCallback() {
            @Override
            public void callbackCall() {
                Intent record = new Intent(getActivity(), Records.class);
                startActivity(record);
                getActivity().overridePendingTransition( R.anim.slide_in_right, R.anim.slide_out_left );
            }
        });
        }
    }

    private void CheckData() {
    }



    /**
     * Adds the banner view returned by AdFB into the rlBanner container of the inflated layout; it
     * runs once per onCreateView, so each new view hierarchy gets its own banner.
     */
    private void LoadAd() {
        RelativeLayout rlBanner = inflate.findViewById(R.id.rlBanner);
        rlBanner.addView(AdFB.getInstance().banner(getActivity() ));
    }
}
