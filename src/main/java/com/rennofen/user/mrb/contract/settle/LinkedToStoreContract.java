/*
 * Holds the state of the store-linking screen and its MVP pieces. That state is the activity, a
 * filter keyword, the recruits list shown as outer store cards, and linkedRecruits, which is
 * shared by every card while a filter is active. getAdapter builds the outer LinkedStoreAdapter
 * over recruits. Each card bind calls back into bindStoreList, which gives the card's nested
 * RecyclerView its own DelegateAdapter holding a LinkedStoreItemAdapter. setFilterKeyword must
 * come before getAdapter and binding, since both read the keyword. Presenter fetches recruits and
 * store details and hands them to View.
 */
package com.rennofen.user.mrb.contract.settle;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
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
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.response.QueryRecruitAllBean;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkedToStoreContract {
    /**
     * View type of the outer store cards.
     */
    private static final int VIEW_TYPE_LINKED_STORE = 101;
    /**
     * View type of the recruit rows inside a card.
     */
    private static final int VIEW_TYPE_LINKED_STORE_ITEM = 102;
    /**
     * Cached outer adapter. getAdapter reuses it only while the filter keyword is blank.
     */
    private BaseDelegateAdapter adapter;
    Activity activity;
    String filterKeyword;
    /**
     * updateAdapter appends to this list without clearing it, so repeated calls pile up entries.
     * While a filter is active, every card shows this same list.
     */
    List<QueryRecruitAllBean> linkedRecruits;
    /**
     * The outer adapter is built over this same list object. setRecruits and updateAdapter change
     * it in place instead of replacing it.
     */
    private List<QueryRecruitAllBean> recruits;

    public LinkedToStoreContract(Activity activity) {
        this.activity = activity;
        this.recruits = new ArrayList();
        this.linkedRecruits = new ArrayList();
    }

    public BaseDelegateAdapter getAdapter() {
        // Rebuilds when no adapter exists yet or whenever the keyword is non-blank, so every call
        // in filter mode returns a new LinkedStoreAdapter. With a blank keyword, the cached one is
        // returned.
        if (this.adapter == null || (this.filterKeyword != null && this.filterKeyword.trim().length() > 0)) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // Divider and vertical padding are 10dp each, converted to pixels for the current
            // screen density.
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10.0f));
            layoutHelper.setPaddingTop(SizeUtils.dp2px(10.0f));
            layoutHelper.setPaddingBottom(SizeUtils.dp2px(10.0f));
            this.adapter = new LinkedStoreAdapter(this, this.activity, layoutHelper, R.layout.adapter_linked_to_store, this.recruits, 101);
        }
        return this.adapter;
    }

    private DelegateAdapter.Adapter createStoreItemAdapter(String storeCode, String storeName, List<QueryRecruitAllBean> list) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setDividerHeight(SizeUtils.dp2px(10.0f));
        // Called once per card bind, so each nested list gets a new item adapter holding that
        // card's store code and name.
        return new LinkedStoreItemAdapter(this, this.activity, layoutHelper, R.layout.adapter_linked_store_item, list, 102, storeCode, storeName);
    }

    public void setRecruits(List<QueryRecruitAllBean> list) {
        // A null list leaves recruits empty. The adapter is notified only if getAdapter has
        // already created it.
        this.recruits.clear();
        if (list != null) {
            this.recruits.addAll(list);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public void setFilterKeyword(String filterKeyword) {
        this.filterKeyword = filterKeyword;
    }

    /**
     * Does nothing if the list or the view is null. Otherwise it installs a new layout manager,
     * view pool and DelegateAdapter on every call, so rebinding a recycled card replaces its
     * previous nested adapter instead of adding to it.
     */
    final void bindStoreList(String storeCode, String storeName, List<QueryRecruitAllBean> list, MyRecyclerView myRecyclerView) {
        if (list != null && myRecyclerView != null) {
            VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this.activity);
            myRecyclerView.setLayoutManager(virtualLayoutManager);
            RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
            myRecyclerView.setRecycledViewPool(recycledViewPool);
            recycledViewPool.setMaxRecycledViews(0, 40);
            DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager);
            myRecyclerView.setAdapter(delegateAdapter);
            delegateAdapter.addAdapter(createStoreItemAdapter(storeCode, storeName, list));
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A non-null bean replaces recruits with that one item, and a non-null list is appended to
     * linkedRecruits. The given DelegateAdapter is then cleared and refilled with getAdapter(),
     * which returns a new outer adapter when a filter keyword is set.
     */
    public void updateAdapter(DelegateAdapter delegateAdapter, QueryRecruitAllBean queryRecruitAllBean, List<QueryRecruitAllBean> list) {
        if (queryRecruitAllBean != null) {
            this.recruits.clear();
            this.recruits.add(queryRecruitAllBean);
        }
        if (list != null) {
            this.linkedRecruits.addAll(list);
        }
        if (delegateAdapter != null) {
            delegateAdapter.clear();
            delegateAdapter.addAdapter(getAdapter());
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * mNetMap is reused for every recruitAll request, and mPage holds the most recently requested
     * page.
     */
    public static class Presenter extends ViewTypePresenter<View> {
        private ArrayMap<String, String> mNetMap = new ArrayMap<>();
        private int mPage = 1;

        /**
         * A refresh resets the page to 1, and a load-more increments it before sending. For
         * example, after pages 1 and 2 a load-more asks for page 3. If that request fails, the
         * page goes back to 2, so the next load-more asks for 3 again.
         */
        public void recruitAll(boolean pullToRefresh, String keyword) {
            if (pullToRefresh) {
                this.mPage = 1;
            } else {
                this.mPage++;
            }
            this.mNetMap.clear();
            // Remembers the page this request asked for, so onError can tell whether a later
            // request has since moved mPage.
            final int requestedPage = this.mPage;
            // The page is sent as text, the size is fixed at 20 per page, and the keyword is put
            // in the map as given, even when it is null.
            this.mNetMap.put("page", "" + this.mPage);
            this.mNetMap.put("size", "20");
            this.mNetMap.put("keyword", keyword);
            ApiHelper.getClient().request(ApiHelper.getService().recruitAll(this.mNetMap), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<QueryRecruitAllBean>>>>() {

                @Override
                public void start(Disposable disposable) {
                }

                // Passes the page's records to the view along with the refresh flag.
                @Override
                public void onNext(BaseModel<BaseModel2<List<QueryRecruitAllBean>>> baseModel) {
                    ((View) Presenter.this.getView()).recruitAll(pullToRefresh, baseModel.getData().getRecords());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // The page is rolled back only for a failed load-more whose page is still
                    // current. A failed refresh already sits at page 1, and a newer request that
                    // changed mPage must not be undone.
                    if (!pullToRefresh && Presenter.this.mPage == requestedPage) {
                        Presenter.this.mPage--;
                    }
                    Presenter.this.getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * Both success and error turn the loading indicator off. Nothing here turns it on.
         */
        public void storeDetail(String storeCode) {
            ApiHelper.getClient().request(ApiHelper.getService().storeDetail(storeCode), getView().getLifecycleProvider(), new HttpCallback<BaseModel<StoreInfoBean>>() {

                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel<StoreInfoBean> baseModel) {
                    Presenter.this.getView().showLoading(false);
                    Presenter.this.getView().storeDetail(baseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    Presenter.this.getView().showLoading(false);
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * Asks for page 1 with size Integer.MAX_VALUE, so one response carries all of the store's
         * recruits. The parameters are sent as a JSON body.
         */
        public void recruitStore(String storeCode) {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("storeCode", storeCode);
            hashMap.put("page", 1);
            hashMap.put("size", Integer.MAX_VALUE);
            ApiHelper.getClient().request(ApiHelper.getService().recruitStore(ApiHelper.toJsonBody(hashMap)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<QueryRecruitAllBean>>>>() {

                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<QueryRecruitAllBean>>> baseModel) {
                    Presenter.this.getView().showLoading(false);
                    // A null data payload skips the view callback, but the loading indicator is
                    // still turned off above.
                    if (baseModel.getData() != null) {
                        ((View) Presenter.this.getView()).recruitStore(baseModel.getData().getRecords());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    Presenter.this.getView().showLoading(false);
                }

                @Override
                public void onCompleted() {
                }
            });
        }
    }

    /**
     * Receives the Presenter's results: recruitAll gets a page of recruits and its refresh flag,
     * recruitStore gets one store's recruits, and storeDetail gets the store info.
     */
    public interface View extends LoadingView {
        void recruitAll(boolean pullToRefresh, List<QueryRecruitAllBean> list);

        void recruitStore(List<QueryRecruitAllBean> list);

        void storeDetail(StoreInfoBean storeInfoBean);
    }
}
