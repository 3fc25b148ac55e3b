/*
 * Defines the view contract and presenter for an on-site service project list. The presenter loads
 * projects and top-level service categories through ApiHelper, tied to the view's lifecycle
 * provider, and reports the results through the View callbacks. initProjectView turns a loaded
 * project list into a single-column vlayout adapter whose rows open the project detail route.
 * Every callback and bind calls getView(), so the presenter needs its view attached when responses
 * arrive or rows bind.
 */
package com.rennofen.user.mrb.contract.settle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.request.ProjectEntityReq;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OnSiteServiceContract {

    /**
     * Adds a category callback to the loading, content and error callbacks that LoadingView
     * provides for a list of projects.
     */
    public interface View  extends LoadingView<List<StoreProjectEntity>>{
       void showParentServerType(List<ParentServerTypeEntity> data);
    }

   public static class Presenter extends ViewTypePresenter<View>{

        /**
         * Marks the request as on-site before sending it, which also changes the caller's req
         * object. pullToRefresh is passed unchanged to every view call.
         */
        public void getStoreProjectSearch(final boolean pullToRefresh, ProjectEntityReq req) {
          req.setDoorServer("1");//1 上门服务
          ApiHelper.getClient().execute(
                    ApiHelper.getService().searchStoreProject(
                            ApiHelper.toJsonBody(req)), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> model) {
                            // A response without data still reaches showContent, with null.
                            // Otherwise only the records list inside the paged wrapper goes to the
                            // view.
                            if (model.getData() == null)
                                getView().showContent(pullToRefresh, null);
                            else {
                                List<StoreProjectEntity> data = model.getData().getRecords();
                                getView().showContent(pullToRefresh, data);
                            }

                        }
                    });
        }

        /**
         * 项目类目
         */
        public void getProjectCategory(){
            // Fetches categories without a loading callback. Errors and completion are ignored, so
            // on failure showParentServerType is never called.
            ApiHelper.getClient().execute(ApiHelper.getService().getParentServerType(), getView().getLifecycleProvider()
                    , new HttpCallback<BaseModel<List<ParentServerTypeEntity>>>() {

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<ParentServerTypeEntity>> objectBaseModel) {
                            // getData() is passed on as is, so the view may receive null.
                            List<ParentServerTypeEntity> data = objectBaseModel.getData();
                            getView().showParentServerType(data);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public BaseDelegateAdapter initProjectView(List<StoreProjectEntity> responseAdapterEntity) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            // Sets 15dp side margins and 10dp top and bottom margins around the whole list, with a
            // 10dp divider between rows.
            helper.setMargin(SizeUtils.dp2px(15), SizeUtils.dp2px(10), SizeUtils.dp2px(15), SizeUtils.dp2px(10));
            helper.setDividerHeight(SizeUtils.dp2px(10));
            // responseAdapterEntity is captured by reference, so changes to that list appear on
            // the next bind.
            return new BaseDelegateAdapter(getView().getContextActivity(), helper, R.layout.adapter_onsite_server, responseAdapterEntity, 1) {
                @Override
                public void onBindViewHolder(final BaseViewHolder holder, int position) {
                    // The base bind runs first, and the project fields below then overwrite the
                    // row's views.
                    super.onBindViewHolder(holder, position);
                    final StoreProjectEntity data = responseAdapterEntity.get(position);
                    TTImageView ivProjectImage = holder.getView(R.id.iv_project_image);
                    ImageHelper.obtainImage(getView().getContextActivity(), data.getIcon(), ivProjectImage);
                    holder.setText(R.id.tv_project_name, data.getProjectName());
                    holder.setText(R.id.tv_project_desc, data.getSubTitle());
                    // salePrice is formatted by StringFormatUtils.formatYuan, while distance and
                    // buyer count are concatenated as they are. For example, a distance of 2.5
                    // with 12 buyers shows "< 2.5km" and "12人购买".
                    holder.setText(R.id.tv_project_price, StringFormatUtils.formatYuan(data.getSalePrice()));
                    holder.setText(R.id.tv_distance,"< "+data.getDistance()+"km");
                    holder.setText(R.id.tv_purchases_num,data.getBuyersNum()+"人购买");
                    // The listener is replaced on every bind, so a recycled row opens the detail
                    // page for the project it currently shows.
                    holder.getItemView().setOnClickListener(view -> {
                        ARouter.getInstance().build("/project/detail").withInt("projectId", data.getId()).navigation();
                    });
                }
            };
        }
    }
}
