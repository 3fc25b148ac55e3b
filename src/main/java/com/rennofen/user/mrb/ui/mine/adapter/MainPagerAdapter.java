/*
 * Supplies a ViewPager with a fixed list of fragments and optional tab titles, keeping page state
 * through FragmentStatePagerAdapter. Titles and fragments are matched by index.
 */
package com.rennofen.user.mrb.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> mFragments;

    private String[] mTitles;

    /**
     * Only swaps the array; it does not notify the pager, so views that read titles update only
     * after notifyDataSetChanged.
     */
    public void setmTitles(String[] mTitles) {
        this.mTitles = mTitles;
    }

    public MainPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles every page gets an empty title; otherwise mTitles needs at least
        // getCount() entries or indexing throws.
        return mTitles == null ? "" : mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page rather than keep
        // existing fragments.
        return PagerAdapter.POSITION_NONE;
    }
}
