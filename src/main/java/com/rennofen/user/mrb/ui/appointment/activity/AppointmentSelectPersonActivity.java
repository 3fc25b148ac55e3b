/*
 * Shows a paged list of craftspeople and lets the user pick one, then posts the pick on RxBus
 * under "BUS_TAG_SELECT_PERSON" and closes. The routed store and time slot choose the request in
 * getStorePerson: with a store, a store-code query returning a plain list; without one, a general
 * query returning paged records, and the store header is hidden. obtainData, pull-to-refresh,
 * reload and search all restart at page 1, while load-more moves to the next page. showContent and
 * showRequestError then settle the shared list, the refresh footer and the load-state page.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.appointment.BeauticianBean;
import com.rennofen.user.mrb.entity.appointment.SplitByMinuteBean;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.utils.LocationHelper;
import com.rennofen.user.mrb.utils.SoftKeyBoardUtils;
import com.rennofen.user.mrb.widgets.SearchResultIListener;
import com.rennofen.user.mrb.widgets.SearchView;
import com.blankj.utilcode.aop.ClickAspect;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description: 预约门店->选择手艺人
 */
@Route(path = "/appointment/select_person")
public class AppointmentSelectPersonActivity extends BaseTopActivity {

    /**
     * Describes onClick's execution once per class; each click pairs it with the live activity and
     * view to build the join point handed to the aspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_image)
    TTImageView ivImage;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_store)
    BaseRatingBar rbStore;
    @BindView(R.id.tv_service_number)
    TextView tvServiceNumber;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sv)
    SearchView sv;

    /**
     * mDataLists is the adapter's backing list: loads clear or extend it in place and then notify
     * mAdapter, so replacing the list object would detach it from the adapter.
     */
    private BaseAdapter<BeauticianBean> mAdapter;
    private List<BeauticianBean> mDataLists;

    @Autowired(name = "storeId")
    public StoreInfoBean mStoreInfoBean;//门店

    @Autowired(name = "selectTime")
    public SplitByMinuteBean mTimeFlotBeanSelect;//所选时间段
    /**
     * Set only by an item tap; while it is null, the confirm button shows a toast instead of
     * posting.
     */
    private BeauticianBean mBeauticianBeanSelect;// 已选择手艺人
    /**
     * page is 1-based and changes before each request; size is both the page size sent to the
     * server and the threshold below which a refresh reports no more data.
     */
    private int page = 1;
    private int size = 20;
    /**
     * Null until the first search; afterwards sent as beauName on every request, including
     * load-more.
     */
    private String mBeauName;//名字
    @BindView(R.id.tv_sure_select)
    TextView tvSureSelect;
    @BindView(R.id.ll_store)
    LinearLayout llSstore;//门店

