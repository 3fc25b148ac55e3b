/*
 * Shows a searchable, sortable and filterable list of store projects, with category tabs,
 * pull-to-refresh and paging. Every search goes through one shared ProjectEntityReq. The search
 * box, sort rows, category tabs and price filter popup each change fields on it, reset the page to
 * 1 and ask the presenter for a refreshing search, while load-more increments the page. Results
 * come back through showParentServerType, showContent and showError, which build the tabs, replace
 * or append the list and switch the load state. The category list starts with a placeholder entry
 * added in obtainData, and its size tells whether real categories have arrived.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.settle.OnSiteServiceContract;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.request.ProjectEntityReq;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/home/onSiteService")
public class OnSiteServiceActivity extends BaseTopActivity<OnSiteServiceContract.View, OnSiteServiceContract.Presenter>
        implements OnSiteServiceContract.View {
    private static final String TAG = "OnSiteServiceActivity";

    /**
     * Copied from the launching intent by the ARouter injector. obtainData uses it as the initial
     * name filter and search text.
     */
    @Autowired
    String searchKeyWords;

    @BindView(R.id.title_bar)
    CommonTitleBar mTitlebar;

    @BindView(R.id.et_search_keywords)
    EditText mEtSearch;

    @BindView(R.id.tv_filter)
    TextView mTvFilter;

    @BindView(R.id.tabs)
    TabLayout mTabs;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.store_shadow_view)
    View mShadowView;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    @BindView(R.id.iv_del)
    ImageView mIvDel;

    /**
     * Created on the first filter click and reused, so the price fields keep their text between
     * openings. The popup listener classes dismiss it directly.
     */
    PopupWindow mTypePopupWindow;

    DelegateAdapter delegateAdapter;

    /**
     * The single search request that every control and the three popup listeners change. Its page
     * field drives paging.
     */
    ProjectEntityReq mProjectEntityReq = new ProjectEntityReq();

    /**
     * Results accumulated across pages. showContent clears it on refresh and appends to it
     * otherwise.
     */
    private List<StoreProjectEntity> mProjectEntityList = new ArrayList<>();

    @BindView(R.id.ll_score)
    LinearLayout mLlScore;
    @BindView(R.id.ll_popularity)
    LinearLayout mLlPopularity;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.cb_score)
    CheckBox mCbScore;
    @BindView(R.id.cb_popularity)
    CheckBox mCbPopularity;
    @BindView(R.id.cb_price)
    CheckBox mCbPrice;

    /**
     * Index 0 is the placeholder from obtainData, so a size above 1 means the server categories
     * were added.
     */
    private List<ParentServerTypeEntity> mParentServerTypeEntities = new ArrayList<>();

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
        setRefreshLayout(mRefreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1 and replaces the whole list.
                mProjectEntityReq.setPage(1);
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page. showError undoes this increment if the request
                // fails.
                mProjectEntityReq.setPage(mProjectEntityReq.getPage() +1);
                loadData(false);
            }
        });
        setLoadService(mRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.ss_icon, R.string.search_empty), new ErrorViewCallback());
        initRecyclerView();
    }

    @Override
    public void obtainData() {
        // The placeholder tab entry. Its id of -1 later means no server filter, because tab
        // selection treats ids at or below 0 as none.
        ParentServerTypeEntity entity = new ParentServerTypeEntity();
        entity.setId(-1);
        entity.setName("推荐");
        mParentServerTypeEntities.add(entity);

        // A non-empty injected keyword becomes both the project-name filter and the text in the
        // search box.
        if (searchKeyWords != null && !searchKeyWords.isEmpty()) {
            mProjectEntityReq.setProjName(searchKeyWords);
            mEtSearch.setText(searchKeyWords);
        }
        
        loadData(true);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, by typing or by iv_del, drops the name filter and reruns the
                // search from page 1.
                if (s.length() <= 0) {
                    mIvDel.setVisibility(View.GONE);
                    searchKeyWords = "";
                    mProjectEntityReq.setPage(1);
                    mProjectEntityReq.setProjName(null);
                    getPresenter().getStoreProjectSearch(true,mProjectEntityReq);
                } else {
                    mIvDel.setVisibility(View.VISIBLE);
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a real Enter key event triggers a search. When the IME sends no KeyEvent,
                // returning false leaves the action to default handling.
                if (event != null) {
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                        // The search runs on key-up only, so one press makes one request. The
                        // key-down event is still consumed by returning true.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            CommonUtils.hideKeyboard(OnSiteServiceActivity.this, v);
                            searchKeyWords = mEtSearch.getText().toString().trim();

                            mProjectEntityReq.setPage(1);
                            mProjectEntityReq.setProjName(searchKeyWords);
                            getPresenter().getStoreProjectSearch(true,mProjectEntityReq);

                        }
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Marks the tab as selected by showing its indicator and bolding its label. A tab without a
     * custom view is left unchanged.
     */
    private void setTabSelectedState(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.tv_service_name);
        ImageView indicator = customView.findViewById(R.id.iv_indicator);
        indicator.setVisibility(View.VISIBLE);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Reverses setTabSelectedState by hiding the indicator and restoring the normal typeface.
     */
    private void setTabUnSelectedState(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = customView.findViewById(R.id.tv_service_name);
        ImageView indicator = customView.findViewById(R.id.iv_indicator);
        indicator.setVisibility(View.GONE);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    private void initRecyclerView() {
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        mRecyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        mRecyclerView.setRecycledViewPool(viewPool);
        // Keeps at most two recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 2);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    @Override
    @NonNull
    public OnSiteServiceContract.Presenter createPresenter() {
        return new OnSiteServiceContract.Presenter();
    }

    @OnClick({R.id.tv_filter,R.id.store_shadow_view, R.id.iv_del, R.id.ll_score, R.id.ll_popularity, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opening the filter unchecks all sort boxes and nulls the sort fields without
            // reloading. The cleared sort takes effect on the next search.
            case R.id.tv_filter:
                mCbScore.setChecked(false);
                mCbPopularity.setChecked(false);
                mCbPrice.setChecked(false);
                mProjectEntityReq.setSortType(null);
                mProjectEntityReq.setSortRule(null);
                showPopupWindow();
                break;
            case R.id.store_shadow_view:
                // Tapping the shadow closes the popup and hides the shadow even when no dismiss
                // listener fires.
                dismissHistoryPopupWindow();
                mShadowView.setVisibility(View.GONE);
                break;
            case R.id.iv_del:
                // clear() fires afterTextChanged with empty text, which drops the filter and
                // searches. searchKeyWords is then set to null, overriding the empty string the
                // watcher stored.
                mEtSearch.getText().clear();
                searchKeyWords = null;
                break;
            // Each sort row toggles its own box, unchecks the other two and sets its sort type.
            // The rule follows the box, so repeated clicks alternate: from an unchecked box, the
            // first score click sends type 3 with rule 1 and the next sends rule 2.
            case R.id.ll_score:

                mCbScore.toggle();
                mCbPopularity.setChecked(false);
                mCbPrice.setChecked(false);

                mProjectEntityReq.setSortType(3);
                mProjectEntityReq.setSortRule(mCbScore.isChecked() ? 1 : 2);
                mProjectEntityReq.setPage(1);
                getPresenter().getStoreProjectSearch(true, mProjectEntityReq);

                break;
            case R.id.ll_popularity:
                mCbScore.setChecked(false);
                mCbPopularity.toggle();
                mCbPrice.setChecked(false);
                mProjectEntityReq.setSortType(2);
                mProjectEntityReq.setSortRule(mCbPopularity.isChecked() ? 1 : 2);
                mProjectEntityReq.setPage(1);
                getPresenter().getStoreProjectSearch(true, mProjectEntityReq);
                break;
            case R.id.ll_price:
                mCbScore.setChecked(false);
                mCbPopularity.setChecked(false);
                mCbPrice.toggle();
                mProjectEntityReq.setSortType(1);
                mProjectEntityReq.setSortRule(mCbPrice.isChecked() ? 1 : 2);
                mProjectEntityReq.setPage(1);
                getPresenter().getStoreProjectSearch(true, mProjectEntityReq);
                break;
        }
    }

    /**
     * 关闭筛选PopupWindow
     */
    boolean dismissHistoryPopupWindow() {
        // Returns true only when it actually hid a visible popup. showPopupWindow relies on this
        // to act as a toggle.
        if (mTypePopupWindow != null && mTypePopupWindow.isShowing()) {//如果小弹窗显示
            mTypePopupWindow.dismiss();//隐藏小弹窗
            return true;
        }
        return false;
    }

    /**
     * 点击显示popupwindow
     */
    private void showPopupWindow() {
        // A filter click while the popup is open only closes it, and the dismiss listener then
        // hides the shadow.
        if (dismissHistoryPopupWindow()) {
            return;
        }
        mShadowView.setVisibility(View.VISIBLE);
        // The content is inflated and wired only once, on the first opening.
        if (mTypePopupWindow == null) {
            View view = View.inflate(this, R.layout.stub_rec_filter, null);
            initStubFilter(view);
            view.setOnClickListener(new ShadowClickListener(this));
            mTypePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // Focusable so the price fields can take keyboard input. Adjust-pan keeps them visible
            // above the keyboard.
            mTypePopupWindow.setFocusable(true);
            mTypePopupWindow.setOutsideTouchable(false);
            mTypePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            mTypePopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            // Any dismissal, including confirm, reset or back, hides the shadow.
            mTypePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mShadowView.setVisibility(View.GONE);
                }
            });
            mTypePopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        }
        mTypePopupWindow.showAsDropDown(mTvFilter);
    }

    /**
     * The reset and confirm listeners keep the two price fields so they can clear or read them on
     * a later click.
     */
    private void initStubFilter(View view) {
        TextView tvDistanceMIn = view.findViewById(R.id.tv_distance_min);
        TextView tvDistanceMax = view.findViewById(R.id.tv_distance_max);
        final EditText etPriceMin = view.findViewById(R.id.et_price_min);
        final EditText etPriceMax = view.findViewById(R.id.et_price_max);
        TextView tvReset = view.findViewById(R.id.tv_reset);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvReset.setOnClickListener(new ResetClickListener(this, etPriceMin, etPriceMax));

        tvConfirm.setOnClickListener(new ConfirmClickListener(this, etPriceMin, etPriceMax));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onsite_service_list;
    }

    @Override
    public void showParentServerType(List<ParentServerTypeEntity> parentServerTypeEntities) {
        // Ignores empty results and any call after categories were added once, so the tabs are
        // built a single time.
        if (CollectionUtils.isEmpty(parentServerTypeEntities) || mParentServerTypeEntities.size() > 1) {
            return;
        }
        mParentServerTypeEntities.addAll(parentServerTypeEntities);
        // Old listeners are removed first, and the new one is attached after the tabs exist, so
        // building the tabs does not fire a search.
        mTabs.clearOnTabSelectedListeners();
        mTabs.removeAllTabs();
        for (ParentServerTypeEntity entity : mParentServerTypeEntities) {
            if (entity == null) {
                continue;
            }
            TabLayout.Tab tab = mTabs.newTab();
            View tabView = View.inflate(this, R.layout.custom_tab_category, null);
            TextView textView = tabView.findViewById(R.id.tv_service_name);
            ImageView indicator = tabView.findViewById(R.id.iv_indicator);
            textView.setText(entity.getName());
            // Only the placeholder entry starts styled as selected.
            if (entity.getId() == -1) {
                indicator.setVisibility(View.VISIBLE);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab.select();
            }
            tab.setCustomView(tabView);
            mTabs.addTab(tab);
        }
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelectedState(tab);

                // Looks up the entry by tab position. An id at or below 0, such as the
                // placeholder's -1, clears the server filter, while a positive id filters by that
                // server.
                ParentServerTypeEntity entity = mParentServerTypeEntities.get(tab.getPosition());
                int parentServerId = entity.getId();

                if (parentServerId<=0){
                    mProjectEntityReq.setServerId(null);
                }else {
                    mProjectEntityReq.setServerId(parentServerId);
                }
                mProjectEntityReq.setPage(1);
                getPresenter().getStoreProjectSearch(true, mProjectEntityReq);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabUnSelectedState(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Load-more keeps the list visible and relies on the refresh footer, so only a refresh
        // shows the full loading state.
        if (isRefresh) {
            showLoadWithConvertor(1);//加载中
        }
    }

    @Override
    public void showContent(boolean isRefresh, List<StoreProjectEntity> storeApprovedEntityList) {
        if (isRefresh) {
            // A refresh replaces everything: the adapter and the list are cleared before the new
            // page is appended.
            delegateAdapter.clear();
            mProjectEntityList.clear();
            mRefreshLayout.finishRefresh();
        }else {
            // A load-more page shorter than 20 items marks no more data. For example, 12 items
            // gives 12 < 20, so the footer stops requesting further pages.
            int size = CollectionUtils.isEmpty(storeApprovedEntityList) ? 0 : storeApprovedEntityList.size();
            mRefreshLayout.finishLoadMore(0, true, size < 20);
        }

        if (storeApprovedEntityList!=null){
            mProjectEntityList.addAll(storeApprovedEntityList);
        }

        // The empty state depends on the accumulated list, so an empty last page keeps the earlier
        // items on screen.
        if (mProjectEntityList.size() == 0) {
            showLoadWithConvertor(2);//空数据
        } else {
            showLoadWithConvertor(4);//内容
            // Each time, the whole list is wrapped into one new sub-adapter instead of being
            // appended.
            delegateAdapter.setAdapters(Collections.singletonList(getPresenter().initProjectView(mProjectEntityList)));
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(boolean isRefresh, int rspCode, String rspMsg) {
        if (isRefresh) {
            showLoadWithConvertor(3);//错误
            mRefreshLayout.finishRefresh(false);
        }else {
            // Undoes the increment from onLoadMore so a retry asks for the same page. A failure on
            // page 3 sets the page back to 2, and the next load-more requests 3 again.
            mProjectEntityReq.setPage(mProjectEntityReq.getPage()-1);
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Categories are requested on every load until showParentServerType adds them.
        if (mParentServerTypeEntities.size()<=1){
            getPresenter().getProjectCategory();
        }
        getPresenter().getStoreProjectSearch(isRefresh,mProjectEntityReq);
    }
}
