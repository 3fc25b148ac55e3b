/*
 * Shows one coupon's detail. It reads id and type from the route, asks the presenter for the
 * detail by id, and fills a virtual-layout RecyclerView with the adapters the presenter builds for
 * type. showContent sets the load state and shows the bottom give/book bar only for type 3, and
 * only when both the give and reservation states are 0. Give records the gift through the
 * presenter and sends a WeChat mini-program share; book opens the appointment route. showRefresh
 * and a "1" posted on the appointment bus tag set isGive, which makes later resumes reload the
 * detail.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.mine.ProjectCouponDetailContract;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.entity.mine.ExperienceCouponsEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

/**
 * 卡券详情页（体验券，项目）
 */
@Route(path = "/mine/coupon_detail")
public class ProjectCouponDetailActivity extends BaseTopActivity<ProjectCouponDetailContract.View, ProjectCouponDetailContract.Presenter> implements ProjectCouponDetailContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    DelegateAdapter delegateAdapter;
    TabLayout mTabLayout;
    /**
     * Chooses which adapters initAdapter builds, and only the value 3 can show the bottom bar;
     * showRefresh overwrites it.
     */
    @Autowired
    int type;
    /**
     * Coupon id from the "id" extra, left at 0 if that extra is missing; every detail request
     * sends it.
     */
    @Autowired
    int id;

    // 是否自动滑动切换tab
    private boolean isAutomatic = false;
    // 是否tab点击切换tab
    private boolean isTabSelect = false;
    @BindView(R.id.titlebar)
    MyCommonTitleBar mTitlebar;
    @BindView(R.id.bt_give)
    Button mBtGive;
    @BindView(R.id.bt_appointment)
    Button mBtAppointment;
    @BindView(R.id.ll_appointment)
    LinearLayout mLlAppointment;
    @BindView(R.id.ll_give)
    LinearLayout mLlGive;
    @BindView(R.id.rl_bottom)
    LinearLayout mRlBottom;

    /**
     * Adapter set from the latest initAdapter call, replaced as a whole on each non-null
     * showContent.
     */
    private List<DelegateAdapter.Adapter> mAdapters;

    /**
     * Last non-null detail received; the store and give taps do nothing while it is still null.
     */
    private ExperienceCouponsEntity mProjectDetailEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_coupon_details;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
        // 返回按钮点击关闭页面（经切面处理）
        mTitlebar.getLeftTextView().setOnClickListener(new CouponDetailBackClickListener(this));
        // Pull-to-refresh and load-more start off; showRecommendProject turns load-more on once
        // its merged list has items.
        setRefreshLayout(mRefreshLayout);
        setEnableRefresh(false);
        setEnableLoadMore(false);

        // The retry action on the load-state view reloads the detail as a refresh.
        setLoadService(mRefreshLayout, v -> loadData(true), MrbApplication.getInstance().getLoadConverter());
        initRecyclerView();
    }


    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // A separate pool keeps up to 40 recycled views of view type 0 for this list.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {
        // 获取到数据,开始请求
        loadData(true);
    }

    /**
     * Merges a page of recommended projects into the presenter's list. A refresh clears the list
     * first. A load-more page finishes loading and marks no more data when it brings fewer than 20
     * items; for example, 12 items gives pageCount 12, which is below 20. A null list adds
     * nothing.
     */
    @Override
    public void showRecommendProject(boolean isRefresh, List<StoreProjectEntity> list) {

        if (isRefresh) {
            getPresenter().getProjectEntities().clear();
        } else {
            int pageCount = CollectionUtils.isEmpty(list) ? 0 : list.size();
            mRefreshLayout.finishLoadMore(0, true, pageCount < 20);
        }

        if (list != null) {
            getPresenter().getProjectEntities().addAll(list);
        }

        // An empty merged list only turns load-more off and leaves the current adapters as they
        // are.
        if (getPresenter().getProjectEntities().size() == 0) {
            setEnableLoadMore(false);
        } else {
            setEnableLoadMore(true);
            // Removes whatever adapter is last, then appends a grid rebuilt over the whole list,
            // so each page replaces one grid instead of stacking a new one.
            delegateAdapter.removeLastAdapter();
            delegateAdapter.addAdapter(getPresenter().initProjectGridView(getPresenter().getProjectEntities()));
            delegateAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Load-state codes used here: 1 while loading, 2 for a null detail, 4 for content, and 3
        // for an error on a request that succeeded.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean requestSuccess, ExperienceCouponsEntity projectDetailEntity) {
        // A null detail shows state 2 and returns early, so the buttons and bottom bar keep their
        // earlier state.
        if (projectDetailEntity == null) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        mProjectDetailEntity = projectDetailEntity;
        mAdapters = getPresenter().initAdapter(type);
        delegateAdapter.setAdapters(mAdapters);
        delegateAdapter.notifyDataSetChanged();
        // Both buttons are first reset, with give hidden and book disabled in grey, before type
        // decides what to show; a reload therefore never leaves a button enabled from a previous
        // state.
        mLlGive.setVisibility(View.GONE);
        mBtAppointment.setEnabled(false);
        mBtAppointment.setFocusable(false);
        mBtAppointment.setClickable(false);
        mBtAppointment.setTextColor(getContextActivity().getResources().getColor(R.color.white));
        mBtAppointment.setBackgroundResource(R.drawable.shape_999999_20);
        // Example: for type 3, a detail with isGive 1 hides the whole bar, even when its
        // reservation state is 0.
        if (type == 3) {
            int giveState = projectDetailEntity.getIsGive();
            int state = projectDetailEntity.getReservationState();
            if (giveState != 0 || state != 0) {
                mRlBottom.setVisibility(View.GONE);
                return;
            }
            mRlBottom.setVisibility(View.VISIBLE);
            // Both checks below hold at this point, because any non-zero state has already
            // returned above.
            if (giveState == 0) {
                mLlGive.setVisibility(View.VISIBLE);
                mBtGive.setText("赠送");
                mBtGive.setBackgroundResource(R.drawable.shape_fe8100_20);
                mBtGive.setEnabled(true);
                mBtGive.setFocusable(true);
                mBtGive.setClickable(true);
            }
            if (state == 0) {
                mLlAppointment.setVisibility(View.VISIBLE);
                mBtAppointment.setText("去预约");
                mBtAppointment.setBackgroundResource(R.drawable.shape_f52c29_20dp);
                mBtAppointment.setTextColor(getResources().getColor(R.color.color_ffffff));
                mBtAppointment.setEnabled(true);
                mBtAppointment.setFocusable(true);
                mBtAppointment.setClickable(true);
            }
        } else {
            mRlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(boolean requestSuccess, int code, String errorMsg) {
        // An error reported on a successful request also switches to load state 3; otherwise only
        // the toast shows and the current view stays.
        if (requestSuccess) {
            showLoadWithConvertor(3);
            showToast(errorMsg);
        } else {
            showToast(errorMsg);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Refresh or not, every load asks for the detail of the same id.
        getPresenter().getProjDetail(pullToRefresh, id);
    }

    @Override
    @NonNull
    public ProjectCouponDetailContract.Presenter createPresenter() {
        return new ProjectCouponDetailContract.Presenter();
    }

    @OnClick({R.id.bt_give, R.id.bt_appointment, R.id.ll_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_store:
                // The salon page opens only when a detail with a non-null storeCode has arrived.
                if (mProjectDetailEntity == null) {
                    return;
                } else if (mProjectDetailEntity.getStoreCode() == null) {
                    return;
                }
                // 跳转到美容院详情页面
                ARouter.getInstance().build("/beautysalon/home")
                        .withString("storeCode", mProjectDetailEntity.getStoreCode())
                        .navigation();
                break;

            case R.id.bt_give:
                if (mProjectDetailEntity == null) {
                    return;
                }
                // Called before the share is built, and nothing below checks its result.
                getPresenter().setExperienceVoucherMember("", mProjectDetailEntity.getId());
                final Bitmap[] bitmap = new Bitmap[1];

                IWXAPI auidIWXAPI = WXAPIFactory.createWXAPI(this , "WECHAT_APP_ID_PLACEHOLDER");
                WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
                wxMiniProgramObject.webpageUrl = "http://www.qq.com";
                wxMiniProgramObject.userName = "MINI_PROGRAM_ID_PLACEHOLDER";
                // The mini-program path carries this coupon's storeCode as a query parameter.
                wxMiniProgramObject.path = "subpacks/beauty/homePage/homePage?storeCode=" + mProjectDetailEntity.getStoreCode();
                WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
                // The share title puts in the coupon's sale price as the value being given.
                msg.title = " 您的好友送您一张价值" + mProjectDetailEntity.getSalePrice() + "元体验券，快来速速领取喔～";

                if (bitmap[0] == null) {
                    bitmap[0] = BitmapFactory.decodeResource(getResources(), R.mipmap.coupon_share_pic);
                }

                // The thumbnail is the bundled coupon picture, scaled to 200x200 with filtering
                // and turned into bytes for thumbData.
                byte[] bmp = UtilcodeExtras.bmpToByteArray(Bitmap.createScaledBitmap(bitmap[0], 200, 200, true), true);
                msg.thumbData = bmp;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = UtilcodeExtras.buildTransaction("webpage");
                req.scene = 0;
                req.message = msg;
                auidIWXAPI.sendReq(req);
                break;
            case R.id.bt_appointment:
                // showContent enables this button only after it has stored a detail in
                // mProjectDetailEntity.
                AppointmentProjectBean data = AppointmentProjectBean.createDetail(mProjectDetailEntity);
                ARouter.getInstance()
                        .build("/appointment/go")
                        .withSerializable("data", data)
                        .withInt("type", 1)
                        .navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    /**
     * Stores the new type, posts "1" on the appointment bus tag and sets isGive so that later
     * resumes reload the detail.
     */
    @Override
    public void showRefresh(int type) {
        this.type = type;
        RxBus.get().post("BUS_TAG_APPOINTMENT_REFLUSH", "1");
        isGive = true;

    }

    /**
     * Set by showRefresh or by a "1" on the bus tag and never reset in this class, so once set,
     * every onResume reloads.
     */
    boolean isGive = false;

    @Override
    protected void onDestroy() {
        // 在退出页面的时候需要将倒计时移除
        getPresenter().cancelCountDownView();

        super.onDestroy();
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("BUS_TAG_APPOINTMENT_REFLUSH")
            }
    )
    public void reflush(String flush) {
        // Any string on this tag other than "1" is ignored.
        if ("1".equals(flush)) {
            isGive = true;
        }
    }

    @Override
    protected void onResume() {
        // Reloads before super.onResume, and does so on every resume once isGive is true.
        if (isGive) {
            getPresenter().getProjDetail(true, id);
        }
        super.onResume();
    }
}
