/*
 * Lists the user's experience coupons with pull-to-refresh and load-more, and shares a coupon to
 * WeChat as a mini-program card. The presenter fetches the coupon page and the total count, and
 * its results return through showContent, showError and showCouponotal. Those callbacks finish the
 * refresh gesture, switch the load-state page and refill the DelegateAdapter, so initView must
 * have built the adapter and the load service first. A reload can come from a swipe, the retry
 * page, an RxBus event or, once a coupon has been given, from onResume.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.mine.ExperienceCouponContract;
import com.rennofen.user.mrb.entity.mine.ExperienceCouponsEntity;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback.OnReloadListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

/**
 * 体验券使用界面
 */
@Route(path = "/mine/coupon_experience")
public class ExperienceCouponActivity extends BaseTopActivity<ExperienceCouponContract.View, ExperienceCouponContract.Presenter>
        implements ExperienceCouponContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    DelegateAdapter delegateAdapter;

    /**
     * Only showRefresh sets this, and nothing in this class clears it, so once it is set, each
     * later onResume reloads the list and the count.
     */
    boolean isGive = false;
    @Override
    public int getLayoutId() {
        return R.layout.activity_exprience_coupons_view;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
        setRefreshLayout(mRefreshLayout);
        // Refresh passes true and load-more passes false; showContent and showError use this flag
        // to decide which gesture to finish and whether to clear the adapter.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        initRecyclerView();
        // The retry action shows the loading page and then reloads from the start.
        setLoadService(mRefreshLayout, new OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
        // Tapping the title bar's right text opens the coupon history through the aspect-wrapped
        // listener.
        mTitlebar.getRightTextView().setOnClickListener(new CouponHistoryClickListener(ExperienceCouponActivity.this));
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of view type 0 in a pool owned by this list alone.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void obtainData() {

        // The first load shows the loading page before the request goes out.
        showLoading(true);
        loadData(true);



    }

    @NonNull
    @Override
    public ExperienceCouponContract.Presenter createPresenter() {
        return new ExperienceCouponContract.Presenter();
    }

    @Override
    public void showLoading(boolean showDialog) {
        // showDialog is ignored; each call switches the load page to the same loading state.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, List<ExperienceCouponsEntity> dateList) {
        // Only a refresh clears the old adapters. In both cases the matching gesture is finished
        // first so its header or footer stops.
        if (isRefresh) {
            delegateAdapter.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // An empty result, even on load-more, switches to the empty page and turns pull-to-refresh
        // off; the next non-empty result turns it back on.
        if (dateList.size() == 0) {
            showLoadWithConvertor(2);
            mRefreshLayout.setEnableRefresh(false);
            return;
        }
        mRefreshLayout.setEnableRefresh(true);

        showLoadWithConvertor(4);
        // The presenter builds the sub-adapters from this list, setAdapters installs them and
        // notifyDataSetChanged redraws the list.
        delegateAdapter.setAdapters(getPresenter().initCouponsAdapter(dateList));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean isRefresh, int code, String msg) {
        // Only a failed refresh switches to the error page; a failed load-more keeps the current
        // list and just shows the toast.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            showLoadWithConvertor(3);
            showToast(msg);
        } else {
            mRefreshLayout.finishLoadMore();
            showToast(msg);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Each load sends two separate requests, one for the coupon page and one for the total
        // shown in the title.
        getPresenter().getCouponList(isRefresh);
        getPresenter().getExperienceTotalCount();
    }

    @Override
    public void showCouponotal(int total) {
        // For example, a total of 3 shows "体验券(3)", while zero or a negative total shows the plain
        // title.
        if (total > 0) {
            mTitlebar.getCenterTextView().setText("体验券(" + total + ")");
        } else {
            mTitlebar.getCenterTextView().setText("体验券");
        }

    }

    /**
     * This runs on the main thread; the count is ignored. autoRefresh ends up calling the refresh
     * listener, that is loadData(true), and the null check covers events that arrive while the
     * views are not bound.
     */
    @Subscribe(tags = {@Tag("BUS_TAG_APPOINTMENT_REFLUSH")}, thread = EventThread.MAIN_THREAD)
    public void reflush(String count) {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showAppointmentView(ExperienceCouponsEntity item) {

    }

    @Override
    public void showGiveView(ExperienceCouponsEntity item) {
        if (item == null) {
            return;
        }
        // The give is reported to the presenter before the share is sent, and whether the share
        // succeeds does not matter.
        getPresenter().setExperienceVoucherMember("",item.getId());
        Bitmap thumb = null;
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        miniProgramObj.path = "subpacks/beauty/homePage/homePage?storeCode=" + item.getStoreCode();// 小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = " 您的好友送您一张价值" + item.getSalePrice() + "元体验券，快来速速领取喔～"; // 小程序消息title

        // thumb is still null here, so the share image always comes from coupon_share_pic.
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.coupon_share_pic);
        }
        // The image is scaled to 200×200 before it is turned into bytes for the message thumbnail.
        Bitmap x = Bitmap.createScaledBitmap(thumb, 200, 200, true);
        msg.thumbData = UtilcodeExtras.bmpToByteArray(x, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string labels this request so WeChat's reply can be matched to it.
        req.transaction = UtilcodeExtras.buildTransaction("webpage");
        req.scene = SendMessageToWX.Req.WXSceneSession;//目前支持会话
        req.message = msg;

        api.sendReq(req);
    }

    @Override
    public void showRefresh() {
        // The reload is put off until the next onResume, so it happens when the user comes back
        // from WeChat.
        isGive = true;
    }

    @Override
    protected void onResume() {
        // The reload starts before super.onResume runs.
        if (isGive) {
            getPresenter().getCouponList(true);
            getPresenter().getExperienceTotalCount();
        }
        super.onResume();
    }
}
