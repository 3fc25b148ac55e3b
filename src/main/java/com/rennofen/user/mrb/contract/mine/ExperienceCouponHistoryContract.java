/*
 * Loads a user's experience coupon history page by page and turns it into vlayout adapters.
 * getCouponList picks the page from a counter kept on the presenter, adds a filter for the
 * requested type and posts the request. Each successful response is added to one shared list, and
 * the whole list goes to the view. initCouponsAdapter wraps a given list in a single card adapter
 * laid out with 10dp spacing.
 */
package com.rennofen.user.mrb.contract.mine;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.mine.ExperienceCouponsEntity;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExperienceCouponHistoryContract {

    public interface View extends LoadingView<List<ExperienceCouponsEntity>> {
    }

    public static class Presenter extends ViewTypePresenter<View>{

        /**
         * The last requested page, counted from 1. A refresh resets it, a load-more moves it
         * forward, and a failed load-more moves it back.
         */
        int pageNo = 1;

        /**
         * Holds every page since the last refresh. The same list object is passed to showContent
         * each time.
         */
        private List<ExperienceCouponsEntity> mCouponModels
                = new ArrayList<>();

        public List<DelegateAdapter.Adapter> initCouponsAdapter(List<ExperienceCouponsEntity> list,
                                                                int type) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // A null list gives an empty adapter list, not a card adapter with no rows.
            if (list == null) {
                return adapters;
            }
            //体验卡内容
            adapters.add(initCoupons(list, type));
            return adapters;
        }

        private BaseDelegateAdapter initCoupons(List<ExperienceCouponsEntity> list, int type) {
            LinearLayoutHelper spacedLayoutHelper = new LinearLayoutHelper();
            spacedLayoutHelper.setDividerHeight(SizeUtils.dp2px(10.0F));
            spacedLayoutHelper.setMargin(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px
                    (10.0F));
            // The item count is the list size at this moment and the layout count is 1. The
            // adapter also keeps the list reference itself.
            return new ExperienceCouponHistoryAdapter(this, getView().getContextActivity(),
                    spacedLayoutHelper, R.layout.adapter_experience_history_item, list.size(), 1, list, type);
        }
        //------------------------  网络请求  ----------------------\\
        public void getCouponList(final boolean refresh, int type) {
            if (refresh) {
                pageNo = 1;
            } else {
                // Paging example: after a refresh loads page 1, two load-more calls ask for pages
                // 2 and 3.
                pageNo++;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("page", pageNo);
            map.put("size", 20);
            // Each type adds exactly one filter key: a one-element reservation state list, isGive,
            // or isExpire. Any type other than 0 and 1 gets the expired filter.
            switch (type) {//0-待使用；1-可用赠送; 2-过期或已使用；
                case 0:
                    //预约状态列表
                    List<Integer> reservationStateList = new ArrayList<>();
                    reservationStateList.add(2);
                    map.put("reservationStateList", reservationStateList);
                    break;
                case 1:
                    map.put("isGive", 1);
                    break;
                default:
                    map.put("isExpire", 1);
                    break;
            }
            ApiHelper.getClient().execute(ApiHelper.getService().getExperienceCouponList
                            (ApiHelper.toJsonBody
                    (map)), getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<BaseModel2<List<ExperienceCouponsEntity>>>>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<ExperienceCouponsEntity>>>
                                                   baseModels) {
                            // A reply with no data leaves the shared list untouched, even on
                            // refresh, so the view gets the previous rows again.
                            if (baseModels.getData() == null) {
                                getView().showContent(refresh, mCouponModels);
                                return;
                            }
                            List<ExperienceCouponsEntity> list = baseModels.getData()
                                    .getRecords();
                            // The refresh clears the list only after a reply with data arrives, so
                            // old rows stay until the new page replaces them.
                            if (refresh) {
                                mCouponModels.clear();
                            }
                            if (list != null) {
                                mCouponModels.addAll(list);
                            }
                            getView().showContent(refresh, mCouponModels);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Undoes the increment so the next load-more asks for the same page
                            // again. For example, a failed page 3 leaves pageNo at 2, and the
                            // retry asks for 3. Page 1 is never lowered, so a failed refresh keeps
                            // it at 1.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(refresh, e.code, e.message);
                        }
                    });
        }

    }
}
