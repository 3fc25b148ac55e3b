/*
 * Holds the view contract and presenter for an experience-coupon detail screen. The presenter
 * loads the coupon over HTTP into mProjectDetailEntity. initAdapter then turns that entity into
 * vlayout rows: a project info row, a details header, and one row per non-empty text or image
 * block parsed from the entity's JSON details. ProjectInfoAdapter and the click listeners in this
 * package read mProjectDetailEntity and type directly from the presenter. So the detail must be
 * loaded, and initAdapter called with the screen type, before the rows bind.
 */
package com.rennofen.user.mrb.contract.mine;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.contract.other.ProjectRecommendPresenter;
import com.rennofen.user.mrb.entity.ProEntity;
import com.rennofen.user.mrb.entity.mine.ExperienceCouponsEntity;
import com.rennofen.user.mrb.entity.response.BusLineEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.ColorUtils;
import com.rennofen.user.mrb.utils.ImageUtil;
import com.rennofen.user.mrb.widgets.CountDownView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectCouponDetailContract {

    /**
     * Adds a refresh hook, a recommended-projects hook and a fragment manager to the loading view;
     * the info row uses the fragment manager for its banner pager.
     */
    public interface View extends LoadingView<ExperienceCouponsEntity> {
        void showRefresh(int type);

        void showRecommendProject(boolean pullToRefresh, List<StoreProjectEntity> projects);

        FragmentManager getFragManager();
    }

    public static class Presenter extends ProjectRecommendPresenter<View> {
        /**
         * Set only by a successful getProjDetail and null until then; the adapters and listeners
         * hold this presenter and read the field live.
         */
        ExperienceCouponsEntity mProjectDetailEntity;
        /**
         * cancelCountDownView does nothing while this is null.
         */
        CountDownView countDownView;

        /**
         * Screen type stored by initAdapter; ProjectInfoAdapter maps 0 to redeemed, 1 to given, 2
         * to expired, and 3 to a label from the reservation state.
         */
        int type;

        /**
         * 撤销定时器
         */
        public void cancelCountDownView() {
            if (countDownView != null) {
                countDownView.timerCancel();
                // The listener is cleared as well, so nothing is called back through it after
                // cancelling.
                countDownView.setCountDownListener(null);
            }
        }

        /**
         * 设置体验券内容
         * @param memberPhone 手机号
         * @param voucherId 体验券id
         */
        public void setExperienceVoucherMember(String memberPhone, int voucherId) {
            Map<String, Object> params = new HashMap<>();
            // The request body is the JSON of this map, holding only the voucher id under "id".
            params.put("id", voucherId);
            // The call is bound to the view's lifecycle provider. Any onNext triggers
            // showRefresh(1) whatever the Boolean payload is, and an error shows the server
            // message as a toast.
            ApiHelper.getClient().execute(ApiHelper.getService().setExperienceVoucherMember(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<Boolean>>() {

                        @Override
                        public void onNext(BaseModel<Boolean> booleanBaseModel) {
                            // 成功
                            getView().showRefresh(1);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void start(Disposable disposable) {
                        }
                    });
        }

        /**
         * 获取项目详情
         */
        public void getProjDetail(boolean pullToRefresh, int storeProjectId) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", storeProjectId);
            // start shows loading before the request. onNext stores the entity and then shows it,
            // and an error passes both code and message to showError.
            ApiHelper.getClient().execute(ApiHelper.getService().getExperienceVoucherDetail(ApiHelper.toJsonBody(params)), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<ExperienceCouponsEntity>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<ExperienceCouponsEntity> expVoucherBaseModel) {
                            // The entity is stored before showContent, so anything the view builds
                            // inside showContent, such as initAdapter, sees the new entity.
                            mProjectDetailEntity = expVoucherBaseModel.getData();
                            getView().showContent(pullToRefresh, mProjectDetailEntity);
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
         * Replaced by reference on each loadRecommendProject call, never appended to.
         */
        List<StoreProjectEntity> mRecommProjectList = new ArrayList<>();

        @Override
        public void loadRecommendProject(boolean pullToRefresh, List<StoreProjectEntity> projectEntities) {
            mRecommProjectList = projectEntities;
            // The pullToRefresh flag is passed through so the view can tell a refresh from a first
            // load.
            getView().showRecommendProject(pullToRefresh, projectEntities);
        }

        private BaseDelegateAdapter mReserveDelegateAdapter;
        private BusLineEntity mBusLineEntity;


        /**
         * Rows come out in display order. Example: details [{text,"a"},{image,""},{image,"u"}]
         * give the info row, the header, a text row with index 0 and an image row with index 2;
         * the empty image is skipped.
         */
        public List<DelegateAdapter.Adapter> initAdapter(int type) {
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            // Stored on the presenter because ProjectInfoAdapter reads presenter.type when it
            // binds.
            this.type = type;

            // With no entity yet the list is empty, so nothing renders until getProjDetail has
            // succeeded.
            if (mProjectDetailEntity == null)
                return adapterList;
            adapterList.add(initProjectInfoView());
            adapterList.add(initProjectDetailsHead());

            List<DelegateAdapter.Adapter> detailsList = new ArrayList<>();

            try {
                // The TypeToken keeps the ProEntity element type, so Gson builds ProEntity objects
                // rather than generic maps.
                Type listType = new TypeToken<ArrayList<ProEntity>>() {
                }.getType();
                List<ProEntity> proEntities = GsonUtils.fromJson(mProjectDetailEntity.getDetails(), listType);
                if (CollectionUtils.isNotEmpty(proEntities)) {
                    for (int i = 0; i < proEntities.size(); i++) {
                        ProEntity proEntity = proEntities.get(i);
                        if (proEntity != null) {
                            // A non-null block with a null type throws here. The catch below then
                            // ends the loop, so later blocks are dropped.
                            if (proEntity.getType().equals("text")) {
                                if (!TextUtils.isEmpty(proEntity.getValue()))
                                    detailsList.add(initProjectDetailsContent(proEntity.getValue(), i));
                            } else if (proEntity.getType().equals("image")) {
                                if (!TextUtils.isEmpty(proEntity.getValue()))
                                    detailsList.add(initProjectDetail(proEntity.getValue(), i));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Blocks added before a failure are kept, because detailsList is still appended
                // below.
                e.printStackTrace();
            }

            if (CollectionUtils.isNotEmpty(detailsList))
                adapterList.addAll(detailsList);
            return adapterList;
        }

        /**
         * 项目信息
         */
        private BaseDelegateAdapter initProjectInfoView() {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            // Each row kind has its own view type, with one item each: info 1, header 2, text 3
            // and image 4.
            BaseDelegateAdapter baseDelegateAdapter = new ProjectInfoAdapter(this, getView().getContextActivity(), linearLayoutHelper,
                    R.layout.adapter_project_coupon_detail_info, 1, 1);
            return baseDelegateAdapter;
        }

        private BaseDelegateAdapter initProjectDetailsHead() {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            // The header, text and image rows all use the same color_f2 background.
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f2));
            // The header layout is static, so this subclass overrides nothing.
            BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), singleLayoutHelper,
                    R.layout.adapter_project_details_head, 1, 2) {


            };

            return baseDelegateAdapter;
        }

        private BaseDelegateAdapter initProjectDetailsContent(String htmlText, int instanceId) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f2));
            BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), singleLayoutHelper,
                    R.layout.adapter_project_details_content, 1, 3) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    TextView tvDetailedDesc = holder.getView(R.id.tv_detailed_desc);
                    // Text blocks are HTML and are rendered through ColorUtils.fromHtml rather
                    // than shown as raw markup.
                    if (!TextUtils.isEmpty(htmlText))
                        tvDetailedDesc.setText(ColorUtils.fromHtml(htmlText));
                }
            };

            return baseDelegateAdapter;
        }

        private BaseDelegateAdapter initProjectDetail(String image, int instanceId) {
            SingleLayoutHelper singleLayoutHelper = new SingleLayoutHelper();
            singleLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f2));
            BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), singleLayoutHelper,
                    R.layout.adapter_project_details, 1, 4) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    TTImageView ivDetailsImage = holder.getView(R.id.iv_details_image);// 详情(大)

                    // 长图
                    SubsamplingScaleImageView imgView = holder.getView(R.id.sub_imageview);
                    // The plain image view is shown first because a recycled holder may still be
                    // showing the long-image view.
                    ivDetailsImage.setVisibility(android.view.View.VISIBLE);
                    imgView.setVisibility(android.view.View.GONE);
                    imgView.setMaxScale(10);
                    // Tags the view with the URL it should show. A recycled holder gets a new tag,
                    // so late callbacks for an older URL no longer match.
                    imgView.setTag(R.id.sub_imageview, image);

                    ImageHelper.downloadImage(getView().getContextActivity(), image, (Bitmap bitmap) -> {
                        // The bitmap is dropped if the view is gone or this holder has moved on to
                        // another image.
                        if (getView() == null || !image.equals(imgView.getTag(R.id.sub_imageview)))
                            return;
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();

                        // Height/width uses integer division. Example: 1080x3000 gives 2 with
                        // height under 4096, so it goes to the plain view. 1080x9000 is 4096 or
                        // taller, so it goes to the subsampling view.
                        if (height < 4096 && height / width <= 8) {
                            ImageHelper.obtainImage(getView().getContextActivity(), image, ivDetailsImage, width, height);
                        } else {
                            ivDetailsImage.setVisibility(android.view.View.GONE);
                            imgView.setVisibility(android.view.View.VISIBLE);
                            // The image is fetched again as a file because the subsampling view is
                            // given a file path through ImageSource.uri.
                            ImageHelper.downloadFile(getView().getContextActivity(), image, (File file) -> {
                                // This repeats the staleness check, since the file download
                                // finishes later than the bitmap.
                                if (getView() == null || !image.equals(imgView.getTag(R.id.sub_imageview)))
                                    return;
                                String cachePath = file.getAbsolutePath();
                                // The view starts at the scale from ImageUtil, anchored at the
                                // top-left corner (0, 0) with orientation 0.
                                float scale = ImageUtil.calculateScaleRatio(getView().getContextActivity(), cachePath);
                                imgView.setImage(ImageSource.uri(cachePath),
                                        new ImageViewState(scale, new PointF(0, 0), 0));
                            });
                        }
                    });
                }
            };

            return baseDelegateAdapter;
        }
    }
}
