/*
 * Shows a beauty store's detail page as a stack of sections inside one RecyclerView driven by a
 * vlayout DelegateAdapter; the presenter builds each section adapter and fetches its data.
 * initView wires the listeners and the load service, and obtainData sets the four tab titles and
 * calls loadData, which requests the store by storeCode. showStoreInfo keeps the bean and calls
 * showRecycleView, which rebuilds seven adapters in a fixed order and then requests projects,
 * craftsmen, dynamics, comments and coupons. mStoreInfoBean and errType are package-visible
 * because the click listeners read them. RxBus events update the collect state, receive coupons or
 * reload the page.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.beautysalon.BeautySalonMainContract;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.util.BarUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 美业门店详情
 */
@Route(path = "/beautysalon/home")
public class BeautySalonMainActivity extends BaseTopActivity<BeautySalonMainContract.View, BeautySalonMainContract.Presenter> implements BeautySalonMainContract.View {

    /**
     * Filled from the intent by the ARouter autowired injector; it is null if the extra was not
     * supplied.
     */
    @Autowired
    public String storeCode;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rcv)
    RecyclerView recyclerView;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.rl_show_success)
    RelativeLayout rlShowSuccess;
    @BindView(R.id.tv_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_other)
    TextView tvOther;
    /**
     * Null until showStoreInfo receives a non-null bean; collectSuccess and StoreChatClickListener
     * check it before using it.
     */
    StoreInfoBean mStoreInfoBean;

    private List<String> mTypeTabDatas;
    private List<ParentServerTypeEntity> mStoreCategoryEntities;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter mDelegateAdapter;
    private List<DelegateAdapter.Adapter> mAdapterList;
    private int titleBarHeight;
    private int mCurServiceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_salon_main;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // Each listener holds this activity and reads its fields only at tap time, so it sees the
        // latest errType and mStoreInfoBean.
        titleBar.getLeftTextView().setOnClickListener(new BeautySalonBackClickListener(this));
        tvOther.setOnClickListener(new BrowseOthersClickListener(this));

        // Retry from the load-service page goes through loadData(true), the same path as the first
        // load.
        setLoadService(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        //初始化RecycleVIew
        initRecycleView();
        ivService.setOnClickListener(new StoreChatClickListener(this));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            //设置闲滑动事件
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The flag is consumed here: only the first onScrolled after it is set skips tab
                // syncing, and later callbacks sync again.
                if (getPresenter().isTabSelect()) {//是点击事件 滑动  不做下面的编码
                    getPresenter().setTabSelect(false);
                    return;
                }
                // The cast relies on the manager set in initRecycleView being usable as a
                // LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // Maps the first visible item position to a tab: 0 to 2 select tab 0, then 3, 4
                // and 5 select tabs 1, 2 and 3, and anything above 5 leaves the tab as it is. For
                // example, position 4 calls updateTab(2).
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position < 3) {
                    getPresenter().updateTab(0);
                } else if (position == 3) {
                    getPresenter().updateTab(1);
                } else if (position == 4) {
                    getPresenter().updateTab(2);
                } else if (position == 5) {
                    getPresenter().updateTab(3);
                }
            }
        });
    }

    @Override
    public BeautySalonMainContract.Presenter createPresenter() {
        return new BeautySalonMainContract.Presenter();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycleView() {
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(mDelegateAdapter);
        // Filled only by showRecycleView; collectSuccess treats an empty list as a page that is
        // not built yet.
        mAdapterList = new ArrayList<>();
    }

    @Override
    public void obtainData() {
        showLoadWithConvertor(1);
        // Four titles whose order matches the tab indices 0 to 3 that onScrolled selects.
        mTypeTabDatas = new ArrayList<>();
        mTypeTabDatas.add("项目");
        mTypeTabDatas.add("手艺人");
        mTypeTabDatas.add("动态");
        mTypeTabDatas.add("评价");
        mStoreCategoryEntities = new ArrayList<>();
        loadData(true);
    }

    int errType;

    @Override
    public void showError(boolean cont, int errorType, String msg) {
        // Kept for BrowseOthersClickListener, which picks the search page position from it.
        errType = errorType;
        if (errorType == 4000) {//门店不存在
            llDown.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(msg);
            tvOther.setVisibility(View.VISIBLE);
            showLoadWithConvertor(4);
            tvOther.setText("逛逛其他门店");
        } else if (errorType == 4001) {//手艺人不存在
            llDown.setVisibility(View.VISIBLE);
            tvOther.setVisibility(View.VISIBLE);
            tvOther.setText("看看其他手艺人");
            tvErrorMsg.setText(msg);
            showLoadWithConvertor(4);
        } else {
            // Any error other than 4000 or 4001 shows rlShowSuccess, hides llDown and shows a
            // toast only when cont is true.
            rlShowSuccess.setVisibility(View.VISIBLE);
            llDown.setVisibility(View.GONE);
            if (cont) {
                showToast(msg);
            }
            showLoadWithConvertor(3);
        }
//        头部问题
        ivService.setVisibility(View.GONE);
        // Every error branch ends with the chat button hidden and the title bar visible.
        titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData(boolean cont) {
        // Every load, including the retry listener and the calendar event, fetches the whole store
        // again by the autowired storeCode.
        getPresenter().getStoreDetail(storeCode);
    }

    @Override
    public void showStoreInfo(StoreInfoBean mBaseInfoBean) {
        // A null bean leaves mStoreInfoBean and the adapters as they were.
        if (mBaseInfoBean == null) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        this.mStoreInfoBean = mBaseInfoBean;
        // Clearing empties the previous list object; the field then refers to the list returned by
        // getServerTypes, which showRecycleView inserts into.
        mStoreCategoryEntities.clear();
        mStoreCategoryEntities = mBaseInfoBean.getServerTypes();
        showRecycleView();
    }

    @Subscribe(tags = {@Tag("BUS_TAG_VIDEO_COLLECT_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void collectSuccess(String msg) {
        // Ignores the event until a store is shown and the adapters exist, because
        // showCollectResult indexes mAdapterList.get(0).
        if (mStoreInfoBean == null || mAdapterList.isEmpty()) {
            return;
        }
        showCollectResult(true);
    }

    @Override
    public void showCollectResult(boolean isCollect) {
        // Stores the collect state on the bean as 1 or 0, then refreshes item 0 of adapter 0, the
        // top section built from that bean.
        mStoreInfoBean.setCollect(isCollect ? 1 : 0);
        mAdapterList.get(0).notifyItemChanged(0);
    }

    //获取头部标题高度
    @Override
    public int getTitlebarHight() {
        // While titleBarHeight is 0 the result is BarUtils.getActionBarHeight() plus 20; any other value gives 0.
        return titleBarHeight == 0 ? BarUtils.getActionBarHeight() + 20 : 0;
    }

    @Override
    public void showContent(boolean isSuccess, Object data) {

    }

    @Override
    public void showLoading(boolean cont) {

    }

    /**
     * 设置头布栏
     * true ：显示头部
     * false：隐藏头部
     *
     * @param show
     */
    @Override
    public void setTitlebarStatus(boolean show) {
        // titleBar is null after the view binding is unbound, so the call does nothing then.
        if (titleBar != null) {
            titleBar.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                // Showing the bar moves the list down by getTitlebarHight(); hiding it resets the
                // top margin to 0. Both branches set FrameLayout params, so the list is expected
                // to sit in a FrameLayout.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(0, getTitlebarHight(), 0, 0);
                recyclerView.setLayoutParams(params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 0, 0);
                recyclerView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void smoothScrollToPosition(int dd) {
        // Does nothing until at least one item has been laid out.
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            return;
        }
        // Jumps to item dd first, then the layout manager places that item 300 pixels below the
        // list's top edge.
        recyclerView.scrollToPosition(dd);

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(dd, 300);
        }
    }

    //显示rcv的内容
    public void showRecycleView() {
        // Rebuilt from scratch on each store load. The add order fixes the adapter indices: 0 top,
        // 1 tab bar, 2 service types, 3 craftsmen, 4 dynamics, 5 comments, 6 bottom bar.
        mAdapterList.clear();
        //初始化顶部
        mAdapterList.add(getPresenter().initTopAdapter(mStoreInfoBean));
        //tab栏
        mAdapterList.add(getPresenter().initTabAdapter(mTypeTabDatas));
        //服务栏
        ParentServerTypeEntity parentServerTypeEntity = new ParentServerTypeEntity();
        parentServerTypeEntity.setName("全部");
        parentServerTypeEntity.setId(0);
        // Inserted at index 0 so the service-type row starts with an entry of id 0, ahead of the
        // store's own types.
        mStoreCategoryEntities.add(0, parentServerTypeEntity);
        mAdapterList.add(getPresenter().initTabItemAdapter(mStoreCategoryEntities));
        //手艺人
        mAdapterList.add(getPresenter().initPersonAdapter());
        //手艺人作品
        mAdapterList.add(getPresenter().initDynamicAdapter());
//        评论
        mAdapterList.add(getPresenter().initCommentAdapter(mStoreInfoBean));
//        底部导航
        mAdapterList.add(getPresenter().initBottomAdapter(mStoreInfoBean));


        // Replaces every adapter the DelegateAdapter held before with the seven just built.
        mDelegateAdapter.setAdapters(mAdapterList);
        //初始化项目卡片数据
        if (mStoreInfoBean.getServerTypes().size() > 0) {
            getPresenter().getStoreProject(true, mStoreInfoBean.getServerTypes().get(0).getId());
        } else {
            getPresenter().ProjectNull = true;/*当项目为null的时候*/
        }
        //手艺人卡片数据
        getPresenter().getStoreBeautician(true);
        //手艺人作品卡片数据
        getPresenter().getStoreDynamic(true);
        //评论数据
        getPresenter().getStoreComment(true);

        //获取优惠券
        getPresenter().getStoreCoupon();
    }

    @Override
    public void notifyNull() {
        // Redraws every section at once, not only the one that changed.
        mDelegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUpdateProject(int positon, boolean isDelete) {

    }


    //领取优惠券
    @Subscribe(tags = {@Tag("BUS_COUPON_RECEIVE_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onSkinRes(StoreCouponBean info) {
        // Passes the coupon code and its list position from the event to the presenter.
        getPresenter().ReceiveStoreCoupon(info.getCouponCode(), info.getPosition());
    }

    /**
     * A BUS_SECONDKILL_CALENDAR event reloads the whole store through loadData.
     */
    @Subscribe(tags = {@Tag("BUS_SECONDKILL_CALENDAR")}, thread = EventThread.MAIN_THREAD)
    public void onSkinRes(String story) {
        //重新刷新界面
        loadData(false);
    }

}
