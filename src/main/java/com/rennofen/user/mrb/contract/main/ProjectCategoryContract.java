/*
 * Presenter and view contract for a project category list. It loads the category list, loads pages
 * of projects filtered by a ProjectEntityReq, and builds the two-column grid adapter that renders
 * them. getProjectByType picks the recommendation endpoint when the request has no serverId and
 * the store endpoint otherwise. Both endpoints receive the whole request object as JSON and report
 * through the inherited LoadingView methods. initProjectGridView turns a fetched list into a
 * vlayout delegate adapter that binds each entity's image, prices, tags and click navigation.
 */
package com.rennofen.user.mrb.contract.main;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.request.ProjectEntityReq;
import com.rennofen.user.mrb.entity.response.ServerTypeEntity;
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

public class ProjectCategoryContract {
    
    /**
     * Project pages arrive through the inherited LoadingView methods, and the category list
     * arrives through showServerType.
     */
    public interface View extends LoadingView<List<StoreProjectEntity>> {
        void showServerType(List<ServerTypeEntity> storeProject);
    }
    
    public static class Presenter extends ViewTypePresenter<View> {
        
        
        /**
         * Only a null serverId selects recommendations; a serverId of 0 is not null, so it goes to
         * the store endpoint.
         */
        public void getProjectByType(boolean pullToRefresh, ProjectEntityReq req) {
            if (req.getServerId() == null) {
                getHomeRecommendProject(pullToRefresh, req);
            } else {
                getHomeStoreProject(pullToRefresh, req);
            }
        }
        
