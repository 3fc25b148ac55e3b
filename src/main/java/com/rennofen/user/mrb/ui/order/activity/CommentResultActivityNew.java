/*
 * Shows a screen that asks its presenter for store details and a list of unreviewed items. It lets
 * the user follow or unfollow the store, jump to the project list, and start after-sale requests.
 * initView sets up the title bar and a recycler view backed by mMultiItemEntities. obtainData then
 * requests the store for storeCode, calls showLoadWithConvertor(4) and starts a refresh load.
 * showStoreInfo caches the store that the follow click needs. After-sale events from RxBus lead to
 * one of two pages, chosen by how many records the server returns.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.order.CommentResultContract;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.order.AfterSaleModel;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.rennofen.user.mrb.ui.order.adapter.CommentResultMutiAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CommentResultActivityNew extends BaseTopActivity<CommentResultContract.View, CommentResultContract.Presenter> implements CommentResultContract.View {


    /**
     * Starts empty and is handed to the adapter in initRecycleView.
     */
    private List<MultiItemEntity> mMultiItemEntities = new ArrayList<>();
    private CommentResultMutiAdapter mCommentResultMutiAdapter;
    /**
     * Null until showStoreInfo runs; while null, the follow click does nothing.
     */
    private StoreInfoBean mStoreInfoBean;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled from the intent extra "storeCode" by the ARouter injector; read by obtainData and the
     * follow click.
     */
    @Autowired
    public String storeCode;
    private List<AppointmentDetailsBean> mLists;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        initRecycleView();
    }


    private void initRecycleView() {
        mCommentResultMutiAdapter = new CommentResultMutiAdapter(mMultiItemEntities);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip a full
        // layout pass.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mCommentResultMutiAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_result_new;
    }

    @Override
    public void obtainData() {
        getPresenter().getStoreDetail(storeCode);
        showLoadWithConvertor(4);
        loadData(true);
    }

    @Override
    public void loadData(boolean refresh) {
        // Passes the refresh flag straight to the presenter; obtainData always calls this with
        // true.
        getPresenter().getNoComment(refresh);

    }

    @NonNull
    @Override
    public CommentResultContract.Presenter createPresenter() {
        return new CommentResultContract.Presenter();
    }




    @OnClick({R.id.tv_store_follow, R.id.tv_select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_store_follow:
                // The current collect flag is required, so the request is skipped until store info
                // has arrived.
                if (mStoreInfoBean != null)
                    getPresenter().saveOrUpdateStore(storeCode, mStoreInfoBean.isCollect());//1收藏0不收藏
                break;
            case R.id.tv_select_all:
                // Opens the project list with position 1, then finishes this screen so it does not
                // stay on the back stack.
                ARouter.getInstance()
                        .build("/project/list")
                        .withInt("position", 1)
                        .navigation();
                finish();
                break;
        }
    }

    @Override
    public void showStoreInfo(StoreInfoBean storeInfoBean) {
        // Only caches the bean; no view is updated here.
        this.mStoreInfoBean = storeInfoBean;
    }


    @Override
    public void showContent(boolean refresh, Object data) {
        // The cast to List is unchecked; a non-List data object throws ClassCastException here.
        List<AppointmentDetailsBean> lists = (List<AppointmentDetailsBean>) data;
        // For example, refresh=true with null data calls showLoadWithConvertor(2), while
        // refresh=false with null data, or any non-null list, leaves the screen unchanged.
        if (refresh && lists == null) {
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean refresh, int errorCode, String errorMsg) {

    }

    @Override
    public void showLoading(boolean refresh) {
    }

    @Override
    public void showCollectResult(boolean b) {
        // Maps true to 1 and false to 0, the flag convention noted in onClick, then caches the
        // same bean again.
        if (mStoreInfoBean != null) mStoreInfoBean.setCollect(b ? 1 : 0);
        showStoreInfo(mStoreInfoBean);
    }

    /**
     * 申请售后
     */
    @Subscribe(tags = {@Tag("BUS_TAG_APPLY_AFTER")}, thread = EventThread.MAIN_THREAD)
    public void onSelectStore(ProjectInfoBean bean) {
        // Runs on the main thread for each event posted under BUS_TAG_APPLY_AFTER and forwards the
        // project unchanged.
        getAfterSales(bean);
    }

    /**
     * Fetches the after-sale records for the project's id, tied to this activity's lifecycle.
     * Exactly one record opens refund_apply_after with that record; any other result opens
     * refund_after with the original project. Request errors are shown as a toast.
     */
    public void getAfterSales(ProjectInfoBean bean) {
        ApiHelper.getClient().request(ApiHelper.getService().getAfterSaleList(bean.getId()), getLifecycleProvider(), new HttpCallback<BaseModel<List<AfterSaleModel>>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                showToast(e.message);
            }

            @Override
            public void onNext(BaseModel<List<AfterSaleModel>> listBaseModel) {
                // Example: null data, 0 records or 2 records all go to refund_after; only a list
                // of size 1 goes to the apply page.
                if (listBaseModel.getData() == null || listBaseModel.getData().size() != 1) {
                    ARouter.getInstance()
                            .build("/project/refund_after")
                            .withSerializable("projectInfoBean", bean)
                            .navigation();
                    return;
                }
                // The record's id is overwritten with the project's id, so the apply page receives
                // the project id.
                listBaseModel.getData().get(0).setId(bean.getId());
                ARouter.getInstance()
                        .build("/project/refund_apply_after")
                        .withSerializable("projectInfoBean", listBaseModel.getData().get(0))
                        .navigation();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void start(Disposable d) {

            }
        });
    }

}
