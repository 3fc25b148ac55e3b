/*
 * Shows, as a dialog, the status history of one reservation. newInstance stores the reservation
 * number in the arguments, and initData reads it back and starts a request for the track list.
 * Each successful response replaces orderList and rebuilds the RecyclerView adapter in initOrder.
 * Rows show the operator time and a label chosen from the status code, and the last row is styled
 * differently. The cancel button only dismisses.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.appointment.ReservationTrackModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReservationTrackingDialogFragment extends BaseDialogFragment {


    @BindView(R.id.rcv_order)
    RecyclerView rcv_order;

    String reservationNo;

    /**
     * Use this factory rather than the constructor: the number travels in the arguments Bundle,
     * which initData requires and which survives fragment recreation.
     */
    public static ReservationTrackingDialogFragment newInstance(String reservationNo) {
        ReservationTrackingDialogFragment dialog = new ReservationTrackingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("reservationNo", reservationNo);
        dialog.setArguments(bundle);
        dialog.setOutCancel(true);
        dialog.setShowBottom(true);
        return dialog;
    }

    private BaseAdapter<ReservationTrackModel> Adapter;
    private List<ReservationTrackModel> orderList;

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments there is no reservation number to query, so the dialog closes and no
        // request is made. A Bundle that lacks the key still goes ahead, with a null number.
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return;
        }
        reservationNo = arguments.getString("reservationNo");
        getReservationLogList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reservation_tracking;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    private void initOrder() {
        // A response whose data is null leaves orderList null, so an empty list is substituted to
        // give the adapter and the last-row check a list to size.
        if (orderList == null) {
            orderList = new ArrayList<>();
        }
        // A new adapter is built on every call, so a later response replaces the previous adapter
        // instead of updating it.
        Adapter = new BaseAdapter<ReservationTrackModel>(orderList, R.layout.adapter_reservation_track) {

            @Override
            protected void convert(BaseHolder holder, ReservationTrackModel models) {
                holder.setText(R.id.tv_price, models.getOperatorTime());
                // Codes 0 to 8 each pick one fixed label; any other code sets no text on tv_store.
                switch (models.getReservationStatus()) {
                    case 0:
                        holder.setText(R.id.tv_store, "等待门店接单");
                        break;
                    case 1:
                        holder.setText(R.id.tv_store, "门店已接单");
                        break;
                    case 2:
                        holder.setText(R.id.tv_store, "正在服务中");
                        break;
                    case 3:
                        holder.setText(R.id.tv_store, "服务已核销");
                        break;
                    case 4:
                        holder.setText(R.id.tv_store, "预约已过期");
                        break;
                    case 5:
                        holder.setText(R.id.tv_store, "您已取消预约");
                        break;
                    case 6:
                        holder.setText(R.id.tv_store, "门店已取消预约");
                        break;
                    case 7:
                        holder.setText(R.id.tv_store, "评价已完成");
                        break;
                    case 8:
                        holder.setText(R.id.tv_store, "已完成");
                        break;
                }

                // the last entry is highlighted and has no connecting line
                if (holder.getAdapterPosition() == (orderList.size() - 1)) {
                    holder.setTextColor(R.id.tv_price, R.color.color_333333);
                    holder.setTextColor(R.id.tv_store, R.color.color_333333);
                    holder.getView(R.id.iv_headImg).setBackgroundResource(R.drawable.shape_border_fe8100);
                    holder.setVisible(R.id.view_line, false);
                } else {
                    holder.setTextColor(R.id.tv_price, R.color.color_999999);
                    holder.setTextColor(R.id.tv_store, R.color.color_999999);
                    holder.getView(R.id.iv_headImg).setBackgroundResource(R.drawable.shape_border_dddddd);
                    holder.setVisible(R.id.view_line, true);
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcv_order.setLayoutManager(manager);
        rcv_order.setAdapter(Adapter);
    }

    @OnClick({R.id.btn_cancel})
    public void onWidgtClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }


    public void getReservationLogList() {
        // The callback runs when the service answers. onNext replaces the whole list with the
        // response data rather than appending to it, and onError only shows the error message as a
        // toast, which keeps any list already shown.
        ApiHelper.getClient().request(ApiHelper.getService().getReservationTrackList(reservationNo), getLifecycleProvider(), new HttpCallback<BaseModel<List<ReservationTrackModel>>>() {
            @Override
            public void onNext(BaseModel<List<ReservationTrackModel>> model) {
                orderList = model.getData();
                initOrder();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable t) {
                showToast(t.message);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void start(Disposable disposable) {

            }
        });
    }

}
