/*
 * Shows the app's fixed version name and, once the presenter's getVersion answers, whether the
 * server reports a newer build. obtainData sends that single request, and loadData ignores its
 * flag. The check-update row separately starts the presenter's update check.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.mine.AboutUsContract;
import com.rennofen.user.mrb.entity.response.VersionEntity;

/**
 * 关于我们：当前版本，服务端的最新版本；点“检查更新”走应用更新流程。
 */
@Route(path = "/mine/about_us")
public class AboutUsActivity extends BaseTopActivity<AboutUsContract.View, AboutUsContract.Presenter>
        implements AboutUsContract.View {

    /** 应用的版本（设置页显示的版本；UpdateAppPresenter 以版本号 185 比较） */
    private static final String VERSION_NAME = "1.8.5";

    TextView tvVersion;
    TextView tvNewVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(findViewById(R.id.titlebar));
        tvVersion = findViewById(R.id.tv_version);
        tvNewVersion = findViewById(R.id.tv_new_version);
        tvVersion.setText("当前版本 V" + VERSION_NAME);
        findViewById(R.id.ll_check_update).setOnClickListener(v -> getPresenter().checkNeedUpdate(false));
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void obtainData() {
        loadData(true);
    }

    @NonNull
    @Override
    public AboutUsContract.Presenter createPresenter() {
        return new AboutUsContract.Presenter();
    }

    @Override
    public void loadData(boolean isReset) {
        getPresenter().getVersion();
    }

    @Override
    public void showLoading(boolean isReset) {
    }

    @Override
    public void showContent(boolean isReset, VersionEntity model) {
        // A null result or a version number of 185 or less reads as up to date. For example, 186
        // shows the server's version name as new.
        if (model != null && model.getVersionNum() > 185) {
            tvNewVersion.setText("发现新版本 V" + model.getVersionName());
        } else {
            tvNewVersion.setText("已是最新版本");
        }
    }

    @Override
    public void showError(boolean isReset, int code, String msg) {
        // A failed version request only shows a toast and leaves tvNewVersion as it was.
        showToast(msg);
    }
}
