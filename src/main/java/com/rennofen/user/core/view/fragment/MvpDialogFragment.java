/*
 * Connects a support DialogFragment to a mosby MVP delegate by forwarding each lifecycle callback
 * to it after the framework's own handling. The delegate is created on first use and stores the
 * presenter through setPresenter. Showing and dismissing are changed so they do not throw after
 * the host's state has been saved.
 */
package com.rennofen.user.core.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.lang.reflect.Field;

/**
 * 基于 mosby 委托实现的 MVP DialogFragment
 *
 * @param <V>
 * @param <P>
 */
public abstract class MvpDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends DialogFragment
        implements MvpDelegateCallback<V, P>, MvpView {

    /**
     * Holds whatever setPresenter last received and is null before that.
     */
    protected P presenter;
    protected FragmentMvpDelegate<V, P> mvpDelegate;

    @NonNull
    protected FragmentMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            // The fragment passes itself as both the fragment and the delegate callback, and both
            // boolean options are set to true.
            mvpDelegate = new com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegateImpl<>(this, this, true,
                    true);
        }

        return mvpDelegate;
    }

    @NonNull
    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every lifecycle forward below calls super first and then the delegate, so the delegate
        // sees each state after the framework has handled it.
        getMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getMvpDelegate().onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    /**
     * 以 commitAllowingStateLoss() 的方式把自身添加到 FragmentManager 中显示
     * @param manager
     * @param tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        //1.反射变量： mDismissed = false; mShownByMe = false;
        try {
            // Resets the private fields that DialogFragment.show would set, so later dismiss
            // bookkeeping behaves as after a normal show. If a field is missing or inaccessible,
            // the exception is printed and the dialog is still added.
            Field dismissField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissField.setAccessible(true);
            dismissField.set(this, false);

            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //2.添加自身并提交
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss lets show run after onSaveInstanceState without throwing
        // IllegalStateException, at the cost of the transaction possibly being lost on restore.
        ft.commitAllowingStateLoss();

    }

    @Override
    public void dismiss() {
        // Always dismisses with state loss allowed, so dismissing after the state is saved does
        // not throw.
        super.dismissAllowingStateLoss();
    }

    /**
     * Creates a new instance of a Presenter that shall be used
     *
     * @return The Presenter instance
     */
    @NonNull
    @Override
    public abstract P createPresenter();

    /**
     * Get the mvp view for the presenter.
     *
     * @return The mvp view
     */
    @NonNull
    @Override
    public V getMvpView() {
        // The cast is unchecked because of erasure, so a subclass that does not implement V fails
        // only where the view is used as V.
        return (V) this;
    }
}
