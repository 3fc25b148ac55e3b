/*
 * Shows one refund request, either from an entity handed over by the router or by fetching it
 * through the presenter with refundNo. initView sets up the load-state wrapper and the image list.
 * Then obtainData either renders right away or calls loadData; the presenter answers through
 * showLoading, showContent or showError. showDetailView draws the page from the shared
 * refundEntity field. Button taps go to the presenter, the chat screen or the dialer. After a
 * cancel succeeds, showCancelRefundOrder marks the entity closed and draws the page again.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.order.RefundDetailContract;
import com.rennofen.user.mrb.entity.order.RefundEntity;
import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.rennofen.user.mrb.widgets.OrderInfoItemView;
import com.rennofen.user.mrb.widgets.RefundDetailTopView;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 退款详情
 */
@Route(path = "/project/refund_detail")
public class RefundDetailActivity extends BaseTopActivity<RefundDetailContract.View,
        RefundDetailContract.Presenter> implements RefundDetailContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.prtv_top)
    RefundDetailTopView mPrtvTop;
    @BindView(R.id.tv_refund_total)
    TextView mTvRefundTotal;
    @BindView(R.id.tv_refund_revoke)
    TextView mTvRefundRevoke;
    @BindView(R.id.ll_refund_total)
    LinearLayout mLlRefundTotal;
    @BindView(R.id.iv_project_image)
    TTImageView mIvProjectImage;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.tv_refundPrice)
    TextView tv_refundPrice;
    @BindView(R.id.bt_revoke)
    Button btRevoke;
    @BindView(R.id.oiv_refund_reason)
    OrderInfoItemView mOivRefundReason;
    @BindView(R.id.oiv_refund_price)
    OrderInfoItemView mOivRefundPrice;
    @BindView(R.id.oiv_refund_formalities_price)
    OrderInfoItemView mOivRefundFormalitiesPrice;
    @BindView(R.id.oiv_refund_time)
    OrderInfoItemView mOivRefundTime;
    @BindView(R.id.oiv_refund_number)
    OrderInfoItemView mOivRefundNumber;
    @BindView(R.id.tv_select_service)
    TextView mTvSelectService;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_refundNum)
    TextView tv_refundNum;
    @BindView(R.id.oiv_orderNo)
    OrderInfoItemView oiv_orderNo;//订单号
    @BindView(R.id.oiv_refundDescr)
    OrderInfoItemView oiv_refundDescr;//申请备注
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.oiv_reservationNo)
    OrderInfoItemView oiv_reservationNo;//预约号
    @BindView(R.id.oiv_reservationCompleteTime)
    OrderInfoItemView oiv_reservationCompleteTime;//预约完成时间
    @BindView(R.id.bt_delete)
    Button bt_delete;//删除退款单
    @BindView(R.id.ll_recyclerView)
    LinearLayout ll_recyclerView;

    /**
     * Set from the router extra, or null when only a refund number was passed. showContent
     * replaces it after a fetch, and the click handlers and showDetailView read it.
     */
    @Autowired
    RefundEntity refundEntity;
    /**
     * Used for fetching and for deleting. Revoking takes the number from refundEntity instead.
     */
    @Autowired
    String refundNo;
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitleBar);
        // Wraps scrollView in the load-state service, so the reload action on an error or empty
        // page runs a fresh first-load fetch.
        setLoadService(scrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        },MrbApplication.getInstance().getLoadConverter());
        initRecyclerView();
    }
    /**
     * Created once in initRecyclerView and reused by showDetailView to swap in the proof-image
     * adapter. initView must therefore run before any showDetailView call.
     */
    private DelegateAdapter delegateAdapter;
    private void initRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps at most 4 recycled views for view type 0 in this list's own pool.
        viewPool.setMaxRecycledViews(0, 4);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // Starts with an adapter built from an empty list, so the list has an adapter before any
        // data arrives.
        delegateAdapter.setAdapters(Collections.singletonList(getPresenter().initCertificate(new ArrayList<String>())));
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_refund_detail;
    }

    @Override
    public void obtainData() {
        if(refundEntity==null){
            loadData(true);
            return;
        }
        showLoadWithConvertor(4);//内容
        showDetailView();
    }

    @Override
    public void loadData(boolean isFirstLoad) {
        // The reload listener always passes true here.
        getPresenter().getProjectRefundDetail(isFirstLoad,refundNo);
    }

    @Override @NonNull
    public RefundDetailContract.Presenter createPresenter() {
        return new RefundDetailContract.Presenter();
    }

    @OnClick({R.id.bt_revoke, R.id.tv_select_service, R.id.tv_tel,R.id.bt_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_revoke:
                getPresenter().cancelRefundOrder(refundEntity.getRefundNo());

                break;
            case R.id.tv_select_service:
                ChatActivity.startActivity(refundEntity.getStoreName(),refundEntity.getImChatCode());
                break;
            case R.id.tv_tel:
                PhoneUtils.dial(refundEntity.getStoreTel());
                break;
            case R.id.bt_delete:
                getPresenter().deleteRefundOrder(refundNo);
                break;
        }
    }

    @Override
    public void showCancelRefundOrder() {
        RxBus.get().post("BUS_TAG_REFUND_REVOKE","");
        refundEntity.setState(3);
        obtainData();
    }

    @Override
    public void showLoading(boolean isFirst) {
        showLoadWithConvertor(1);//加载中
    }

    @Override
    public void showContent(boolean isFirstLoad, RefundEntity entity) {
        if(entity==null){
            showLoadWithConvertor(2);//空
            return;
        }
        showLoadWithConvertor(4);//内容
        refundEntity = entity;
        showDetailView();
    }
    /**
     * Both buttons are hidden first, so a re-render after a state change, such as 0 to 3, leaves
     * no button from the old state. States outside 0 to 3 get no header text and no buttons.
     */
    private void showDetailView() {
        this.btRevoke.setVisibility(View.GONE);
        bt_delete.setVisibility(View.GONE);
        switch (refundEntity.getState()) {
            case 0://申请中
                // Pending state: shows the remaining time until the automatic refund, with the
                // millisecond value cast to long for formatting, and offers revoke.
                mPrtvTop.setText("请等待服务商处理",String.format("还剩%s自动退款", DateUtils.formatDuration((long) refundEntity.getAutoRefundTimeMillis())));
                this.btRevoke.setVisibility(View.VISIBLE);
                break;
            case 1://已同意退款
                // An agreed refund that has a notify time counts as completed and can be deleted.
                // Without one, it shows the waiting message.
                if(!StringUtils.isEmpty(refundEntity.getRefundNotifyTime())){
                    bt_delete.setVisibility(View.VISIBLE);
                    mPrtvTop.setText("退款成功",refundEntity.getUpdateTime());
                }else{
                    mPrtvTop.setText("已同意退款","等待7个工作日内，金额原路退回");
                }

                break;
            case 2://退款被拒绝
                mPrtvTop.setText("退款拒绝",refundEntity.getUpdateTime());
                // The rejection reason label appears only when verifyDescr is not empty.
                if(!StringUtils.isEmpty(refundEntity.getVerifyDescr())){
                    mTvRefundRevoke.setVisibility(View.VISIBLE);
                    mTvRefundRevoke.setText(refundEntity.getVerifyDescr());
                }
                bt_delete.setVisibility(View.VISIBLE);
                break;
            case 3://退款关闭
                mPrtvTop.setText("退款关闭",refundEntity.getUpdateTime());
                // The label is made visible without setting its text here.
                mTvRefundRevoke.setVisibility(View.VISIBLE);
                bt_delete.setVisibility(View.VISIBLE);
                break;
        }
        tv_refundPrice.setText(StringFormatUtils.formatYuan(refundEntity.getSalePrice()));
        // For example, a refund count of 2 shows "×2".
        tv_refundNum.setText("×"+refundEntity.getRefundNum());
        mTvProjectName.setText(refundEntity.getServiceName());
        ImageHelper.obtainImage(this,refundEntity.getServiceImage(),mIvProjectImage);
        mOivRefundReason.setText(refundEntity.getRefundReason());
        mOivRefundPrice.setText(StringFormatUtils.formatYuan(refundEntity.getRefundPrice()),getResourceColor(R.color.color_F52C29));

        oiv_orderNo.setText(refundEntity.getOrderNo());
        // Optional rows are only switched to visible here, never hidden again, so a re-render
        // keeps rows that were shown before.
        if(!StringUtils.isEmpty(refundEntity.getRefundDescr())){
            oiv_refundDescr.setText(refundEntity.getRefundDescr());
            oiv_refundDescr.setVisibility(View.VISIBLE);
        }

        if(!StringUtils.isEmpty(refundEntity.getReservationNo())){
            oiv_reservationNo.setVisibility(View.VISIBLE);
            oiv_reservationNo.setText(refundEntity.getReservationNo());
        }
        if(!StringUtils.isEmpty(refundEntity.getReservationCompleteTime())){
            oiv_reservationCompleteTime.setVisibility(View.VISIBLE);
            oiv_reservationCompleteTime.setText(refundEntity.getReservationCompleteTime());
        }

        // The fee row appears only for a positive brokerage price, so 0 keeps it hidden.
        if(refundEntity.getBrokeragePrice()>0){
            mOivRefundFormalitiesPrice.setVisibility(View.VISIBLE);
            mOivRefundFormalitiesPrice.setText(StringFormatUtils.formatYuan(refundEntity.getBrokeragePrice()));
        }
        mOivRefundTime.setText(refundEntity.getCreateTime());
        mOivRefundNumber.setText(refundEntity.getRefundNo());
        // imageUrls holds a JSON string array. An empty value or the literal "[]" keeps the image
        // section hidden. A value such as ["a.jpg","b.jpg"] parses to two entries, and their
        // adapter replaces the empty one built in initRecyclerView.
        if(!StringUtils.isEmpty(refundEntity.getImageUrls())&&!refundEntity.getImageUrls().equals("[]")){
            ll_recyclerView.setVisibility(View.VISIBLE);
            ArrayList<String> strings = new Gson().fromJson(refundEntity.getImageUrls(), new TypeToken<List<String>>(){}.getType());
            delegateAdapter.setAdapters(Collections.singletonList(getPresenter().initCertificate(strings)));
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(boolean isFirstLoad, int errorCode, String msg) {
        showLoadWithConvertor(3);//加载失败
    }
}
