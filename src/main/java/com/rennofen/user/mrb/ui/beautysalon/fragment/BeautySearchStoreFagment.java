/*
 * Shows a paged, pull-to-refresh list of stores for a search, filtered by a store name keyword
 * plus three drop-down filters: service type, business-hour slot and sort order. Every filter
 * change or keyword change writes into one shared request model and calls loadData, which resets
 * or advances the page, asks the presenter for stores and closes any open drop-down. The presenter
 * answers through showContent or showError, which append rows, finish the refresh/load-more
 * animation and roll the page back on failure. The drop-downs share one RecyclerView overlay;
 * mPopType and selectPosition record which filter list it currently shows and which row is
 * highlighted.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.beautysalon.BeautySalonSearchContract;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.SortEntity;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.appointment.TimeFlotBean;
import com.rennofen.user.mrb.entity.store.StorePageQueryReqModel;
import com.rennofen.user.mrb.ui.main.adapter.StoreListAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BeautySearchStoreFagment
    extends LoadRefreshFragment<BeautySalonSearchContract.View, BeautySalonSearchContract.Presenter>
    implements BeautySalonSearchContract.View {
    private static final String KEY_TYPE = "keytype";
    /**
     * Identify which filter list the shared overlay is showing; onItemClick and
     * updateSelectPopStatus branch on these values.
     */
    private static final int POP_TYPE = 0;
    private static final int POP_TIME = 1;
    private static final int POP_SORT = 2;

    @BindView(R.id.tv_all) TextView tvAll;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.tv_sort) TextView tvSort;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.rcv_select) RecyclerView rcvSelect;
    @BindView(R.id.fl_select) FrameLayout flSelect;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.view_line) View viewLine;

    private BaseAdapter<StoreInfoBean> mAdapter;
    private List<StoreInfoBean> mDataLists;
    private List<ParentServerTypeEntity> mParentServerTypeEntitys;
    private ParentServerTypeEntity mParentServerTypeEntitySelect;
    private List<TimeFlotBean> mTimes;
    private TimeFlotBean mTimeFlotBeanSelect;
    private List<SortEntity> mSortEntitys;
    private SortEntity mSortEntitySelect;
    private List<String> mSelectDatas;

    private BaseAdapter<String> mSelectAdapter;
    private StorePageQueryReqModel mReqModel;
    /**
     * Row index highlighted in the overlay and set by the last click; it is reused when an overlay
     * is reopened, so each show method recomputes it from the stored selection.
     */
    private int selectPosition = 0;
    private int mPopType = POP_TYPE;

    public static BeautySearchStoreFagment newInstance() {
        Bundle args = new Bundle();
        BeautySearchStoreFagment fragment = new BeautySearchStoreFagment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {

        return R.layout.fragment_beauty_search_store;
    }


    /**
     * Does nothing before obtainData has created the request model; otherwise the keyword replaces
     * the store name filter and the list reloads from page 1.
     */
    public void setSearchKeyWord(String key) {
        if (null != mReqModel) {
            mReqModel.setStoreName(key);
            loadData(true);

        }
    }

    @Override protected boolean initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        // Auto load-more is disabled, so the next page is only requested when the user drags up,
        // which calls loadData(false).
        setLoadMoreListener(new OnLoadMoreListener() { @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            loadData(false);
        }
        });
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // The reload action of the load-state layout also restarts from page 1.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        initRecycleView();

        return false;
    }

    /**
     * The request model must exist before any loadData call, because loadData reads and writes its
     * page without a null check; page size 20 here matches the 20-row threshold in showContent.
     */
    @Override public void obtainData() {
        mReqModel = new StorePageQueryReqModel();
        mReqModel.setPage(1);
        mReqModel.setSize(20);
        loadData(true);
        getPresenter().getProjectCategory();

    }

    @Override public BeautySalonSearchContract.Presenter createPresenter() {
        return new BeautySalonSearchContract.Presenter();
    }

    /**
     * Only a refresh shows the full-screen state; load-more relies on the footer animation
     * instead.
     */
    @Override public void showLoading(boolean isRefresh) {
        if (isRefresh)
            showLoadWithConvertor(1);
    }

    @Override public void showContent(boolean isRefresh, Object data) {
        List<StoreInfoBean> lists = (List<StoreInfoBean>)data;
        // A null list on refresh shows state 2 and returns before the list or the refresh
        // animation is touched; a null list on load-more would reach lists.size() and fail.
        if (isRefresh && lists == null) {
            showLoadWithConvertor(2);
            return;
        }
        if (isRefresh) {
            mDataLists.clear();
            // A page shorter than the 20-row page size marks no more data, e.g. 13 rows disables
            // further load-more while 20 rows leaves it on.
            refreshLayout.finishRefresh(0, true, Boolean.valueOf(lists.size() < 20));
        } else {
            refreshLayout.finishLoadMore(0, true, lists.size() < 20);
        }
        // Rows accumulate across pages; only a refresh clears them first.
        mDataLists.addAll(lists);
        mAdapter.notifyDataSetChanged();
        // The state is chosen from the accumulated list, so an empty later page still shows state
        // 4 while earlier rows exist.
        if (mDataLists.size() == 0){
            showLoadWithConvertor(2);
        }else {
            showLoadWithConvertor(4);
        }
    }

    @Override public void showError(boolean isLoadLayout, int errorCode, String errorMessage) {
        if (isLoadLayout)
            showLoadWithConvertor(3);
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        // A failed page is undone so the next load-more asks for the same page again, e.g. page 3
        // fails, page drops to 2, the next drag requests 3 again; page 1 is never lowered.
        if (mReqModel != null && mReqModel.getPage() > 1) {
            mReqModel.setPage(mReqModel.getPage() - 1);
        }
    }

    /**
     * Refresh resets to page 1; load-more increments first, which is why showError steps the page
     * back when that request fails.
     */
    @Override public void loadData(boolean isRefresh) {
        if (isRefresh) {
            mReqModel.setPage(1);
        } else {
            mReqModel.setPage(mReqModel.getPage() + 1);
        }
        getPresenter().getStoresByPage(isRefresh, mReqModel);
        // Any reload closes the filter overlay and resets the three tab colours.
        updateSelectPopStatus(false);
    }
    private void initRecycleView() {
        mDataLists = new ArrayList<>();
        mAdapter = new StoreListAdapter(mDataLists);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<StoreInfoBean>() {
            @Override
            public void onItemClick(View view, int viewType, StoreInfoBean data, int position) {
                // Tapping a store opens the store home route, passing only its store code.
                ARouter.getInstance().build("/beautysalon/home").withString("storeCode", data.getStoreCode()).navigation();

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        recyclerView.setAdapter(mAdapter);



    }
    /**
     * fl_select is listed but matches no case, so a click on the overlay background does nothing
     * here.
     */
    @OnClick({R.id.tv_all, R.id.tv_time, R.id.tv_sort, R.id.fl_select}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                //弹出选择框
                showStoreSortPop();
                break;
            case R.id.tv_time:
                //弹出选择框
                showStoreTimePop();
                break;
            case R.id.tv_all:
                //弹出选择框
                showStoreTypePop();
                break;

        }
    }
    /**
     * Runs on every tab click, so the overlay gets a new adapter and a new mSelectDatas list each
     * time a drop-down is opened or closed.
     */
    private void initPop() {
        rcvSelect.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        mSelectDatas = new ArrayList<>();
        mSelectAdapter = new BaseAdapter<String>(mSelectDatas, R.layout.adapter_select_pop_item) {
            @Override
            protected void convert(BaseHolder helper, String item) {
                // The highlight follows selectPosition, so it must be set before
                // notifyDataSetChanged in updateSelectPopData.
                if (helper.getAdapterPosition() == selectPosition) {
                    helper.setText(R.id.tv_name, item).setTextColor(R.id.tv_name, R.color.text_orange);
                } else {
                    helper.setText(R.id.tv_name, item).setTextColor(R.id.tv_name, R.color.text_title_black);
                }
            }
        };
        // Which list the clicked position indexes depends on mPopType at click time; each branch
        // stores the choice, writes it into the request and reloads from page 1.
        mSelectAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override public void onItemClick(View view, int viewType, Object data, int position) {
                selectPosition = position;
                if (mPopType == POP_TYPE) {
                    tvAll.setText(mParentServerTypeEntitys.get(position).getName());
                    mParentServerTypeEntitySelect = mParentServerTypeEntitys.get(position);
                    // The synthetic entry with id -1 clears the service filter by sending an empty
                    // string; any other entry sends its id as text, e.g. id 5 becomes "5".
                    mReqModel.setServerId(mParentServerTypeEntitySelect.getId() != -1 ? mParentServerTypeEntitySelect.getId() + "" : "");
                    loadData(true);

                } else if (mPopType == POP_TIME) {
                    // Row 0 is the synthetic all-times entry, so real slots are offset by one: row
                    // 3 maps to mTimes index 2, the 10–11 slot.
                    if (position == 0) {
                        tvTime.setText("全部");
                        // A fresh empty bean represents no time filter, and both business-time
                        // fields are sent empty.
                        mTimeFlotBeanSelect = new TimeFlotBean();
                        mReqModel.setBusinessEndTime("");
                        mReqModel.setBusinessStartTime("");

                    } else {
                        tvTime.setText(mTimes.get(position - 1).getTimeHMValue());
                        mTimeFlotBeanSelect = mTimes.get(position - 1);
                        mReqModel.setBusinessEndTime(mTimeFlotBeanSelect.getReqTimeEndHMSValue());
                        mReqModel.setBusinessStartTime(mTimeFlotBeanSelect.getReqTimeStartHMSValue());

                    }
                    loadData(true);


                } else if (mPopType == POP_SORT) {
                    // selectPosition was just set to position, so this indexes the clicked row;
                    // sort list indices equal sort ids, so the id sent matches the row number.
                    tvSort.setText(mSortEntitys.get(selectPosition).getName());
                    mSortEntitySelect = mSortEntitys.get(selectPosition);
                    mReqModel.setSortType(mSortEntitySelect.getId());
                    loadData(true);
                }
            }
        });
        rcvSelect.setAdapter(mSelectAdapter);
    }
    private void showStoreTypePop() {
        initPop();
        initServerTypeData();
        // Clicking the tab of the overlay already open closes it; clicking any other tab switches
        // the overlay to this list.
        if (mPopType == POP_TYPE && isShowSelectPop()) {
            updateSelectPopStatus(false);
        } else {
            mPopType = POP_TYPE;
            List<String> names = new ArrayList<>();
            for (int i = 0; i < mParentServerTypeEntitys.size(); i++) {
                names.add(mParentServerTypeEntitys.get(i).getName());
                // Entries are matched by id, so the selection still highlights correctly after
                // showParentServerType has replaced the list objects.
                if (mParentServerTypeEntitySelect.getId() == mParentServerTypeEntitys.get(i).getId()) {
                    selectPosition = i;
                }
            }
            updateSelectPopData(names);
            updateSelectPopStatus(true);
        }
    }
    /**
     * initTimeData runs before the comparison so that mTimes and mTimeFlotBeanSelect exist.
     */
    private void showStoreTimePop() {
        initPop();
        initTimeData();
        if (mPopType == POP_TIME && isShowSelectPop()) {
            updateSelectPopStatus(false);
        } else {
            mPopType = POP_TIME;
            List<String> names = new ArrayList<>();
            names.add("全部");
            // "全部" stays selected unless a time slot matches
            selectPosition = 0;
            for (int i = 0; i < mTimes.size(); i++) {
                names.add(mTimes.get(i).getTimeHMValue());
                if (mTimes.get(i).equals(mTimeFlotBeanSelect)) {
                    selectPosition = i + 1;
                }
            }
            updateSelectPopData(names);
            updateSelectPopStatus(true);
        }
    }
    /**
     * Same toggle-or-switch behaviour as the other two tabs, using sort ids to find the current
     * row.
     */
    private void showStoreSortPop() {
        initPop();
        initSortData();
        if (mPopType == POP_SORT && isShowSelectPop()) {
            updateSelectPopStatus(false);
        } else {
            mPopType = POP_SORT;
            List<String> names = new ArrayList<>();
            for (int i = 0; i < mSortEntitys.size(); i++) {
                names.add(mSortEntitys.get(i).getName());
                if (mSortEntitys.get(i).getId() == mSortEntitySelect.getId()) {
                    selectPosition = i;
                }
            }
            updateSelectPopData(names);
            updateSelectPopStatus(true);
        }
    }
    /**
     * The list is nulled so initServerTypeData rebuilds it with a new synthetic entry at index 0
     * and resets the selection to it; the server's entries follow it, so index 0 is always that
     * entry.
     */
    @Override public void showParentServerType(List<ParentServerTypeEntity> entities) {
        if (mParentServerTypeEntitys != null) {
            mParentServerTypeEntitys.clear();
        }
        mParentServerTypeEntitys = null;
        initServerTypeData();
        if (entities != null) {
            mParentServerTypeEntitys.addAll(entities);
        }
    }
    /**
     * Lazily creates the list with only the synthetic entry whose id -1 means no service filter;
     * the selection starts on that entry.
     */
    private void initServerTypeData() {
        if (mParentServerTypeEntitys == null) {
            mParentServerTypeEntitys = new ArrayList<>();
            ParentServerTypeEntity parentServerTypeEntity = new ParentServerTypeEntity();
            parentServerTypeEntity.setName("全部");
            parentServerTypeEntity.setId(-1);
            mParentServerTypeEntitys.add(parentServerTypeEntity);
            mParentServerTypeEntitySelect = parentServerTypeEntity;
        }
    }
    /**
     * Builds one-hour slots starting at 8 in the current day: 8–9, 9–10 and so on; the loop stops
     * after adding the slot ending at 20, giving 12 slots, the last being 19–20.
     */
    private void initTimeData() {
        if (mTimes == null) {
            mTimes = new ArrayList<>();
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.HOUR_OF_DAY, 8);
            do {
                TimeFlotBean bean = new TimeFlotBean();
                bean.setStartHours(instance.get(Calendar.HOUR_OF_DAY));
                instance.add(Calendar.HOUR_OF_DAY, 1);
                bean.setEndHours(instance.get(Calendar.HOUR_OF_DAY));
                mTimes.add(bean);
                if (instance.get(Calendar.HOUR_OF_DAY) >= 20) {
                    break;
                }
            } while (true);
            mTimeFlotBeanSelect = new TimeFlotBean();//全部数据
        }
    }
    /**
     * Sort ids follow list order: the default entry gets 0 and the four named orders get 1 to 4,
     * which the request sends as the sort type.
     */
    private void initSortData() {
        if (mSortEntitys == null) {
            mSortEntitys = new ArrayList<>();
            String[] names = new String[] {"距离优先", " 人气最高", "评分最高", "销量最高"};
            SortEntity sortEntity = new SortEntity();
            sortEntity.setId(0);
            sortEntity.setName("智能排序");
            mSortEntitys.add(sortEntity);
            for (int i = 0; i < names.length; i++) {
                SortEntity sortEntity1 = new SortEntity();
                sortEntity1.setId(i + 1);
                sortEntity1.setName(names[i]);
                mSortEntitys.add(sortEntity1);
            }
            mSortEntitySelect = sortEntity;
        }
    }
    /**
     * Any visibility other than GONE, including INVISIBLE, counts as open.
     */
    private boolean isShowSelectPop() {
        return flSelect.getVisibility() != View.GONE ? true : false;
    }

    /**
     * Copies into the list the adapter holds rather than replacing it, so the adapter keeps
     * observing the same list.
     */
    private void updateSelectPopData(List<String> names) {
        mSelectDatas.clear();
        mSelectDatas.addAll(names);
        mSelectAdapter.notifyDataSetChanged();
    }

    /**
     * 更新下拉弹出框显示状态
     */
    private void updateSelectPopStatus(boolean hasShow) {
        // All three tabs are reset to the hint colour first, so at most one tab ends up
        // highlighted: the one for mPopType when the overlay opens, none when it closes.
        tvAll.setTextColor(getResources().getColor(R.color.text_hint));
        tvTime.setTextColor(getResources().getColor(R.color.text_hint));
        tvSort.setTextColor(getResources().getColor(R.color.text_hint));
        if (hasShow) {
            flSelect.setVisibility(View.VISIBLE);

            if (mPopType == POP_TYPE) {
                tvAll.setTextColor(getResources().getColor(R.color.text_title_black));
            } else if (mPopType == POP_TIME) {
                tvTime.setTextColor(getResources().getColor(R.color.text_title_black));
            } else if (mPopType == POP_SORT) {
                tvSort.setTextColor(getResources().getColor(R.color.text_title_black));
            }
        } else {
            flSelect.setVisibility(View.GONE);
        }
    }
    /**
     * Reloads page 1 when a location-selection event arrives on the main thread, but only once
     * obtainData has created the request; the location model itself is not written into the
     * request here.
     */
    @Subscribe(tags = {@Tag("BUS_TAG_SELECT_LOCATION") }, thread = EventThread.MAIN_THREAD) public void onSelectLocation(
        LocationModel locationModel) {
        if (locationModel != null && mReqModel != null) {
            loadData(true);
        }
    }

}
