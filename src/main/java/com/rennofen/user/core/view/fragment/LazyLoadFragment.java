/*
 * Base for MVP fragments that builds the view, attaches the presenter and runs initView and
 * initEvent in onCreateView. It then calls obtainData once per created view, either straight away
 * or at first visibility. Visibility is derived from both the user-visible hint and the hidden
 * flag, and dispatchVisible turns changes of that pair into onVisible and onInvisible calls,
 * filtering repeats. A BehaviorSubject of FragmentEvents lets streams end with the matching
 * lifecycle stage. onDestroyView resets the load flags so a recreated view loads again.
 */
package com.rennofen.user.core.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 懒加载 Fragment：initView 返回 true 时，obtainData 推迟到页面第一次对用户可见时执行，
 * 返回 false 时视图创建后立即执行；可见性变化回调 onVisible / onInvisible
 */
public abstract class LazyLoadFragment<V extends ActivityView, P extends ViewTypePresenter<V>>
        extends MvpFragment<V, P> implements ActivityView, LifecycleProvider<FragmentEvent> {

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected View mRootView;

    private Unbinder mUnbinder;

    /**
     * Set from initView's return for the current view; true defers obtainData to the first visible
     * dispatch.
     */
    private boolean isLazyLoad;
    /**
     * Guards setUserVisibleHint and onHiddenChanged, which can arrive before the view exists;
     * onViewCreated then dispatches the current state itself.
     */
    private boolean isViewCreated;
    /**
     * Set before obtainData runs, so at most one load happens per created view.
     */
    private boolean isDataLoaded;
    /**
     * Last dispatched visibility. It starts false, so a view that is not visible when created
     * triggers no onInvisible.
     */
    private boolean isVisibleState;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化控件
     *
     * @return true: 懒加载（第一次可见时才 obtainData）
     */
    protected abstract boolean initView(@Nullable Bundle savedInstanceState);

    protected abstract void initEvent();

    /**
     * 获取数据
     */
    public abstract void obtainData();

    /**
     * Inflates the layout and binds the views, then runs initView and initEvent.
     */
    protected void initOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        RxBus.get().register(this);
        // initView may already use the presenter's view; mosby attaches it only in onViewCreated
        getPresenter().attachView(getMvpView());
        // The returned flag is stored before initEvent runs and is read once, in onViewCreated.
        isLazyLoad = initView(savedInstanceState);
        initEvent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initOnCreateView(inflater, container, savedInstanceState);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter is attached in super, so obtainData may use it from here on.
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        isViewCreated = true;
        // Non-lazy pages load here; marking isDataLoaded first stops the dispatchVisible call
        // below from loading again.
        if (!isLazyLoad) {
            isDataLoaded = true;
            obtainData();
        }
        // Example of a lazy page created with hint false: dispatchVisible(false) matches the
        // stored false and returns. A later setUserVisibleHint(true) loads data and calls
        // onVisible. Paging away calls onInvisible, and paging back calls onVisible without
        // reloading.
        dispatchVisible(isSupportVisible());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated) {
            // isHidden is combined here because a hidden fragment that receives the hint is still
            // not shown.
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isViewCreated) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    /**
     * Whether the page is shown to the user now (visible hint set and not hidden).
     */
    protected boolean isSupportVisible() {
        return getUserVisibleHint() && !isHidden();
    }

    private void dispatchVisible(boolean visible) {
        // Repeated reports of the same state are ignored, so onVisible and onInvisible alternate.
        if (visible == isVisibleState) {
            return;
        }
        isVisibleState = visible;
        if (visible) {
            if (!isDataLoaded) {
                isDataLoaded = true;
                // obtainData runs before onVisible, so onVisible sees the load already started.
                obtainData();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    /**
     * 页面对用户可见
     */
    protected void onVisible() {
    }

    /**
     * 页面对用户不可见
     */
    protected void onInvisible() {
    }

    public void startActivity(@NonNull Class<?> clazz, @Nullable Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public Activity getContextActivity() {
        return getActivity();
    }

    @Override
    public LifecycleProvider getLifecycleProvider() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        // @Autowired arguments are filled before the view is built.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // A view created again (e.g. by a pager) loads its data again.
        isViewCreated = false;
        isDataLoaded = false;
        isVisibleState = false;
        // Mirrors the RxBus registration made in initOnCreateView.
        RxBus.get().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @NonNull
    @CheckResult
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide() keeps callers from pushing events of their own.
        return lifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Bound streams end at the event opposite to the current one, for example DESTROY_VIEW for
        // a stream started after CREATE_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
