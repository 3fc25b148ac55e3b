/*
 * Empty MVP view and presenter pair for screens that need no contract of their own.
 */
package com.rennofen.user.core.base;

import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;

public class DefaultContract {

    public interface View extends ActivityView {
    }

    public static class Presenter extends ViewTypePresenter<View> {
    }
}
