/*
 * Screen shown after account cancellation that signs the user out whichever way it is left: the
 * commit button, the title bar's left text, or the back key. Each path runs the same sequence: it
 * drops the push alias and disables push, logs out of IM, and clears the stored session. It then
 * finishes all activities, starts MainActivity with a forward animation and sets the
 * logout-success flag. The title bar path goes through CancelClickListener and its aspect, and the
 * view binding wires the commit button to onViewClicked.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.DefaultContract;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.ui.main.act.MainActivity;
import com.rennofen.user.mrb.ui.newmsg.manager.ImManager;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.cydavo.umeng.UMengPush;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/mine/cancellation_success")
public class CancellationSuccessActivity extends BaseTopActivity<DefaultContract.View, DefaultContract.Presenter> {


    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);

        mTitlebar.getLeftTextView().setOnClickListener(new CancelClickListener(CancellationSuccessActivity.this));
    }

    /**
     * Package-private so CancelClickListener can call it. Every caller invokes it before
     * UserSessionUtils.clearAll, while the member info is still read from the session.
     */
    final void UMengPushDestroy() {
        MemberInfoEntity memberInfo = UserSessionUtils.getMemberInfo();
        // Without member info only the alias removal is skipped; push is disabled either way.
        if (memberInfo != null) {
            UMengPush.getInstance().deleteAlias(memberInfo.getUid(), "client_c");
        }
        UMengPush.getInstance().disablePush();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void obtainData() {

    }

    @Override
    @NonNull
    public DefaultContract.Presenter createPresenter() {
        return new DefaultContract.Presenter();
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_commit) {
            //退出登录，置空
            UMengPushDestroy();
            ImManager.getInstance().logout();
            UserSessionUtils.clearAll();
            ActivityUtils.finishAllActivities();
            ActivityUtils.startActivity(getContextActivity(), MainActivity.class, R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
            UserSessionUtils.setLoginOutSuccess(true);
        }

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // The menu key is consumed and does nothing.
                return true;
            case KeyEvent.KEYCODE_BACK:
                //退出登录，置空
                UMengPushDestroy();
                ImManager.getInstance().logout();
                UserSessionUtils.clearAll();
                ActivityUtils.finishAllActivities();
                ActivityUtils.startActivity(getContextActivity(), MainActivity.class, R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
                UserSessionUtils.setLoginOutSuccess(true);
                // Returning true consumes the back key, so the default handling in
                // super.onKeyDown, which would finish this activity, does not also run.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
