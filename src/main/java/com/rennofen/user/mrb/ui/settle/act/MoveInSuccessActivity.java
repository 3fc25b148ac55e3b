/*
 * Shows the result screen after a move-in, with wording and actions chosen by the injected code. A
 * nonzero code shows the individual title and tips, hides the download link, and makes the start
 * button open the individual residence route. Zero shows the store wording, shows the download
 * link, and makes the start button open the brand store presence route.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/mine/move_in_success")
public class MoveInSuccessActivity extends BaseTopActivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.move_in_iv)
    AppCompatImageView moveInIv;
    @BindView(R.id.move_in_tv)
    AppCompatTextView moveInTv;
    @BindView(R.id.move_in_start)
    AppCompatTextView moveInStart;
    @BindView(R.id.move_in_tips)
    AppCompatTextView moveInTips;
    @BindView(R.id.move_in_call)
    AppCompatTextView moveInCall;
    @BindView(R.id.tv_download_b)
    AppCompatTextView tvDownloadB;

    //进驻的code
    @Autowired(name = "code")
    int mMoveInCode;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
    }


    @Override
    public void obtainData() {
        // The title, call label and download link visibility are set here, after the router's
        // values have been injected.
        titleBar.getCenterTextView().setText(mMoveInCode != 0 ? StringUtils.getString(R.string.individuals_in) : StringUtils.getString(R.string.stores_in));
        moveInCall.setText(R.string.call_the_customer_service);
        tvDownloadB.setVisibility(mMoveInCode != 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        moveInTips.setText(mMoveInCode != 0 ? StringUtils.getString(R.string.move_in_individual) : StringUtils.getString(R.string.move_in_store));
    }

    @OnClick({R.id.move_in_start, R.id.move_in_call, R.id.tv_download_b})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.move_in_start: {
                ARouter.getInstance().build(mMoveInCode != 0 ? "/mine/individual_residence" : "/mine/brand_store_presence").navigation();
                break;
            }
            case R.id.move_in_call: {
                // Opens the phone dialer with the number filled in, without placing the call.
                PhoneUtils.dial("4000000000");
                break;
            }
            case R.id.tv_download_b:
                // Opens the in-app browser route, passing the page address and its title as string
                // extras.
                ARouter.getInstance().build("/home/browser")
                        .withString("url", "https://www.merchant.example/business-app")
                        .withString("title", "下载示例商家端")
                        .navigation();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_move_in_success;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The screen makes no requests of its own, so it uses the general ViewTypePresenter.
        return new ViewTypePresenter<>();
    }
}
