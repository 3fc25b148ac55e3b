/*
 * Screen where a member picks one of six cancellation reasons, or types their own, and submits a
 * request to cancel the account. Taps on a reason row or its checkbox go through onViewClicked.
 * That method stores the reason text in cancelReason and calls setCheckBoxState so at most one box
 * stays checked. The commit button checks that a reason exists and asks for confirmation in a
 * dialog. orderMergePayConfirm then sends cancelReason to the server and opens the success or fail
 * screen according to the returned state.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.DefaultContract;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.mine.MemberCancelModel;
import com.kongzue.dialog.v2.SelectDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/mine/cancellation_account")
public class CancellationAccountActivity extends BaseTopActivity {
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.cb_check1)
    CheckBox cb_check1;
    @BindView(R.id.cb_check2)
    CheckBox cb_check2;
    @BindView(R.id.cb_check3)
    CheckBox cb_check3;
    @BindView(R.id.cb_check4)
    CheckBox cb_check4;
    @BindView(R.id.cb_check5)
    CheckBox cb_check5;
    @BindView(R.id.cb_check6)
    CheckBox cb_check6;
    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    /**
     * Holds the last chosen preset reason, or the typed text once commit runs with the sixth box
     * checked. It stays empty until a reason is picked, and commit treats empty as no reason
     * given.
     */
    String cancelReason = "";

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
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

    /**
     * Rows and checkboxes both arrive here. A CheckBox toggles itself before its click listener
     * runs, so setCheckBoxState forces it back to checked. As a result, tapping a selected reason
     * again does not unselect it.
     */
    @OnClick({R.id.ll_reason1, R.id.ll_reason2, R.id.ll_reason3, R.id.ll_reason4, R.id.ll_reason5, R.id.ll_reason6, R.id.btn_commit, R.id.cb_check1, R.id.cb_check2, R.id.cb_check3, R.id.cb_check4, R.id.cb_check5, R.id.cb_check6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_reason1:
            case R.id.cb_check1:
                cancelReason = "有多个账号，这个多余了";
                setCheckBoxState(cb_check1);
                break;
            case R.id.ll_reason2:
            case R.id.cb_check2:
                cancelReason = "不想用了";
                setCheckBoxState(cb_check2);
                break;
            case R.id.ll_reason3:
            case R.id.cb_check3:
                cancelReason = "安全/隐私顾虑";
                setCheckBoxState(cb_check3);
                break;
            case R.id.ll_reason4:
            case R.id.cb_check4:
                cancelReason = "换手机了，想要注册新账号";
                setCheckBoxState(cb_check4);
                break;
            case R.id.ll_reason5:
            case R.id.cb_check5:
                cancelReason = "购物体验/服务质量糟糕";
                setCheckBoxState(cb_check5);
                break;
            // The sixth option sets no text here. It only shows the input field, and the typed
            // text is read at commit. Any preset text left in cancelReason from an earlier choice
            // stays until then.
            case R.id.ll_reason6:
            case R.id.cb_check6:
                setCheckBoxState(cb_check6);
                et_input.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_commit:
                // With the sixth box checked, the trimmed typed text replaces any preset reason.
                // Whitespace-only input becomes empty and triggers the prompt below.
                if (cb_check6.isChecked()) {
                    cancelReason = et_input.getText().toString().trim();
                }

                if (cancelReason.equals("")) {
                    showToast("请输入注销原因");
                } else {
                    // Only the confirm button sends the request. The cancel listener does nothing,
                    // and setCanCancel(true) lets the dialog be dismissed without sending.
                    SelectDialog.show(this, getString(R.string.tips), "请再次确认是否需要注销账户？", getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    orderMergePayConfirm();
                                }
                            },
                            getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setCanCancel(true);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 注销会员
     */
    public void orderMergePayConfirm() {

        // The body is a JSON object with the single key "cancelReason", taken from the field at
        // the moment confirm is pressed.
        Map<String, Object> params = new HashMap<>();
        params.put("cancelReason", cancelReason);
        ApiHelper.getClient().request(ApiHelper.getService().memberCancel(ApiHelper.toJsonBody(params)), getLifecycleProvider(), new HttpCallback<BaseModel<MemberCancelModel>>() {
            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // On error the message is shown as a toast and the user stays here, so the form
                // can be submitted again.
                showToast(e.getMessage());
            }


            @Override
            public void onNext(BaseModel<MemberCancelModel> model) {
                // A state of 1 opens the success screen. Any other value opens the fail screen and
                // passes the server's fail reason under the "failMsg" extra, which that screen
                // displays.
                if (model.getData().getState() == 1) {
                    ARouter.getInstance().build("/mine/cancellation_success").navigation();
                } else {
                    ARouter.getInstance().build("/mine/cancellation_fail").withString("failMsg", model.getData().getFailReason()).navigation();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }


    /**
     * Unchecks all six boxes and hides the input before checking the given one. Picking a preset
     * reason after the sixth therefore hides the custom input again. Only the sixth case makes it
     * visible.
     */
    public void setCheckBoxState(CheckBox checkBox) {
        cb_check1.setChecked(false);
        cb_check2.setChecked(false);
        cb_check3.setChecked(false);
        cb_check4.setChecked(false);
        cb_check5.setChecked(false);
        cb_check6.setChecked(false);
        et_input.setVisibility(View.GONE);

        checkBox.setChecked(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellationaccount;
    }
}
