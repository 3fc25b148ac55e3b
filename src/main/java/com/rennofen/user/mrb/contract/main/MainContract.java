/*
 * Main activity contract whose presenter starts an app update check each time a view attaches.
 */
package com.rennofen.user.mrb.contract.main;

import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.mrb.contract.other.UpdateAppPresenter;

public class MainContract {
    
    public interface View extends ActivityView {
    }
    
    public static class Presenter extends UpdateAppPresenter<View> {
        @Override
        public void attachView(View view) {
            super.attachView(view);
            // Runs after super.attachView on every attach.
            checkNeedUpdate(true);
        }
    }
}
