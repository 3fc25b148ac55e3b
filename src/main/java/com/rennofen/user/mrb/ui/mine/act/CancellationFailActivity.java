/*
 * Shows why an account cancellation failed, using the message passed in the "failMsg" extra. A
 * single button leads to the home screen. initView displays failMsg, so the field must be filled
 * before initView runs.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.DefaultContract;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.blankj.utilcode.util.ActivityUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/mine/cancellation_fail")
public class CancellationFailActivity extends BaseTopActivity {

    @BindView(R.id.tv_fail)
    TextView tv_fail;
    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @Autowired
    public String failMsg = "";

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
        tv_fail.setText(failMsg);
    }

    @NonNull
    @Override
    public DefaultContract.Presenter createPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void obtainData() {

    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Every activity except the newest is finished before home is opened. The explicit
                // finish() below then closes this screen too, so the cancellation flow does not
                // remain behind the home screen.
                ActivityUtils.finishAllActivitiesExceptNewest();
                //跳转到首页
                ARouter.getInstance().build("/home/main").navigation();
                finish();
                break;
            default:

                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_fail;
    }
}
