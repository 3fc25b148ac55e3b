/*
 * Shows a paged list of beauticians matching a search keyword, with a filter panel for service
 * category and sort order. Every reload path (keyword change, pull-to-refresh, load-more, retry,
 * filter pick and location events) goes through loadData, which edits the shared request model and
 * asks the presenter for a page. The presenter answers through showContent or showError, which
 * append to or replace the list and settle the refresh layout. obtainData must run before any
 * reload, because it creates the request model that the other methods read.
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
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.beautysalon.BeautySalonSearchContract;
import com.rennofen.user.mrb.entity.LocationModel;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.SortEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;
import com.rennofen.user.mrb.entity.store.PersonPageReqModel;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 美容院相关搜索结果 - 美容师
 */
public class BeautySearchPersonFagment extends LoadRefreshFragment<BeautySalonSearchContract.View, BeautySalonSearchContract.Presenter> implements BeautySalonSearchContract.View {

    private static final String KEY_TYPE = "keytype";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_select)
    FrameLayout flSelect;
    @BindView(R.id.rcv_select)
    RecyclerView rcvSelect;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Adapter for the filter panel. It is rebuilt by initPop each time the category or sort panel
     * is opened.
     */
    private BaseAdapter<String> mSelectAdapter;
    private List<String> mSelectDatas;
    /**
     * Index of the highlighted row in the filter panel. Both panels share it, so each open
     * recomputes it from the current selection.
     */
    private int selectPosition = 0;

    private BaseAdapter<BeautyPersonInfoBean> mAdapter;
    private List<BeautyPersonInfoBean> mDataLists;
    /**
     * Shared request state: page, page size, keyword, category id and sort type. It persists
     * across reloads, so a new keyword keeps the chosen filters. It is null until obtainData runs.
     */
    private PersonPageReqModel mReqModel;

    public static BeautySearchPersonFagment newInstance() {
        BeautySearchPersonFagment fragment = new BeautySearchPersonFagment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Calls before obtainData are ignored because there is no request model yet. After that, the
     * keyword is stored and the list reloads from page 1.
     */
    public void setSearchKeyWord(String keyWord){
        if(mReqModel!=null){
            mReqModel.setBeauName(keyWord);
            loadData(true);
        }
    }

    @Override
    protected boolean initView(@Nullable Bundle bundle) {

        // Pull-to-refresh reloads from page 1, while load-more fetches the next page. Auto
        // load-more is off, so the next page is only requested through the load-more gesture.
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        setLoadMoreListener(new OnLoadMoreListener(){
            @Override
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
        // The reload callback of the load-state view also restarts from page 1.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        initRecycleView();
        return false;
    }

    private void initRecycleView() {
        // The list is passed to the adapter once and afterwards only mutated in place. Replacing
        // it would detach it from mAdapter.
        mDataLists=new ArrayList<>();
        mAdapter=new BaseAdapter<BeautyPersonInfoBean>(mDataLists,R.layout.adapter_beauty_person_search) {
            @Override
            protected void convert(BaseHolder holder, BeautyPersonInfoBean data) {
                ImageHelper.obtainImage(BeautySearchPersonFagment.this.getContext(),data.getBeauPhoto(),(TTImageView) holder.getView(R.id.iv_head));
                holder.setVisible(R.id.iv_publicActivity,data.getPublicActivity()==1);
                holder.setText(R.id.tv_name,data.getBeauName());
                holder.setText(R.id.tv_store_name,data.getStoreName());
                BaseRatingBar rb_store = holder.getView(R.id.rb_store);
                rb_store.setRating(data.getStar());
                MrbStringFormatTextView tv_service_number = holder.getView(R.id.tv_service_number);
                tv_service_number.setTexts(data.getNiceCommRate(),data.getSeverNum());
                MrbTagTextView tv_type = holder.getView(R.id.tv_type);
                tv_type.setType(data.getStoreLabel());

                // Each row holds a horizontal list of the beautician's projects. Its adapter is
                // created only the first time this row view is bound, and reused when the view is
                // recycled for another beautician.
                RecyclerView rcv = holder.getView(R.id.rcv);
                List<StoreProjectEntity> projects = data.getProjects();
                if (projects!=null&&projects.size()>0){
                    rcv.setVisibility(View.VISIBLE);
                    BaseAdapter<StoreProjectEntity> projectAdapter = (BaseAdapter<StoreProjectEntity>) rcv.getAdapter();
                    if (projectAdapter==null){
                        projectAdapter=initItemAdapter(new ArrayList<StoreProjectEntity>());
                        LinearLayoutManager manager = new LinearLayoutManager(getContextActivity());
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rcv.setLayoutManager(manager);
                        LineItemDecoration itemDecoration = new LineItemDecoration(10);
                        rcv.removeItemDecoration(itemDecoration);
                        rcv.addItemDecoration(itemDecoration);
                        rcv.setAdapter(projectAdapter);
                    }
                    // The reused adapter's list is cleared before the new projects are added, so a
                    // recycled row never shows the previous beautician's projects. For example, a
                    // row that held 3 projects and is rebound with 1 ends up with exactly 1.
                    List<StoreProjectEntity> infos = projectAdapter.getInfos();
                    infos.clear();
                    infos.addAll(projects);
                    projectAdapter.notifyDataSetChanged();
                }else {
                    rcv.setVisibility(View.GONE);
                }
            }
        };
        // A row tap opens the beautician's home page, keyed by the beautician code.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<BeautyPersonInfoBean>() {
            @Override
            public void onItemClick(View view, int viewType, BeautyPersonInfoBean data, int position) {
                ARouter.getInstance().build("/beautysalon/personhome")
                        .withString("beauCode",data.getBeauticianCode())
                        .navigation();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void obtainData() {
        // A page size of 20 here matches the "fewer than 20" end-of-data check in showContent. The
        // two must change together.
        mReqModel = new PersonPageReqModel();
        mReqModel.setPage(1);
        mReqModel.setSize(20);

        loadData(true);
        // Category entries reach the filter panel through showParentServerType.
        getPresenter().getProjectCategory();
    }

    @Override
    public BeautySalonSearchContract.Presenter createPresenter() {
        return new BeautySalonSearchContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beauty_search_person;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // A loading state is shown only for page-1 loads. Load-more relies on the refresh layout's
        // own footer.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        //把数据设置给适配器
        List<BeautyPersonInfoBean> dataList = (List<BeautyPersonInfoBean>) data;
        // A null result on a page-1 load switches the load-state view and leaves the current list
        // and refresh layout untouched.
        if (pullToRefresh&&dataList == null) {
            showLoadWithConvertor(2);
        } else {
            // A page-1 result replaces the list, and a load-more result is appended. The third
            // finish argument marks "no more data" when the page came back short. For example, 20
            // rows on refresh leave load-more enabled. A following page of 7 rows finishes
            // load-more with no more data, and the list then holds 27.
            if (pullToRefresh) {
                mDataLists.clear();
                refreshLayout.finishRefresh(0, true, Boolean.valueOf(dataList.size()<20));
            } else {
                refreshLayout.finishLoadMore(0, true,dataList.size()<20);
            }
            mDataLists.addAll(dataList);
            mAdapter.notifyDataSetChanged();
            // The load-state view is chosen by the combined list size, not the size of the latest
            // page.
            if (mDataLists.size()==0) {
                showLoadWithConvertor(2);
            } else {
                showLoadWithConvertor(4);
            }
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        // Errors during load-more step the page back and finish load-more without touching the list.
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        } else {
            // For example, a load-more that asked for page 3 and failed sets the page back to 2.
            // The next load-more then requests page 3 again instead of skipping it.
            mReqModel.setPage(mReqModel.getPage()-1);
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The page is advanced before the request is sent. showError undoes that step if a
        // load-more fails.
        if (pullToRefresh){
            mReqModel.setPage(1);
        }else {
            mReqModel.setPage(mReqModel.getPage()+1);
        }
        getPresenter().getBeauticiansByPage(pullToRefresh,mReqModel);
        // Any reload closes the filter panel, including one triggered by picking a filter item.
        updateSelectPopStatus(false);
    }

    private BaseAdapter<StoreProjectEntity> initItemAdapter(List<StoreProjectEntity> data) {
        return new ProjectAdapter(data, R.layout.adapter_super_brand_top_project_item);
    }

    /**
     * Adapter for the project strip inside each beautician row. It shows name, formatted sale
     * price and icon, and always hides the old-price view.
     */
    private class ProjectAdapter extends BaseAdapter<StoreProjectEntity> {


        ProjectAdapter(List<StoreProjectEntity> data, int dataBindingLayoutId) {
            super(data, dataBindingLayoutId);
        }

        @Override
        protected void convert(BaseHolder holder, StoreProjectEntity data) {
            holder.setText(R.id.tv_name, data.getProjectName())
                    .setText(R.id.tv_money, StringFormatUtils.formatYuan(data.getSalePrice()))
                    .setVisible(R.id.tv_old_money,false);
            ImageHelper.obtainImage(holder.getItemView().getContext(),data.getIcon(),(TTImageView) holder.getView(R.id.iv_image));
            holder.getItemView().setOnClickListener(new ItemClickListener(data));

        }

        /**
         * Holds the project that was bound at the time, so a tap opens that project's detail page
         * by its id.
         */
        private class ItemClickListener implements View.OnClickListener {
            private final StoreProjectEntity entity;

            public ItemClickListener(StoreProjectEntity data) {
                this.entity = data;
            }

            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/project/detail")
                        .withInt("projectId",entity.getId()).navigation();
            }
        }
    }

    /**
     * The category header toggles the category panel, and the sort header toggles the sort panel.
     */
    @OnClick({R.id.tv_all, R.id.tv_sort, R.id.fl_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                showStoreTypePop();
                break;
            case R.id.tv_sort:
                showStoreSortPop();
                break;
            default:
        }
    }

    /**
     * Creates a new list and adapter every time either panel opens. Earlier selections survive
     * only through the selected-entity fields, not through this adapter.
     */
    private void initPop() {
        rcvSelect.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        mSelectDatas = new ArrayList<>();
        mSelectAdapter = new BaseAdapter<String>(mSelectDatas, R.layout.adapter_select_pop_item) {
            @Override
            protected void convert(BaseHolder holder, String data) {
                if (holder.getAdapterPosition() == selectPosition) {
                    holder.setText(R.id.tv_name, data)
                            .setTextColor(R.id.tv_name, R.color.text_orange);
                } else {
                    holder.setText(R.id.tv_name, data)
                            .setTextColor(R.id.tv_name, R.color.text_title_black);
                }
            }
        };
        mSelectAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The tapped index is written into the shared selectPosition before the reload, so
                // the highlight follows the tap.
                selectPosition = position;
                if (mPopType == POP_TYPE) {
                    mParentServerTypeEntitySelect = mParentServerTypeEntitys.get(position);

                    // The "全部" entry has id -1, and it clears the category filter by sending an
                    // empty server id. Any other entry sends its id as text. For example, id 5
                    // becomes "5".
                    mReqModel.setServerId(mParentServerTypeEntitySelect.getId() != -1 ? (mParentServerTypeEntitySelect.getId() + "") : "");
                    loadData(true);
                } else if (mPopType == POP_SORT) {
                    // Sort entries carry ids 2 and 3, and the id is sent as-is as the sort type.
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
        // Tapping the header of the panel that is already open closes it. Otherwise the panel
        // switches to categories and is filled with their names.
        if (mPopType == POP_TYPE && isShowSelectPop()) {
            updateSelectPopStatus(false);
        } else {
            mPopType = POP_TYPE;
            List<String> selectDatas = new ArrayList<>();
            for (int i = 0; i < mParentServerTypeEntitys.size(); i++) {
                selectDatas.add(mParentServerTypeEntitys.get(i).getName());
                // Entries are matched by id rather than by instance, so the highlight survives a
                // rebuild of the category list. If nothing matches, selectPosition keeps its
                // previous value.
                if (mParentServerTypeEntitySelect.getId()==mParentServerTypeEntitys.get(i).getId()){
                    selectPosition=i;
                }
            }
            updateSelectPopData(selectDatas);
            updateSelectPopStatus(true);
        }
    }

    private void showStoreSortPop() {
        initPop();
        initSortData();
        // Toggles the sort panel in the same way the category header toggles the category panel.
        if (mPopType == POP_SORT && isShowSelectPop()) {
            updateSelectPopStatus(false);
        } else {
            mPopType = POP_SORT;
            List<String> selectDatas = new ArrayList<>();
            for (int i = 0; i < mSortEntitys.size(); i++) {
                selectDatas.add(mSortEntitys.get(i).getName());
                if (mSortEntitys.get(i).getId()==mSortEntitySelect.getId()){
                    selectPosition=i;
                }
            }
            updateSelectPopData(selectDatas);
            updateSelectPopStatus(true);
        }
    }

    /**
     * mPopType starts at 0, which equals POP_TYPE. Both show methods still open their panel on the
     * first tap, because the panel starts out not shown.
     */
    private static final int POP_TYPE = 0;//美容院分类
    private static final int POP_SORT = 2;//排序
    private ParentServerTypeEntity mParentServerTypeEntitySelect;
    private List<SortEntity> mSortEntitys;
    private SortEntity mSortEntitySelect;
    private List<ParentServerTypeEntity> mParentServerTypeEntitys;
    private int mPopType;

    @Override
    public void showParentServerType(List<ParentServerTypeEntity> entities) {
        // Setting the list to null forces initServerTypeData to build a fresh list. That list
        // starts with the "全部" entry and resets the selection to it. The received entries are then
        // appended after it. A null argument leaves only "全部".
        if (mParentServerTypeEntitys!=null) {
            mParentServerTypeEntitys.clear();
        }
        mParentServerTypeEntitys=null;
        initServerTypeData();
        if (entities!=null){
            mParentServerTypeEntitys.addAll(entities);
       }
    }

    /**
     * The list is built lazily, so it exists whether the sort-panel path or the presenter callback
     * reaches it first. Its first entry is always the "全部" item with id -1.
     */
    private void initServerTypeData() {
        if (mParentServerTypeEntitys == null) {
            mParentServerTypeEntitys = new ArrayList<>();
            ParentServerTypeEntity entity = new ParentServerTypeEntity();
            entity.setName("全部");
            entity.setId(-1);
            mParentServerTypeEntitys.add(entity);
            mParentServerTypeEntitySelect = entity;

        }
    }

    /**
     * Builds the two sort options once, with ids 2 and 3 in array order. The first option is the
     * default selection.
     */
    private void initSortData() {
        if (mSortEntitys == null) {
            mSortEntitys = new ArrayList<>();
            String sorts[] = {" 人气最高", "评分最高"};
            for (int i = 0; i < sorts.length; i++) {
                SortEntity entity = new SortEntity();
                entity.setId(i + 2);
                entity.setName(sorts[i]);
                mSortEntitys.add(entity);
            }
            mSortEntitySelect = mSortEntitys.get(0);
        }
    }

    private boolean isShowSelectPop() {
        // INVISIBLE also counts as shown. Only GONE counts as hidden.
        return flSelect.getVisibility()!=View.GONE;
    }

    private void updateSelectPopData(List<String> datas){
        mSelectDatas.clear();
        mSelectDatas.addAll(datas);
        mSelectAdapter.notifyDataSetChanged();
    }

    /**
     * Both headers are reset to the hint colour first. Then only the header of the open panel is
     * darkened, so at most one is highlighted.
     */
    private void updateSelectPopStatus(boolean isShow){
        tvAll.setTextColor(getResources().getColor(R.color.text_hint));
        tvSort.setTextColor(getResources().getColor(R.color.text_hint));
        if (isShow){
            flSelect.setVisibility(View.VISIBLE);
            if (mPopType==POP_TYPE){
                tvAll.setTextColor(getResources().getColor(R.color.text_title_black));
            }else if (mPopType==POP_SORT){
                tvSort.setTextColor(getResources().getColor(R.color.text_title_black));
            }
        }else {
            flSelect.setVisibility(View.GONE);
        }
    }


    //选择地址 重新请求数据
    @Subscribe(tags = {@Tag("BUS_TAG_SELECT_LOCATION")}, thread = EventThread.MAIN_THREAD)
    public void onSelectLocation(LocationModel locationModel){
        // A reload only happens once obtainData has created the request model. The location passed
        // in is not read here, so only the reload is triggered.
        if (locationModel!=null&&mReqModel!=null){
            loadData(true);
        }
    }

}
