/*
 * Defines the service-type screen: a View that receives a list of ServerTypeModel, and a Presenter
 * that fetches that list and builds vlayout adapters for it. Fetched data goes from
 * queryServerType to the view's showContent. The Presenter also holds the selection state that the
 * adapters and click listeners read and change: selectServer for chosen service types and isCheck
 * for the bottom checkbox. Every adapter built here receives the presenter so it can reach that
 * state and the view.
 */
package com.rennofen.user.mrb.contract.mine;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.mine.ServerTypeModel;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PersonalInContract {
    public interface View extends LoadingView<List<ServerTypeModel>> {

    }

    public static class Presenter extends ViewTypePresenter<View> {
        List<ServerTypeModel> serverTypeModels;
        /**
         * Starts empty, so no cell is highlighted until a tap. ServiceTypeClickListener adds and
         * removes entries, and ServiceTypeAdapter highlights cells whose id matches one here.
         */
        List<ServerTypeModel> selectServer = new ArrayList<>();
        /**
         * Package-private so both bottom click listeners can flip it directly.
         */
        boolean isCheck = false;


        public void queryServerType() {
            // Needs an attached view, because the request and every callback call getView().
            // Success passes the response's data to showContent, and failure passes the error code
            // and message to showError. start and onCompleted do nothing.
            ApiHelper.getClient().request(ApiHelper.getService().getServerTypes(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<ServerTypeModel>>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showError(false, responeThrowable.code, responeThrowable.message);

                }

                @Override
                public void onNext(BaseModel<List<ServerTypeModel>> listBaseModel) {
                    getView().showContent(false, listBaseModel.getData());
                }
            });
        }

        /**
         * A null list gives an empty adapter list. Otherwise the list holds the service grid first
         * and the bottom block second.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<ServerTypeModel> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (list == null) {
                return adapters;
            }
            adapters.add(initService(list));
            adapters.add(initPersonalinBottom());
            return adapters;
        }


        public BaseDelegateAdapter initPersonalinHead() {
            LinearLayoutHelper headLayoutHelper = new LinearLayoutHelper();
            // One item of view type 1 in a linear layout; its bind only runs the base bind.
            return new BaseDelegateAdapter(getView().getContextActivity(), headLayoutHelper, R.layout.adapter_personalin_head, 1, 1) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }

            };
        }


        public BaseDelegateAdapter initPersonalinBottom() {
            LinearLayoutHelper bottomLayoutHelper = new LinearLayoutHelper();

            // One item of view type 3, which keeps it apart from the grid's type 2 and the head's
            // type 1.
            return new PersonalInBottomAdapter(this, getView().getContextActivity(), bottomLayoutHelper, R.layout.adapter_personalin_bottom, 1, 3);
        }

        public BaseDelegateAdapter initService(List<ServerTypeModel> list) {
            // Four columns with equal weights of 25 each (a quarter of the width per cell), 12dp
            // side margins, no vertical gap and 10dp between columns.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
            gridLayoutHelper.setMargin(SizeUtils.dp2px(12), SizeUtils.dp2px(0), SizeUtils.dp2px(12), SizeUtils.dp2px(0));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(0));

            gridLayoutHelper.setHGap(SizeUtils.dp2px(10));
            gridLayoutHelper.setWeights(new float[]{25,25,25,25});
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // The item count is list.size(), so each position maps to one entry of list; an empty
            // list gives a grid with no cells.
            return new ServiceTypeAdapter(this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_personalin_service, list.size(), 2, list);
        }
    }
}
