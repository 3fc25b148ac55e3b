/*
 * Searches craftsmen page by page, fetches the parent service categories, and builds the vlayout
 * adapter that renders each craftsman card. getBeauticiansByPage sends the caller's query model as
 * JSON and hands the records to LoadingView.showContent, or null when the response has no data.
 * initCraftsmanView captures the given list and reads from it by position while binding each card.
 * Each card shows a photo, rating, praise and service counts, distance, service tags, a store
 * label and up to three projects, and a tap opens the craftsman's home page.
 */
package com.rennofen.user.mrb.contract.main;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.store.BeauticianPageQueryReqModel;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;
import com.rennofen.user.mrb.entity.store.StoreServiceTypeModel;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CraftsmanSearchContract {

    /**
     * A list-typed LoadingView for craftsman pages, plus a callback for the parent category list.
     */
    public interface View extends LoadingView<List<BeautyPersonInfoBean>> {
        void showParentServerType(List<ParentServerTypeEntity> parentServerTypeEntityList);
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * The model is serialized as given; this method never changes its page, so the caller must
         * advance it.
         */
        public void getBeauticiansByPage(final boolean isRefresh, BeauticianPageQueryReqModel model) {
            ApiHelper.getClient().request(ApiHelper.getService().getBeauticiansByPage(ApiHelper.toJsonBody(model)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<BeautyPersonInfoBean>>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<BeautyPersonInfoBean>>> model) {
                            // A response without data reaches the view as a null list.
                            if (model.getData() == null) {
                                getView().showContent(isRefresh, null);
                            } else {
                                List<BeautyPersonInfoBean> beauticianEntityList = model.getData().getRecords();
                                getView().showContent(isRefresh, beauticianEntityList);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Errors go to showError with the same refresh flag, so a failed
                            // refresh and a failed load-more are reported separately.
                            getView().showError(isRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }


        /**
         * 获取项目服务的父分类
         */
        public void getProjectCategory() {
            ApiHelper.getClient().request(ApiHelper.getService().getProjectCategory(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<ParentServerTypeEntity>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<List<ParentServerTypeEntity>> listBaseModel) {
                    // The data, which can be null, is passed to the view unchecked; errors leave
                    // the view as it is.
                    List<ParentServerTypeEntity> mParentServerTypeEntityList = listBaseModel.getData();
                    getView().showParentServerType(mParentServerTypeEntityList);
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
         * 手艺人列表适配器
         */
        public BaseDelegateAdapter initCraftsmanView(List<BeautyPersonInfoBean> beauticianEntityList) {
            // Cards are laid out in a single column on the f4 background, with 10dp above the
            // first card and a 10dp gap between cards.
            LinearLayoutHelper mSpacedLayoutHelper = new LinearLayoutHelper();
            mSpacedLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f4));
            mSpacedLayoutHelper.setMargin(0, SizeUtils.dp2px(10), 0, 0);
            mSpacedLayoutHelper.setDividerHeight(SizeUtils.dp2px(10));

            // The item count is the list size at the moment the adapter is made, and 1 is passed
            // as the view type; binding below reads the same list by position.
            BaseDelegateAdapter craftsmanAdapter = new BaseDelegateAdapter(getView().getContextActivity(), mSpacedLayoutHelper,
                    R.layout.adapter_craftsman_list_common, beauticianEntityList.size(), 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    final BeautyPersonInfoBean model = beauticianEntityList.get(position);
                    // A null entry skips all binding for that card.
                    if (model == null) {
                        return;
                    }
                    TTImageView ivStoreLogo = holder.getView(R.id.iv_store_logo);

                    // The activity marker shows only when publicActivity is 1.
                    holder.setVisible(R.id.iv_publicActivity, model.getPublicActivity() == 1);
                    ImageHelper.obtainImage(getView().getContextActivity(), model.getBeauPhoto(), ivStoreLogo);
                    holder.setText(R.id.tv_name, model.getBeauName());
                    BaseRatingBar ratingBar = holder.getView(R.id.ratingBar);
                    ratingBar.setRating((float) model.getStar());
                    // The praise rate gets a percent sign before formatting, so a rate of 98 with
                    // 120 services fills the string with "98%" and 120.
                    holder.setText(R.id.tv_desc, getView().getContextActivity().getResources()
                            .getString(R.string.str_praise_and_service_count,
                                    model.getNiceCommRate() + "%",
                                    model.getSeverNum()));
                    // Distance is shown as an upper bound, so a range of 1.5 becomes "< 1.5km".
                    holder.setText(R.id.tv_distance, "< " + model.getStoreRange() + "km");

                    final TagFlowLayout tagFlowLayout = holder.getView(R.id.flowlayout_store_tag);
                    final List<StoreServiceTypeModel> storeTagEntities = model.getServerType();
                    // A new TagAdapter is set on each bind, so a recycled card shows only this
                    // craftsman's tags; with no tags the layout is hidden.
                    if (CollectionUtils.isNotEmpty(storeTagEntities)) {
                        tagFlowLayout.setVisibility(android.view.View.VISIBLE);
                        tagFlowLayout.setAdapter(new TagAdapter<StoreServiceTypeModel>(storeTagEntities) {
                            @Override
                            public android.view.View getView(FlowLayout parent, int position, final StoreServiceTypeModel storeTagEntity) {
                                android.view.View view = LayoutInflater.from(tagFlowLayout.getContext()).inflate(R
                                        .layout.adp_store_detail_tag, parent, false);
                                final TextView tvName = view.findViewById(R.id.tv_tag);
                                // The tag text is set through post, so it is applied on a later
                                // turn of the view's message queue rather than during inflation.
                                tvName.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvName.setText(storeTagEntity.getName());
                                    }
                                });

                                return view;
                            }
                        });

                    } else {
                        tagFlowLayout.setVisibility(android.view.View.GONE);
                    }
                    //1:平台 2:品牌
                    if (model.getStoreLabel() == 1) {
                        holder.getView(R.id.tv_storelabel).setVisibility(android.view.View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_storelabel)).setText("平台");
                        ((TextView) holder.getView(R.id.tv_storelabel)).setBackgroundResource(R.drawable.shape_f5b94b_fe8100_2);
                    } else if (model.getStoreLabel() == 2) {
                        holder.getView(R.id.tv_storelabel).setVisibility(android.view.View.VISIBLE);
                        ((TextView) holder.getView(R.id.tv_storelabel)).setText("品牌");
                        ((TextView) holder.getView(R.id.tv_storelabel)).setBackgroundResource(R.drawable.shape_01cafd_3485fd_2);
                    } else {
                        // Any label other than 1 or 2 hides the view, which clears a label left
                        // over on a recycled card.
                        holder.getView(R.id.tv_storelabel).setVisibility(android.view.View.GONE);
                    }
                    holder.setText(R.id.tv_store_name, model.getStoreName());
                    //设置项目
                    LinearLayout llProject1 = holder.getView(R.id.ll_project_1);
                    LinearLayout llProject2 = holder.getView(R.id.ll_project_2);
                    LinearLayout llProject3 = holder.getView(R.id.ll_project_3);
                    List<LinearLayout> llList = new ArrayList<>();
                    llList.add(llProject1);
                    llList.add(llProject2);
                    llList.add(llProject3);
                    List<StoreProjectEntity> projectEntityList = model.getProjects();
                    //有项目，才展示此栏目
                    if (CollectionUtils.isNotEmpty(projectEntityList)) {
                        holder.setVisible(R.id.ll_bottom, true);
                        int showProjectCount = projectEntityList.size();
                        // At most three projects are shown, one per slot: five projects show the
                        // first three, and two projects fill slots 0 and 1.
                        showProjectCount = showProjectCount > 3 ? 3 : showProjectCount;
                        for (int i = 0; i < llList.size(); i++) {
                            // Unused slots become INVISIBLE rather than GONE, so they keep their
                            // space and the shown slots keep the same width and position.
                            llList.get(i).setVisibility(i < showProjectCount ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
                        }
                        for (int i = 0; i < showProjectCount; i++) {
                            final StoreProjectEntity projectEntity = projectEntityList.get(i);
                            if (projectEntity == null) {
                                return;
                            }
                            LinearLayout currentLlView = llList.get(i);
                            // Each slot layout must keep this child order: a RelativeLayout
                            // holding the project image and then the activity marker, then the
                            // name TextView, then the price TextView.
                            RelativeLayout rlImgBg = (RelativeLayout) currentLlView.getChildAt(0);
                            TTImageView ivStoreProject = (TTImageView) rlImgBg.getChildAt(0);
                            ImageView ivHd = (ImageView) rlImgBg.getChildAt(1);
                            if (projectEntity.getPublicActivity() == 1) {
                                ivHd.setVisibility(android.view.View.VISIBLE);
                            } else {
                                ivHd.setVisibility(android.view.View.GONE);
                            }
                            // The image is requested square at the view's current width, which is
                            // 0 if the slot has not been laid out yet.
                            int ivStoreWidth = ivStoreProject.getWidth();
                            ImageHelper.obtainImage(getView().getContextActivity(), projectEntity.getIcon(), ivStoreProject, ivStoreWidth, ivStoreWidth);
                            ((TextView) currentLlView.getChildAt(1)).setText(projectEntity.getProjectName());
                            ((TextView) currentLlView.getChildAt(2)).setText(StringFormatUtils.formatYuan(projectEntity.getSalePrice()));
                        }
                    } else {
                        //该节点下无项目，就隐藏下面项目的区域
                        holder.setVisible(R.id.ll_bottom, false);
                    }

                    // Tapping a card opens the craftsman home route with the craftsman's code as
                    // beauCode.
                    holder.getItemView().setOnClickListener(v -> ARouter.getInstance().build
                            ("/beautysalon/personhome").withString("beauCode",
                            model.getBeauticianCode()).navigation());
                }
            };
            return craftsmanAdapter;
        }

    }
}
