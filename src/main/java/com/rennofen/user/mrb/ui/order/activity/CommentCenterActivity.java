/*
 * Hosts a two-page view pager of pending and finished evaluations under a sliding tab strip. The
 * page to open comes from position, which is injected at launch and read again in onNewIntent.
 * obtainData builds both fragments and the adapter, then selects position. The MVP view methods
 * are left empty, so this screen loads no data itself.
 */
package com.rennofen.user.mrb.ui.order.activity;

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
import com.rennofen.user.mrb.contract.order.CommentCenterContract;
import com.rennofen.user.mrb.ui.appointment.adapter.CommonPagerAdapter;
import com.rennofen.user.mrb.ui.order.fragment.CommentNoFragment;
import com.rennofen.user.mrb.ui.order.fragment.CommentOverFragment;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：评论消息
 */
@Route(path= "/project/list")
public class CommentCenterActivity extends BaseTopActivity<CommentCenterContract.View, CommentCenterContract.Presenter>
        implements CommentCenterContract.View{

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    MySlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    @Autowired
    public int position =0; // 0-待评价 1-已评价

    private List<Fragment> mFragmentLists;
    private CommonPagerAdapter mCommonPagerAdapter;


    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void obtainData() {
        String[] pageTitles = new String[]{"待评价", "已评价"};
        mFragmentLists= new ArrayList<>();
        mFragmentLists.add(CommentNoFragment.newInstance());
        mFragmentLists.add(CommentOverFragment.newInstance());
        mCommonPagerAdapter=new CommonPagerAdapter( getSupportFragmentManager(), pageTitles,mFragmentLists);
        // A limit equal to the page count, here 2, keeps both fragments alive when switching tabs
        // instead of recreating them.
        vp.setOffscreenPageLimit(mFragmentLists.size());
        vp.setAdapter(mCommonPagerAdapter);
        tabLayout.setViewPager(vp);
        // The start page is selected only after the adapter and tab strip are attached, so both
        // show the injected page.
        vp.setCurrentItem(position);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike injection, a missing extra here falls back to 0, the first page, not to the
        // current one. The pager is only moved when vp is already bound.
        position=intent.getIntExtra("position",0);
        if (vp != null){
            vp.setCurrentItem(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_center;
    }


    @NonNull
    @Override
    public CommentCenterContract.Presenter createPresenter() {
        return new CommentCenterContract.Presenter();
    }

    /**
     * These empty bodies only satisfy CommentCenterContract.View.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {

    }

}
