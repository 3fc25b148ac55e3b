/*
 * MVP contract for a project detail screen: the View interface is what the screen implements, and
 * the Presenter makes the network calls and builds the sectioned vlayout list for it.
 * getProjDetail stores the result in mProjectDetailEntity, shows it, and starts loading
 * recommendations; when a default store exists it also requests the bus line, drive time and
 * coupons for that store. initAdapter later turns the stored detail into an ordered list of
 * DelegateAdapters and records where each section starts, for getItemIndex to read. The bus-line,
 * drive-time and store-change paths all refresh one cached reserve adapter, so that adapter must
 * be the same instance initAdapter put in the list. initAdapter returns an empty list until a
 * detail response has arrived.
 */
package com.rennofen.user.mrb.contract.main;

import android.app.Activity;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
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
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.order.CommentBean;
import com.rennofen.user.mrb.entity.order.OrderGenerateEntity;
import com.rennofen.user.mrb.entity.response.BusLineEntity;
import com.rennofen.user.mrb.entity.response.ProjectDetailEntity;
import com.rennofen.user.mrb.entity.response.SeckillModel;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartSureListBean;
import com.rennofen.user.mrb.ui.order.activity.OrderConfirmNewActivity;
import com.rennofen.user.mrb.utils.ColorUtils;
import com.rennofen.user.mrb.utils.ImageUtil;
import com.rennofen.user.mrb.utils.LocationHelper;
import com.rennofen.user.mrb.widgets.CountDownView;
import com.rennofen.user.mrb.widgets.LoadingDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.ratingbar.BaseRatingBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the screen interface and its presenter so both sides of the detail page share one
 * contract.
 */
public class ProjectDetailContract {

    /**
     * Presenter results arrive through these callbacks, alongside the loading, content, error and
     * toast methods the presenter also calls on the view.
     */
    public interface View extends LoadingView<ProjectDetailEntity> {
        void receiveFreeCoupon();

        FragmentManager getFragManager();

        void getLoadData();

        void showCoupon(List<StoreCouponBean> data);

        void showOrderConfirm();

        /**
         * checkOrderData always passes false here, whatever the order response contains.
         */
        void showOrderGenerate(boolean isExpressDelivery);

        /**
         * Receives the same status value that was sent to saveOrUpdateCollect, and only after the
         * request succeeds.
         */
        void showCollect(int status);

        /**
         * Called from loadRecommendProject with the refresh flag and the list the presenter now
         * holds.
         */
        void showRecommendProject(boolean isRefresh, List<StoreProjectEntity> mRecommProjectList);
    }

    /**
     * Inherits the recommendation request from ProjectRecommendPresenter, which hands its results
     * back through the loadRecommendProject override below.
     */
    public static class Presenter extends ProjectRecommendPresenter<View> {

        /**
         * Created lazily by initProjectReserveInfo and then reused, so the bus-line, drive-time
         * and store-change callbacks notify the same adapter that sits in the list.
         */
        private BaseDelegateAdapter mReserveDelegateAdapter;

        /**
         * Last drive time from queryDriveTime; the reserve section is only refreshed when the
         * value is above zero.
         */
        double mDriveTime;
        /**
         * Last bus-line result; stays at its previous value when a request fails or returns no
         * data.
         */
        BusLineEntity mBusLineEntity;
        /**
         * The detail currently on screen. getProjDetail writes it; initAdapter, getProjectCoupon,
         * getProjectSecKill and updateSelectStore read or change it.
         */
        ProjectDetailEntity mProjectDetailEntity;

        /**
         * The list reference is replaced as a whole by loadRecommendProject; it is not merged with
         * older results.
         */
        List<StoreProjectEntity> mRecommProjectList = new ArrayList<>();
        /**
         * Number of text and image detail adapters from the last initAdapter pass that produced
         * any; index_2 is computed from it.
         */
        private int mImagesL;
        /**
         * Last coupon list received for this project, kept alongside what was passed to
         * showCoupon.
         */
        List<StoreCouponBean> couponBeanList;
        /**
         * May be null; cancelCountDownView checks for that before touching it.
         */
        CountDownView countDownView;
        /**
         * Comment count from initProjectCommentInfo, used to place index_4 after the comment rows.
         */
        private int commentSize;

