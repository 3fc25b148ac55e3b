/*
 * Shows a two-tab page of followed items: a store list and a beautician list, each a fragment
 * switched by a sliding tab bar above a ViewPager. Tab titles come from a string array resource
 * and are passed to the pager adapter in the same order as the fragments. The page loads nothing
 * itself, so it uses a plain ViewTypePresenter and leaves initEvent and obtainData empty.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.ui.mine.adapter.MainPagerAdapter;
import com.rennofen.user.mrb.ui.mine.fragment.FocusBeauticianFragment;
import com.rennofen.user.mrb.ui.mine.fragment.FocusStoreFragment;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 我关注的
 */
@Route(path = "/mine/focus")
public class FocusActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tabLayout_top)
    MySlidingTabLayout tabLayoutTop;
    @BindView(R.id.vp)
    ViewPager vp;

    private String[] mTitles;
    private ArrayList<Fragment> mFragments;
    private MainPagerAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_focus;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void obtainData() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The array should hold a title for each fragment, in order: store first, beautician
        // second.
        mTitles = getResources().getStringArray(R.array.focus_list_title);
        mFragments = new ArrayList<>();
        mFragments.add(new FocusStoreFragment());
        mFragments.add(new FocusBeauticianFragment());
        mAdapter = new MainPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        vp.setAdapter(mAdapter);
        // A limit equal to the page count (2) keeps both fragments alive while swiping, so neither
        // reloads when revisited.
        vp.setOffscreenPageLimit(mFragments.size());
        // The tab bar gets the same titles and must be attached after the pager has its adapter.
        tabLayoutTop.setViewPager(vp, mTitles);
    }

    /**
     * 这里实现create Presenter
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A generic presenter is enough here because each tab's fragment does its own loading.
        return new ViewTypePresenter<>();
    }
}
