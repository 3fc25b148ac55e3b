/*
 * Shows a waiting screen whose service button posts an empty string under the RxBus tag
 * BUS_ORDER_SUCCESS_TO_RESERVE and then closes the screen. It loads no data and uses a generic
 * presenter, so all its behaviour sits in initView.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponWaitActivity extends BaseTopActivity {


    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.btn_service)
    Button btnService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_wait;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        btnService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before finish() so the event goes out while this screen is still open.
                RxBus.get().post("BUS_ORDER_SUCCESS_TO_RESERVE", "");
                finish();
            }
        });
    }

    @Override
    public void obtainData() {
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Supplies the generic ViewTypePresenter, since this screen has no contract of its own.
        return new ViewTypePresenter<>();
    }
}
