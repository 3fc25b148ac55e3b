/*
 * Runs the refund request screen for one purchased service. initView prepares the title bar and
 * image list, and obtainData fills a RefundApplyReq with defaults and asks the presenter for the
 * refund price. The view callbacks showRefundPrice and showBrokeragePrice keep the latest refund
 * and fee to show the net amount. The user adds proof images through a permission-gated bottom
 * sheet whose camera and album listeners return under request 101, and onActivityResult appends
 * those paths to pathList. Submitting checks reason and count, then after a confirm dialog either
 * creates the order at once or first uploads images, finishing in showAliPath.
 */
package com.rennofen.user.mrb.ui.order.activity;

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
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.rennofen.user.mrb.entity.request.RefundApplyReq;
import com.rennofen.user.mrb.ui.order.adapter.RefundReasonAdapter;
import com.rennofen.user.mrb.ui.order.dialog.OrderRefundDialog;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.LoadingDialog;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.rennofen.user.mrb.widgets.video.AmountView;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * Function: 申请退款
 */
 @Route(path = "/project/refund_apply")
public class ApplyRefundActivity extends BaseTopActivity<RefundApplyContract.View, RefundApplyContract.Presenter> implements RefundApplyContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.iv_project_image)
    TTImageView mIvProjectImage;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.submit_post)
    AppCompatTextView mSubmitPost;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.ll_refund_reason)
    LinearLayout mLlRefundReason;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.et_refund_desc)
    EditText mEtRefundDesc;
    @BindView(R.id.iv_rule)
    ImageView mIvRule;
    @BindView(R.id.tv_refund_formalities)
    TextView mTvRefundFormalities;
    @BindView(R.id.tv_refund_formalities_price)
    TextView mTvRefundFormalitiesPrice;
    @BindView(R.id.rl_refund_rule)
    RelativeLayout mRlRefundRule;
    @BindView(R.id.tv_refund_price)
    TextView mTvRefundPrice;
    @BindView(R.id.tv_refund_actual_price)
    TextView mTvRefundActualPrice;
    @BindView(R.id.ll_refund_actual)
    LinearLayout mLlRefundActual;
    @BindView(R.id.ll_load)
    LinearLayout mLlLoad;
    @BindView(R.id.amount)
    AmountView amount;

    /**
     * Filled from the launch intent by the ARouter injector; obtainData does nothing while it is
     * null, though submit and the count listeners read it directly.
     */
    @Autowired(name = "projectInfoBean")
    ProjectInfoBean mProjectInfoBean;

    private DelegateAdapter delegateAdapter;// RecyclerView 适配器
    /**
     * Package-private so the shot and album listeners can dismiss it; built lazily by
     * showBottomSheetDialog.
     */
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Built lazily by selectRefundReason and dismissed by CloseClickListener through this field.
     */
    BottomSheetDialog mRefundReasonDialog;
    /**
     * Set only by picking a reason; submit is refused while it is null or empty.
     */
    private String strRefundReason;

    /**
     * Local image paths for proof; AlbumClickListener reads its size to cap picking at three, and
     * updateView can replace the whole list.
     */
    ArrayList<String> pathList = new ArrayList<>();
    /**
     * The one request object built up across the screen: item, type and count in obtainData,
     * reason on pick, count on each price reply, description on submit, image URLs in showAliPath.
     */
    private RefundApplyReq mApplyReq = new RefundApplyReq();
    /**
     * Last refund price and fee received, combined by showRefundActualPrice.
     */
    private double mRefundPrice;
    private double mBrokeragePrice;

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_apply;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitleBar);
        initRecyclerView();
    }

    @Override
    public void obtainData() {
        if (mProjectInfoBean != null) {
            // Defaults are refund type 1 and a count of 1, matching the first price request below.
            mApplyReq.setItemId(mProjectInfoBean.getId());
            mApplyReq.setSelectRefundType(1);
            mApplyReq.setNum(1);
            ImageHelper.obtainImage(this, mProjectInfoBean.getServiceImage(), mIvProjectImage);
            mTvProjectName.setText(mProjectInfoBean.getServiceName());
            // The refundable count is bought minus used: num 5 and useNum 2 shows x3 and caps the
            // AmountView at 3.
            tv_number.setText("x" + (mProjectInfoBean.getNum() - mProjectInfoBean.getUseNum()));
            tv_money.setText(StringFormatUtils.formatYuan(mProjectInfoBean.getSalePrice()));
            amount.setAmount(1);
            amount.setGoods_storage(mProjectInfoBean.getNum() - mProjectInfoBean.getUseNum());
            // The reply arrives through showRefundPrice, which also copies the AmountView's count
            // into the request.
            getPresenter().refundPrice(mProjectInfoBean.getId(), 1, 1);
            amount.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    getPresenter().refundPrice(mProjectInfoBean.getId(), amount, 1);
                }

                @Override
                public void onAmountOut(View amountView, int amount, int goods_storage) {
                    // The toast formats the storage limit passed in into R.string.storage_out.
                    ToastUtils.showShort(amountView.getResources().getString(R.string.storage_out, goods_storage));
                }
            });

            amount.setOnAmountEditChangeListener(new AmountView.OnAmountEditChangeListener() {
                @Override
                public void onAmountEdit(int num) {
                    // A cleared or zero entry skips the presenter: the request count becomes 0 and
                    // the shown refund 0, so submit rejects it, while mRefundPrice keeps the last
                    // reply.
                    if (num == 0) {
                        mApplyReq.setNum(0);
                        mTvRefundPrice.setText(StringFormatUtils.formatYuan(0D));
                    } else {
                        getPresenter().refundPrice(mProjectInfoBean.getId(), num, 1);
                    }
                }
            });

        }
    }

    @Override
    public void showRefundPrice(double refundPrice) {
        // The count is read from the AmountView when the reply lands, not from the count that was
        // requested.
        mApplyReq.setNum(amount.getAmount());
        mRefundPrice = refundPrice;
        mTvRefundPrice.setText(StringFormatUtils.formatYuan(refundPrice));
        // With no fee yet received the net row is hidden, so it is only refreshed once
        // showBrokeragePrice has stored a positive fee.
        if (mBrokeragePrice > 0) {
            showRefundActualPrice();
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 keeps at most four recycled views in this pool.
        viewPool.setMaxRecycledViews(0, 4);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // Starts with a certificate adapter over a fresh empty list rather than pathList;
        // initAdapter later swaps in one over pathList.
        delegateAdapter.setAdapters(Collections.singletonList(getPresenter().initCertificate(new ArrayList<>())));
    }

    public void initAdapter() {
        // Each call replaces the single adapter with a new one built over the current pathList,
        // then refreshes everything.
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
        // The sheet opens only through requestCameraWritePermissions, which passes
        // showBottomSheetDialog as the callback.
        requestCameraWritePermissions();
    }

    /**
     * EasyPermissions runs this method again once the permissions asked with request code 13 are
     * all granted.
     */
    @AfterPermissionGranted(13)
    private void requestCameraWritePermissions() {
        PermissionUtil.requestCameraPermission(this, this::showBottomSheetDialog);
    }

    @Override
    public void updateView(ArrayList<String> pathList) {
        // Takes the caller's list as pathList itself, so later appends in onActivityResult go into
        // that same list.
        this.pathList = pathList;
        initAdapter();
    }

    /**
     * The fee and net rows show only for a positive fee. Net is the refund price for the chosen
     * count minus the fee, so a 100.00 refund with a 5.00 fee shows 95.00.
     */
    @Override
    public void showBrokeragePrice(double brokeragePrice) {
        // Stored even when zero or negative, which stops showRefundPrice from refreshing the
        // hidden net row.
        mBrokeragePrice = brokeragePrice;
        if (brokeragePrice > 0) {
            mRlRefundRule.setVisibility(View.VISIBLE);
            mLlRefundActual.setVisibility(View.VISIBLE);
            mTvRefundFormalitiesPrice.setText(StringFormatUtils.formatYuan(brokeragePrice));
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
        // Built once and reused; its listeners keep this activity as owner, and the shot and album
        // ones dismiss the sheet through mBottomSheetDialog.
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_release_new, null);
            v.findViewById(R.id.tv_shot).setOnClickListener(new ShotClickListener(this));
            v.findViewById(R.id.tv_album).setOnClickListener(new AlbumClickListener(this));
            v.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> mBottomSheetDialog.dismiss());
            mBottomSheetDialog.setContentView(v);
        }
        mBottomSheetDialog.show();
    }

    /**
     * 选择退款原因
     */
    public void selectRefundReason() {
        // Built once; later calls only show the same dialog, so the checked reason stays as last
        // picked.
        if (mRefundReasonDialog == null) {
            mRefundReasonDialog = new BottomSheetDialog(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_refund_reason_select, null);
            MyRecyclerView recyclerView = v.findViewById(R.id.recyclerView);
            final List<String> list = new ArrayList<>();
            // Positions 0 to 3 in the click handler below index this list directly.
            list.add("美店联系我取消订单");
            list.add("我想换别的美店（或服务）");
            list.add("我不想要这个服务了");
            list.add("其它（请填写）");
            RefundReasonAdapter refundReasonAdapter = new RefundReasonAdapter(this, list);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContextActivity()));
            recyclerView.setAdapter(refundReasonAdapter);
            refundReasonAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The pick updates the adapter's check mark, the saved reason, the label and
                    // the request together, so submit sees the same text as shown.
                    refundReasonAdapter.setCheckId(position);
                    strRefundReason = list.get(position);
                    mTvRefundReason.setText(strRefundReason);
                    mApplyReq.setRefundReason(strRefundReason);
                }
            });
            v.findViewById(R.id.tv_close).setOnClickListener(new CloseClickListener(this));

            mRefundReasonDialog.setContentView(v);
        }
        mRefundReasonDialog.show();
    }

    @OnClick({R.id.iv_rule, R.id.ll_refund_reason, R.id.submit_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refund_reason:
                selectRefundReason();
                break;
            case R.id.iv_rule:
                OrderRefundDialog.newInstance().show(getSupportFragmentManager());
                break;
            case R.id.submit_post:
                // Checks run in order and stop at the first failure: reason first, then count.
                if (TextUtils.isEmpty(strRefundReason)) {
                    showToast("请您选择退款原因！");
                    return;
                }
                // The count must lie in 1..getTotalNum: with a total of 3, a count of 0 or 4 is
                // refused while 1 to 3 passes.
                if (mApplyReq.getNum()<1||mApplyReq.getNum()>mProjectInfoBean.getTotalNum()) {
                    showToast("请您输入正确的退款数量！");
                    return;
                }
                // The description is copied only at submit time, so edits before this point need
                // no listener.
                mApplyReq.setRefundDescr(mEtRefundDesc.getText().toString());
                requestARefund();
                break;
        }
    }

    @Override
    public void showAliPath(ArrayList<String> networkPhoto) {
        // Second half of the image path: the URLs passed in replace the request's images before
        // the order is created.
        mApplyReq.setImageUrls(networkPhoto);
        getPresenter().generateRefundOrder(mApplyReq);
    }

    private void requestARefund() {
        String title = getString(R.string.refund_tip);
        String message = mProjectInfoBean.getServiceState() == 0 ? getString(R.string.refund_hint_no_appointment) : getString(R.string.refund_hint);
        message = "小主，真的不再考虑一下吗？";
        // The cancel button finishes the screen without submitting; only the confirm button
        // submits.
        SelectDialog.show(this, title, message, getString(R.string.refund_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no images the order is created at once; otherwise the local paths
                        // go to getStsToken first, and showAliPath creates the order once it gets
                        // their URLs.
                        if (pathList == null || pathList.size() == 0) {
                            getPresenter().generateRefundOrder(mApplyReq);
                        } else {
                            LoadingDialog.showLoadDialog(ApplyRefundActivity.this);
                            getPresenter().getStsToken(pathList, false);
                        }
                    }
                }).setCanCancel(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        // Both the camera and the album use request 101, so their results share this branch and
        // must carry the paths as a string list under extra_result_selection_path.
        switch (requestCode) {
            case 101://图片
                ArrayList<String> pathImg = data.getStringArrayListExtra("extra_result_selection_path");
                if (pathList != null && pathImg != null) {
                    // Appends rather than replaces: with one path already held and two returned,
                    // pathList holds three and the next album pick is capped at 0.
                    pathList.addAll(pathImg);
                    initAdapter();
                }
                break;
        }
    }

}
