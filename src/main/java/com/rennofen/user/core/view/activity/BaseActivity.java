/*
 * Adds shared page behaviour on top of TTBaseActivity for MVP screens: LoadSir page states, short
 * toasts, permission results and navigation through ActivityInterceptor. A subclass first
 * registers a load target with setLoadService and then switches states with showLoadWithConvertor,
 * which does nothing before registration. Permission results are handed to PermissionUtil together
 * with this activity, which implements the EasyPermissions callbacks for grants and denials. The
 * activity itself serves as the view's context and as its lifecycle provider.
 */
package com.rennofen.user.core.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.rennofen.user.core.R;
import com.rennofen.user.core.base.ActivityInterceptor;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：基础Activity，提供页面状态管理、Toast、权限回调及界面拦截跳转
 */
public abstract class BaseActivity<V extends ActivityView, P extends ViewTypePresenter<V>>
        extends TTBaseActivity<V, P> implements ActivityView, EasyPermissions.PermissionCallbacks {

    //页面状态管理
    protected LoadService mLoadService;

    /**
     * Because of CallSuper, subclasses that override onCreate must still call this method so the
     * superclass setup runs.
     */
    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    //1-设置页面状态管理，其余状态回调监听为null
    protected void setLoadService(View loadTarget, Callback.OnReloadListener reloadLoadingListener, Convertor ServiceType) {

        setLoadService(loadTarget, reloadLoadingListener, ServiceType, null, null, null);
    }

    /**
     * 设置页面状态管理，所有状态回调
     *
     * @param loadTarget             动态替换的主体，例如TextView
     * @param reloadEmptyListener    页面重新加载的回调监听
     * @param ServiceType            页面状态管理的转换器
     * @param emptyCallback          页面内容为空时的动态转换回调
     * @param loadErrorCallback      页面加载错误的回调
     * @param reloadLoadingCallback  页面重新加载的回调
     */
    protected void setLoadService(View loadTarget, Callback.OnReloadListener reloadEmptyListener,
                                  Convertor ServiceType, Callback emptyCallback, Callback loadErrorCallback, Callback reloadLoadingCallback) {

        // Custom callbacks are used only when all three are given. If any one is null, the default
        // LoadSir configuration is used and the other two are ignored.
        if (emptyCallback != null && loadErrorCallback != null && reloadLoadingCallback != null) {

            //自定义所有回调
            LoadSir loadsir = new LoadSir.Builder()
                    .addCallback(emptyCallback)
                    .addCallback(loadErrorCallback)
                    .addCallback(reloadLoadingCallback)
                    .build();

            // Registering again replaces any LoadService stored by an earlier call.
            mLoadService = loadsir.register(loadTarget, reloadEmptyListener, ServiceType);

        } else {
            mLoadService = LoadSir.getDefault().register(loadTarget, reloadEmptyListener, ServiceType);
        }

    }

    /**
     * 利用界面状态管理，转换界面状态成loading ,error ，Empty ，Success
     * @param status
     */
    protected void showLoadWithConvertor(int status){

        // This guard covers screens that never called setLoadService.
        if (mLoadService == null) {
            return;
        }

        mLoadService.showWithConvertor(status); // 通过传递过来的数据源进行判定
    }

    /**
     * 提供显示Toast的方法
     * @param msg toast文本信息
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return super.isRegisterEventBus();
    }

    // 初始化，空参重写，具体由子类实现
    @Override
    protected void initEvent() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the raw result to PermissionUtil along with this activity, which implements
        // EasyPermissions.PermissionCallbacks.
        PermissionUtil.onPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // Some permissions have been granted
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Only a permanent denial leads anywhere: the user is then pointed to system settings with the
     * get_permission_tip text, because asking again would show no prompt. A plain denial is
     * ignored.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // Some permissions have been denied
        // Check whether at least one permission is permanently denied and if so show a dialog
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionUtil.showSettingsDialog(this,
                    getString(R.string.get_permission_tip));
        }
    }

    /**
     * 界面拦截跳转
     */
    public void startActivityInterceptor(String ruleType, Bundle bundle, Class activityClass, boolean needLogin) {

        // The calling activity is resolved through getContextActivity, so a subclass that
        // overrides it changes where the navigation starts.
        ActivityInterceptor.interceptor(getContextActivity(), ruleType, bundle, activityClass, needLogin);
    }


    /**
     * 获取当前所处的Activity，提供给下个界面使用
     * @return
     */
    @Override
    public Activity getContextActivity() {
        return BaseActivity.this; // 锁定于该Activity
    }

    /**
     * This works because the superclass chain implements LifecycleProvider, which lets Rx streams
     * be bound to this activity's lifecycle.
     */
    @Override
    public LifecycleProvider getLifecycleProvider() {
        return BaseActivity.this;
    }
}
