/*
 * Drives the account appeal screen: the appeal text plus chosen pictures are uploaded, then
 * submitted as one appeal. uploadOssInfo keeps the text and starts the upload through the
 * inherited token step. Once OssUploadPresenter reports the uploaded ids through uploadOssSuccess,
 * submitFeedback posts the text and ids together. initRelease builds the picture grid adapter,
 * whose cells call back into this presenter and its view.
 */
package com.rennofen.user.mrb.contract.mine;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.other.OssUploadPresenter;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountAppealContract {
    public interface View extends LoadingView {

        void showDialog();

        void updateView(ArrayList<String> list);
    }

    public static class Presenter extends OssUploadPresenter<View> {
        /**
         * Holds the appeal text from uploadOssInfo until the upload finishes, so uploadOssInfo
         * must run before uploadOssSuccess.
         */
        private String mContent;
        /**
         * Also read by FeedbackImageAdapter for its "n/3" counter, and by initA to decide whether
         * an add cell is shown.
         */
        int picMaxSize = 3;//上传的最大图片数

        /**
         * 开始上传资源
         */
        public void uploadOssInfo(String content, ArrayList<String> models) {
            mContent = content;
            getStsToken(models, false);
        }

        @Override
        public void uploadOssSuccess(ArrayList<String> fids) {
            StringBuilder files = new StringBuilder();
            for (String s : fids) {
                files.append(s).append(";");
            }
            // The ids are sent as a list under "images"; the joined string above is not what goes
            // into the request.
            submitFeedback(mContent, fids);
        }

        public void submitFeedback(String content, List files) {
            Map<String, Object> body = new HashMap<>();
            body.put("content", content);
            // A null list leaves the "images" key out of the body entirely, rather than sending an
            // empty value.
            if (files != null) {
                body.put("images", files);
            }
            ApiHelper.getClient().request(ApiHelper.getService().saveAppeal(ApiHelper.toJsonBody(body)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel t) {
                            // Success passes the whole response model with false as the first
                            // argument; the view decides what to show.
                            getView().showContent(false, t);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Submission failures carry the server code and message to the view's
                            // error state.
                            getView().showError(false, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * The type argument is ignored; any error reported through this method becomes a toast.
         */
        @Override
        public void showError(int type, String message) {
            getView().showToast(message);
        }

        public List<DelegateAdapter.Adapter> initRelease(ArrayList<String> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initA(list));
            return adapters;
        }

        public BaseDelegateAdapter initA(ArrayList<String> list) {
            // Cell count: null or empty gives 1 (just the add cell); 2 pictures give 3 (two
            // pictures plus add); 3 pictures stay 3, so no add cell appears at the limit.
            int size = 1;
            if (list != null && list.size() != 0) {
                size = list.size();
                if (size != picMaxSize) {
                    size += 1;
                }
            }
            // Three columns with 10dp gaps; auto-expand is off, so a short last row is not
            // stretched.
            GridLayoutHelper dynamicSelectPicHelper = new GridLayoutHelper(3);
            dynamicSelectPicHelper.setBgColor(this.getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            dynamicSelectPicHelper.setVGap(SizeUtils.dp2px(10f));
            dynamicSelectPicHelper.setHGap(SizeUtils.dp2px(10f));
            dynamicSelectPicHelper.setAutoExpand(false);
            dynamicSelectPicHelper.setPaddingBottom(SizeUtils.dp2px(5f));
            // The adapter keeps the same list instance, so DeleteClickListener's removals act on
            // the caller's list.
            return new FeedbackImageAdapter(this, getView().getContextActivity(),
                    dynamicSelectPicHelper, R.layout.adapter_feedback, size, 3, list);
        }

    }
}
