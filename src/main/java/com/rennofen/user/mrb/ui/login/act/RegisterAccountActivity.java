/*
 * Account registration screen reached at router path /login/account_register. It supplies only its
 * layout and a ViewTypePresenter, with no view setup or data loading of its own.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

@Route(path = "/login/account_register")
public class RegisterAccountActivity
        extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_register_account;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void obtainData() {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }
}
