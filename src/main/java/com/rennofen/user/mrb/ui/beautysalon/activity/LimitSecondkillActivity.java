/*
 * Shows a flash-sale screen that loads in three steps. The presenter's session list arrives in
 * showContent, which picks a session, starts its countdown and requests that session's categories.
 * showServerList turns the categories into tabs and requests the first one's projects, which
 * showProjectList displays. The chosen session, its row index and the last requested category id
 * are kept in fields, so a finished countdown, which reloads everything, or a bus event can repeat
 * the same requests. A category can be picked from the tab strip or from a sliding two-level panel
 * inflated from a stub, and the isOther flag keeps a panel-driven tab switch from requesting
 * twice.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.beautysalon.LimitSecondkillContract;
import com.rennofen.user.mrb.entity.beantySalon.SecondListModel;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.rennofen.user.mrb.entity.response.ServerTypeEntity;
import com.rennofen.user.mrb.ui.beautysalon.adapter.SecondTimeAdapter;
import com.rennofen.user.mrb.ui.beautysalon.adapter.SecondkillProjectAdapter;
import com.rennofen.user.mrb.widgets.CountDownView;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.rennofen.user.mrb.widgets.SlidingLayer;
import com.rennofen.user.mrb.widgets.ThreeLevelLinkLayout;
import com.blankj.utilcode.util.ActivityStateUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;

import java.util.List;

/**
 * Registered under an ARouter path so it can be opened by that path; it serves as the contract's
 * view and also listens for the category stub's inflation.
 */
