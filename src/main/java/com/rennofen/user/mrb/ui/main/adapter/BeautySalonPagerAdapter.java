/*
 * Supplies a ViewPager with a fixed list of fragments and matching page titles. The page count
 * follows the fragment list, and the titles can be swapped through the setter. Because
 * getItemPosition reports every page as gone, a notifyDataSetChanged call makes the pager rebuild
 * all pages instead of reusing the ones it has cached.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class BeautySalonPagerAdapter extends FragmentStatePagerAdapter {
    private String[] mTitles;


    private ArrayList<Fragment> mFragments;

    public BeautySalonPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    public void setmTitles(String[] mTitles) {
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null titles give an empty string. Otherwise the array must be at least as long as the
        // fragment list, or a page past its end throws ArrayIndexOutOfBoundsException.
        return mTitles == null ? "" : mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
