/*
 * Presents a paged list of experience coupons and lets each coupon be booked, viewed, given away
 * or traced to its store. The presenter requests pages that cover statuses 0 and 1 and appends
 * them to one shared list. It hands that list to the view, which can wrap it in a single vlayout
 * adapter through initCouponsAdapter. Each bound row sends taps to routed screens or back to the
 * view's give dialog. A separate call loads the total coupon count, and a successful give makes
 * the view refresh. Call getCouponList(true) first, since pageNo starts at 1 and a load-more call
 * made before any refresh would ask for page 2.
 */
package com.rennofen.user.mrb.contract.mine;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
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
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.entity.mine.ExperienceCouponsEntity;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceCouponContract {

    /**
     * Besides the content and error callbacks of LoadingView, the view opens the give dialog,
     * shows the coupon total and reloads after a successful give.
     */
    public interface View extends LoadingView<List<ExperienceCouponsEntity>> {
        void showAppointmentView(ExperienceCouponsEntity data);

        void showGiveView(ExperienceCouponsEntity data);

        void showCouponotal(int total);

        void showRefresh();
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * One-based page index sent with each list request: reset to 1 on refresh, raised by one
         * on load-more, and lowered again when a request fails.
         */
        int pageNo = 1;
        /**
         * Holds every page loaded so far. The same instance goes to showContent each time, so the
         * view always gets the cumulative list, not just the latest page.
         */
        private List<ExperienceCouponsEntity> mCouponModels = new ArrayList<>();

        /**
         * A null list gives an empty adapter list. Otherwise it returns exactly one adapter that
         * covers all coupons.
         */
        public List<DelegateAdapter.Adapter> initCouponsAdapter(List<ExperienceCouponsEntity> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (list == null) {
                return adapters;
            }
            adapters.add(initCoupons(list));
            return adapters;
        }

        /**
         * Item count is fixed at list.size() when the adapter is built. The list is captured by
         * reference, so later additions need a new adapter before they show up. Rows use a 10dp
         * divider and 10dp margins on every side.
         */
        private BaseDelegateAdapter initCoupons(final List<ExperienceCouponsEntity> list) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            helper.setDividerHeight(SizeUtils.dp2px(10));
            helper.setMargin(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            return new BaseDelegateAdapter(getView().getContextActivity(), helper,
                    R.layout.adapter_experience_coupons_item,
                    list.size(), 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Null entries stop after the base binding and get no text or listeners from
                    // this method.
                    final ExperienceCouponsEntity data = list.get(position);
                    if (data == null) {
                        return;
                    }
                    ImageHelper.obtainImage(Presenter.this.getView().getContextActivity(), data.getIcon(), (TTImageView) holder.getView(R.id.iv_projectImg));
                    ((TextView) holder.getView(R.id.tv_projectName)).setText(data.getProjectName());
                    ((TextView) holder.getView(R.id.tv_price)).setText("¥" + StringFormatUtils.formatNumber(data.getSalePrice()));
                    ((TextView) holder.getView(R.id.tv_date_time)).setText("预约有效期至" + DateUtils.formatDotDateTime(data.getExpireTime()));
                    ((TextView) holder.getView(R.id.tv_store_name)).setText(data.getStoreName());
                    // An isGive of 0 shows the give label, and any other value shows the
                    // already-given label.
                    if (data.getIsGive() == 0) {
                        ((TextView) holder.getView(R.id.tv_present)).setText("赠送");
                    } else {
                        ((TextView) holder.getView(R.id.tv_present)).setText("已赠送");
                    }

                    // State 0 gives a filled, enabled appointment button and shows the give
                    // button. State 1 gives a grey outlined, disabled, non-clickable button and
                    // hides the give button.
                    int reservationState = data.getReservationState();
                    if (reservationState == 0) {
                        ((TextView) holder.getView(R.id.tv_appointment)).setText("去预约");
                        ((TextView) holder.getView(R.id.tv_appointment)).setBackgroundResource(R.drawable.shape_fe8100_2);
                        ((TextView) holder.getView(R.id.tv_appointment)).setTextColor(Presenter.this.getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                        ((TextView) holder.getView(R.id.tv_appointment)).setEnabled(true);
                        ((TextView) holder.getView(R.id.tv_appointment)).setFocusable(true);
                        ((TextView) holder.getView(R.id.tv_appointment)).setClickable(true);
                        ((TextView) holder.getView(R.id.tv_present)).setVisibility(android.view.View.VISIBLE);
                    } else if (reservationState == 1) {
                        ((TextView) holder.getView(R.id.tv_appointment)).setTextColor(Presenter.this.getView().getContextActivity().getResources().getColor(R.color.color_666666));
                        ((TextView) holder.getView(R.id.tv_appointment)).setText("已预约");
                        ((TextView) holder.getView(R.id.tv_appointment)).setBackgroundResource(R.drawable.shape_dddddd_stroke_2);
                        ((TextView) holder.getView(R.id.tv_appointment)).setEnabled(false);
                        ((TextView) holder.getView(R.id.tv_appointment)).setFocusable(false);
                        ((TextView) holder.getView(R.id.tv_appointment)).setClickable(false);
                        ((TextView) holder.getView(R.id.tv_present)).setVisibility(android.view.View.GONE);
                    }

                    // Listeners are set again on every bind, so a recycled holder acts on the
                    // coupon in its current row, not on an earlier one.
                    holder.getView(R.id.tv_present).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            Presenter.this.getView().showGiveView(data);
                        }
                    });

                    holder.getView(R.id.tv_appointment).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Converts the coupon into an AppointmentProjectBean and opens the
                            // appointment route with it as a serializable extra, along with type
                            // 1.
                            AppointmentProjectBean bean = AppointmentProjectBean.create(data);

                            ARouter.getInstance().build("/appointment/go")
                                    .withSerializable("data", bean)
                                    .withInt("type", 1)
                                    .navigation();
                        }
                    });

                    // A tap on the whole row opens the coupon detail route by coupon id, with type
                    // 3.
                    holder.getView(R.id.ll_item).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            ARouter.getInstance().build("/mine/coupon_detail")
                                    .withInt("id", data.getId())
                                    .withInt("type", 3)
                                    .navigation();
                        }
                    });

                    // A tap on the store area opens the salon home route keyed by the coupon's
                    // storeCode.
                    holder.getView(R.id.ll_store_item).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            ARouter.getInstance().build("/beautysalon/home")
                                    .withString("storeCode", data.getStoreCode())
                                    .navigation();
                        }
                    });
                }
            };
        }


        /**
         * Each request asks for 20 records with statuses 0 and 1. Example: a refresh sends page 1,
         * and two load-more calls send pages 2 and 3. If page 3 fails, pageNo drops back to 2, so
         * the next load-more asks for page 3 again.
         */
        public void getCouponList(final boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            List<Integer> statusList = new ArrayList<>();
            statusList.add(0);
            statusList.add(1);

            Observable<BaseModel<BaseModel2<List<ExperienceCouponsEntity>>>> userOrderList =
                    ApiHelper.getService().getExperienceCouponList(ApiHelper.reservationBody(pageNo, 20, statusList));

            ApiHelper.getClient().request(userOrderList, getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<ExperienceCouponsEntity>>>>() {
                @Override
                public void onNext(BaseModel response) {
                    BaseModel<BaseModel2<List<ExperienceCouponsEntity>>> userStatus = response;
                    // When the response has no data, the view gets the current list unchanged. On
                    // a refresh this means the old items stay.
                    if (userStatus.getData() == null) {
                        getView().showContent(pullToRefresh, mCouponModels);
                        return;
                    }
                    List<ExperienceCouponsEntity> orderModels = userStatus.getData().getRecords();
                    // The list is cleared only once a refresh has returned data. A failed refresh
                    // therefore leaves the earlier items in place.
                    if (pullToRefresh) {
                        mCouponModels.clear();
                    }
                    // A null records list adds nothing, but the view is still told to show the
                    // current content.
                    if (orderModels != null) {
                        mCouponModels.addAll(orderModels);
                    }
                    getView().showContent(pullToRefresh, mCouponModels);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Undoes the load-more increment. After a refresh pageNo is already 1, so it
                    // stays 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * Posts an empty JSON body. Null data leaves the count display as it was, while an error
         * shows a toast and resets the count to 0.
         */
        public void getExperienceTotalCount() {
            Map<String, Object> params = new HashMap<>();
            Observable<BaseModel<Integer>> userOrderList =
                    ApiHelper.getService().getExperienceCouponCount(ApiHelper.toJsonBody(params));

            ApiHelper.getClient().request(userOrderList, getView().getLifecycleProvider(), new HttpCallback<BaseModel<Integer>>() {
                @Override
                public void onNext(BaseModel response) {
                    BaseModel<Integer> userStatus = response;
                    if (userStatus.getData() == null) {
                        return;
                    }
                    getView().showCouponotal(userStatus.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                    getView().showCouponotal(0);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * Posts the coupon id under the key "id". Failure only shows the error message.
         */
        public void setExperienceVoucherMember(String mobile, int couponId) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", couponId);
            Observable<BaseModel<Boolean>> call;
            call = ApiHelper.getService().setExperienceVoucherMember(ApiHelper.toJsonBody(params));
            ApiHelper.getClient().request(call, getView().getLifecycleProvider(), new HttpCallback<BaseModel<Boolean>>() {
                @Override
                public void onNext(BaseModel response) {
                    // The Boolean in the response is not inspected, so any successful response
                    // triggers showRefresh.
                    getView().showRefresh();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }
    }
}
