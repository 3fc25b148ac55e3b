/*
 * Gives FragmentTabPagerAdapter a second name. The constructor hands the fragment manager,
 * fragment list and title array straight through and adds no behaviour.
 */
package com.rennofen.user.core.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Fragment 页面适配器，标题与 Fragment 按下标对应（同 FragmentTabPagerAdapter）
 */
public class ViewPagerAdapter extends FragmentTabPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
