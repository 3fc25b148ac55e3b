/*
 * Empty contract for the project order list: the view adds nothing to LoadingView and the
 * presenter nothing to ViewTypePresenter.
 */
package com.rennofen.user.mrb.contract.order;

import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;

public class ProjectOrderListContract {

    public interface View extends LoadingView {

    }

    public static class Presenter extends ViewTypePresenter<View> {

    }
}
