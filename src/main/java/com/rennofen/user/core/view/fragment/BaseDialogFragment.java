/*
 * Base for MVP dialogs that builds its view from getLayoutId, binds views with ButterKnife and
 * registers with RxBus and optionally EventBus. It then lets subclasses run initView in
 * onCreateView and initData in onViewCreated. Builder-style setters store size, bottom placement
 * and outside-cancel flags, which are applied to the dialog window only in onStart. A
 * BehaviorSubject receives one FragmentEvent per lifecycle callback, making the fragment its own
 * RxLifecycle provider so streams bound through it end with the matching event. onDestroyView
 * reverses the registrations made during view creation.
 */
package com.rennofen.user.core.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.user.core.R;
import com.rennofen.user.core.base.BaseViewInit;
import com.rennofen.user.core.utils.EventBusUtil;
import com.rennofen.user.core.view.mvp.ActivityView;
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
 * 对话框基类：布局、控件绑定、事件总线，窗口大小/位置/点外部是否关闭，之后依次调用 initView、initData
 */
public abstract class BaseDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpDialogFragment<V, P>
        implements BaseViewInit, ActivityView, LifecycleProvider<FragmentEvent> {

    /**
     * BehaviorSubject replays the latest event to new subscribers, so a stream bound mid-life
     * still knows the current stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected View mRootView;

    private Unbinder mUnbinder;

    /**
     * Window size in px; 0 means match the screen width for a bottom dialog, and wrap the content
     * otherwise, at least as wide as a device's dialog (height always wraps at 0).
     */
    private int mWidth;
    private int mHeight;
    private boolean mShowBottom;
    /**
     * Starts true, so a dialog closes on an outside touch unless setOutCancel(false) is called.
     */
    private boolean mOutCancel = true;
    private OnDismissListener mOnDismissListener;

    /**
     * 对话框样式，子类返回 R.style.*
     */
    @StyleRes
    public abstract int getDialogStyle();

    public BaseDialogFragment setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    /**
     * 是否显示在底部
     */
    public BaseDialogFragment setShowBottom(boolean showBottom) {
        mShowBottom = showBottom;
        return this;
    }

    /**
     * 点击外部或返回键是否关闭
     */
    public BaseDialogFragment setOutCancel(boolean outCancel) {
        mOutCancel = outCancel;
        // setCancelable takes effect for the back key at once. mOutCancel is read only in onStart,
        // so a change made while the dialog is showing affects outside touches from the next
        // onStart.
        setCancelable(outCancel);
        return this;
    }

    /**
     * Told when the dialog goes away, with the dialog's arguments.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            // getArguments may be null when no arguments were set, and the listener receives it as
            // is.
            mOnDismissListener.onDismiss(getArguments());
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        // Read both when registering and when unregistering, so an override should return the same
        // value throughout.
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the title bar; setStyle has to run here, before the dialog for this
        // fragment is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, getDialogStyle());
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initOnCreateView(inflater, container, savedInstanceState);
        return mRootView;
    }

    /**
     * Inflates the layout, binds the views and registers the buses, then runs initView; event bus
     * subscribers (sticky ones too) are in place before initData.
     */
    protected void initOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        RxBus.get().register(this);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initView(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // The presenter is attached by now, so initData may use it.
        initData(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        Dialog dialog = getDialog();
        // Without a dialog or its window there is nothing to size, but the START event above has
        // still been sent.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(mOutCancel);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: setShowBottom(true) with size 0 gives a full-width window pinned to the bottom.
        // setSize(600, 0) gives a window 600 px wide with wrapped height, at the default gravity
        // unless bottom is also set.
        if (mShowBottom) {
            params.gravity = Gravity.BOTTOM;
        }
        params.width = mWidth > 0 ? mWidth
                : (mShowBottom ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT);
        params.height = mHeight > 0 ? mHeight : WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // Only the wrapping case needs a minimum width; an explicit or match-parent width already
        // fixes it.
        if (params.width == WindowManager.LayoutParams.WRAP_CONTENT && mRootView != null) {
            // As wide as a device's dialog themes make a wrapping dialog (windowMinWidthMinor /
            // Major: 95% of the screen's width in portrait, 65% in landscape); the layout root's
            // own width is lost when it is inflated without a parent.
            DisplayMetrics screen = getResources().getDisplayMetrics();
            // Portrait is judged by comparing width with height, so a square screen counts as
            // landscape and takes the major value.
            int min = screen.widthPixels < screen.heightPixels ? R.dimen.abc_dialog_min_width_minor : R.dimen.abc_dialog_min_width_major;
            // Passing the screen width as both base and parent base gives the same result whether
            // the fraction is written in % or %p. On a 1080 px wide portrait screen at 95% this
            // gives 1026 px.
            mRootView.setMinimumWidth((int) getResources().getFraction(min, screen.widthPixels, screen.widthPixels));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // PAUSE, STOP, DESTROY_VIEW, DESTROY and DETACH are sent before super, so streams bound to
        // them end while the fragment is still in its earlier state.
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
        // Unregistering before unbinding means no bus event is delivered after the bound views are
        // released.
        RxBus.get().unregister(this);
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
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

    /**
     * 以类名为 tag 显示
     */
    public void show(FragmentManager manager) {
        // findFragmentByTag with the simple class name finds a dialog shown this way.
        show(manager, getClass().getSimpleName());
    }

    public String getResourceString(@StringRes int stringRes) {
        return getString(stringRes);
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

    public interface OnDismissListener {
        void onDismiss(Bundle bundle);
    }

    @NonNull
    @CheckResult
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        // hide() exposes the events without letting callers push their own into the subject.
        return lifecycleSubject.hide();
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // The returned transformer ends the stream when the given event is emitted, for example
        // DESTROY_VIEW.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @CheckResult
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event opposite to the one current when subscribing; for example,
        // a subscription made after CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
