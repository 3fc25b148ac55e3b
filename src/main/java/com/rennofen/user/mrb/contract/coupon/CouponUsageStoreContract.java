/*
 * Loads a paged list of stores where a coupon can be used, and turns the result into vlayout
 * adapters. The presenter tracks the page number and posts page, size, coupon code and an optional
 * keyword as a JSON body. It reports loading, content or error back to the View. initList then
 * wraps the returned records in one spaced StoreListAdapter. pullToRefresh is passed to every View
 * callback so the View can tell a reload from a next-page load.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.text.TextUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.CouponUsageStoreEntity;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponUsageStoreContract {

    public interface View extends LoadingView<List<CouponUsageStoreEntity>> {
    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * Holds the 1-based page of the latest request. A refresh resets it to 1 and a load-more
         * raises it before sending, so after page 3 a load-more asks for page 4.
         */
        int page = 1;

        public void getCouponUseStoreList(final boolean pullToRefresh, final String couponCode, final String keyword) {
            if (pullToRefresh) {
                page = 1;
            } else
                page++;
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("page", page);
            paramsMap.put("size", 20);

            // couponCode is always sent, even when empty, while keyword is left out when it is
            // null or empty.
            paramsMap.put("couponCode", couponCode);
            if (!TextUtils.isEmpty(keyword))
                paramsMap.put("keyword", keyword);
            ApiHelper.getClient().request(ApiHelper.getService().getCouponUseStoreList(ApiHelper.toJsonBody(paramsMap)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<CouponUsageStoreEntity>>>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<CouponUsageStoreEntity>>> o) {
                            // A response with no data still goes to showContent, with a null list
                            // rather than an error, so the View must accept null.
                            if (o.getData() != null)
                                getView().showContent(pullToRefresh, o.getData().getRecords());
                            else getView().showContent(pullToRefresh, null);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Undoes the increment from a failed load-more so a retry asks for the
                            // same page again. For example, a failure on page 4 sets page back to
                            // 3, and the next load-more requests 4. A refresh failure leaves page
                            // at 1.
                            if (page > 1) page--;
                            getView().showError(pullToRefresh, e.code, e.message);
                        }
                    });
        }

        public List<DelegateAdapter.Adapter> initList(List<CouponUsageStoreEntity> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

            // A null list yields no adapters. An empty but non-null list still yields one adapter.
            if (list != null)
                adapters.add(initStoreListView(list));

            return adapters;
        }


        private BaseDelegateAdapter initStoreListView(List<CouponUsageStoreEntity> list) {
            LinearLayoutHelper spacedLayoutHelper = new LinearLayoutHelper();
            spacedLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f4));
            spacedLayoutHelper.setMargin(SizeUtils.dp2px(15f), SizeUtils.dp2px(10f), SizeUtils.dp2px(15f), SizeUtils.dp2px(10f));
            // Adds 15dp side margins, 10dp top and bottom margins and a 10dp gap between rows,
            // each converted to pixels.
            spacedLayoutHelper.setDividerHeight(SizeUtils.dp2px(10f));
            // The same list is passed as the base adapter's data and as resultBeans, so the rows
            // bound line up with the count the base adapter reports.
            return new StoreListAdapter(this, getView().getContextActivity(), spacedLayoutHelper, R.layout.item_coupon_store_list, list, 1, list);
        }
    }

}
