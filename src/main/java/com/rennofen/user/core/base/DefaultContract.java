package com.rennofen.user.core.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Empty view and presenter pair for screens needing nothing beyond the base presenter.
 */
public class DefaultContract {

    public interface View extends MvpView {
    }

    public static class Presenter extends BasePresenterNull<View> {
    }
}