@Route(path = "/beautysalon/secondkill")
public class LimitSecondkillActivity extends BaseTopActivity<LimitSecondkillContract.View,LimitSecondkillContract.Presenter> implements ViewStub.OnInflateListener, LimitSecondkillContract.View {
    /**
     * Countdown for the selected session; when it reaches zero, its listener reloads the whole
     * screen.
     */
    @BindView(R.id.cd_seconds)
    CountDownView cd_seconds;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.recyclerView_title)
    MyRecyclerView recyclerView_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set only from the first session of each load, so picking another session does not change it.
     */
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_time_text)
    TextView tv_time_text;
    /**
     * Shown instead of the session row when the list has exactly one session.
     */
    @BindView(R.id.ll_one_secondkill)
    LinearLayout ll_one_secondkill;
    /**
     * Like tv_time, its label comes only from the first session's state.
     */
    @BindView(R.id.btn_state)
    TextView btn_state;

    /*================引入类目界面组件=====================*/
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.iv_category_more)
    ImageView iv_category_more;
    @BindView(R.id.store_shadow_view)
    View mShadowView;
    /**
     * Package-visible because the shadow and toggle click listeners reach it through their
     * activity reference.
     */
    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.vs_category_view)
    ViewStub mVsFilterView;
    /**
     * Null until the category stub inflates; showServerList checks for that before feeding it.
     */
    private ThreeLevelLinkLayout mThreeLevelLinkLayoutCategory;
    private SecondkillProjectAdapter secondkillProjectAdapter;
    private SecondTimeAdapter secondTimeAdapter;
    /**
     * Span between the device clock and the server time reported with the session list. It is
     * recorded only when the first session's state is 4 or 5; otherwise it keeps its last value,
     * which starts at 0.
     */
    private long timeDifference;
    /**
     * Category list last passed to showServerList.
     */
    List<ServerTypeEntity> serverTypeEntityList;
    /**
     * True for exactly one onTabSelected call: set when the panel selects a tab that was not yet
     * selected, so that callback only restyles and skips its own request.
     */
    private boolean isOther=false;
    /**
     * Category id of the last project request; onSkinRes repeats the request with it.
     */
    int id=0;
    /**
     * Index of the selected session; it survives reloads so showContent can re-select the same
     * row.
     */
    int titlePosition=0;
    /**
     * Session that every category and project request uses; null until showContent has received a
     * non-empty list.
     */
    SecondListModel.TimesBean timesBean;
    /**
     * Order matters: the inflate listener must be registered before inflate(), which calls
     * onInflate during the inflate call and so sets up the category panel.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // A retry from the load-state view wrapped around ll_layout reruns the full load from the
        // session list.
        setLoadService(ll_layout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        ll_back.setOnClickListener(new LimitSecondkillBackClickListener(this));
        iv_category_more.setOnClickListener(new ToggleClickListener(this));
        mShadowView.setOnClickListener(new ShadowClickListener(this));
        initSlidingLayer();
        mVsFilterView.setOnInflateListener(this);
        mVsFilterView.inflate();
        iv_category_more.setVisibility(View.VISIBLE);
    }
    /**
     * Turns off the layer's own shadow; InteractListener instead shows and hides mShadowView as
     * the layer opens and closes.
     */
    private void initSlidingLayer() {
        if (mSlidingLayer != null) {
            mSlidingLayer.setStickTo(-3);
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new InteractListener());
        }
    }

    /**
     * Starts the first load by asking for the session list.
     */
    @Override
    public void obtainData() {
        showLoading(false);
        loadData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityStateUtils.onResume(this);
    }

    /**
     * Whatever show is, switches the load-state view with code 1; every caller here passes false.
     */
    @Override
    public void showLoading(boolean show) {
        showLoadWithConvertor(1);
    }

    /**
     * Rebuilds the session row on every load. A null or empty session list switches the load view
     * with code 2 and stops, so everything after the check may assume at least one session.
     */
    @Override
    public void showContent(boolean isRefresh,SecondListModel data) {

        if (data == null||data.getTimes()==null||data.getTimes().size()==0) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContextActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_title.setLayoutManager(layoutManager);
        // The adapter gets the server time from the response along with the sessions.
        secondTimeAdapter=new SecondTimeAdapter(this,data.getTimes(),data.getCurrentTimeMillis());
        // A tapped session is timed from the device clock, adjusted by the stored offset, because
        // the server time in data dates from when the list loaded. The tap also requests that
        // session's categories.
        secondTimeAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                titlePosition=position;
                secondTimeAdapter.setSelectPosition(position);
                secondTimeAdapter.notifyDataSetChanged();
                 timesBean=data.getTimes().get(position);
                // States 4 and 5 count down to the begin and end times; 6 and 7 hide the
                // countdown. Any other state leaves the label and countdown as they were.
                if(timesBean.getState()==4){//即将开始
                    tv_time_text.setText("距本场开始还剩");
                    cd_seconds.setVisibility(View.VISIBLE);
                    long timeDifference = TimeUtils.getTimeSpan(timesBean.getBeginTimeMillis(), TimeUtils.getNowMills(), TimeConstants.MSEC);
                    cd_seconds.timerStart(timeDifference-LimitSecondkillActivity.this.timeDifference);
                }else if(timesBean.getState()==5){//抢购中
                    tv_time_text.setText("距本场结束还剩");
                    cd_seconds.setVisibility(View.VISIBLE);
                    long timeDifference = TimeUtils.getTimeSpan(timesBean.getEndTimeMillis(), TimeUtils.getNowMills(), TimeConstants.MSEC);
                    cd_seconds.timerStart(timeDifference-LimitSecondkillActivity.this.timeDifference);
                }else if(timesBean.getState()==6){//已结束
                    tv_time_text.setText("本场活动已结束");
                    cd_seconds.setVisibility(View.GONE);
                }else if(timesBean.getState()==7){//已关闭
                    tv_time_text.setText("本场活动已关闭");
                    cd_seconds.setVisibility(View.GONE);
                }
                getPresenter().getSecKillServerList(timesBean.getActCode());
            }
        });
        recyclerView_title.setAdapter(secondTimeAdapter);
        secondTimeAdapter.notifyDataSetChanged();
         // The first session is always set up first, timed directly from the server time in data.
         // This is also where the clock offset gets recorded.
         timesBean=data.getTimes().get(0);

        if(timesBean.getState()==4){//即将开始
            tv_time_text.setText("距本场开始还剩");
            cd_seconds.setVisibility(View.VISIBLE);
            long timeDifference = TimeUtils.getTimeSpan(timesBean.getBeginTimeMillis(), data.getCurrentTimeMillis(), TimeConstants.MSEC);
            cd_seconds.timerStart(timeDifference);
            // The local timeDifference above shadows this field, hence the explicit this.
            this.timeDifference=TimeUtils.getTimeSpan(TimeUtils.getNowMills(),data.getCurrentTimeMillis(), TimeConstants.MSEC);
            tv_time.setText(timesBean.getTime());
            btn_state.setText("即将开抢");
        }else if(timesBean.getState()==5){//抢购中
            tv_time_text.setText("距本场结束还剩");
            cd_seconds.setVisibility(View.VISIBLE);
            long timeDifference = TimeUtils.getTimeSpan(timesBean.getEndTimeMillis(), data.getCurrentTimeMillis(), TimeConstants.MSEC);
            cd_seconds.timerStart(timeDifference);
            this.timeDifference=TimeUtils.getTimeSpan(TimeUtils.getNowMills(),data.getCurrentTimeMillis(), TimeConstants.MSEC);
            tv_time.setText(timesBean.getTime());
            btn_state.setText("抢购中");
        }else if(timesBean.getState()==6){//已结束
            tv_time_text.setText("本场活动已结束");
            cd_seconds.setVisibility(View.GONE);
            tv_time.setText(timesBean.getTime());
            btn_state.setText("已结束");
        }else if(timesBean.getState()==7){//已关闭
            tv_time_text.setText("本场活动已关闭");
            cd_seconds.setVisibility(View.GONE);
            tv_time.setText(timesBean.getTime());
            btn_state.setText("已关闭");
        }
        // Reloading on finish refreshes session states; because titlePosition persists, the same
        // row is re-selected if the new list still has it.
        cd_seconds.setCountDownListener(new CountDownView.CountDownListener() {
            @Override
            public void onFinsh() {
                loadData(true);
            }
        });
        if(data.getTimes().size()>1){
            recyclerView_title.setVisibility(View.VISIBLE);
            ll_one_secondkill.setVisibility(View.GONE);
        }else {
            recyclerView_title.setVisibility(View.GONE);
            ll_one_secondkill.setVisibility(View.VISIBLE);
        }

        // Index 0 was already set up above. Any other index needs the new list to be at least
        // titlePosition+1 long, so a position past its end falls back to 0.
        if(titlePosition>=data.getTimes().size()){
            titlePosition=0;
        }
        // Row 0 only needs its categories. Any other saved row is re-selected and timed the way a
        // tap does, replacing the labels set for row 0 but not tv_time or btn_state.
        if(titlePosition==0){
            getPresenter().getSecKillServerList(timesBean.getActCode());
        }else {
            secondTimeAdapter.setSelectPosition(titlePosition);

            secondTimeAdapter.notifyDataSetChanged();
             timesBean=data.getTimes().get(titlePosition);

            if(timesBean.getState()==4){//即将开始
                tv_time_text.setText("距本场开始还剩");
                cd_seconds.setVisibility(View.VISIBLE);
                long timeDifference = TimeUtils.getTimeSpan(timesBean.getBeginTimeMillis(), TimeUtils.getNowMills(), TimeConstants.MSEC);
                cd_seconds.timerStart(timeDifference-this.timeDifference);
            }else if(timesBean.getState()==5){//抢购中
                tv_time_text.setText("距本场结束还剩");
                cd_seconds.setVisibility(View.VISIBLE);
                long timeDifference = TimeUtils.getTimeSpan(timesBean.getEndTimeMillis(), TimeUtils.getNowMills(), TimeConstants.MSEC);
                cd_seconds.timerStart(timeDifference-this.timeDifference);
            }else if(timesBean.getState()==6){//已结束
                tv_time_text.setText("本场活动已结束");
                cd_seconds.setVisibility(View.GONE);
            }else if(timesBean.getState()==7){//已关闭
                tv_time_text.setText("本场活动已关闭");
                cd_seconds.setVisibility(View.GONE);
            }
            getPresenter().getSecKillServerList(timesBean.getActCode());
        }
    }
    /**
     * Bolds the tab's name and shows its indicator; a tab without a custom view is left alone.
     */
    private void setTabSelectedState(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tv_sevice = customView.findViewById(R.id.tv_service_name);
        ImageView iv_indicator = customView.findViewById(R.id.iv_indicator);
        iv_indicator.setVisibility(View.VISIBLE);
        tv_sevice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Reverses setTabSelectedState: hides the indicator and sets the name back to normal weight.
     */
    private void setTabUnSelectedState(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView tv_sevice = customView.findViewById(R.id.tv_service_name);
        ImageView iv_indicator = customView.findViewById(R.id.iv_indicator);
        iv_indicator.setVisibility(View.GONE);
        tv_sevice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
    /**
     * Listeners are cleared before the tabs are removed and rebuilt, and the new listener is added
     * only after every tab exists. As a result, the selection changes made while tabs are removed
     * and added request nothing; the first category is requested explicitly at the end.
     */
    @Override
    public void showServerList(List<ServerTypeEntity> serverModels) {
        mTabs.clearOnTabSelectedListeners();
        mTabs.removeAllTabs();
        this.serverTypeEntityList=serverModels;
        if (mThreeLevelLinkLayoutCategory != null) {
            mThreeLevelLinkLayoutCategory.setDataListChanged(1, serverTypeEntityList);
        }
        // Null models get no tab. Tab indexes then no longer match list indexes, so each tab keeps
        // its entry as its tag, and onTabSelected and the panel's loop read it from there.
        for ( ServerTypeEntity serverModel:serverModels) {
            if (serverModel == null) {
                continue;
            }
            TabLayout.Tab tab = mTabs.newTab();
            View customView = View.inflate(this, R.layout.custom_tab_category, null);
            TextView tv_sevice = customView.findViewById(R.id.tv_service_name);
            ImageView iv_indicator = customView.findViewById(R.id.iv_indicator);

            tv_sevice.setText(serverModel.getName());
            // Only tabs whose id equals the first entry's id start styled as selected.
            if (serverModel.getId() == serverModels.get(0).getId()) {
                iv_indicator.setVisibility(View.VISIBLE);
                tv_sevice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//BOLD加粗 BOLD_ITALIC 斜体加粗 ITALIC 斜体
                tab.select();
            }
            tab.setCustomView(customView);
            tab.setTag(serverModel);
            mTabs.addTab(tab);
        }
        // Scrolls the strip back to its start without updating the selected text.
        mTabs.setScrollPosition(0, 0, false);
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {

                setTabSelectedState(tab);
                // When the panel caused this selection, it has already requested, or chosen not to
                // request, so only the restyling above happens.
                if (isOther) {
                    isOther = false;
                    return;
                }
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                TextView tv_sevice = customView.findViewById(R.id.tv_service_name);
                ImageView iv_indicator = customView.findViewById(R.id.iv_indicator);
                iv_indicator.setVisibility(View.VISIBLE);
                tv_sevice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Picking a tab closes the panel if it is open.
                if (mSlidingLayer != null && mSlidingLayer.isOpened()) {
                    mSlidingLayer.closeLayer(true);
                }
                // Every tab was built from a non-null entry of serverModels and keeps it as its
                // tag, so the list is never empty here and the tag is never null.
                int selectedId = ((ServerTypeEntity) tab.getTag()).getId();
                getPresenter().getSecKillProjectList(timesBean.getActCode(), selectedId);

                // Recorded so a later bus event repeats the same category.
                id=selectedId;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores normal styling on the tab that loses selection.
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                TextView tv_sevice = customView.findViewById(R.id.tv_service_name);
                ImageView iv_indicator = customView.findViewById(R.id.iv_indicator);
                iv_indicator.setVisibility(View.GONE);
                tv_sevice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                setTabUnSelectedState(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Requires a timesBean already set by showContent. An empty serverModels loads nothing.
        if (serverModels.size() > 0) {
            getPresenter().getSecKillProjectList(timesBean.getActCode(),serverModels.get(0).getId());
            id=serverModels.get(0).getId();
        }
    }

    /**
     * Replaces the adapter on each call and gives it the list together with the current session's
     * state.
     */
    @Override
    public void showProjectList(List<SecondkillProjectModel> list) {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        secondkillProjectAdapter=new SecondkillProjectAdapter(this,list,timesBean.getState());
        recyclerView.setAdapter(secondkillProjectAdapter);
        secondkillProjectAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_secondkill_list;
    }

    /**
     * Stops the countdown and drops its listeners before the activity is torn down, so a pending
     * finish cannot call loadData afterwards.
     */
    @Override
    protected void onDestroy() {

        if (cd_seconds != null) {
            cd_seconds.timerCancel();
            cd_seconds.setCountDownListener(null);
            cd_seconds.setCountTickListener(null);
        }
        super.onDestroy();

    }

    /**
     * A failed refresh switches the load view with code 3; any other failure only shows the
     * message as a toast.
     */
    @Override
    public void showError(boolean isRefresh, int code, String msg) {
        if (isRefresh) {
            showLoadWithConvertor(3);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Fetches the session list; isRefresh is passed through unchanged.
        getPresenter().getSecKillList(isRefresh);
    }

    @NonNull
    @Override
    public LimitSecondkillContract.Presenter createPresenter() {
        return new LimitSecondkillContract.Presenter();
    }

    /**
     * Reacts only to the category stub and ignores any other stub.
     */
    @Override
    public void onInflate(ViewStub stub, View inflated) {
        if (stub.getId() == R.id.vs_category_view) {
            initStubCategory(inflated);
        }
    }
    /**
     * Wires the two-level panel. Level 1 items either load directly or open their children, and
     * they keep the tab strip in step; level 2 items always load and close the panel.
     */
    private void initStubCategory(View inflated) {
        mThreeLevelLinkLayoutCategory = (ThreeLevelLinkLayout) inflated.findViewById(R.id.threeLevelLinkLayout);

        mThreeLevelLinkLayoutCategory.setOnThreeLevelLinkListener(new ThreeLevelLinkLayout.OnThreeLevelLinkListener<ServerTypeEntity>() {
            @Override
            public void onItemClick(int linkState, View view, final ServerTypeEntity serverModel) {

                // A first-level item is marked as checked before anything else happens.
                if (linkState == 1) {
                    mThreeLevelLinkLayoutCategory.setCheckId(linkState, serverModel.getId());

                    // A first-level item without children is loaded right away, and the panel is
                    // toggled, which closes it.
                    if (CollectionUtils.isEmpty(serverModel.getChildren())) {

                        mSlidingLayer.toggle();
                        getPresenter().getSecKillProjectList(timesBean.getActCode(),serverModel.getId());

                        id=serverModel.getId();
                    } else {
                        // Posted so the second level is replaced after the current click handling
                        // returns.
                        mThreeLevelLinkLayoutCategory.post(new Runnable() {
                            @Override
                            public void run() {
                                mThreeLevelLinkLayoutCategory.setDataListChanged(2, serverModel.getChildren());
                            }
                        });
                    }

                    // 切换选中
                    int tabCount = mTabs.getTabCount();
                    // Finds the first tab whose tag id matches and selects it. If the tab was not
                    // selected, isOther makes the resulting onTabSelected skip its request. If it
                    // was already selected, isOther stays false, and select() on a selected tab
                    // goes to the empty onTabReselected. An id with no matching tab leaves the
                    // strip unchanged.
                    for (int index = 0; index < tabCount; index++) {
                        TabLayout.Tab tab = mTabs.getTabAt(index);
                        ServerTypeEntity model = tab == null ? null : (ServerTypeEntity) tab.getTag();

                        if (model == null) {
                            continue;
                        }

                        if (model.getId() == serverModel.getId()) {
                            isOther = !tab.isSelected();
                            tab.select();
                            return;
                        }
                    }
                } else if (linkState == 2) {
                    // Second-level picks close the panel and load the child category without
                    // touching the tabs, since tabs hold only the first-level entries.
                    mSlidingLayer.toggle();
                    mThreeLevelLinkLayoutCategory.setCheckId(linkState, serverModel.getId());
                    getPresenter().getSecKillProjectList(timesBean.getActCode(),serverModel.getId());

                    id=serverModel.getId();
                }
            }

            @Override
            public void bindDataForView(int linkState, TextView tv, ServerTypeEntity serverModel, int checkId) {
                tv.setText(serverModel.getName());

                tv.setTextColor(checkId == serverModel.getId()
                        ? ActivityCompat.getColor(getContextActivity(), R.color.color_FE8100)
                        : ActivityCompat.getColor(getContextActivity(), R.color.color_25));

                switch (linkState) {
                    case 1:
                        tv.setBackgroundColor(checkId == serverModel.getId()
                                ? ActivityCompat.getColor(getContextActivity(), R.color.color_ffffff)
                                : ActivityCompat.getColor(getContextActivity(), R.color.color_f4));
                        break;
                    case 2:
                        tv.setGravity(Gravity.CENTER);
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * Runs on the main thread for the BUS_SECONDKILL_CALENDAR tag and ignores its string. It
     * reloads projects for the current session and last category id, so showContent must already
     * have set timesBean; id is 0 until a category has been requested.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("BUS_SECONDKILL_CALENDAR")
    })
    public void onSkinRes(String s) {
        getPresenter().getSecKillProjectList(timesBean.getActCode(),id);
    }
    /**
     * Shows the shadow as soon as opening starts and hides it only once the layer is fully closed,
     * so a tap on the shadow can close an open panel.
     */
    private class InteractListener implements SlidingLayer.OnInteractListener {

        @Override
        public void onOpen() {
            mShadowView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onShowPreview() {

        }

        @Override
        public void onClose() {

        }

        @Override
        public void onOpened() {

        }

        @Override
        public void onPreviewShowed() {

        }

        @Override
        public void onClosed() {

            mShadowView.setVisibility(View.GONE);
        }
    }
}
