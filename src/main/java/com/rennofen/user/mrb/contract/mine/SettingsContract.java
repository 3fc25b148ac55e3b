/*
 * Declares an empty view and presenter pair for settings; any behaviour comes from ActivityView
 * and ViewTypePresenter.
 */
package com.rennofen.user.mrb.contract.mine;

import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;

public class SettingsContract {
    public interface View extends ActivityView {
    }

    public static class Presenter extends ViewTypePresenter<View> {
    }
}
