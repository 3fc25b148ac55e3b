/*
 * Shows experience coupon history as three swipeable tabs, each an ExprienceHistotyFragment
 * created with index 0, 1 or 2. The tab opened first comes from position, which is injected from
 * the routing extras. A later intent delivered to the same instance moves the pager to its own
 * position.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.mine.ExperienceCouponHistoryContract;
import com.rennofen.user.mrb.entity.mine.ExperienceCouponsEntity;
import com.rennofen.user.mrb.ui.appointment.adapter.CommonPagerAdapter;
import com.rennofen.user.mrb.ui.mine.fragment.ExprienceHistotyFragment;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/coupon_history")
public class EmprienceCouponHistoryActivity extends BaseTopActivity<ExperienceCouponHistoryContract.View, ExperienceCouponHistoryContract.Presenter> implements ExperienceCouponHistoryContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R.id.tabLayout)
    MySlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mVp;
    private CommonPagerAdapter mCommonPagerAdapter;
    private List<Fragment> mFragmentLists;
    /**
     * Injected by ARouter and used as the first tab's index; ViewPager.setCurrentItem clamps
     * values outside 0 to 2 to that range.
     */
    @Autowired
    public int position = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_exprience_histoty;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);

    }

    @Override
    public void obtainData() {
        // Titles pair by index with the fragments below, so the two orders must match.
        final String[] mTitles = new String[]{"已核销", "已赠送", "已过期"};
        mFragmentLists = new ArrayList<>();
        mFragmentLists.add(ExprienceHistotyFragment.newInstance(0));
        mFragmentLists.add(ExprienceHistotyFragment.newInstance(1));
        mFragmentLists.add(ExprienceHistotyFragment.newInstance(2));
        mCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), mTitles, mFragmentLists);
        // A limit of 3 keeps all three fragments alive while the user switches tabs.
        mVp.setOffscreenPageLimit(mFragmentLists.size());
        mVp.setAdapter(mCommonPagerAdapter);
        // setCurrentItem only takes effect once the pager has an adapter, so it runs after
        // setAdapter.
        mTabLayout.setViewPager(mVp);
        mVp.setCurrentItem(position);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Here a missing extra resets to the first tab, unlike the injector, which keeps the prior
        // value.
        position = intent.getIntExtra("position", 0);
        // Guarded in case the pager is not bound; position is stored either way.
        if (mVp != null) {
            mVp.setCurrentItem(position);
        }
    }

    @Override
    @NonNull
    public ExperienceCouponHistoryContract.Presenter createPresenter() {
        return new ExperienceCouponHistoryContract.Presenter();
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void showError(boolean isRefresh, int pageSize, String msg) {

    }

    @Override
    public void showContent(boolean isRefresh, List<ExperienceCouponsEntity> enners) {

    }

    @Override
    public void loadData(boolean isRefresh) {

    }
}
