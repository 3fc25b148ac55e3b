/*
 * Shows a guide layout with no setup, no events and no data loading of its own, and sends the app
 * to the background when the back key is pressed.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.rennofen.user.core.view.activity.BaseActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class GuideActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void obtainData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//监控/拦截/屏蔽返回键
            // With false, the task is moved back only when this activity is the root of its task.
            this.moveTaskToBack(false);
            // Returning true consumes the key, so the default back handling does not finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Gives the base class a generic presenter, since this screen has no logic of its own.
        return new ViewTypePresenter<>();
    }
}