        /**
         * Starts the bus-line and drive-time requests for the given store side by side; each one
         * refreshes the reserve section on its own when its answer arrives.
         */
        public void getBusRideInfo(StoreInfoBean mStoreInfo) {
            searchBusLine(mStoreInfo);
            queryDriveTime(mStoreInfo);
        }

        /**
         * Start positions of the five sections in the flattened item list, written by initAdapter
         * and read by getItemIndex. Each detail block counts as one row and each comment as one
         * row; all five are zero until initAdapter has run with a loaded detail.
         */
        private int index_0, index_1, index_2, index_3, index_4;

        /**
         * Stops the timer and then clears its listener, so the countdown view no longer holds this
         * screen's callback.
         */
        public void cancelCountDownView() {
            if (countDownView != null) {
                countDownView.timerCancel();
                countDownView.setCountDownListener(null);
            }
        }

        /**
         * The view callback runs on both success and error, so the screen moves on either way; the
         * Boolean in the response is not inspected.
         */
        public void receiveFreeCoupon(int projectId, String storeCode) {
            ApiHelper.getClient().request(ApiHelper.getService().receiveFreeCoupon(projectId, storeCode), getView().getLifecycleProvider(), new HttpCallback<BaseModel<Boolean>>() {
                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel<Boolean> baseModel) {
                    getView().receiveFreeCoupon();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().receiveFreeCoupon();
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * Adds one unit of the project at the given store. On success it posts "TAG_CART_REFRESH"
         * on RxBus so any cart screen subscribed to that tag can reload.
         */
        public void saveCart(int projId, String storeCode){
            Map<String, Object> map = new HashMap<>();
            map.put("num",1);
            map.put("projectId",projId);
            map.put("storeCode",storeCode);
            ApiHelper.getClient().request(ApiHelper.getService().saveCart(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {
                @Override
                public void onNext(BaseModel<Object> model) {
                    getView().showToast("加入购物车成功");
                    RxBus.get().post("TAG_CART_REFRESH", true);
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Failures appear in a loading dialog with the server message instead of a
                    // toast.
                    LoadingDialog.showLoadDialog(getView().getContextActivity(), e.message, 3, 2);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
        /**
         * Builds a one-store, one-project cart with quantity 1, flattens it into plain maps and
         * posts it to generateOrder; the view then shows the order step.
         */
        public void checkOrderData(int projectId, String storeCode) {
            CartSureListBean cartSureListBean = new CartSureListBean();
            cartSureListBean.setIsUse(1);
            List<CartSureListBean.CartStoreListBean> cartStoreListBeans = new ArrayList<>();
            CartSureListBean.CartStoreListBean listBean = new CartSureListBean.CartStoreListBean();
            listBean.setStoreCode(storeCode);
            List<CartSureListBean.CartStoreListBean.CartProjectListBean> cartProjectListBeans = new ArrayList<>();
            CartSureListBean.CartStoreListBean.CartProjectListBean projectListBean = new CartSureListBean.CartStoreListBean.CartProjectListBean();
            projectListBean.setNum(1);
            projectListBean.setProjectId(projectId);
            cartProjectListBeans.add(projectListBean);
            listBean.setCartProjectList(cartProjectListBeans);
            cartStoreListBeans.add(listBean);
            cartSureListBean.setCartStoreList(cartStoreListBeans);

            List<CartSureListBean.CartStoreListBean> dataBeans = cartSureListBean.getCartStoreList();
            List<CartSureListBean.CartStoreListBean> mergeDatas = new ArrayList<>();
            List<Map<String, Object>> mapList = new ArrayList<>();
            List<CartSureListBean.CartStoreListBean> cartStoreList = dataBeans;
            if (cartStoreList == null || cartStoreList.size() == 0) {
                return;
            }
            for (int i = 0; i < cartStoreList.size(); i++) {
                CartSureListBean.CartStoreListBean bean = cartStoreList.get(i);
            }
            if (mergeDatas.size() != 0) {
                cartStoreList = mergeDatas;
            }
            for (int i = 0; i < cartStoreList.size(); i++) {
                CartSureListBean.CartStoreListBean dataBean = cartStoreList.get(i);
                List<Map<String, Object>> cartProjectList = new ArrayList<Map<String, Object>>();
                Map<String, Object> dataMap = new HashMap<>();
                List<CartSureListBean.CartStoreListBean.CartProjectListBean> projectLists = dataBean.getCartProjectList();
                if (projectLists != null && projectLists.size() > 0) {
                    for (int j = 0; j < projectLists.size(); j++) {
                        CartSureListBean.CartStoreListBean.CartProjectListBean dataBean2 = projectLists.get(j);
                        Map<String, Object> dataMap2 = new HashMap<>();
                        // Each project becomes a {projectId, num} map; with the single entry built
                        // above that is {projectId: <id>, num: 1}.
                        dataMap2.put("projectId", dataBean2.getProjectId());
                        dataMap2.put("num", dataBean2.getNum());
                        cartProjectList.add(dataMap2);
                    }
                }
                dataMap.put("cartProjectList", cartProjectList);
                dataMap.put("storeCode", dataBean.getStoreCode());
                dataMap.put("isUse", dataBean.getIsUse());
                dataMap.put("useCode", dataBean.getUseCode());
                mapList.add(dataMap);
            }
            // Resulting body: {cartStoreList: [{cartProjectList: [{projectId, num}], storeCode,
            // isUse, useCode}], clearCart: 0}.
            Map<String, Object> map = new HashMap<>();
            map.put("cartStoreList", mapList);
            map.put("clearCart", 0);
            ApiHelper.getClient().request(ApiHelper.getService().generateOrder(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<OrderGenerateEntity>>() {
                @Override
                public void onNext(BaseModel<OrderGenerateEntity> model) {
                    OrderGenerateEntity orderGenerateEntity = model.getData();
                    // The returned order entity is read but not passed on; the view only learns
                    // that generation succeeded.
                    getView().showOrderGenerate(false);
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);

                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }


        /**
         * Opens OrderConfirmNewActivity directly with no network call, passing the same one-item
         * cart bean serialized under the "cardList" key.
         */
        public void submitOrderConfirm(int projectId, String storeCode,String isExpressDelivery) {
            CartSureListBean cartSureListBean = new CartSureListBean();
            cartSureListBean.setIsUse(1);
            List<CartSureListBean.CartStoreListBean> cartStoreListBeans = new ArrayList<>();
            CartSureListBean.CartStoreListBean listBean = new CartSureListBean.CartStoreListBean();
            listBean.setStoreCode(storeCode);
            List<CartSureListBean.CartStoreListBean.CartProjectListBean> cartProjectListBeans = new ArrayList<>();
            CartSureListBean.CartStoreListBean.CartProjectListBean projectListBean = new CartSureListBean.CartStoreListBean.CartProjectListBean();
            projectListBean.setNum(1);
            projectListBean.setProjectId(projectId);
            cartProjectListBeans.add(projectListBean);
            listBean.setCartProjectList(cartProjectListBeans);
            cartStoreListBeans.add(listBean);
            cartSureListBean.setCartStoreList(cartStoreListBeans);

            Bundle bundle = new Bundle();
            bundle.putSerializable("cardList", cartSureListBean);
            ActivityUtils.startActivity(bundle, getView().getContextActivity(), OrderConfirmNewActivity.class);
        }

        /**
         * couponCode and storeCode are sent only when they are not blank after trimming; for
         * example, a storeCode of "  " is left out and only projectId is sent.
         */
        public void getProjDetail(boolean pullToRefresh, int projectId, String couponCode, String storeCode) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", projectId);
            if (!StringUtils.isTrimEmpty(couponCode)) {
                map.put("couponCode", couponCode);
            }
            if (!StringUtils.isTrimEmpty(storeCode)) {
                map.put("storeCode", storeCode);
            }
            ApiHelper.getClient().request(ApiHelper.getService().getProjectDetail(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<ProjectDetailEntity>>() {
                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<ProjectDetailEntity> model) {
                    // The detail is stored before anything else runs, so the follow-up requests
                    // and any later initAdapter call read this response.
                    mProjectDetailEntity = model.getData();
                    getView().showContent(pullToRefresh, mProjectDetailEntity);
                    // Recommendations reload on every successful detail response, even when the
                    // data is null.
                    getRecommendProjectList(true);
                    // Bus line, drive time and coupons all depend on the default store;
                    // getProjectCoupon takes the store code from the entity just stored above.
                    if (mProjectDetailEntity != null && mProjectDetailEntity.getDefaultStore() != null) {
                        searchBusLine(mProjectDetailEntity.getDefaultStore());
                        queryDriveTime(mProjectDetailEntity.getDefaultStore());
                        getProjectCoupon(projectId);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Adds the store code from the stored detail's default store when one is present; before
         * any detail has loaded, only projectId is sent.
         */
        public void getProjectCoupon(int projectId) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", projectId);
            ProjectDetailEntity entity = mProjectDetailEntity;
            if (entity != null && entity.getDefaultStore() != null) {
                map.put("storeCode", entity.getDefaultStore().getStoreCode());
            }
            ApiHelper.getClient().request(ApiHelper.getService().getProjectCoupon(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<StoreCouponBean>>>() {
                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel<List<StoreCouponBean>> listBaseModel) {
                    // The list is kept on the presenter as well as handed to the view, and may be
                    // null if the response carries no data.
                    couponBeanList = listBaseModel.getData();
                    getView().showCoupon(listBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * A null store skips the request. User coordinates come from LocationHelper's current
         * location and store coordinates from the bean; failures are ignored, leaving the earlier
         * bus-line result in place.
         */
        public void searchBusLine(StoreInfoBean mStoreInfo) {
            if (mStoreInfo == null) return;
            Map<String, Object> map = new HashMap<>();
            map.put("userLongitude", LocationHelper.getInstance().getCurrentLocation().getLongitude());
            map.put("userLatitude", LocationHelper.getInstance().getCurrentLocation().getLatitude());
            map.put("storeLongitude", mStoreInfo.getLongitude());
            map.put("storeLatitude", mStoreInfo.getLatitude());
            ApiHelper.getClient().request(ApiHelper.getService().searchBusLine(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BusLineEntity>>() {
                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel<BusLineEntity> baseModel) {
                    mBusLineEntity = baseModel.getData();
                    if (mBusLineEntity != null) {
                        // initProjectReserveInfo returns the cached adapter (creating it if
                        // needed), so this notify reaches the instance already in the list.
                        initProjectReserveInfo().notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Sends "from" and "to" as "latitude,longitude" strings, e.g. "31.2,121.4" for the user
         * and the store's pair for "to"; a null store skips the call.
         */
        public void queryDriveTime(StoreInfoBean mStoreInfo) {
            if (mStoreInfo == null) return;
            Map map = new HashMap();
            //纬度在前，经度在后
            map.put("from", LocationHelper.getInstance().getCurrentLocation().getLatitude() + "," + LocationHelper.getInstance().getCurrentLocation().getLongitude());
            //纬度在前，经度在后
            map.put("to", mStoreInfo.getLatitude() + "," + mStoreInfo.getLongitude());
            ApiHelper.getClient().request(ApiHelper.getService().queryDriveTime(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel<Object> model) {
                    // A missing body or missing data leaves the previous mDriveTime unchanged.
                    if (model == null || model.getData() == null) return;
                    // The untyped data is cast to Double, which holds when Gson reads a JSON
                    // number into an Object; any other payload type throws ClassCastException
                    // here.
                    mDriveTime = (Double) model.getData();
                    // Zero or negative times are still stored but do not refresh the reserve
                    // section.
                    if (mDriveTime > 0) {
                        initProjectReserveInfo().notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * Shows a WaitDialog when the request starts and dismisses it on completion; the view
         * hears the new status only on success and gets a toast on error.
         */
        public void saveOrUpdateCollect(int projectId, String storeCode,int status) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", projectId);
            map.put("storeCode", storeCode);
            map.put("state", status);
            ApiHelper.getClient().request(ApiHelper.getService().saveOrUpdateCollect(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel model) {
                    getView().showCollect(status);
                }

                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), "");
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * On success the toast depends on status (1 shows the subscribed message, any other value
         * the cancelled one) and an empty string is posted on "BUS_TAG_COLLECT" so listeners on
         * that tag can react.
         */
        final void saveOrUpdateSubscribe(int projectId, String storeCode, int status) {
            Map<String, Object> map = new HashMap<>();
            map.put("projectId", projectId);
            map.put("storeCode", storeCode);
            map.put("state", status);//状态(0:取消 1：添加)
            ApiHelper.getClient().request(ApiHelper.getService().saveOrUpdateSubscribe(ApiHelper.toJsonBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel model) {
                    getView().showToast(status == 1 ? "订阅成功" : "取消订阅");
                    RxBus.get().post("BUS_TAG_COLLECT", "");
                }

                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), "");
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * Attaches the flash-sale data to the stored detail and shows the content again as a
         * non-refresh load.
         */
        public void getProjectSecKill(String sourceBusinessCode, int type) {
            ApiHelper.getClient().request(ApiHelper.getService().getProjectSecKill(sourceBusinessCode, type), getView().getLifecycleProvider(), new HttpCallback<BaseModel<SeckillModel>>() {
                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel<SeckillModel> listBaseModel) {
                    if (mProjectDetailEntity != null) {
                        mProjectDetailEntity.setSecKill(listBaseModel.getData());
                    }
                    // Runs even when no detail is stored, in which case the view receives null
                    // content.
                    getView().showContent(false, mProjectDetailEntity);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Keeps the list given by the base presenter and forwards it unchanged to the view.
         */
        @Override
        public void loadRecommendProject(boolean refresh, List<StoreProjectEntity> list) {
            mRecommProjectList = list;
            getView().showRecommendProject(refresh, mRecommProjectList);
        }

        /**
         * Section order: info, detail head, detail blocks, reserve, comment head, comments (if
         * any), recommend head, recommend empty. Example with 3 detail blocks and 2 comments:
         * index_1=1, index_2=1+3+1=5, index_3=6, index_4=6+1+2=9, so the recommend head sits at
         * row 9.
         */
        public List<DelegateAdapter.Adapter> initAdapter() {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // An empty list is returned until getProjDetail has stored a detail.
            if (mProjectDetailEntity == null) return adapters;
            index_0 = 0;
            adapters.add(initProjectInfoView());
            index_1 = 1;
            adapters.add(initProjectDetailsHead());
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            try {
                // details is a JSON array string of {type, value} objects, e.g.
                // [{"type":"text","value":"<p>..</p>"},{"type":"image","value":"<url>"}] gives one
                // text adapter and one image adapter. Parse failures are caught, so the detail
                // section is left out while the other sections are still built.
                List<ProEntity> entities = GsonUtils.fromJson(mProjectDetailEntity.getDetails(), new TypeToken<ArrayList<ProEntity>>() {
                }.getType());
                if (CollectionUtils.isNotEmpty(entities)) {
                    for (int i = 0; i < entities.size(); i++) {
                        ProEntity entity = entities.get(i);
                        // Null entries, types other than "text" and "image", and empty values
                        // produce no adapter, so the index i passed on follows source order, not
                        // adapter position.
                        if (entity == null) continue;
                        if (entity.getType().equals("text")) {
                            if (!TextUtils.isEmpty(entity.getValue())) {
                                adapterList.add(initProjectDetailsContent(entity.getValue(), i));
                            }
                        } else if (entity.getType().equals("image")) {
                            if (!TextUtils.isEmpty(entity.getValue())) {
                                adapterList.add(initProjectDetail(entity.getValue(), i));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (CollectionUtils.isNotEmpty(adapterList)) {
                mImagesL = adapterList.size();
                adapters.addAll(adapterList);
            }
            // The +1 skips the detail head that sits at index_1.
            index_2 = index_1 + mImagesL + 1;
            adapters.add(initProjectReserveInfo());
            index_3 = index_2 + 1;
            adapters.add(initProjectCommentHead(mProjectDetailEntity));
            // Null when there are no comments, in which case no comment adapter is added.
            BaseDelegateAdapter commentInfo = initProjectCommentInfo(mProjectDetailEntity.getCommentList());
            if (commentInfo != null) {
                adapters.add(commentInfo);
            }
            // Commented rows are counted one per comment, because the comment adapter is built
            // from the comment list rather than a fixed count of one.
            index_4 = index_3 + 1 + commentSize;
            adapters.add(initProjectRecommendHead());
            adapters.add(initProjectRecommendEmpty());
            return adapters;
        }

        /**
         * The header adapter receives this presenter so it can call back into it. The trailing
         * numbers 1 to 8 used across these section factories are all different.
         */
        private BaseDelegateAdapter initProjectInfoView() {
            com.alibaba.android.vlayout.layout.LinearLayoutHelper spLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            return new ProjectHeaderAdapter(this, getView().getContextActivity(), spLayoutHelper, R.layout.adapter_project_detail_info, 1, 1, getView().getContextActivity());
        }

        /**
         * Single-row header on a white background, placed just before the detail blocks.
         */
        private DelegateAdapter.Adapter initProjectDetailsHead() {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_project_details_head, 1, 2) {
            };
        }

        /**
         * Renders one text block as HTML through ColorUtils.fromHtml; an empty string leaves the
         * TextView as it was bound.
         */
        private DelegateAdapter.Adapter initProjectDetailsContent(String text, int index) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_project_details_content, 1, 3) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    TextView detailedDesc = holder.getView(R.id.tv_detailed_desc);
                    if (!TextUtils.isEmpty(text)) {
                        detailedDesc.setText(ColorUtils.fromHtml(text));
                    }
                }
            };
        }


        /**
         * Shows one detail image. The normal image view is shown first; once the bitmap has been
         * measured, very tall images are moved to the subsampling view.
         */
        private DelegateAdapter.Adapter initProjectDetail(String detail, int index) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_project_details, 1, 4) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    TTImageView ttImageView = holder.getView(R.id.iv_details_image);
                    SubsamplingScaleImageView imageView = holder.getView(R.id.sub_imageview);
                    ttImageView.setVisibility(android.view.View.VISIBLE);
                    imageView.setVisibility(android.view.View.GONE);
                    imageView.setMaxScale(10);
                    // The URL is stored as a tag so that a download finishing after the holder has
                    // been rebound to another URL is dropped by the tag checks below; those checks
                    // also drop results once the view is gone.
                    imageView.setTag(R.id.sub_imageview, detail);
                    ImageHelper.downloadImage(Presenter.this.getView().getContextActivity(), detail, resource -> {
                        if (Presenter.this.getView() == null || !detail.equals(imageView.getTag(R.id.sub_imageview)))
                            return;
                        // Integer division decides the branch: 1000×9000 gives 9000 ≥ 4096 and 9 >
                        // 8, so subsampling is used; 1080×3000 gives 2 and stays under 4096, so
                        // the normal view is used.
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // very tall images go to the subsampling view instead of the normal image view
                        if (height >= 4096 || height / width > 8) {
                            ttImageView.setVisibility(android.view.View.GONE);
                            imageView.setVisibility(android.view.View.VISIBLE);
                            // The subsampling view is given a local file URI, so the image is
                            // fetched a second time as a file. The same tag check is repeated for
                            // that second asynchronous result.
                            ImageHelper.downloadFile(Presenter.this.getView().getContextActivity(), detail, file -> {
                                if (Presenter.this.getView() == null || !detail.equals(imageView.getTag(R.id.sub_imageview)))
                                    return;
                                float scale = ImageUtil.calculateScaleRatio(Presenter.this.getView().getContextActivity(), file.getAbsolutePath());
                                // Opens at the computed scale with the top-left corner at (0,0)
                                // and no rotation.
                                imageView.setImage(ImageSource.uri(file.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), 0));
                            });
                        } else {
                            // The measured size is passed on so the normal view is loaded at the
                            // bitmap's own dimensions.
                            ImageHelper.obtainImage(Presenter.this.getView().getContextActivity(), detail, ttImageView, width, height);
                        }
                    });
                }
            };
        }

        /**
         * Every call returns the same instance once created; a new instance would not be in the
         * list and its notify would update nothing on screen.
         */
        private DelegateAdapter.Adapter initProjectReserveInfo() {
            if (mReserveDelegateAdapter == null) {
                mReserveDelegateAdapter = new ProjectReserveAdapter(this, getView().getContextActivity(), new com.alibaba.android.vlayout.layout.LinearLayoutHelper(), R.layout.adapter_project_details_reserve, 1, 5);
            }
            return mReserveDelegateAdapter;
        }

        /**
         * Opens the release build of the configured mini program, using shopId as the page path.
         */
        final void sendWXLaunchReq(String shopId) {
            IWXAPI api = WXAPIFactory.createWXAPI(getView().getContextActivity(), "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.path = shopId;                  //拉起小程序页面的可带参路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
            api.sendReq(req);
        }

        /**
         * The comment head adapter gets the whole detail entity, not just the comment list.
         */
        private DelegateAdapter.Adapter initProjectCommentHead(ProjectDetailEntity entity) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            return new CommentHeadAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_project_comment_head, 1, 6, entity);
        }

        /**
         * Returns null for a null or empty list so initAdapter leaves the section out; otherwise
         * it records commentSize before building one row per comment.
         */
        private BaseDelegateAdapter initProjectCommentInfo(List<CommentBean> commentVoBeans) {
            if (CollectionUtils.isEmpty(commentVoBeans)) return null;
            commentSize = commentVoBeans.size();
            com.alibaba.android.vlayout.layout.LinearLayoutHelper spLayoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            spLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            spLayoutHelper.setPaddingBottom(SizeUtils.dp2px(10));
            // Thumbnail side used for every comment picture, derived from the screen width minus a
            // fixed margin and split three ways for three pictures per row.
            int width = SizeUtils.dp2px((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(90)) / 3);
            return new BaseDelegateAdapter(getView().getContextActivity(), spLayoutHelper, R.layout.adapter_project_comment_info, commentVoBeans, 7) {
                @Override
                public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int i) {
                    super.onBindViewHolder(holder, i);
                    CommentBean item = commentVoBeans.get(i);
                    if (item == null) return;
                    TTImageView ivPic = holder.getView(R.id.iv_pic);
                    ImageHelper.obtainImage(Presenter.this.getView().getContextActivity(), item.getMemberAvatar(), ivPic);
                    holder.setText(R.id.tv_name, item.getMemberName());
                    holder.setText(R.id.tv_comment_date, item.getCreateTime());
                    BaseRatingBar baseRatingBar = holder.getView(R.id.ratingBar);
                    baseRatingBar.setRating(item.getProjectScore());
                    holder.setText(R.id.tv_comment_content, item.getContent());
                    LinearLayout mLlImages = holder.getView(R.id.ll_images);

                    // images is a JSON array string of URLs; when it is empty the picture row is
                    // hidden and binding ends here.
                    String img = item.getImages();
                    if (TextUtils.isEmpty(img)) {
                        holder.setVisible(R.id.ll_images, false);
                        return;
                    }
                    ArrayList<String> imgList = new ArrayList<>();
                    try {
                        // A parse failure leaves imgList as the empty list created above, so the
                        // row is hidden.
                        imgList = GsonUtils.fromJson(img, ArrayList.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    boolean isNotEmpty = CollectionUtils.isNotEmpty(imgList);
                    if (isNotEmpty) {
                        holder.setVisible(R.id.ll_images, true);
                        // At most three pictures are shown: with 5 URLs only the first 3 load. The
                        // cast below assumes the first three children of ll_images are
                        // TTImageViews.
                        int showImageCount = imgList.size() > 3 ? 3 : imgList.size();
                        for (int k = 0; k < showImageCount; k++) {
                            String url = imgList.get(k);
                            TTImageView ttImageView = (TTImageView) mLlImages.getChildAt(k);
                            ttImageView.setVisibility(android.view.View.VISIBLE);
                            ImageHelper.obtainImage(Presenter.this.getView().getContextActivity(), url, ttImageView, width, width);
                        }
                        // Children beyond the shown count are made INVISIBLE rather than GONE, so
                        // they keep their space; this also clears pictures left from a recycled
                        // holder that had more images.
                        for (int k = showImageCount; k < mLlImages.getChildCount(); k++) {
                            mLlImages.getChildAt(k).setVisibility(android.view.View.INVISIBLE);
                        }
                    } else {
                        holder.setVisible(R.id.ll_images, false);
                    }
                }
            };
        }

        /**
         * Single-row title placed before the recommendation rows.
         */
        private DelegateAdapter.Adapter initProjectRecommendHead() {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_project_recommend_head, 1, 8) {
            };
        }

        /**
         * Maps section numbers 0 to 4 to the positions recorded by the last initAdapter; any other
         * number returns 0.
         */
        public int getItemIndex(int position) {
            if (position == 0) {
                return index_0;
            }
            if (position == 1) {
                return index_1;
            }
            if (position == 2) {
                return index_2;
            }
            if (position == 3) {
                return index_3;
            }
            if (position == 4) {
                return index_4;
            }
            return 0;
        }

        /**
         * Throws NullPointerException if no detail has loaded. It changes the default store and
         * redraws the reserve section, but does not request new bus-line or drive-time data;
         * getBusRideInfo does that.
         */
        public void updateSelectStore(StoreInfoBean entity) {
            mProjectDetailEntity.setDefaultStore(entity);
            initProjectReserveInfo().notifyDataSetChanged();
        }
    }

}
