/*
 * Defines the project search screen's presenter and view contract. The presenter fetches search
 * results and parent service categories through ApiHelper, tied to the view's lifecycle provider.
 * It passes them to the view's loading, content, error and category callbacks. initList turns a
 * result list into vlayout delegate adapters: a two-column grid whose cells show image, tags,
 * prices and distance, and open the project detail route when tapped. The view must be attached
 * while requests run and while cells bind, since both read getView().
 */
package com.rennofen.user.mrb.contract.main;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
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
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ProjectSearchContract
{
    /**
     * View type ids. TYPE_GRID and TYPE_LIST share the value 1, and the grid adapter built below
     * passes 1 as its view type.
     */
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_GRID = 1;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_LIST = 1;
    
    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * pullToRefresh is captured by the callback and passed back unchanged to showLoading,
         * showContent and showError, so each callback reports the same mode the request was
         * started with.
         */
        public void getStoreProjectSearch(final boolean pullToRefresh, final ProjectEntityReq projectEntityReq) {
            ApiHelper.getClient().execute(ApiHelper.getService().searchStoreProjects(ApiHelper.toJsonBody(projectEntityReq)), this.getView()
                .getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
                    @Override
                    public void onCompleted() {
                    }
                    
                    @Override
                    public void onError(final ExceptionHandle.ResponeThrowable responeThrowable) {
                        Presenter.this.getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                    }
                    
                    @Override
                    public void onNext(final BaseModel<BaseModel2<List<StoreProjectEntity>>> baseModel) {
                        // A response with no data still reaches showContent, with a null list,
                        // rather than being treated as an error.
                        if (baseModel.getData() == null) {
                            ((View)Presenter.this.getView()).showContent(pullToRefresh, null);
                        }
                        else {
                            // Only the records of the paged wrapper are passed on to the view.
                            final List<StoreProjectEntity> records = baseModel.getData().getRecords();
                            ((View)Presenter.this.getView()).showContent(pullToRefresh, records);
                        }
                    }
                    
                    @Override
                    public void start(final Disposable disposable) {
                        // Loading is shown when the request starts, before any response arrives.
                        Presenter.this.getView().showLoading(pullToRefresh);
                    }
                });
        }
        
        /**
         * Loads the top-level service categories. onError, start and onCompleted do nothing, so
         * the view only hears of a successful response.
         */
        public void getProjectCategory() {
            ApiHelper.getClient().execute(ApiHelper.getService().getParentServerTypes(), this.getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<ParentServerTypeEntity>>>() {
                @Override
                public void onCompleted() {
                }
                
                @Override
                public void onError(final ExceptionHandle.ResponeThrowable responeThrowable) {
                }
                
                @Override
                public void onNext(final BaseModel<List<ParentServerTypeEntity>> baseModel) {
                    // Unlike the search callback, no null check is made here; whatever getData
                    // returns goes straight to showParentServerType.
                    final List<ParentServerTypeEntity> list = baseModel.getData();
                    ((View)Presenter.this.getView()).showParentServerType(list);
                }
                
                @Override
                public void start(final Disposable disposable) {
                }
            });
        }
        
        /**
         * Always returns a new list: empty when CollectionUtils.isEmpty(list) is true, otherwise holding
         * exactly one grid adapter.
         */
        public List<DelegateAdapter.Adapter> initList(final List<StoreProjectEntity> list) {
            final ArrayList<DelegateAdapter.Adapter> list2 = new ArrayList<DelegateAdapter.Adapter>();
            if (CollectionUtils.isEmpty(list)) {
                return list2;
            }
            list2.add(this.initProjectGridView(list));
            return list2;
        }
        
        /**
         * Builds a two-column grid with one cell per project. The cell count is fixed at
         * list.size() when the adapter is created, and each bind indexes that same list by
         * position.
         */
        private BaseDelegateAdapter initProjectGridView(final List<StoreProjectEntity> list) {
            final GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            layoutHelper.setBgColor(this.getView().getContextActivity().getResources().getColor(R.color.color_f4));
            layoutHelper.setVGap(SizeUtils.dp2px(8.0f));
            layoutHelper.setHGap(SizeUtils.dp2px(8.0f));
            layoutHelper.setPaddingLeft(SizeUtils.dp2px(10.0f));
            layoutHelper.setPaddingRight(SizeUtils.dp2px(10.0f));
            layoutHelper.setPaddingTop(SizeUtils.dp2px(10.0f));
            layoutHelper.setPaddingBottom(SizeUtils.dp2px(10.0f));
            // Equal weights split each row between the two columns. The width below subtracts
            // 28dp, which is the 10dp left and right padding plus the one 8dp gap between them.
            layoutHelper.setWeights(new float[] { 50.0f, 50.0f });
            // Computed once per grid, not per bind; integer division drops a remainder of 1. E.g.
            // if ScreenUtils.getScreenWidth() gives 1080 and SizeUtils.dp2px(28.0f) gives 84: (1080 - 84 - 4) / 2 = 496.
            final int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28.0f) - 4) / 2;
            return new BaseDelegateAdapter(this.getView().getContextActivity(), layoutHelper, R.layout.adapter_project_grid_common, list.size(), 1) {
                @Override
                public void onBindViewHolder(@NonNull final BaseViewHolder baseViewHolder, final int n) {
                    super.onBindViewHolder(baseViewHolder, n);
                    final StoreProjectEntity storeProjectEntity = list.get(n);
                    // The box tag follows isBeautBox. The public activity badge shows only when
                    // getPublicActivity returns exactly 1; any other value hides it.
                    baseViewHolder.setVisible(R.id.iv_beauty_box_tag, storeProjectEntity.isBeautBox());
                    final int publicActivity = storeProjectEntity.getPublicActivity();
                    baseViewHolder.setVisible(R.id.iv_publicActivity, publicActivity == 1);
                    final TTImageView ttImageView = baseViewHolder.getView(R.id.iv_project_image);
                    final Presenter presenter = Presenter.this;
                    final Activity contextActivity = presenter.getView().getContextActivity();
                    final String icon = storeProjectEntity.getIcon();
                    // The image is requested as a square of the precomputed cell width.
                    final int imageSize = width;
                    ImageHelper.obtainImage(contextActivity, icon, ttImageView, imageSize, imageSize);
                    baseViewHolder.setText(R.id.tv_project_desc, storeProjectEntity.getSubTitle());
                    baseViewHolder.setText(R.id.tv_project_price, StringFormatUtils.formatNumber(storeProjectEntity.getSalePrice()));
                    baseViewHolder.setText(R.id.tv_project_original_price, StringFormatUtils.strikethroughYuan(storeProjectEntity.getOriginalPrice()));
                    StringFormatUtils.showTypeTag(storeProjectEntity.getLabelType(), storeProjectEntity.getProjectName(), (TextView)baseViewHolder.getView(R.id.tv_project_name));
                    // Example: a distance of 2.5 reads "<2.5km"; the value is concatenated as
                    // returned, with no rounding.
                    baseViewHolder.setText(R.id.tv_distance, "<" + storeProjectEntity.getDistance() + "km");
                    final TagFlowLayout tagFlowLayout = baseViewHolder.getView(R.id.flowlayout_tag);
                    // This local list shadows the project list parameter, so from here on list
                    // means the tag labels, not the projects.
                    final ArrayList<String> list = new ArrayList<String>();
                    if (storeProjectEntity.isDoorServer()) {
                        list.add("可上门");
                    }
                    // 0 and 8 are View.VISIBLE and View.GONE: with no door-service tag, the flow
                    // layout is hidden and takes no space.
                    int visibility = 0;
                    if (CollectionUtils.isEmpty(list)) {
                        visibility = 8;
                    }
                    tagFlowLayout.setVisibility(visibility);
                    // A new TagAdapter is set on each bind, so a recycled cell shows the current
                    // project's tags.
                    tagFlowLayout.setAdapter(new TagAdapter<String>(list) {
                        @Override
                        public android.view.View getView(final FlowLayout flowLayout, final int n, final String s) {
                            // Each tag inflates its own view with attachToRoot false, leaving the
                            // flow layout to add it.
                            final android.view.View inflate = LayoutInflater.from(tagFlowLayout.getContext()).inflate(R.layout.adp_project_detail_tag, flowLayout, false);
                            ((TextView)inflate.findViewById(R.id.tv_tag)).setText(s);
                            return inflate;
                        }
                    });
                    // Tapping a cell navigates through ARouter to the project detail route, with
                    // the project's id as the projectId int extra.
                    baseViewHolder.getItemView().setOnClickListener(view -> ARouter.getInstance().build("/project/detail").withInt("projectId", storeProjectEntity.getId()).navigation());
                }
            };
        }
    }
    
    /**
     * The loading view's content type is the search result list; showParentServerType receives the
     * categories from getProjectCategory.
     */
    public interface View extends LoadingView<List<StoreProjectEntity>> {
        void showParentServerType(final List<ParentServerTypeEntity> types);
    }
}
