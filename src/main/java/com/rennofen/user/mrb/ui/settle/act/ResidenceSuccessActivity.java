/*
 * Shows a fixed success page. Its submit button opens the business-app download page through
 * SuccessDownloadClickListener. The page uses the default presenter and loads no data, so all
 * setup is done in initView.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.DefaultContract;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/mine/move_in_success_new")
public class ResidenceSuccessActivity extends BaseTopActivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_residencesuccess;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // Each initView call sets a fresh listener, replacing any earlier one on the button.
        btn_submit.setOnClickListener(new SuccessDownloadClickListener(ResidenceSuccessActivity.this));
    }

    @Override
    public void obtainData() {

    }

}
