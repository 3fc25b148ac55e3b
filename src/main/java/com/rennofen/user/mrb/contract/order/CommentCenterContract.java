/*
 * Loads the user's appointments that still await a comment, one page at a time. getNoComment
 * resets the page counter to 1 on refresh or advances it for load-more, then posts page and size
 * as a JSON body. Only the records of the paged result reach the view. A failed load-more rolls
 * the counter back so the next attempt asks for the same page.
 */
package com.rennofen.user.mrb.contract.order;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentCenterContract {

    public interface View extends LoadingView {
    }

    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * Last requested page, 1-based; it starts at 0, so a first call without refresh also asks
         * for page 1.
         */
        private int page;

        /**
         * 分页获取待评论的预约
         */
        public void getNoComment(final boolean pullToRefresh) {
            if (pullToRefresh) {
                page = 1;
            } else {
                // Load-more: after pages 1 and 2 have loaded, this asks for page 3.
                page++;
            }
            final Map<String, Object> param = new HashMap<>();
            param.put("page", page);
            // Fixed page size of 20 records.
            param.put("size", 20);
            ApiHelper.getClient().execute(ApiHelper.getService().getNoCommentList(ApiHelper.toJsonBody(param)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<AppointmentDetailsBean>>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<AppointmentDetailsBean>>> model) {
                    // Only the record list inside the paged envelope is handed to the view, with
                    // the refresh flag passed through.
                    getView().showContent(pullToRefresh, model.getData().getRecords());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Undo the increment so a retry after a failed page 3 asks for page 3 again; a
                    // failed refresh leaves page at 1. Either failure shows only a toast, not an
                    // error state.
                    if (!pullToRefresh) {
                        page--;
                    }
                    getView().showToast(throwable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

    }
}
