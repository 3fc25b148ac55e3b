/*
 * Loads the user's followed beauticians page by page, lets the user unfollow one, and builds the
 * vlayout adapter that draws the rows. queryBeautician and saveOrUpdateBeautician both change the
 * shared beanList and then pass that whole object to View.showContent, so the view gets every
 * loaded record, not just the newest page. initModuleAdapter and initCollection turn a record list
 * into one adapter. Each row's cancel button calls back into saveOrUpdateBeautician, and tapping a
 * row opens a page through ARouter. A view must be attached, since every callback goes through
 * getView().
 */
package com.rennofen.user.mrb.contract.mine;

import android.widget.RatingBar;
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
import com.rennofen.user.mrb.entity.mine.FocusBeauticianModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FocusBeauticianContract {

    public interface View extends LoadingView<BaseModel2<List<FocusBeauticianModel>>> {

    }

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * One-based page of the most recent request. It moves before each request and is rolled
         * back if the request fails.
         */
        int pageNo = 1;//页码
        /**
         * Holds records from all loaded pages. Both the load and the unfollow callbacks change it.
         */
        BaseModel2<List<FocusBeauticianModel>> beanList = new BaseModel2<>();

        public void queryBeautician(final boolean pullToRefresh) {
            // Kept so onError can roll back the page change made just below.
            final int previousPage = pageNo;
            // A refresh, or nothing loaded yet, starts over at page 1. Otherwise the next page is
            // requested: after pages 1 and 2 have loaded, pageNo is 2, and a load-more asks for 3.
            if (pullToRefresh || beanList == null || beanList.getRecords() == null || beanList.getRecords().size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }

            // Asks for 20 records per page, with the subscription tied to the view's lifecycle
            // provider.
            ApiHelper.getInstance().subscribe(ApiHelper.getApiService().queryFocusBeautician(ApiHelper.pageBody(pageNo, 20)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<FocusBeauticianModel>>>>() {
                @Override
                public void onNext(BaseModel<BaseModel2<List<FocusBeauticianModel>>> model) {
                    // Rebuilds the holder and its list if either is null, so the clear and addAll
                    // below cannot fail.
                    if (beanList == null) {
                        beanList = new BaseModel2<>();
                    }
                    if (beanList.getRecords() == null) {
                        beanList.setRecords(new ArrayList<FocusBeauticianModel>());
                    }
                    // The old rows are cleared only when a refresh succeeds, so a failed refresh
                    // leaves them on screen.
                    if (pullToRefresh) {
                        beanList.getRecords().clear();
                    }
                    // A missing or empty page keeps the old current, pages and records, but
                    // showContent still runs with them.
                    if (model.getData() != null && model.getData().getRecords() != null && model.getData().getRecords().size() != 0) {
                        beanList.setCurrent(model.getData().getCurrent());
                        beanList.setPages(model.getData().getPages());
                        beanList.getRecords().addAll(model.getData().getRecords());
                    }

                    getView().showContent(pullToRefresh, beanList);
                }

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Restore the page held before the request, so the next load-more asks
                    // for the same page again. For example, a failed page 3 leaves pageNo at 2,
                    // and the retry requests 3. The value never drops below 1.
                    pageNo = previousPage;
                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Unfollows the given beautician by sending its id and storeCode with state 0.
         */
        public void saveOrUpdateBeautician(final FocusBeauticianModel focusStoreModel) {
            Map<String, Object> map = new HashMap<>();
            map.put("beauticianId", focusStoreModel.getId());
            map.put("storeCode", focusStoreModel.getStoreCode());
            map.put("state", 0);

            ApiHelper.getInstance().subscribe(ApiHelper.getApiService().saveOrUpdateBeautician(ApiHelper.mapBody(map)), getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel model) {
                    // Removes the first record that equals the model according to its equals
                    // method. This needs records to be non-null, which holds once a load has
                    // succeeded.
                    beanList.getRecords().remove(focusStoreModel);
                    // Passes false so the view treats this as an update rather than a refresh.
                    getView().showContent(false, beanList);
                }

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // On failure the list is left as it was and only a toast is shown.
                    getView().showToast(throwable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Returns an empty list for a null input, otherwise exactly one adapter.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<FocusBeauticianModel> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

            if (list == null) {
                return adapters;
            }
            adapters.add(initCollection(list));

            return adapters;
        }

        public BaseDelegateAdapter initCollection(final List<FocusBeauticianModel> list) {
            // The item count is list.size() read once here, so it does not change if the list
            // changes later. Rows are read from the same list by position.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_focusbeautician, list.size(), 3) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final FocusBeauticianModel model = list.get(position);
                    // A null entry keeps only what the superclass bound.
                    if (model == null) {
                        return;
                    }
                    // The badge shows only when publicActivity equals 1.
                    holder.setVisible(R.id.iv_publicActivity, model.getPublicActivity() == 1);
                    ImageHelper.obtainImage(Presenter.this.getView().getContextActivity(), model.getPhotoUrl(), (TTImageView) holder.getView(R.id.iv_projectImg));
                    ((TextView) holder.getView(R.id.tv_projectName)).setText(model.getName());
                    ((RatingBar) holder.getView(R.id.rb_star)).setRating((float) model.getStar());
                    ((TextView) holder.getView(R.id.tv_doorServer)).setText("好评率:" + model.getNiceCommRate() + "%");
                    ((TextView) holder.getView(R.id.tv_discount)).setText(model.getConcernNum() + "个关注度,已服务" + model.getSeverNum() + "单");
                    // The listeners are set again on every bind, so a recycled holder acts on the
                    // model it now shows.
                    holder.getView(R.id.btn_cancelFocus).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            saveOrUpdateBeautician(model);
                        }
                    });
                    holder.getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Passes the beautician code under the key "beauCode".
                            ARouter.getInstance().build("/beautysalon/personhome").withString("beauCode", model.getBeauticianCode()).navigation();
                        }
                    });
                }
            };
        }
    }
}
