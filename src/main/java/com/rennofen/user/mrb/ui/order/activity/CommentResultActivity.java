/*
 * Shows one store's header with a follow toggle above a paged list of AppointmentDetailsBean rows,
 * opened through ARouter at "/project/result" with a storeCode. obtainData asks the presenter for
 * the store detail and the first page. The results come back through showStoreInfo and
 * showContent, and pulling to load more requests further pages through loadData(false). Clicks on
 * the select-all and follow views pass through ClickAspect's around advice, which reaches
 * onClickBody by way of CommentResultClickClosure. showCollectResult updates the cached store and
 * redraws its header.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.order.CommentResultContract;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.widgets.MrbDistanceTextView;
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;
import com.blankj.utilcode.aop.ClickAspect;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/project/result")
public class CommentResultActivity extends BaseTopActivity<CommentResultContract.View, CommentResultContract.Presenter> implements CommentResultContract.View {
    /**
     * Built once in the static initializer and reused as the static part of every click's join
     * point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_store_name)
    TTImageView ivStoreName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.rb_store)
    BaseRatingBar rbStore;
    @BindView(R.id.tv_fans)
    MrbStringFormatTextView tvFans;
    @BindView(R.id.dtv_distance)
    MrbDistanceTextView dtvDistance;
    @BindView(R.id.tv_store_follow)
    TextView tvStoreFollow;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_result_help)
    TextView tvResultHelp;

    /**
     * Shared with mAdapter and changed in place, so the adapter sees each change after
     * notifyDataSetChanged.
     */
    private List<AppointmentDetailsBean> mLists;
    private BaseAdapter<AppointmentDetailsBean> mAdapter;
    /**
     * Stays null until showStoreInfo gets data, and follow clicks are ignored while it is null.
     */
    private StoreInfoBean mStoreInfoBean;

    /**
     * Filled by ARouter injection and passed to every store request made by the presenter.
     */
    @Autowired
    public String storeCode;

    static {
        preClinit();
    }

    // Prepares the join point used by the click aspect
    private static void preClinit() {
        Factory factory = new Factory("CommentResultActivity.java", CommentResultActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.CommentResultActivity", "android.view.View", "view", "", "void"), 166);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Only load-more is offered, and only when the user pulls for it, since auto load-more is
        // off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        setRefreshLayout(refreshLayout);
        // The reload callback starts again from the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                loadData(false);
            }
        });
        initRecycleView();
    }

    private void initRecycleView() {
        mLists = new ArrayList<>();
        // The adapter gets the activity so it can load images and finish this screen from item
        // clicks.
        mAdapter = new CommentResultAdapter(this, mLists, R.layout.adapter_comment_no_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_result;
    }

    @Override
    public void obtainData() {
        getPresenter().getStoreDetail(storeCode);
        // The store detail and the first page are requested separately, so either result may
        // arrive first.
        showLoadWithConvertor(4);
        loadData(true);
    }

    @Override
    public void showLoading(boolean isRefresh) {

    }

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().getNoComment(isRefresh);
    }

    @NonNull
    @Override
    public CommentResultContract.Presenter createPresenter() {
        return new CommentResultContract.Presenter();
    }


    @Override
    public void showContent(boolean isRefresh, Object data) {
        // This cast is unchecked, so the presenter must pass a List of AppointmentDetailsBean or
        // null.
        List<AppointmentDetailsBean> lists = (List<AppointmentDetailsBean>) data;
        // A page shorter than 20 items counts as the last one: a page of 20 leaves load-more on,
        // while a page of 7 marks that no more data is left.
        int pageSize = 20;
        // A null first page switches the load state and returns without touching the list.
        if(isRefresh && lists == null) {
            showLoadWithConvertor(2);
            return;
        }

        if (isRefresh) {
            mLists.clear();
            refreshLayout.finishRefresh(0, true, Boolean.valueOf(lists.size() < pageSize));
        } else {
            // On load-more, a null page also ends paging.
            refreshLayout.finishLoadMore(0, true, lists == null || lists.size() < pageSize);
        }

        if (lists != null) {
            mLists.addAll(lists);
        }
        mAdapter.notifyDataSetChanged();

        // The bottom bar is shown only while the list holds at least one item.
        if (mLists.size() == 0) {
            showLoadWithConvertor(2);
            llBottom.setVisibility(View.GONE);
        } else {
            showLoadWithConvertor(4);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(boolean isRefresh, int code, String msg) {

    }

    @Override
    public void showCollectResult(boolean isCollect) {
        // With no cached store nothing is updated, and showStoreInfo then only shows its
        // empty-store toast.
        if (mStoreInfoBean != null) {
            mStoreInfoBean.setCollect(isCollect ? 1 : 0);
        }
        showStoreInfo(mStoreInfoBean);
    }

    /*****************Click******************/
    @OnClick({R.id.tv_select_all, R.id.tv_store_follow})
    public void onClick(View view) {
        try {
            // The join point carries this activity and the clicked view, so the aspect sees the
            // call's target and argument.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, point};
            // The state array holds the activity, the view and the join point in that order, which
            // matches the indexes CommentResultClickClosure reads.
            aspect.aroundClick(new CommentResultClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets checked throwables from the advice escape unchanged, without wrapping.
            throw rethrow(throwable);
        }
    }

    // Click handling run through the aspect's around advice
    static final void onClickBody(CommentResultActivity activity, View view, JoinPoint point) {
        // Clicks on any other view id do nothing.
        switch (view.getId()) {
            case R.id.tv_select_all:
                ARouter.getInstance().build("/project/list")
                        .withInt("position", 1).navigation();
                // Finishes this screen after opening the project list at position 1.
                activity.finish();
                break;
            case R.id.tv_store_follow:
                if (activity.mStoreInfoBean != null) {
                    // Sends the current collect state, not the wanted one.
                    boolean isCollect = activity.mStoreInfoBean.isCollect();
                    activity.getPresenter().saveOrUpdateStore(activity.storeCode, isCollect);
                }

                break;
        }
    }

    /*****************ShowData******************/
    @Override
    public void showStoreInfo(StoreInfoBean data) {
        // For null data, shows a toast saying the store info is empty and keeps the previously
        // cached store.
        if (data == null) {
            showToast("门店信息为空");
            return;
        }
        this.mStoreInfoBean = data;
        // 门店信息
        if (data.getStoreImage() != null) {
            // The image loads only when one is given; otherwise the image view is left as it was.
            ImageHelper.obtainImage(this, data.getStoreImage(), ivStoreName);
        }

        tvStoreName.setText(data.getStoreName());
        rbStore.setRating(data.getStar());
        tvFans.setTexts(data.getCollectNum());
        dtvDistance.setText(data.getDistanceMeters());

        // A followed store gets the gray "已关注" (followed) style, and any other store the orange
        // "关注" (follow) style.
        if (data.isCollect()) {
            tvStoreFollow.setBackgroundResource(R.drawable.shape_gray_border_1_fillet_2);
            tvStoreFollow.setTextColor(getResourceColor(R.color.gray));
            tvStoreFollow.setText("已关注");
        } else {
            tvStoreFollow.setBackgroundResource(R.drawable.shape_orange_border_1_fillet_2);
            tvStoreFollow.setTextColor(getResourceColor(R.color.orange));
            tvStoreFollow.setText("关注");
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets Java accept the throw without a throws clause, and the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
