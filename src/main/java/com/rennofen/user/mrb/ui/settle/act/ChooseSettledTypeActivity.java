/*
 * Lets the user pick between two settlement types; both rows open IndependentStoreSettledActivity
 * and differ only in the "type" extra. The screen loads nothing: createPresenter returns a plain
 * ViewTypePresenter, and obtainData and initEvent are empty.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/login/chooseSettledType")
public class ChooseSettledTypeActivity extends BaseTopActivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rl_independent)
    RelativeLayout rlIndependent;
    @BindView(R.id.rl_chain)
    RelativeLayout rlChain;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // No presenter method is called from this screen.
        return new ViewTypePresenter<>();
    }

    @Override
    public void obtainData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_settled_type;
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Called by the binding's debounced listeners for both rows.
     */
    @OnClick({R.id.rl_independent, R.id.rl_chain})
    public void onViewClicked(View view) {
        // The independent row starts without a "type" extra, so the receiver gets whatever default
        // it reads, while the chain row passes type 1.
        switch (view.getId()) {
            case R.id.rl_independent:
                startActivity(new Intent(this, IndependentStoreSettledActivity.class));
                break;
            case R.id.rl_chain:
                Intent intent = new Intent(this, IndependentStoreSettledActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }
}
