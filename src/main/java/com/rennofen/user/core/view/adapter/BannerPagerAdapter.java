/*
 * Fragment pager adapter for banner pages. It hands the titles to the parent and also keeps its
 * own reference, so it can tell when none were given.
 */
package com.rennofen.user.core.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 轮播图（图片/视频 Fragment）适配器；titles 可为 null，此时页面没有标题
 */
public class BannerPagerAdapter extends FragmentTabPagerAdapter {

    private final String[] titles;

    public BannerPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With null titles it returns null before the parent reads the array.
        return titles == null ? null : super.getPageTitle(position);
    }
}
