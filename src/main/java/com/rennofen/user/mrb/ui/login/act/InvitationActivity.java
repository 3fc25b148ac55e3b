/*
 * Invitation code screen, registered under an ARouter path. InvitationActivity_ViewBinding fills
 * the annotated view fields. initView then attaches a cancel listener and a submit listener, each
 * holding this activity. obtainData opens the soft keyboard and focuses the code field. The submit
 * listener reads inputPsd and calls setInvitationCode. That method runs the request with a wait
 * dialog and finishes the screen when a result arrives.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.DefaultContract;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.widgets.PayPsdInputView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kongzue.dialog.v2.WaitDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

@Route(path = "/login/invitation")
public class InvitationActivity extends BaseTopActivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @BindView(R.id.input_psd)
    PayPsdInputView inputPsd;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        inputPsd.setComparePassword(new PayPsdInputView.onPasswordListener() {

            @Override
            public void onDifference(String oldPsd, String newPsd) {

            }

            @Override
            public void onEqual(String psd) {

            }

            @Override
            public void inputFinished(String inputPsd) {

            }
        });

        // Cancel finishes this activity; submit hides the keyboard and passes the trimmed code to
        // setInvitationCode.
        btn_cancel.setOnClickListener(new CancelClickListener(this));
        btn_submit.setOnClickListener(new SubmitClickListener(this));
    }

    @Override
    public void obtainData() {
        //弹出输入法
        KeyboardUtils.showSoftInput(getContextActivity());
        inputPsd.setFocusable(true);
        inputPsd.setFocusableInTouchMode(true);
        // requestFocus only succeeds on a focusable view, so both focusable flags are set before
        // it.
        inputPsd.requestFocus();
        inputPsd.findFocus();


    }


    /**
     * Package-private so SubmitClickListener can call it. The request is bound to
     * getLifecycleProvider(). The dialog shown in start is closed in onError or onCompleted.
     * onNext shows a toast and finishes the activity without reading the returned Boolean.
     */
    final void setInvitationCode(String code) {
        ApiHelper.getClient().request(ApiHelper.getService().submitInvitationCode(code), getLifecycleProvider(), new HttpCallback<BaseModel<Boolean>>() {

            @Override
            public void start(Disposable d) {
                WaitDialog.show(InvitationActivity.this, "请稍等");
            }

            @Override
            public void onNext(BaseModel<Boolean> data) {
                InvitationActivity.this.showToast("邀请码填写成功");
                InvitationActivity.this.finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                // The server message is shown and the screen stays open, so another code can be
                // submitted.
                InvitationActivity.this.showToast(responeThrowable.message);
                WaitDialog.dismiss();
            }

            @Override
            public void onCompleted() {
                WaitDialog.dismiss();
            }
        });
    }
}
