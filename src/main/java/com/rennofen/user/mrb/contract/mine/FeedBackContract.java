/*
 * Defines the feedback screen's view contract and a presenter that uploads picked images, then
 * submits the text with the uploaded image addresses. uploadOssInfo stores the text and starts the
 * upload through the base presenter's getStsToken; uploadOssSuccess joins the resulting addresses
 * and calls submitFeedback, which posts them and routes the reply to the view. initA sizes the
 * picture grid from the local image list.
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

public class FeedBackContract {

    public interface  View extends LoadingView{
        void showDialog();
        void updateView(ArrayList<String> list);
    }

    public static class Presenter extends OssUploadPresenter<View>{
        /**
         * Upper bound on attached pictures; initA and PicGridAdapter's counter label both read it.
         */
        int picMaxSize;
        private String mContent;
        public Presenter() {
            picMaxSize = 3;
        }

        /**
         * 意见反馈
         */
        public void uploadOssInfo(String content,ArrayList<String> localImages) {
            // Kept in a field because uploadOssSuccess reads it later, so it must be set before
            // the upload starts.
            mContent=content;
            getStsToken(localImages,false);
        }

        @Override
        public void uploadOssSuccess(ArrayList<String> images) {
            // Each entry gets a trailing semicolon, e.g. [a, b] gives "a;b;", and an empty list
            // gives an empty string.
            StringBuilder builder=new StringBuilder();
            for (String image:images){
                builder.append(image).append(";");
            }
            submitFeedback(mContent,builder.toString());
        }

        public void submitFeedback(String content, String images) {
            Map<String,Object> params=new HashMap<>();
            params.put("details",content);
            params.put("imageUrl",images);
            // The request is tied to the view's lifecycle provider; success and failure both go to
            // the view with false as their first argument.
            ApiHelper.getClient().execute(ApiHelper.getService().submitFeedback(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(), new HttpCallback<BaseModel>(){

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel baseModel) {
                    getView().showContent(false,baseModel);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false,e.code,e.message);
                }


            });
        }


        @Override
        public void showError(int errorType, String message) {
            // Errors reported through this hook are shown only as a toast.
            getView().showToast(message);
        }

        public List<DelegateAdapter.Adapter> initRelease(ArrayList<String> localImages) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initA(localImages));
            return adapters;
        }

        public BaseDelegateAdapter initA(ArrayList<String> list) {
            int count;
            // One cell per image plus a trailing add cell, except when full: none gives 1, two
            // give 3, three give 3 with no add cell.
            if (null == list || list.size()==0)
                count = 1;
            else
               count = list.size()==picMaxSize?list.size():list.size() + 1;
            GridLayoutHelper gridHelper = new GridLayoutHelper(3);
            gridHelper.setBgColor( getView().getContextActivity().getResources().getColor(R.color.color_ffffff));//设置背景颜色
            gridHelper.setVGap(SizeUtils.dp2px(10.0F));  //设置每行间距
            gridHelper.setHGap(SizeUtils.dp2px(10.0F));   //设置每列列间距
            gridHelper.setAutoExpand(false);//设置不自动填充
            gridHelper.setPaddingBottom(SizeUtils.dp2px(5.0F));
            // The grid has three columns, and the adapter binds each cell against this same list.
            return new PicGridAdapter(Presenter.this, getView().getContextActivity(), gridHelper, R.layout.adapter_feedback, count, 3, list);
        }

    }
}
