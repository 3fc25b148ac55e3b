/*
 * Screen for requesting an after-sale refund on one booked project. It fills its header from
 * mProjectInfoBean and leaves network work to a RefundApplyContract.Presenter. The presenter
 * callbacks showRefundPrice and showBrokeragePrice can arrive in either order, and both feed the
 * actual-refund line. Photos come back from the camera or the album through onActivityResult into
 * pathList, which the certificate adapter redraws. Submitting needs a chosen reason and a confirm
 * in SelectDialog. With photos, the presenter uploads them first, and showAliPath then attaches
 * the returned URLs and generates the refund order; without photos, the order is generated at
 * once.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.order.RefundApplyContract;
import com.rennofen.user.mrb.entity.order.AfterSaleModel;
import com.rennofen.user.mrb.entity.request.RefundApplyReq;
import com.rennofen.user.mrb.ui.order.adapter.RefundReasonAdapter;
import com.rennofen.user.mrb.ui.order.dialog.OrderRefundDialog;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.LoadingDialog;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.kongzue.dialog.v2.SelectDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * @Description 退款申请
 */

@Route(path = "/project/refund_apply_after")
public class ApplyAfterSaleActivity extends BaseTopActivity<RefundApplyContract.View, RefundApplyContract.Presenter> implements RefundApplyContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar                   mTitleBar;
    @BindView(R.id.recyclerView)
    MyRecyclerView                   recyclerView;//照片
    @BindView(R.id.iv_project_image)
    TTImageView                      mIvProjectImage;//项目图片
    @BindView(R.id.tv_project_name)
    TextView                         mTvProjectName;//项目名称
    @BindView(R.id.tv_money)
    TextView                         tv_money;//项目金额
    @BindView(R.id.tv_competeTime)
    TextView                         tv_competeTime;//核销时间
    @BindView(R.id.tv_number) //购买数量
            TextView                 tv_number;
    @BindView(R.id.tv_reservationNo)
    TextView                         tv_reservationNo;//预约编号
    @BindView(R.id.tv_refund_price)
    TextView                         mTvRefundPrice;//退款金额
    @BindView(R.id.ll_refund_reason)
    LinearLayout                     mLlRefundReason;//选择退款原因
    @BindView(R.id.tv_refund_reason)
    TextView                         mTvRefundReason;//退款原因
    @BindView(R.id.et_refund_desc)
    EditText                         mEtRefundDesc;//退款说明
    @BindView(R.id.ll_load)
    LinearLayout                     mLlLoad;//上传凭证
    @BindView(R.id.iv_rule)
    ImageView                        mIvRule;//查看退款规则
    @BindView(R.id.tv_refund_formalities)
    TextView                         mTvRefundFormalities;//手续费标题
    @BindView(R.id.tv_refund_formalities_price)
    TextView                         mTvRefundFormalitiesPrice;//手续费
    @BindView(R.id.ll_refund_actual)
    LinearLayout                     mLlRefundActual;//实际退款布局
    @BindView(R.id.tv_refund_actual_price)
    TextView                         mTvRefundActualPrice;//实际退款
    /**
     * Both sheets are built lazily on their first show and then reused. The click listeners in
     * this package read these fields directly.
     */
    BottomSheetDialog                mBottomSheetDialog;
    BottomSheetDialog                mRefundReasonDialog;
    @BindView(R.id.submit_post)
    AppCompatTextView                mSubmitPost;//提交退款申请
    @BindView(R.id.rl_refund_rule)
    RelativeLayout                   mRlRefundRule;
    @Autowired(name = "projectInfoBean")
    AfterSaleModel                   mProjectInfoBean;
    /**
     * The request is built up across the screen. obtainData sets the item, type, count and
     * reservation number, a reason click sets the reason, submit sets the description, and
     * showAliPath sets the image URLs.
     */
    private RefundApplyReq           mApplyReq = new RefundApplyReq();
    /**
     * The last refund price and fee received from the presenter. Both start at 0, so the
     * actual-refund line is only drawn once a fee above zero has arrived.
     */
    private double                   mRefundPrice;
    private double                   mBrokeragePrice;
    private String                   strRefundReason;
    /**
     * Local paths of the chosen photos. It is package-visible so the album listener can cap new
     * picks at 3 minus its size. updateView may replace the list outright.
     */
    ArrayList<String>                pathList  = new ArrayList<>();
    private DelegateAdapter          delegateAdapter;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitleBar);
        // The certificate adapter starts on an empty list, and initAdapter later swaps in
        // pathList.
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_apply_after;
    }


    @Override
    public void obtainData() {
        // Without the bean, nothing is filled and no price is requested, so mApplyReq gets no item
        // id.
        if (mProjectInfoBean != null) {
            mApplyReq.setItemId(mProjectInfoBean.getId());
            // These same values, 2 and 1, are also passed to refundPrice below.
            mApplyReq.setSelectRefundType(2);
            mApplyReq.setNum(1);
            mApplyReq.setReservationNo(mProjectInfoBean.getReservationNo());
            ImageHelper.obtainImage(this, mProjectInfoBean.getProjectImage(), mIvProjectImage);
            mTvProjectName.setText(mProjectInfoBean.getProjectName());
            tv_reservationNo.setText("预约编号：" + mProjectInfoBean.getReservationNo());
            tv_competeTime.setText("核销时间：" + mProjectInfoBean.getCompeteTime());
            tv_money.setText(StringFormatUtils.formatYuan(mProjectInfoBean.getProjectPrice()));
            //查询退款金额
            getPresenter().refundPrice(mProjectInfoBean.getId(), 1, 2);
        }
    }

    @Override
    public void showRefundPrice(double refundPrice) {
        mRefundPrice = refundPrice;
        mTvRefundPrice.setText(StringFormatUtils.formatYuan(refundPrice));
        // If the fee arrived first, the actual refund is redrawn with the fresh price. A fee of 0
        // keeps that row hidden, so nothing is redrawn.
        if (mBrokeragePrice > 0) {
            showRefundActualPrice();
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        //禁止嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 4 spare views of view type 0 for reuse.
        viewPool.setMaxRecycledViews(0, 4);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // Starts with an empty list because no photos have been chosen yet.
        delegateAdapter.setAdapters(Collections.singletonList(getPresenter().initCertificate(new ArrayList<>())));
    }

    public void initAdapter() {
        // Replaces the single certificate adapter with one built from the current pathList,
        // instead of updating the old one in place.
        delegateAdapter.setAdapters(Collections.singletonList(getPresenter().initCertificate(pathList)));
        delegateAdapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RefundApplyContract.Presenter createPresenter() {
        return new RefundApplyContract.Presenter();
    }

    @Override
    public void showDialog() {
        // Opening the photo sheet first goes through the camera permission request. The sheet is
        // shown from the callback.
        requestCameraWritePermissions();
    }

    /**
     * EasyPermissions calls this method again when the permissions for request code 13 are all
     * granted.
     */
    @AfterPermissionGranted(13)
    private void requestCameraWritePermissions() {
        PermissionUtil.requestCameraPermission(this, this::showBottomSheetDialog);
    }

    @Override
    public void updateView(ArrayList<String> pathAL) {
        // After this, later photo picks in onActivityResult append to the presenter's list.
        pathList = pathAL;
        initAdapter();
    }

    /**
     * A fee above zero shows the rule row and the actual refund, which is the refund price minus
     * fee, e.g. 100.00 - 5.00 shows 95.00. Zero or a negative fee hides both rows.
     */
    @Override
    public void showBrokeragePrice(double price) {
        mBrokeragePrice = price;
        if (price > 0) {//退款规则，显示手续费
            mRlRefundRule.setVisibility(View.VISIBLE);
            mLlRefundActual.setVisibility(View.VISIBLE);
            mTvRefundFormalitiesPrice.setText(StringFormatUtils.formatYuan(price));
            // If the refund price has not arrived yet, mRefundPrice is still 0, so a fee of 5.00
            // shows -5.00 until showRefundPrice redraws the line.
            showRefundActualPrice();
        } else {
            mRlRefundRule.setVisibility(View.GONE);
            mLlRefundActual.setVisibility(View.GONE);
        }
    }

    /**
     * The actual refund is the refund price minus the fee, both as last received.
     */
    private void showRefundActualPrice() {
        mTvRefundActualPrice.setText(StringFormatUtils.formatYuan(mRefundPrice - mBrokeragePrice));
    }

    public void showBottomSheetDialog() {
        // Built once. The shot and album listeners dismiss this same instance before starting
        // their activity.
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_release_new, null);
            view.findViewById(R.id.tv_shot).setOnClickListener(new AfterSaleShotClickListener(this));
            view.findViewById(R.id.tv_album).setOnClickListener(new AfterSaleAlbumClickListener(this));
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> mBottomSheetDialog.dismiss());
            mBottomSheetDialog.setContentView(view);
        }
        mBottomSheetDialog.show();
    }

    public void selectRefundReason() {
        // Built and filled with the four fixed reasons only on the first call. Later calls just
        // show it again, so the checked row is kept.
        if (mRefundReasonDialog == null) {
            mRefundReasonDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_refund_reason_select, null);
            MyRecyclerView recyclerViewReason = view.findViewById(R.id.recyclerView);
            List<String> reasonList = new ArrayList<>();
            reasonList.add("美店联系我取消订单");
            reasonList.add("我想换别的美店（或服务）");
            reasonList.add("我不想要这个服务了");
            reasonList.add("其它（请填写）");
            final RefundReasonAdapter refundReasonAdapter = new RefundReasonAdapter(this, reasonList);
            recyclerViewReason.setNestedScrollingEnabled(false);
            recyclerViewReason.setLayoutManager(new LinearLayoutManager(getContextActivity()));
            recyclerViewReason.setAdapter(refundReasonAdapter);
            refundReasonAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // The position indexes the fixed reasonList. The chosen text goes to the
                    // label, to strRefundReason for the submit check, and to the request.
                    refundReasonAdapter.setCheckId(position);
                    strRefundReason = reasonList.get(position);
                    mTvRefundReason.setText(strRefundReason);
                    mApplyReq.setRefundReason(strRefundReason);
                }
            });
            view.findViewById(R.id.tv_close).setOnClickListener(new AfterSaleReasonCloseClickListener(this));
            mRefundReasonDialog.setContentView(view);
        }
        mRefundReasonDialog.show();

    }

    /**
     * ButterKnife routes these three views here, and the switch picks the action by id.
     */
    @OnClick({R.id.ll_refund_reason, R.id.iv_rule, R.id.submit_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refund_reason: //选择退款原因
                selectRefundReason();
                break;
            case R.id.iv_rule: //查看退款规则
                OrderRefundDialog.newInstance().show(getSupportFragmentManager());
                break;
            case R.id.submit_post: //提交退款申请
                // strRefundReason is set only by picking a reason row, so submitting without one
                // stops here with a toast.
                if (TextUtils.isEmpty(strRefundReason)) {
                    showToast("请您选择退款原因！");
                } else {
                    // The description is read at submit time and may be empty.
                    mApplyReq.setRefundDescr(mEtRefundDesc.getText().toString());
                    requestARefund();
                }
                break;
        }
    }


    @Override
    public void showAliPath(ArrayList<String> aliPathAL) {
        mApplyReq.setImageUrls(aliPathAL);
        getPresenter().generateRefundOrder(mApplyReq); //生成订单
    }

    private void requestARefund() {
        String refundStr;
        if (mProjectInfoBean.getState() == 0)
            refundStr = getString(R.string.refund_hint_no_appointment);
        else
            refundStr = getString(R.string.refund_hint);
        // Cancel closes the whole screen, and confirm sends the request.
        SelectDialog.show(this, getString(R.string.refund_tip), "小主，真的不再考虑一下吗？"
                , getString(R.string.refund_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no photos, the order is generated straight away. Otherwise a
                        // loading dialog shows while the presenter uploads pathList, and
                        // showAliPath continues the flow.
                        if (pathList == null || pathList.size() == 0) {
                            getPresenter().generateRefundOrder(mApplyReq);
                        } else {
                            LoadingDialog.showLoadDialog(ApplyAfterSaleActivity.this);
                            getPresenter().getStsToken(pathList, false);
                        }
                    }
                }
        ).setCanCancel(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are used.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (null == data) {
            return;
        }
        // The camera and the album both use 101, so either result is handled here: the returned
        // paths are appended to pathList and the adapter is rebuilt.
        if (requestCode == 101) {
            ArrayList<String> pathAL = data.getStringArrayListExtra("extra_result_selection_path");
            // A missing path list in the result leaves pathList and the adapter as they were.
            if (null != pathList && null != pathAL) {
                pathList.addAll(pathAL);
                initAdapter();
            }
        }
    }


}
