/*
 * Shows a category-tabbed brand screen in one of two modes chosen by the type field. initView sets
 * the title for the mode and wires the load service so that a reload calls loadData. obtainData
 * calls loadData, which shows a loading state and asks the presenter for project categories.
 * Results come back through showContent or showError. showContent casts the result to a category
 * list, and initViewPager builds one fragment and one tab title per category:
 * SuperBrandItemFragment in super mode and PopularityItemFragment otherwise.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.main.SuperBrandContract;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.ui.appointment.adapter.CommonPagerAdapter;
import com.rennofen.user.mrb.ui.main.fragment.PopularityItemFragment;
import com.rennofen.user.mrb.ui.main.fragment.SuperBrandItemFragment;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌楼-超级品牌页
 */
@Route(path = "/home/superbrand")
public class SuperBrandActivity extends BaseTopActivity<SuperBrandContract.View, SuperBrandContract.Presenter>
        implements SuperBrandContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.tabLayout)
    MySlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    private String[] mTitles;
    private List<Fragment> mFragmentLists;
    private CommonPagerAdapter mCommonPagerAdapter;
    public static final int TYPE_SUPER = 1;//超级品牌日
    public static final int TYPE_PERSON = 2;//人气榜
    /**
     * Injected from the intent's "type" extra. Any value other than TYPE_SUPER, not only
     * TYPE_PERSON, selects the second title and PopularityItemFragment.
     */
    @Autowired
    public int type = TYPE_SUPER;
    private List<ParentServerTypeEntity> storeCategoryEntities;

    /*
     * --------------------------------------------- ## 获取所有控件 #以及其余全局变量 ..：
     *          *        *        *       *     *     *     *     *     *    *
     *            *        *        *       *     *     *     *     *     *  *
     *                  * * * * *                       *  *
     * ---------------------------------------------*/
    // ( CTID - CtrlIdentity )
    @Override
    public int getLayoutId() {
        return R.layout.activity_super_brang;
    }





    /*
     * --------------------------------------------- ## 初始化UI显示 ：
     *          *        *        *       *     *     *     *     *     *    *
     *            *        *        *       *     *     *     *     *     *  *
     *                  * * * * *                       *  *
     * ---------------------------------------------*/

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // Registers vp as the area the load service covers; a reload tap reruns loadData(true) and
        // with it the whole category request.
        setLoadService(vp, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        if (type == TYPE_SUPER) {
            titleBar.getCenterTextView().setText("\u8d85\u7ea7\u54c1\u724c\u65e5");
        } else {
            titleBar.getCenterTextView().setText("\u4eba\u6c14\u699c\u5355");

        }
    }

    @Override
    public void showError(boolean isRefresh, int code, String message) {
        // Every failure shows state 3 whatever the code or message, and isRefresh is ignored.
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // isRefresh is not used: the first load and a reload both show state 1 and refetch all
        // categories.
        showLoadWithConvertor(1);
        getPresenter().getProjectCategory();
    }


    @Override
    public void showLoading(boolean showLoading) {

    }

    @Override
    public void obtainData() {
        loadData(true);
    }


    /*
     * --------------------------------------------- ## 获取相关联的对象和数据 #以及其余全局变量 ..：
     *          *        *        *       *     *     *     *     *     *    *
     *            *        *        *       *     *     *     *     *     *  *
     *                  * * * * *                       *  *
     * ---------------------------------------------*/
    @NonNull
    @Override
    public SuperBrandContract.Presenter createPresenter() {
        return new SuperBrandContract.Presenter();
    }

    /**
     * 需要展示T包括null，isRefresh 用于区分刷新或者加载更多
     *
     * @param isRefresh isRefresh
     * @param t         展示的数据
     */
    @Override
    public void showContent(boolean isRefresh, Object t) {
        // t must be a List of ParentServerTypeEntity or null; initViewPager treats null the same
        // as an empty list.
        storeCategoryEntities = (List<ParentServerTypeEntity>) t;
        initViewPager();
    }

    private void initViewPager() {

        // A null or empty list shows state 2 and leaves the pager and tabs as they were.
        if (storeCategoryEntities == null || storeCategoryEntities.size() == 0) {
            // 无数据
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            mTitles = new String[storeCategoryEntities.size()];
            mFragmentLists = new ArrayList<>();
            // Titles and fragments are filled at the same index, so tab i shows category i's name
            // and a fragment built from its id; three categories give three tabs and three
            // fragments.
            for (int i = 0; i < storeCategoryEntities.size(); i++) {
                if (type == TYPE_SUPER)
                    mFragmentLists.add(SuperBrandItemFragment.newInstance(storeCategoryEntities.get(i).getId()));
                else mFragmentLists.add(PopularityItemFragment.newInstance(storeCategoryEntities.get(i).getId()));
                mTitles[i] = storeCategoryEntities.get(i).getName();
            }
            mCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), mTitles, mFragmentLists);
            // Keeps every page alive, so all category fragments are created up front instead of on
            // swipe; with 5 categories the limit is 5.
            vp.setOffscreenPageLimit(mFragmentLists.size());
            vp.setAdapter(mCommonPagerAdapter);
            // Skips tab binding when the tab layout is null; the pager already has its adapter
            // either way.
            if (mTabLayout != null) {
                mTabLayout.setViewPager(vp, mTitles);
            }
        }
    }


}
