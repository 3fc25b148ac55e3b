/*
 * Search results screen: a pager of project, store and craftsman result fragments, all built with
 * the same keyword, under fixed tabs whose custom views show the selected tab with bold text and
 * an indicator. initView binds the title bar and builds the pager, obtainData shows the keyword,
 * and initEvent wires the clicks and the tab listener. curTab and searchKeyWords come from the
 * launching intent and must be set before initView, because the start page and the fragments read
 * them. tvSearch is assigned in initView, so obtainData and initEvent need initView to run first.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.TabPagerAdapter;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.ui.main.fragment.CraftsmanSearchFragment;
import com.rennofen.user.mrb.ui.main.fragment.ProjectSearchFragment;
import com.rennofen.user.mrb.ui.main.fragment.StoreSearchFragment;
import com.rennofen.user.mrb.widgets.CustomViewPager;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.rennofen.user.mrb.widgets.imageCycle.ZoomOutPageTransformer;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.ArrayList;

@Route(path = "/project/search_list")
public class SearchListActivity extends BaseTopActivity {
    private static final String TAG = "SearchListActivity";
    @BindView(R.id.titlebar)
    MyCommonTitleBar mTitlebar;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.fragment_pager)
    CustomViewPager mViewPager;
    /**
     * Found inside the title bar's custom center view rather than bound by ButterKnife, so it
     * stays null until initView runs.
     */
    TextView tvSearch;
    /***************
     * 在这里边添加选项卡标题和选项卡对应的Fragment
     **************************/
    private String[] mTitles;              //选项卡上边的标题
    private ArrayList<Fragment> mFragments; //选项卡下的Fragment

    /**
     * Index of the tab to open first (0 project, 1 store, 2 craftsman, following setFragment's
     * order). Every tab selection updates it, so the reopen-search click carries the tab the user
     * last viewed.
     */
    @Autowired
    int curTab;
    /**
     * Passed to all three fragments and shown in the title. It is null when the intent has no such
     * extra.
     */
    @Autowired
    String searchKeyWords;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
        tvSearch = mTitlebar.getCenterCustomView().findViewById(R.id.tv_search_keywords);
        // The title bar's right text closes this screen.
        mTitlebar.getRightTextView().setOnClickListener(new SearchListCloseClickListener(this));

        initViewPager();
    }

    @Override
    public void obtainData() {
        // A null keyword leaves the text view empty.
        tvSearch.setText(searchKeyWords);
    }

    @Override
    protected void initEvent() {
        tvSearch.setOnClickListener(new ReopenSearchClickListener(this));

        // Keeps each tab's custom view in step with selection. It is added after initViewPager, so
        // getTabView sets the initial highlight instead.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelectedState(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabUnSelectedState(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Order matters: titles and fragments must exist before the adapter is made, and the current
     * item is set before setupWithViewPager, so the tab layout starts on curTab.
     */
    private void initViewPager() {
        //设置页切换效果
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        //各页面标题
        mTitles = getResources().getStringArray(R.array.home_search_tabs);
        //各页面fragment
        setFragment();
        // getTabView indexes mTitles by tab position, so the titles array needs at least as many
        // entries as the adapter has pages.
        TabPagerAdapter mTabFragmentAdapter = new TabPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        //为TabLayout设置ViewPager
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(mTabFragmentAdapter);
        //默认打开第？个选项卡
        mViewPager.setCurrentItem(curTab);
        mTabs.setupWithViewPager(mViewPager);
        //设置TabLayout的模式，当TabLayout的标签过多时，需要设置可以滚动，或者改变TabLayout的大小
        //可以直接使用这个TabLayout.MODE_SCROLLABLE显示不全，可长按选项卡进行拖拽
        //也可以直接使用这个TabLayout.MODE_FIXED，选项卡的宽度相同，依旧无法实现真正的显示全，需要自定义不同宽度
        mTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabs.setTabMode(TabLayout.MODE_FIXED);
        // Custom views are set after setupWithViewPager because that call rebuilds the tabs from
        // the adapter and would drop views set earlier.
        for (int i = 0; i < mTabs.getTabCount(); i++) {
            TabLayout.Tab tab = mTabs.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
    }

    /**
     * Inflates one tab's view. Only the tab at curTab starts with the indicator shown and bold
     * text, and the others keep the layout's defaults. For example, with curTab 1 only the store
     * tab is highlighted when the screen opens.
     */
    public View getTabView(int position) {
        View tabView = View.inflate(this, R.layout.custom_tab_category, null);
        TextView tvTabName = tabView.findViewById(R.id.tv_service_name);
        ImageView ivIndicator = tabView.findViewById(R.id.iv_indicator);
        tvTabName.setText(mTitles[position]);

        if (curTab == position) {
            ivIndicator.setVisibility(View.VISIBLE);
            tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        return tabView;
    }

    /**
     * List order fixes each tab's index and so the meaning of curTab.
     */
    private void setFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(ProjectSearchFragment.newInstance(searchKeyWords));
        mFragments.add(StoreSearchFragment.newInstance(searchKeyWords));
        mFragments.add(CraftsmanSearchFragment.newInstance(searchKeyWords));
    }

    private void setTabSelectedState(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        // A tab without a custom view is ignored, and curTab is not changed for it.
        if (customView == null) {
            return;
        }
        // Recorded here so ReopenSearchClickListener can pass it back to the search screen.
        curTab = tab.getPosition();
        TextView tvTabName = customView.findViewById(R.id.tv_service_name);
        ImageView ivIndicator = customView.findViewById(R.id.iv_indicator);
        ivIndicator.setVisibility(View.VISIBLE);
        tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void setTabUnSelectedState(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tvTabName = customView.findViewById(R.id.tv_service_name);
        ImageView ivIndicator = customView.findViewById(R.id.iv_indicator);
        // GONE rather than INVISIBLE, so the hidden indicator takes no space in the tab.
        ivIndicator.setVisibility(View.GONE);
        tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_list;
    }
}
