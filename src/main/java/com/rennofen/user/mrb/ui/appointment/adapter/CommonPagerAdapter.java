/*
 * Wraps FragmentTabPagerAdapter with a constructor that takes titles before fragments; everything
 * else about paging comes from the base class.
 */
package com.rennofen.user.mrb.ui.appointment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.rennofen.user.core.view.adapter.FragmentTabPagerAdapter;

import java.util.List;

/**
 * 选项卡页面适配器：标题与 Fragment 按下标对应（同 FragmentTabPagerAdapter，参数顺序为标题在前）
 */
public class CommonPagerAdapter extends FragmentTabPagerAdapter {

    public CommonPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        // The base constructor wants fragments first, so the two arguments are swapped back here.
        super(fm, fragments, titles);
    }
}
