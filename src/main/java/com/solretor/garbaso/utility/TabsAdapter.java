package com.solretor.garbaso.utility;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solretor.garbaso.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Pages of a tabbed screen (a tab_layout over a pager): one fragment per tab, named by its title.
 */
public class TabsAdapter extends FragmentPagerAdapter {

    private final String[] titles;
    private final Fragment[] fragments;

    private TabsAdapter(AppCompatActivity activity, String[] titles, Fragment[] fragments) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    public static void show(AppCompatActivity activity, String[] titles, Fragment... fragments) {
        ViewPager viewPager = activity.findViewById(R.id.pager);
        viewPager.setAdapter(new TabsAdapter(activity, titles, fragments));
        ((TabLayout) activity.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
