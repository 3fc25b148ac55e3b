/*
 * Shows the confirmation screen after an appointment is cancelled, reached through the route
 * "/appointment/cancelappointment_success". Only the title bar is set up, nothing is loaded, and
 * the commit button just closes the screen.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.DefaultContract;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/appointment/cancelappointment_success")
public class CancelAppointmentSuccessActivity extends BaseTopActivity {


    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
      setTitleBar(mTitlebar);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void obtainData() {

    }

    @NonNull
    @Override
    public DefaultContract.Presenter createPresenter() {
        // No data is fetched, so the plain default presenter is enough.
        return new DefaultContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_appointment;
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                finish();
                break;
            default:
                break;
        }
    }
}