    // builds the join point static part for onClick
    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentSelectPersonActivity.java", AppointmentSelectPersonActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.AppointmentSelectPersonActivity",
                        "android.view.View", "view", "", "void"), 242);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        setRefreshLayout(refreshLayout);
        // Auto load-more is off, so the next page is requested only when the user pulls the footer
        // up.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        // 设置刷新事件
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // Reloading from the load-state page starts again at page 1.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());

        // showContent later replaces this state with 2 when the list ends empty and with 4
        // otherwise.
        showLoadWithConvertor(1);

        initRecycleView();
        // A new search key replaces the filter and reloads from page 1, discarding pages loaded
        // under the old key.
        sv.setSearchResultIListener(new SearchResultIListener() {
            @Override
            public void onSearchResult(String searchKey) {
                mBeauName = searchKey;
                loadData(true);
            }
        });
        // The confirm button is hidden while the soft keyboard is up and shown again when it
        // closes.
        SoftKeyBoardUtils.setListener(this, new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                tvSureSelect.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                tvSureSelect.setVisibility(View.VISIBLE);
            }
        });
        setStore();


    }

    /**
     * With a store, fills the header; the address joins location and address with no separator,
     * and the distance value is shown as is, so 3 reads "<3km". Without a store the header block
     * is hidden.
     */
    private void setStore() {
        //是否是指定门店
        if (mStoreInfoBean != null) {
            tvTitle.setText(mStoreInfoBean.getStoreName());
            tvServiceNumber.setText("已服务" + mStoreInfoBean.getServiceNum()+"次");
            tvTitle.setText(mStoreInfoBean.getStoreName());
            tvAdress.setText(mStoreInfoBean.getLocation() + mStoreInfoBean.getAddress());
            tvDistance.setText("<" + mStoreInfoBean.getDistanceMeters() + "km");

            ImageHelper.obtainImage(this, mStoreInfoBean.getLogo(), ivImage);
            rbStore.setRating(mStoreInfoBean.getStar());
        } else {
            llSstore.setVisibility(View.GONE);
        }
    }


    private void initRecycleView() {
        // Guarded so repeated calls keep the first adapter and its list.
        if (mAdapter == null) {
            mDataLists = new ArrayList<>();
            mAdapter = new BaseAdapter<BeauticianBean>(mDataLists, R.layout.adapter_appoinement_select_person) {
                @Override
                protected void convert(BaseHolder holder, BeauticianBean data) {
                    ImageHelper.obtainImage(AppointmentSelectPersonActivity.this, data.getPhotoUrl(), (TTImageView) holder.getView(R.id.iv_head));
                    holder.setText(R.id.tv_name, data.getName())
                            .setText(R.id.tv_service_number, "已服务" + data.getSeverNum()+"单")
                            .setText(R.id.tv_goods_number, "好评率: " + data.getNiceCommRate() + "%");
                    ((BaseRatingBar) holder.getView(R.id.rb_store)).setRating(data.getStar());
                    // Selection lives in each bean's flag, so the tint follows the bean when rows
                    // are recycled.
                    if (data.isSelect()) {
                        holder.setBackgroundRes(R.id.rl, R.color.color_FDFBEC);
                    } else {
                        holder.setBackgroundRes(R.id.rl, R.color.white);
                    }
                }
            };

            mAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<BeauticianBean>() {
                @Override
                public void onItemClick(View view, int viewType, BeauticianBean data, int position) {
                    // Single choice by id: every bean whose id equals the tapped one is flagged
                    // and the rest cleared; if ids repeat, the last match becomes the selection.
                    for (BeauticianBean datum : mDataLists) {
                        if (data.getId() == datum.getId()) {
                            mBeauticianBeanSelect = datum;
                            datum.setSelect(true);
                        } else {
                            datum.setSelect(false);
                        }
                    }
                    // A full refresh is needed because the previously selected row, anywhere in
                    // the list, must lose its tint.
                    mAdapter.notifyDataSetChanged();

                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_select_person;
    }

    @Override
    public void obtainData() {

        // The first load, like a refresh, starts at page 1.
        loadData(true);
    }

    private void loadData(boolean pullToRefresh) {
        //获取门店手艺人
        getStorePerson(pullToRefresh);

    }


    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }


    // click handling, run by the aspect through the closure
    static final void onClick_aroundBody0(AppointmentSelectPersonActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.tv_sure_select://确定按钮
                // Only the confirm button is handled; without a chosen craftsperson a toast shows
                // and the screen stays open.
                if (activity.mBeauticianBeanSelect == null) {
                    activity.showToast("请选择手艺人");
                    return;
                }
                // Subscribers on this tag receive the bean object; finishing afterwards closes
                // this screen.
                RxBus.get().post("BUS_TAG_SELECT_PERSON", activity.mBeauticianBeanSelect);
                activity.finish();
                break;

        }
    }

    // passes the click to the aspect, which runs onClick_aroundBody0
    @OnClick(R.id.tv_sure_select)
    public void onClick(View view) {
        try {
            // The join point names this activity as both this and target and the view as its
            // argument; the state array order, activity then view then join point, matches the
            // indexes the closure reads.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // aroundClick gets the closure and may proceed through it into onClick_aroundBody0.
            aspect.aroundClick(new AppointmentSelectPersonActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 门店手艺人
     */
    public void getStorePerson(boolean pullToRefresh) {
        // Example: a refresh sets page 1, and two load-mores ask for pages 2 and 3; if page 3
        // fails, showRequestError returns page to 2, so the next load-more asks for 3 again.
        if (pullToRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        param.put("beauName", mBeauName);
        // The current location is read twice and sent as strings, so getCurrentLocation must
        // return a location before any load.
        param.put("longitude", LocationHelper.getInstance().getCurrentLocation().getLongitude()+"");
        param.put("latitude", LocationHelper.getInstance().getCurrentLocation().getLatitude()+"");
        // Keys differ by branch: with a store the slot goes as serviceStartTime and serviceEndTime
        // plus storeCode; without one, as startTime and endTime. With no slot chosen, no time keys
        // are sent.
        if (mStoreInfoBean != null) {//指定门店
            if (mTimeFlotBeanSelect != null) {

                param.put("serviceStartTime", mTimeFlotBeanSelect.getStartDateTime());
                param.put("serviceEndTime", mTimeFlotBeanSelect.getEndDateTime());
            }
            param.put("storeCode", mStoreInfoBean.getStoreCode());
            ApiHelper.getClient().request(
                    ApiHelper.getService().queryBeauticiansByStoreCode(ApiHelper.toJsonBody(param)),
                    getLifecycleProvider(),
                    new ResultObserver<BaseModel<List<BeauticianBean>>>() {

                        @Override
                        public void onNext(BaseModel<List<BeauticianBean>> t) {
                            // getData may be null here; showContent treats null as no rows.
                            showContent(pullToRefresh, t.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            showRequestError(pullToRefresh, e.getMessage());
                        }

                    }
            );
        } else {//非指定门店
            if (mTimeFlotBeanSelect != null) {

                param.put("startTime", mTimeFlotBeanSelect.getStartDateTime());
                param.put("endTime", mTimeFlotBeanSelect.getEndDateTime());
            }
            ApiHelper.getClient().request(
                    ApiHelper.getService().getBeauticians(ApiHelper.toJsonBody(param)),
                    getLifecycleProvider(),
                    new ResultObserver<BaseModel<BaseModel2<List<BeauticianBean>>>>() {

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<BeauticianBean>>> t) {
                            showContent(pullToRefresh, t.getData().getRecords());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            showRequestError(pullToRefresh, e.getMessage());
                        }

                    }
            );
        }
    }


    /**
     * On refresh the list is cleared and noMoreData is set when fewer than size rows came back:
     * with size 20, 7 rows ends loading, while 20 rows leaves load-more open. Load-more only
     * appends and closes the footer. A refresh with null data shows the empty state and returns
     * before touching the list.
     */
    private void showContent(boolean pullToRefresh, List<BeauticianBean> data) {
        if (pullToRefresh && data == null) {//刷新没数据，显示为空
            showLoadWithConvertor(2);
            return;
        }
        if (pullToRefresh) {
            mDataLists.clear();
            refreshLayout.finishRefresh(0, true, data.size() < size);
        } else {
            refreshLayout.finishLoadMore();
        }
        if (data != null) {
            mDataLists.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        // The load state follows the whole list, not this page, so an empty load-more page keeps
        // earlier rows visible.
        if (mDataLists.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }

    // A failed load-more steps page back and ends the footer as failed; either way the message is
    // shown.
    private void showRequestError(boolean pullToRefresh, String message) {
        if (!pullToRefresh) {
            page--;
            refreshLayout.finishLoadMore(false);
        }
        showToast(message);
    }

    // rethrows the advice's checked throwables unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
