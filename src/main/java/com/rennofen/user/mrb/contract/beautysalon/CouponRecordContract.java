/*
 * Loads a member's coupon records page by page for one coupon state and renders them as a single
 * vlayout list section. getMyCouponList sets the page number, posts a request for 20 records, and
 * merges each successful response into the shared couponList before passing it to the view.
 * initModuleAdapter and initCollection turn the records into an adapter whose rows show the
 * amount, names and expiry, plus a status icon chosen from the state of the last request. Tapping
 * a row routes to a coupon detail screen keyed by the coupon code.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.aop.SingleClick;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponRecordContract{

    /**
     * The view gets the merged coupon model on success and an error code and message on failure,
     * each with the pull-to-refresh flag.
     */
    public interface View extends LoadingView<BaseModel2<List<StoreCouponBean>>> {

    }

    public static class Presenter extends ViewTypePresenter<View>{
        private Map mStoreCouponRequest;
        /**
         * Holds the last requested page: it is reset to 1 on refresh, raised before a load-more,
         * and lowered again if that request fails.
         */
        private int page = 1;
        /**
         * Collects records across pages, and this same instance is passed to showContent every
         * time, so the view always sees every page loaded so far.
         */
        BaseModel2<List<StoreCouponBean>> couponList=new BaseModel2<>();
        /**
         * Stored on each request and read later while binding rows, so the icons follow the most
         * recent query and not each coupon's own data.
         */
        int queryMemberCouponState;

        public void getMyCouponList(final boolean pullToRefresh,int queryMemberCouponState ) {
            this.queryMemberCouponState = queryMemberCouponState;
            // For example, after pages 1 and 2 have loaded, a load-more asks for page 3, and a
            // refresh starts again from page 1.
            if (pullToRefresh) {
                page = 1;
            } else {
                page++;
            }

            mStoreCouponRequest = new HashMap();
            mStoreCouponRequest.put("size", 20);
            mStoreCouponRequest.put("page", page);
            mStoreCouponRequest.put("queryMemberCouponState", queryMemberCouponState);

            ApiHelper.getClient().request(ApiHelper.getService().getMemberCouponList(ApiHelper.toJsonBody(mStoreCouponRequest))
                    , getView().getLifecycleProvider(),new HttpCallback<BaseModel<BaseModel2<List<StoreCouponBean>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreCouponBean>>> baseModel) {

                            // The records list is created on the first response, so the add below
                            // never runs on a null list.
                            if(couponList.getRecords()==null){
                                couponList.setRecords(new ArrayList<StoreCouponBean>());
                            }

                            // Old records are cleared only once a refresh succeeds, so a failed
                            // refresh leaves the earlier list in place.
                            if(pullToRefresh){
                                couponList.getRecords().clear();
                            }

                            couponList.getRecords().addAll(baseModel.getData().getRecords());
                            // The total is replaced by the latest response rather than added up
                            // across pages.
                            couponList.setTotal(baseModel.getData().getTotal());

                            getView().showContent(pullToRefresh,couponList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // If loading page 3 fails, page goes back to 2, so the next load-more
                            // asks for 3 again. Page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            getView().showError(pullToRefresh,responeThrowable.code,responeThrowable.message);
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
         * A null list gives an empty adapter list. Any other list gives exactly one adapter.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<StoreCouponBean> adapterList) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList();
            if(adapterList==null){
                return adapters;
            }

            adapters.add(initCollection(adapterList));
            return adapters;
        }

        public BaseDelegateAdapter initCollection(final List<StoreCouponBean> list){

            LinearLayoutHelper layoutHelper=new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.white
            ));
            // The item count is fixed at list.size() when the adapter is built, so records added
            // to the list later need a new adapter to show up.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_coupon_record,list.size(),3){
                @Override
                public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
                    super.onBindViewHolder(baseViewHolder, i);
                    StoreCouponBean storeCouponBean = list.get(i);
                    baseViewHolder.setText(R.id.tv_discountedAmount, StringFormatUtils.formatNumber(storeCouponBean.getDiscountedAmount()));
                    baseViewHolder.setText(R.id.tv_coupon_title, storeCouponBean.getCouponName());
                    baseViewHolder.setText(R.id.tv_releaseName,storeCouponBean.getReleaseName());
                    // The expiry time follows a fixed "valid until" prefix.
                    baseViewHolder.setText(R.id.tvendReceiveTime,"有效期至"+storeCouponBean.getExpireTime());

                        // Only states 2, 3 and 4 set an icon background. Any other state leaves
                        // the icon view as it was.
                        if(queryMemberCouponState==2){
                            baseViewHolder.getView(R.id.iv_record_icon).setBackgroundResource(R.mipmap.record_ysy);
                        }else if(queryMemberCouponState==3){
                            baseViewHolder.getView(R.id.iv_record_icon).setBackgroundResource(R.mipmap.record_ygq);
                        }else if(queryMemberCouponState==4){
                            baseViewHolder.getView(R.id.iv_record_icon).setBackgroundResource(R.mipmap.record_ysx);
                        }

                    // A new listener is attached on every bind and holds the coupon for this row.
                    baseViewHolder.getItemView().setOnClickListener(new CouponClickListener(storeCouponBean));
                }
            };

        }
    }


    static class CouponClickListener implements android.view.View.OnClickListener{
        final StoreCouponBean storeCouponBean;
        CouponClickListener(StoreCouponBean storeCouponBean) {
            this.storeCouponBean = storeCouponBean;
        }

        @SingleClick
        @Override
        public void onClick(android.view.View view) {
            ARouter.getInstance().build("/home/coupon/couponCashDetails")
                    .withString("couponCode",storeCouponBean.getCouponCode())
                    .navigation();
        }
    }
}
