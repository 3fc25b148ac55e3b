/*
 * Hosts three short-video fragments in a swipeable pager, with a tab strip of custom tab views and
 * a toolbar holding return and search icons. initView builds the pager and tabs, and initEvent
 * wires the icons and a tab listener. curTab is the shared state: it picks the highlighted tab
 * when tab views are first built, and each selection updates it before the toolbar and tab text
 * are restyled, so tab index 1 gets a different look from the others. Playback is paused in
 * onPause and all players are released in onDestroy.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.ViewPagerAdapter;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.ui.video.fragment.VideoAttentionFragment;
import com.rennofen.user.mrb.ui.video.fragment.VideoNearbyFragment;
import com.rennofen.user.mrb.ui.video.fragment.VideoRecommendFragment;
import com.rennofen.user.mrb.widgets.CustomViewPager;
import com.blankj.utilcode.util.BarUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

/**
 * 短视频 列表
 */
@Route(path = "/home/beautyVideo")
public class VideoPageActivity extends BaseTopActivity {
    private static final String TAG = "VideoPageActivity";
    @BindView(R.id.fragment_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.ll_toolbar)
    LinearLayout mLlToolbar;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    private ArrayList<Fragment> mFragments;

    private String[] mTitles;

    /**
     * Index of the selected tab. It starts at 0, so the first tab view is built highlighted, and
     * it changes only in setTabSelectedState.
     */
    private int curTab;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);

        initViewPager();
    }

    @Override
    protected void initEvent() {
        ivSearch.setOnClickListener(new SearchClickListener(this));

        ivReturn.setOnClickListener(new ReturnClickListener(this));

        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Runs first so the colour loop below reads the new curTab. If the tab has no
                // custom view, curTab stays at the previous value.
                setTabSelectedState(tab);
                // Goes over exactly 3 positions instead of getTabCount(). getTabAt returns null
                // for a missing position, and the check skips it. Every tab gets the same colour:
                // white when tab 1 is selected, color_25 otherwise.
                for (int i = 0; i < 3; i++) {
                    TabLayout.Tab annotTab = mTabs.getTabAt(i);
                    if (annotTab != null) {
                        View customView = annotTab.getCustomView();
                        if (customView != null) {
                            TextView mTvServiceName = customView.findViewById(R.id.tv_service_name);
                            if (curTab == 1) {
                                mTvServiceName.setTextColor(Color.WHITE);
                            } else {
                                mTvServiceName.setTextColor(getResourceColor(R.color.color_25));
                            }
                        }
                    }
                }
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

    private void initViewPager() {
        // getTabView indexes mTitles by tab position, so there must be a title for each tab.
        mTitles = getResources().getStringArray(R.array.video_tabs);

        setFragment();
        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // A limit equal to the title count keeps neighbouring pages attached; with 3 titles, all
        // three fragments stay alive while swiping instead of being rebuilt.
        mViewPager.setOffscreenPageLimit(mTitles.length);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(curTab);
        mTabs.setupWithViewPager(mViewPager);
        mTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabs.setTabMode(TabLayout.MODE_FIXED);

        // Runs after setupWithViewPager because that call rebuilds the tabs from the adapter,
        // which would drop custom views set earlier.
        for (int i = 0; i < mTabs.getTabCount(); i++) {
            TabLayout.Tab tab = mTabs.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
    }

    /**
     * 介绍：获取自定义的tab view
     */
    public View getTabView(int currentPosition) {
        // Inflates a new view on each call. Only the position equal to curTab gets a visible
        // indicator and a bold title; the others keep the layout's own look.
        View v = View.inflate(this, R.layout.custom_tab_video, null);
        TextView tv = v.findViewById(R.id.tv_service_name);
        ImageView iv = v.findViewById(R.id.iv_indicator);
        tv.setText(mTitles[currentPosition]);
        if (curTab == currentPosition) {
            iv.setVisibility(View.VISIBLE);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        return v;
    }

    /**
     * The order of adds is the page order handed to ViewPagerAdapter, so the curTab == 1 checks
     * refer to the second fragment added here.
     */
    private void setFragment() {
        mFragments = new ArrayList<>();
        VideoNearbyFragment videoNearbyFragment = VideoNearbyFragment.newInstance();
        VideoAttentionFragment videoAttentionFragment = VideoAttentionFragment.newInstance();
        VideoRecommendFragment videoRecommendFragment = VideoRecommendFragment.newInstance();
        mFragments.add(videoNearbyFragment);
        mFragments.add(videoAttentionFragment);
        mFragments.add(videoRecommendFragment);
    }

    /**
     * 切换到该tab
     */
    private void setTabSelectedState(TabLayout.Tab tabTitle) {
        View currentTabView = tabTitle.getCustomView();
        // A tab without a custom view is ignored, so curTab, the toolbar and the icon stay as they
        // were.
        if (currentTabView == null) {
            return;
        }
        curTab = tabTitle.getPosition();
        TextView mServiceName = currentTabView.findViewById(R.id.tv_service_name);
        ImageView mIndicator = currentTabView.findViewById(R.id.iv_indicator);
        mIndicator.setVisibility(View.VISIBLE);
        mServiceName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Tab 1 gets the image toolbar background and return_icon; every other tab gets a white
        // toolbar and back_black. Together with the colour loop in onTabSelected, this keeps the
        // toolbar and tab text in one style.
        if (curTab == 1) {
            mLlToolbar.setBackgroundResource(R.mipmap.ic_video_play_top_bg);
            ivReturn.setImageResource(R.mipmap.return_icon);
        } else {
            mLlToolbar.setBackgroundColor(Color.WHITE);
            ivReturn.setImageResource(R.mipmap.back_black);
        }
    }

    /**
     * 离开该tab
     */
    private void setTabUnSelectedState(TabLayout.Tab tabTitle) {
        // Undoes only the indicator and the bold title. The text colour is left to the following
        // onTabSelected.
        View currentTabView = tabTitle.getCustomView();
        if (currentTabView == null) {
            return;
        }
        TextView mServiceName = currentTabView.findViewById(R.id.tv_service_name);
        ImageView mIndicator = currentTabView.findViewById(R.id.iv_indicator);
        mIndicator.setVisibility(View.GONE);
        mServiceName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void obtainData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_page;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the GSYVideoManager player whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every GSYVideoManager player once the activity is destroyed, so none keeps
        // playing or holding resources after it.
        GSYVideoManager.releaseAllVideos();
    }

}
