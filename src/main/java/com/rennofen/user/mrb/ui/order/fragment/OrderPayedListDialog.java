/*
 * Dialog that lets the user confirm paying several orders together. initData reads the order and
 * platform numbers from the arguments and asks the server for the merged orders. The response
 * fills a RecyclerView showing each store, its item count and its price. Submit sums the prices,
 * joins the order numbers and routes to the order payment screen, while cancel just closes.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.OrderMergeConfirmEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayedListDialog extends BaseDialogFragment {
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;
    /**
     * Rebuilt on every successful response in initOrder; null until the first response arrives.
     */
    private BaseAdapter<OrderMergeConfirmEntity> Adapter;
    private String orderNo;
    private String platformNo;
    /**
     * Orders returned by orderMergePayConfirm; stays null until a response arrives, so submit does
     * nothing before then.
     */
    private List<OrderMergeConfirmEntity> orderList;

    /**
     * Both numbers travel in the arguments and are read back in initData; a missing bundle there
     * closes the dialog at once.
     */
    public static OrderPayedListDialog newInstance(String orderNo, String platformNo) {

        final OrderPayedListDialog orderPayedListDialog = new OrderPayedListDialog();
        final Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("platformNo", platformNo);
        orderPayedListDialog.setArguments(bundle);
        orderPayedListDialog.setOutCancel(true);
        orderPayedListDialog.setShowBottom(true);
        return orderPayedListDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_payed_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }
        orderNo = bundle.getString("orderNo");
        platformNo = bundle.getString("platformNo");
        orderMergePayConfirm();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_submit})
    public void onWidgtClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_submit:
                String newOrderNo = "";
                double payPrice = 0.0;
                // An empty or missing order list leaves the dialog open and navigates nowhere.
                if (CollectionUtils.isEmpty(orderList)) {
                    break;
                }
                // The first order number seeds the joined string and is not appended again; later
                // numbers are added with commas. E.g. orders A (30.0), B (20.0), C (15.5) give
                // orderNo "A,B,C" and payPrice 65.5.
                newOrderNo = orderList.get(0).getOrderNo();
                for (OrderMergeConfirmEntity order : orderList) {
                    payPrice += order.getPayPrice();
                    if (!order.getOrderNo().equals(newOrderNo)) {
                        newOrderNo = newOrderNo + "," + order.getOrderNo();
                    }
                }
                // The payment route receives platformNo unchanged from the arguments, along with
                // the summed price and joined order numbers; the dialog then closes.
                ARouter.getInstance().build("/order/order_pay").withString("platformNo", platformNo).withDouble("payPrice", payPrice).withString("orderNo", newOrderNo).navigation();
                dismiss();
                break;
        }
    }


    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    /**
     * A null response list becomes an empty list so the adapter has a list to show. Each row shows
     * the store name with the item count, e.g. "Store（共3件）", and the price formatted by
     * StringFormatUtils.formatYuan.
     */
    private void initOrder() {
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        Adapter = new BaseAdapter<OrderMergeConfirmEntity>(orderList, R.layout.adapter_order_payed_lst) {
            @Override
            protected void convert(BaseHolder holder, OrderMergeConfirmEntity orderMergeConfirmEntity) {
                holder.setText(R.id.tv_store, orderMergeConfirmEntity.getStoreName() + "（共" + orderMergeConfirmEntity.getNum() + "件）");
                holder.setText(R.id.tv_price, StringFormatUtils.formatYuan(orderMergeConfirmEntity.getPayPrice()));
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcv_order.setLayoutManager(layoutManager);
        rcv_order.setAdapter(Adapter);
    }

    /**
     * Posts the order number to the merge-confirm endpoint. On success the rows are built from the
     * returned list. On error the message is toasted and the list stays unbuilt, leaving submit
     * inert.
     */
    public void orderMergePayConfirm() {
        Map params = new HashMap();
        params.put("orderNo", orderNo);
        ApiHelper.getClient().request(ApiHelper.getService().orderMergePayConfirm(ApiHelper.toJsonBody(params)), getLifecycleProvider(), new HttpCallback<BaseModel<List<OrderMergeConfirmEntity>>>() {
            @Override
            public void onNext(BaseModel<List<OrderMergeConfirmEntity>> model) {
                orderList = model.getData();
                initOrder();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                showToast(e.getMessage());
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
