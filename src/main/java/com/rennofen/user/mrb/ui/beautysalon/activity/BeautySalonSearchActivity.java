/*
 * Shows a search screen with a location label, a search box and a two-page ViewPager whose pages
 * are BeautySearchStoreFagment and BeautySearchPersonFagment. currPositon is first set from the
 * intent and picks the opening page. It then follows the pager, so a submitted search key reaches
 * the fragment on the visible page. A click on the location label passes through ClickAspect via
 * OnClickClosure before opening SelectServiceAddressActivity, the back button finishes the screen
 * through BackClickListener, and a location posted on the RxBus tag updates the label.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.ui.appointment.adapter.CommonPagerAdapter;
import com.rennofen.user.mrb.ui.beautysalon.fragment.BeautySearchPersonFagment;
import com.rennofen.user.mrb.ui.beautysalon.fragment.BeautySearchStoreFagment;
import com.rennofen.user.mrb.ui.main.act.SelectServiceAddressActivity;
import com.rennofen.user.mrb.utils.LocationHelper;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.rennofen.user.mrb.widgets.SearchResultIListener;
import com.rennofen.user.mrb.widgets.SearchView;
import com.blankj.utilcode.aop.ClickAspect;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/beautysalon/search")
public class BeautySalonSearchActivity extends BaseTopActivity {
    /**
     * Static description of onClick that each click's join point is built from; the static block
     * below sets it once.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    @BindView(R.id.title_bar)
    MyCommonTitleBar titleBar;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView mTvAddress;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.sch)
    SearchView sch;
    @BindView(R.id.tabLayout)
    MySlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Index into mFragmentLists, so it must be 0 or 1. ARouter injection and onPageSelected write
     * it, and the search listener reads it.
     */
    @Autowired
     int currPositon;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory jpFactory = new Factory("BeautySalonSearchActivity.java", BeautySalonSearchActivity.class);
        onClickJoinPoint = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonSearchActivity", "android.view.View", "view", "", "void"), 140);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // The title bar's left text acts as the back button; its listener finishes this activity.
        titleBar.getLeftTextView().setOnClickListener(new BackClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_salon_search;
    }

    @Override
    public void obtainData() {
        initData();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    private String mSearchResult;//搜索的内容
    private String[] mTitles;//tab的数据
    private List<Fragment> mFragmentLists;
    private CommonPagerAdapter mCommonPagerAdapter;
    private void initData() {
        // Registered before mFragmentLists exists, which works because the list is read only when
        // a search fires, after initData has filled it.
        sch.setSearchResultIListener(new SearchResultIListener() {
            @Override
            public void onSearchResult(String key) {
                mSearchResult = key;
                //判断当前是门店还是手艺人，执行搜索
                Fragment fragment = mFragmentLists.get(currPositon);
                if (fragment instanceof BeautySearchStoreFagment) {
                    ((BeautySearchStoreFagment) fragment).setSearchKeyWord(mSearchResult);
                } else if (fragment instanceof BeautySearchPersonFagment) {
                    ((BeautySearchPersonFagment) fragment).setSearchKeyWord(mSearchResult);
                }
            }
        });
        mTvAddress.setText(LocationHelper.getInstance().getCurrentLocation().getName());
        String[] titles = {"门店","手艺人"};
        mFragmentLists = new ArrayList<>();
        mFragmentLists.add(BeautySearchStoreFagment.newInstance());
        mFragmentLists.add(BeautySearchPersonFagment.newInstance());
        mCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), titles, mFragmentLists);
        // A limit of 2 with only two pages keeps both fragments created while the user switches
        // tabs, so neither is rebuilt between searches.
        vp.setOffscreenPageLimit(mFragmentLists.size());
        vp.setAdapter(mCommonPagerAdapter);
        tabLayout.setViewPager(vp);
        // opens on the tab the caller asked for ("currPositon")
        vp.setCurrentItem(currPositon);
        // Added after setCurrentItem, so the initial selection does not call onPageSelected;
        // currPositon already holds that index.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currPositon on the visible page so later searches go to its fragment.
                currPositon = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Real click body, run only when ClickAspect proceeds with OnClickClosure. Only the
     * tv_location id starts SelectServiceAddressActivity; any other id does nothing.
     */
    static final void onClickAroundBody0(BeautySalonSearchActivity activity, View view, JoinPoint jpJoinPoint) {
        if(view.getId()==R.id.tv_location){
            activity.startActivity(SelectServiceAddressActivity.class,null);
        }
    }

    @OnClick(R.id.tv_location)
    public void onClick(View view) {
        try {
            JoinPoint jpJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, jpJoinPoint};
            aspect.aroundClick(new OnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Subscribe(tags = {@Tag("BUS_TAG_SELECT_LOCATION")}, thread = EventThread.MAIN_THREAD)
    public void onSelectLocation(LocationModel model) {
        if (model == null) return;
        if (mTvAddress != null) {
            mTvAddress.setText(model.getName());
        }
    }

    //不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
