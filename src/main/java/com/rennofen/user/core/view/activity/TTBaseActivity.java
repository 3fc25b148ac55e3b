/*
 * Base Activity that fixes the setup order in onCreate and feeds each lifecycle callback into a
 * BehaviorSubject, so Rx streams can stop together with the screen. onCreate pushes the screen
 * onto ActivityStack, sets up and binds the layout, injects route extras and registers with the
 * buses before the subclass hooks run. onDestroy undoes those steps. lifecycle, bindUntilEvent and
 * bindToLifecycle all read the same subject.
 */
package com.rennofen.user.core.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.user.core.utils.EventBusUtil;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 描述：Activity 基础流程：布局、控件绑定、路由参数注入、事件总线注册、页面栈管理与 Rx 生命周期，
 * 之后依次调用 initView、initEvent、obtainData
 */
public abstract class TTBaseActivity<V extends ActivityView, P extends ViewTypePresenter<V>>
        extends BaseMvpActivity<V, P> implements LifecycleProvider<ActivityEvent> {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a stream bound after
     * onResume still learns the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    private Unbinder mUnbinder;

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is emitted right after super, so anything bound during initView, initEvent or
        // obtainData already sees the created state.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        ActivityStack.getInstance().pushActivity(this);
        int layoutId = getLayoutId();
        // A layout id of 0 or less skips both setContentView and ButterKnife, which leaves
        // mUnbinder null; onDestroy checks for that.
        if (layoutId > 0) {
            setContentView(layoutId);
            mUnbinder = ButterKnife.bind(this);
        }
        // @Autowired route extras are filled before initView reads them.
        ARouter.getInstance().inject(this);
        // RxBus registration always happens. EventBus is used only when a subclass overrides
        // isRegisterEventBus to return true, and onDestroy mirrors both cases.
        RxBus.get().register(this);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // The subclass hooks run in this fixed order, after views, route extras and buses are
        // ready.
        initView(savedInstanceState);
        initEvent();
        obtainData();
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @CallSuper
    @Override
    protected void onPause() {
        // When the screen is going down, the event is emitted before super, the reverse of the
        // order used when coming up. Bound streams therefore stop before the framework handles the
        // callback.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // DESTROY is emitted first, so lifecycle-bound streams end before the bus registrations
        // and view bindings are released.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        RxBus.get().unregister(this);
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        ActivityStack.getInstance().finishActivity(this);
        super.onDestroy();
    }

    /**
     * 是否需要注册EventBus，默认不注册
     */
    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Colour value of a colour resource.
     */
    public int getResourceColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    public String getResourceString(@StringRes int stringRes) {
        return getString(stringRes);
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void startActivity(@NonNull Class<?> clazz, @Nullable Bundle bundle) {
        // A null bundle starts the screen without extras.
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(@NonNull Class<?> clazz, @Nullable Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @NonNull
    @CheckResult
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide exposes only the Observable side, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // The returned transformer completes the stream when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Picks the matching end event from the latest event. For example, a stream bound after
        // RESUME ends at PAUSE, and one bound after CREATE ends at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
