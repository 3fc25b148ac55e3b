/*
 * Dialog that offers the two reservation types, the GO_HOME title followed by the GO_STORE title,
 * as a tappable list with a cancel button. The caller supplies an item-click listener through
 * setOnItemClick. A tap forwards the tapped title and its position (0 or 1) to that listener and
 * then closes the dialog. The listener is read only at tap time, so it can be set any time before
 * the user taps.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.appointment.ReservationTypeEnum;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择类型
 */

public class AppointmentSelectTypeDialog extends BaseDialogFragment {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private List<String> mStringList;
    private BaseAdapter<String> mAdapter;
    private BaseAdapter.OnRecyclerViewItemClickListener click;

    public static AppointmentSelectTypeDialog newInstance() {

        AppointmentSelectTypeDialog dialog = new AppointmentSelectTypeDialog();
        dialog.setArguments(new Bundle());
        dialog.setOutCancel(false);
        dialog.setShowBottom(true);
        return dialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mStringList = new ArrayList<>();
        mStringList.add(ReservationTypeEnum.GO_HOME.getTitle());
        mStringList.add(ReservationTypeEnum.GO_STORE.getTitle());

        mAdapter = new BaseAdapter<String>(mStringList, R.layout.adapter_string) {
            @Override
            protected void convert(BaseHolder holder, String string) {
                holder.setText(R.id.tv_name, string);
            }
        };
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv.setAdapter(mAdapter);
        rcv.addItemDecoration(new LineItemDecoration(getResources().getColor(R.color.line_color), 2));
        mAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, Object o, int position) {
                // With no listener set, taps on items do nothing and the dialog stays open; the
                // cancel button still closes it.
                if (click != null) {
                    click.onItemClick(itemView, viewType, o, position);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Closes the dialog when it has no arguments. newInstance always supplies an empty Bundle,
        // so this applies only to dialogs built another way.
        if (getArguments() == null) {
            dismiss();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onWidgtClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                dismiss();
                break;
        }
    }


    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_appointment_select_type;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * The listener receives the title string as its item object. Because the listener is stored
     * with a raw type, callers must cast the item themselves.
     */
    public void setOnItemClick(BaseAdapter.OnRecyclerViewItemClickListener click) {
        this.click = click;
    }
}
