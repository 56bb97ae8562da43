/*
 * Shows a match's ball-by-ball data as two tabs, "Inning 1" and "Inning 2", each page being a
 * fragment that receives the "matchId" extra from the launching intent. onCreate sets the layout,
 * reads the stored purchase flag, makes the back image finish the screen and then calls
 * initWidget, which links the TabLayout and the ViewPager. The inner PagerAdapter maps position 0
 * to TeamAinning1fragment and position 1 to Teamfragmentb.
 */
package com.solretor.garbaso;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class NewBall_by_ball extends AppCompatActivity {
    ImageView imgback;
    LinearLayout layoutTop;

    Boolean ispurchase = false;
    /**
     * The toolbar up arrow behaves the same as the back button.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }
    /**
     * Shows the support action bar with an up button, the primary colour as background and the
     * given title.
     */
    public void setActionBar(String title){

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
        setContentView(R.layout.activity_new_ball_by_ball);

        // Reads the flag from the preferences file named by Recentmatchballbyactivity.never,
        // defaulting to false.
        ispurchase = getSharedPreferences(Recentmatchballbyactivity.never, 0).getBoolean("ispurchase", false);
         // The image in the layout serves as an extra back control.
         imgback=findViewById(R.id.imgback);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initWidget();
    }
    public void initWidget() {

        final TabLayout tabLayout = findViewById(R.id.tab_layout);
        // Two tabs give the adapter a page count of two, matching its two cases.
        tabLayout.addTab(tabLayout.newTab().setText("Inning 1"));
        tabLayout.addTab(tabLayout.newTab().setText("Inning 2"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);
        final PagerAdapter adapter = new PagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping updates the selected tab, and the tab listener below moves the pager when a tab
        // is tapped.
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

    public class PagerAdapter extends FragmentStatePagerAdapter {
        int mNumOfTabs;

        public PagerAdapter(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {

            // Each new page reads "matchId" from the intent extras when it is created and passes
            // it on in its own argument bundle.
            switch (position) {
                case 0:
                    TeamAinning1fragment tabFragment1 = new TeamAinning1fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("matchId",getIntent().getExtras().getString("matchId"));
                    tabFragment1.setArguments(bundle);
                    return tabFragment1;
                case 1:
                    Teamfragmentb tabFragment2 = new Teamfragmentb();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("matchId",getIntent().getExtras().getString("matchId"));
                    tabFragment2.setArguments(bundle1);
                    return tabFragment2;
                // Reached only when the count is above two.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {

            return mNumOfTabs;
        }


    }

}
