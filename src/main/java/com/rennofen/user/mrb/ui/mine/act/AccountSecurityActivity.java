/*
 * Security screen that offers two links: one opens an in-app browser page about cancelling the
 * account, the other opens the account appeal screen. It binds its title bar in initView and uses
 * a default presenter, because it loads no data of its own.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.DefaultContract;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Other screens reach this one through the router by this path.
 */
@Route(path = "/mine/account_security")
public class AccountSecurityActivity extends BaseTopActivity {


    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @NonNull
    @Override
    public DefaultContract.Presenter createPresenter() {
        // A plain default presenter is enough here because initEvent and obtainData do nothing.
        return new DefaultContract.Presenter();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void obtainData() {

    }


    /**
     * One handler serves both text views. The view id picks the destination, and any other id does
     * nothing.
     */
    @OnClick({R.id.tv_account_security, R.id.tv_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account_security:
                // The browser route receives the page address and the title to display as string
                // extras.
                ARouter.getInstance().build("/home/browser")
                        .withString("url", "https://www.app.example/article/cancel-account/")
                        .withString("title", "注销账号").navigation();
                break;
            case R.id.tv_information:
                ARouter.getInstance().build("/mine/account_appeal")
                        .navigation();
                break;
        }
    }
}
