/*
 * Shows coupon records as three swipeable tabs, each a CouponRecordFragment built with argument 2,
 * 3 or 4. Each tab takes its title from the coupon_record_type string array at the same index.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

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
import com.rennofen.user.mrb.ui.beautysalon.fragment.CouponRecordFragment;
import com.rennofen.user.mrb.ui.mine.adapter.MainPagerAdapter;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * @explain 优惠券记录
 */
@Route(path = "/beautysalon/coupon_record")
public class CouponRecordActivity extends BaseTopActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tabLayout_top)
    MySlidingTabLayout tabLayoutTop;
    @BindView(R.id.vp)
    ViewPager vp;

    private MainPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments;
    private String[] mTitles;

    @Override
    protected void initEvent() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Titles pair with fragments by index, so the order of the array entries must follow the
        // order of the fragments added below.
        mTitles = getResources().getStringArray(R.array.coupon_record_type);
        mFragments = new ArrayList<>();

        mFragments.add(CouponRecordFragment.newInstance(2));
        mFragments.add(CouponRecordFragment.newInstance(3));
        mFragments.add(CouponRecordFragment.newInstance(4));

        mAdapter = new MainPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        vp.setAdapter(mAdapter);
        // The limit equals the page count (3), so every fragment stays alive and keeps its state
        // while the user switches tabs.
        vp.setOffscreenPageLimit(mFragments.size());
        tabLayoutTop.setViewPager(vp, mTitles);
    }

    @Override
    public void obtainData() {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_record;
    }
}