        /**
         * The paging and filter fields come entirely from req, which is serialized as the JSON
         * body.
         */
        public void getHomeRecommendProject(boolean pullToRefresh, ProjectEntityReq req) {
            //推荐
            ApiHelper.getClient().execute(ApiHelper.getService().getRecommendProject(ApiHelper.toJsonBody(req)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
                        @Override
                        public void start(Disposable d) {
                            // Loading is shown when the subscription starts, not before execute is
                            // called.
                            getView().showLoading(pullToRefresh);
                        }
                        
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> value) {
                            // A missing data wrapper becomes showContent with null, not an error.
                            if (value.getData() == null) {
                                getView().showContent(pullToRefresh, null);
                            } else {
                                List<StoreProjectEntity> data = value.getData().getRecords();
                                getView().showContent(pullToRefresh, data);
                            }
                        }
                        
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }
                        
                        @Override
                        public void onCompleted() {
                        
                        }
                    });
        }
        
        /**
         * Same flow as getHomeRecommendProject, including loading in start and a null-safe onNext,
         * but aimed at the store endpoint.
         */
        public void getHomeStoreProject(boolean pullToRefresh, ProjectEntityReq req) {
            ApiHelper.getClient().execute(ApiHelper.getService().getStoreProject(ApiHelper.toJsonBody(req)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(pullToRefresh);
                        }
                        
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> value) {
                            if (value.getData() == null) {
                                getView().showContent(pullToRefresh, null);
                            } else {
                                List<StoreProjectEntity> data = value.getData().getRecords();
                                getView().showContent(pullToRefresh, data);
                            }
                        }
                        
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }
                        
                        @Override
                        public void onCompleted() {
                        
                        }
                    });
        }
        
        
        /**
         * Passes getData() to showServerType unchanged, so the list may be null; failures are
         * ignored and leave the view untouched.
         */
        public void getAllProjectCategory() {
            ApiHelper.getClient().execute(ApiHelper.getService().getAllProjectCategory(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<ServerTypeEntity>>>() {
                
                @Override
                public void start(Disposable d) {
                
                }
                
                @Override
                public void onNext(BaseModel<List<ServerTypeEntity>> value) {
                    List<ServerTypeEntity> data = value.getData();
                    getView().showServerType(data);
                }
                
                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                
                }
                
                @Override
                public void onCompleted() {
                
                }
            });
        }
        
        /**
         * A two-column staggered grid whose item count is projectEntities.size() taken when the
         * adapter is built, so the list must be non-null or size() throws.
         */
        public BaseDelegateAdapter initProjectGridView(List<StoreProjectEntity> projectEntities) {
            StaggeredGridLayoutHelper staggeredGridLayoutHelper = new StaggeredGridLayoutHelper(2);
            
            // Fills the grid area with the color_f4 resource behind the cards and gaps.
            staggeredGridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f4));
            staggeredGridLayoutHelper.setVGap(SizeUtils.dp2px(8f));  //grid间上下间距
            staggeredGridLayoutHelper.setHGap(SizeUtils.dp2px(8f));  //grid间左右间距

            // The 10dp padding on each side, together with the 8dp horizontal gap, makes up the
            // 28dp subtracted in the width below.
            staggeredGridLayoutHelper.setPaddingLeft(SizeUtils.dp2px(10f));
            staggeredGridLayoutHelper.setPaddingRight(SizeUtils.dp2px(10f));
            staggeredGridLayoutHelper.setPaddingTop(SizeUtils.dp2px(10f));
            staggeredGridLayoutHelper.setPaddingBottom(SizeUtils.dp2px(10f));


            
            // Half of what remains after subtracting SizeUtils.dp2px(28f) and 4 from ScreenUtils.getScreenWidth(), rounded
            // down. For example, 1080 and 84 give (1080 - 84 - 4) / 2 = 496. It is computed once
            // and shared by every bind.
            final int width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28f) - 4) / 2;

            // The anonymous adapter reads projectEntities by position on every bind, so each bound
            // position must fall inside the list.
            return new BaseDelegateAdapter(getView().getContextActivity(), staggeredGridLayoutHelper, R.layout.adapter_project_grid_common, projectEntities.size(), 1) {
                
                @Override
                public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final StoreProjectEntity entity = projectEntities.get(position);
                    // The beauty-box badge follows isBeautBox, and the activity badge shows only
                    // when getPublicActivity() is exactly 1.
                    holder.setVisible(R.id.iv_beauty_box_tag, entity.isBeautBox());
                    holder.setVisible(R.id.iv_publicActivity, entity.getPublicActivity() == 1);
                    TTImageView iv_project_image = holder.getView(R.id.iv_project_image);
                    // Loads the icon at width by width, a square sized to one column.
                    ImageHelper.obtainImage(Presenter.this.getView().getContextActivity(), entity.getIcon(),
                            iv_project_image, width, width);
                    holder.setText(R.id.tv_project_desc, entity.getSubTitle());
                    // The sale price goes through formatNumber, and the original price is rendered
                    // with a strikethrough by strikethroughYuan.
                    holder.setText(R.id.tv_project_price,
                            StringFormatUtils.formatNumber(entity.getSalePrice()));
                    holder.setText(R.id.tv_project_original_price,
                            StringFormatUtils.strikethroughYuan(entity.getOriginalPrice()));
                    StringFormatUtils.showTypeTag(entity.getLabelType(), entity.getProjectName(), (TextView) holder.getView(R.id.tv_project_name));
                    // Distance is shown as given with a less-than prefix, so 3.5 becomes <3.5km.
                    holder.setText(R.id.tv_distance, "<" + entity.getDistance() + "km");

                    final TagFlowLayout tagFlowLayout = holder.getView(R.id.flowlayout_tag);
                    // At most one tag can be added, and only for door-service projects; with none
                    // the flow layout is hidden, though an adapter is still set.
                    List<String> strings = new ArrayList<>();
                    if (entity.isDoorServer()) {
                        strings.add("可上门");
                    }
                    if (CollectionUtils.isEmpty(strings)) {
                        tagFlowLayout.setVisibility(android.view.View.GONE);
                    } else {
                        tagFlowLayout.setVisibility(android.view.View.VISIBLE);
                    }
                    // A new TagAdapter is made on every bind, so a recycled row never keeps a
                    // previous entity's tags.
                    tagFlowLayout.setAdapter(new TagAdapter<String>(strings) {
                        @Override
                        public android.view.View getView(FlowLayout parent, int position, String s) {
                            // Each tag view is inflated against parent without attaching, so the
                            // flow layout adds it itself.
                            android.view.View view = LayoutInflater.from(tagFlowLayout.getContext()).inflate(R.layout.adp_project_detail_tag, parent, false);
                            TextView tv_tag = view.findViewById(R.id.tv_tag);
                            tv_tag.setText(s);
                            return view;
                        }
                    });

                    // Tapping the row routes to the project detail path with the entity's id as
                    // the int extra projectId.
                    holder.getItemView().setOnClickListener(v ->
                            ARouter.getInstance().build("/project/detail")
                                    .withInt("projectId", entity.getId())
                                    .navigation());
                    
                }
            };
        }
    }
    
    
}
