/*
 * Shows the settings screen and routes each row tap. The account security, address and personal
 * info rows need a session token and open login without one. The customer service row shows a
 * dialog fragment with an image URL, about opens its route, and logout asks for confirmation
 * first. A confirmed logout disables push, logs out of IM, clears the session, finishes all
 * activities and starts MainActivity again. obtainData sets the version text and shows the logout
 * button only while a token exists.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.mine.SettingsContract;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.ui.main.act.MainActivity;
import com.rennofen.user.mrb.ui.mine.fragment.CustomerServicelFragment;
import com.rennofen.user.mrb.ui.newmsg.manager.ImManager;
import com.rennofen.user.mrb.utils.RouterUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.cydavo.umeng.UMengPush;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @desc: 设置页
 */
@Route(path = "/mine/settings")
public class SettingsActivity extends BaseTopActivity<SettingsContract.View, SettingsContract.Presenter>
        implements SettingsContract.View {

    @BindView(R.id.tv_account_security)
    TextView mTvAccountSecurity;        // 账户安全
    @BindView(R.id.tv_address_ma)
    TextView mTvAddressMa;              // 地址管理
    @BindView(R.id.tv_information)
    TextView mTvInformation;            // 个人信息
    @BindView(R.id.tv_version)
    TextView mTvVersion;                // 显示当前版本信息
    @BindView(R.id.btn_login_out)
    Button mBtnLoginOut;                // 退出登录
    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;           // 顶部titlebar
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;              // 关于我们

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void obtainData() {
        mTvVersion.setText("1.8.5");
        // 退出登录按钮显示隐藏
        mBtnLoginOut.setVisibility(UserSessionUtils.hasToken() ? View.VISIBLE : View.GONE);
    }

    @Override
    @NonNull
    public SettingsContract.Presenter createPresenter() {
        return new SettingsContract.Presenter();
    }

    @OnClick({R.id.tv_account_security, R.id.tv_address_ma, R.id.tv_information, R.id.tv_contact_customer_service, R.id.ll_about, R.id.btn_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account_security:  // 账户安全
            {
                // With no token the tap opens login and returns at once; the same check guards the
                // next two rows.
                if (!UserSessionUtils.hasToken()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                ARouter.getInstance().build("/mine/account_security").navigation();
                break;
            }
            case R.id.tv_address_ma:    // 地址管理
            {
                if (!UserSessionUtils.hasToken()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                startActivity(AddressManageActivity.class, null);
                break;
            }
            case R.id.tv_information:   // 个人信息
            {
                if (!UserSessionUtils.hasToken()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                startActivity(MyInformationActivity.class, null);
                break;
            }
            case R.id.tv_contact_customer_service: // 查看公众号二维码
            {
                // The image URL is the API's image base URL followed by a fixed file name.
                CustomerServicelFragment.newInstance(ApiHelper.getImageBaseUrl() + "official_account.jpg")
                        .show(getSupportFragmentManager());
                break;
            }
            case R.id.ll_about: // 进入关于我们页面
            {
                // Opened through RouterUtils without waiting for a result.
                RouterUtils.navigateForResultless(this, "/mine/about_us");
                break;
            }
            case R.id.btn_login_out:    // 退出登录
            {
                // The confirm callback carries out the whole logout; cancel does nothing, and
                // setCanCancel(true) also lets the dialog be dismissed without choosing.
                SelectDialog.show(this, getString(R.string.tips), getString(R.string.loginout_user),
                        getString(R.string.confirm), (dialog, which) -> {
                            // Runs before clearAll because it reads the member uid from the stored
                            // session to remove the push alias.
                            UMengPushDestroy();
                            ImManager.getInstance().logout();   //退登录时退出im
                            //退出登录时回收token等参数
                            UserSessionUtils.clearAll();
                            // Every open activity, this one included, is finished before
                            // MainActivity starts with the slide animations, so the user lands on
                            // a fresh main screen.
                            ActivityUtils.finishAllActivities();
                            ActivityUtils.startActivity(getContextActivity(), MainActivity.class, R.anim.bga_sbl_activity_forward_enter,
                                    R.anim.bga_sbl_activity_forward_exit);
                            // 退出登录时设置登录成功值为true
                            UserSessionUtils.setLoginOutSuccess(true);
                        }, getString(R.string.cancel), (dialog, which) -> {
                        }).setCanCancel(true);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Deletes the push alias for the member's uid under the "client_c" alias type only when member
     * info exists, then disables push in either case.
     */
    private void UMengPushDestroy() {
        // 在退出登录时，取消别名绑定与Push服务
        MemberInfoEntity mMemberInfoEntity = UserSessionUtils.getMemberInfo();
        if (mMemberInfoEntity != null) {
            UMengPush.getInstance().deleteAlias(mMemberInfoEntity.getUid(), "client_c");
        }
        UMengPush.getInstance().disablePush();
    }


}
