/*
 * Shows the splash screen, requests the preset skin, and on first launch asks for consent before
 * moving on. obtainData asks the presenter for the current preset skin and then reads the
 * "isFrist" preference. If the flag is unset, it shows FristDialog with the cancel and confirm
 * listeners; otherwise it calls startAnim at once. startAnim fades the root layout in over three
 * seconds and then asks the presenter for the next activity. Skin results arrive through
 * showPreSkin and showLoadSkinResult, which apply the skin and announce it on RxBus under
 * "BUS_TAG_SKIN".
 */
package com.rennofen.user.mrb.ui.main.act;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rennofen.user.core.view.activity.BaseActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.other.SplashContract;
import com.rennofen.user.mrb.entity.mine.SkinEntityModel;
import com.rennofen.user.mrb.ui.main.fragment.FristDialog;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.hwangjr.rxbus.RxBus;

import java.io.File;

import skin.support.SkinCompatManager;

/**
 * 欢迎页.
 */
public class SplashActivity extends BaseActivity<SplashContract.View, SplashContract.Presenter> implements SplashContract.View {


    /*
     * --------------------------------------------- ## 获取所有控件 #以及其余全局变量 ..：
     *          *        *        *       *     *     *     *     *     *    *
     *            *        *        *       *     *     *     *     *     *  *
     *                  * * * * *                       *  *
     * ---------------------------------------------*/
    // ( CTID - CtrlIdentity )
    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
    // 根控件：
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;      // 根控件





    /*
     * --------------------------------------------- ## 初始化UI显示 ：
     *          *        *        *       *     *     *     *     *     *    *
     *            *        *        *       *     *     *     *     *     *  *
     *                  * * * * *                       *  *
     * ---------------------------------------------*/

    @Override
    protected void initEvent() {

    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        BarUtils.setNavBarVisibility(this, false);
    }

    @Override
    public void obtainData() {
        // 目的在这里获取数据，获取成功之后会在显示皮肤的方法里处理皮肤切换请求
        getPresenter().getCurrentPreSkin();
        // The default is false, so a fresh install or cleared preferences show the consent dialog;
        // of the two listeners, only the confirm one sets the flag to true.
        boolean isFrist = SPUtils.getInstance().getBoolean("isFrist", false);
        UserSessionUtils.setLoginOutSuccess(false);// 清除登录失效记录
        if (!isFrist) { //未查看过，展示弹窗跳转
            FristDialog fristDialog = FristDialog.newInstance();
            fristDialog.setClickCancelListener(new ConsentCancelClickListener(this));
            fristDialog.setClickSurelListener(new ConsentAgreeClickListener(this));
            fristDialog.show(getSupportFragmentManager());

        } else { // 查看过，走跳转
            startAnim();
        }
    }

    /**
     * 启动Act
     */
    public void startAnim() {
        // Fades alpha from 0.5 to 1 on rlMain, so the layout must already be bound; the set's 3000
        // ms duration applies to this animator too.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rlMain, "alpha", 0.5f, 1f);
        AnimatorSet animator = new AnimatorSet();
        animator.setDuration(3000);
        animator.play(objectAnimator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The next screen is requested from the presenter only once the fade reports its
                // end.
                getPresenter().toNextActivity();

            }
        });
        animator.start();
    }

    /**
     * Back is swallowed here; the activity still closes through the cancel listener or the two
     * countdown methods.
     */
    @Override
    public void onBackPressed() {
        // 欢迎页屏蔽返回键
    }


    /*
     * --------------------------------------------- ## 获取相关联的对象和数据 #以及其余全局变量 ..：
     *          *        *        *       *     *     *     *     *     *    *
     *            *        *        *       *     *     *     *     *     *  *
     *                  * * * * *                       *  *
     * ---------------------------------------------*/
    @NonNull
    @Override
    public SplashContract.Presenter createPresenter() {
        return new SplashContract.Presenter();
    }

    /**
     * Both countdown methods open MainActivity with the same transition and then finish this
     * activity, so either route lands on the same screen.
     */
    @Override
    public void countdownToGuide() {
        // 无论如何，都跳到mainact之上
        ActivityUtils.startActivity(this, MainActivity.class, R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void countdownToMain() {
        ActivityUtils.startActivity(this, MainActivity.class, R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
        ActivityUtils.finishActivity(this);
    }

    /**
     * [showPreSkin 显示预装好皮肤设置]
     *
     * @param skinEntity [预装皮肤设置数据实体]
     */
    @Override
    public void showPreSkin(SkinEntityModel skinEntity) {
        if (skinEntity != null) {
            String themeCode = skinEntity.getThemeCode();
            // An empty code or "Orange" takes the else branch and restores the default theme; any
            // other code needs a file named by CommonUtils.getSkinFileName in the skin directory.
            if (!TextUtils.isEmpty(themeCode) && !TextUtils.equals(themeCode, "Orange")) {
                // 不是默认皮肤
                File skinFile = new File(skin.support.utils.SkinFileUtils.getSkinDir(this), CommonUtils.getSkinFileName(themeCode));
                // When that file is absent, the download is requested and the method returns
                // without loading or posting, so no skin change is announced from this path.
                if (!skinFile.exists()) {
                    getPresenter().downLoadSkin(skinEntity.getAndroidPkgUrl(), skin.support.utils.SkinFileUtils.getSkinDir(this),
                            CommonUtils.getSkinFileName(themeCode));
                    return;
                }
                SkinCompatManager.getInstance().loadSkin(CommonUtils.getSkinFileName(themeCode), null, Integer.MAX_VALUE);
                RxBus.get().post("BUS_TAG_SKIN", themeCode);
            } else {
                SkinCompatManager.getInstance().restoreDefaultTheme();
                // Listeners receive the raw theme code here, whereas showLoadSkinResult posts
                // CommonUtils.getSkinName of the file name.
                RxBus.get().post("BUS_TAG_SKIN", themeCode);
            }
        }

    }

    /**
     * [showLoadSkinResult 显示加载皮肤是否成果]
     *
     * @param success  [成功或失败]
     * @param skinPape [皮肤名称]
     */
    @Override
    public void showLoadSkinResult(boolean success, String skinPape) {
        String skinName = skinPape;
        // A failed load replaces the name with an empty string, so loadSkin and the RxBus post
        // both get "" instead of the downloaded skin name.
        if (!success) {
            skinName = "";
        }
        SkinCompatManager.getInstance().loadSkin(skinName, null, Integer.MAX_VALUE);
        // 通知完成应用皮肤
        RxBus.get().post("BUS_TAG_SKIN", CommonUtils.getSkinName(skinName));
    }

}
