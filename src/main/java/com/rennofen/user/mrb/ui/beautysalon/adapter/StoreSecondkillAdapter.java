/*
 * Feeds a RecyclerView under a StaggeredGridLayoutManager with home-style entries. Each entry's
 * type picks its row: 4 is a flash-sale list, 5 is a category tab bar, 6 is a store project card,
 * and any other type gets a placeholder layout. getItemViewType reads the type, onCreateViewHolder
 * inflates the layout for it, and bindDataForView casts the entry's payload to the model that type
 * expects. The tab row shares the selected index, the TabLayout and a passive-selection flag with
 * setTabPosition, so outside code can move the selection without it being posted back on the RxBus
 * channel.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.rennofen.user.mrb.entity.response.HomeEntity;
import com.rennofen.user.mrb.entity.response.ServerTypeEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.ui.main.adapter.HomeCenterAdapter;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hwangjr.rxbus.RxBus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreSecondkillAdapter extends RecyclerBaseAdapter<HomeEntity> {

    private static final String TAG = HomeCenterAdapter.class.getSimpleName();

    private int mWidth;
    /**
     * Edge length in pixels of each square project image, computed once in the constructor from
     * the screen width.
     */
    private int mImgWidth;

    //商品分类tab索引
    private int mTabPosition = 0;

    //是否是被动触发
    private boolean isPassiveSelect = false;

    /**
     * TabLayout from the most recent bind of the type 5 row; while it is null, setTabPosition only
     * stores the index.
     */
    private TabLayout mTabs;

    /**
     * Nested adapter created by the latest bind of the type 4 row and replaced on every rebind;
     * ClearView reaches only this one.
     */
    private StoreSecondkillItemAdapter secondkillAdapter;

    public StoreSecondkillAdapter(@NonNull Context context, @NonNull List<HomeEntity> dataList) {
        super(context, dataList);
        getCurrentWidth();
    }

    /**
     * 获取当前屏幕宽度
     */
    private void getCurrentWidth() {
        mWidth = ScreenUtils.getScreenWidth();
        // For example, a 1080 px screen where dp2px(24) gives 72 yields (1080 - 72 - 4) / 2 = 502
        // px.
        mImgWidth = (mWidth - SizeUtils.dp2px(24) - 4) / 2;

    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem;
        // 4: 秒杀列表, 5: 分类tab, 6: 门店项目
        switch (viewType) {
            case 4:
                viewItem = LayoutInflater.from(getContext()).inflate(R.layout.adapter_store_secondkill_list, parent, false);
                break;
            case 5:
                viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_secondkill_service_type, parent, false);
                break;
            case 6:
                viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_home_project, parent, false);
                break;
            default:
                viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_place, parent, false);
                break;
        }

        return new BaseHolder(viewItem);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list, or a position past the end of the list, falls back to the base adapter's
        // view type.
        if (CollectionUtils.isEmpty(getDataList()) || position >= getDataList().size()) {
            return super.getItemViewType(position);
        }
        // The entry type is the view type, so onCreateViewHolder and bindDataForView switch on the
        // same numbers.
        return getDataList().get(position).getType();
    }

    @Override
    protected void bindDataForView(BaseHolder holder, HomeEntity entity, int position) {
        // A null entry binds nothing, so a recycled view keeps whatever it last showed.
        if (entity == null) {
            return;
        }
        switch (entity.getType()) {
            case 6:
                // The payload cast depends on the type: a type 6 entry must carry a
                // StoreProjectEntity, type 4 a list of SecondkillProjectModel and type 5 a list of
                // ServerTypeEntity, otherwise a ClassCastException is thrown.
                initStoreProject(holder, (StoreProjectEntity) entity.getObj());
                break;
            case 4:
                setHeadFullSpan(holder);
                initSecondkill(holder, (List) entity.getObj());
                break;
            case 5:
                setHeadFullSpan(holder);
                List<ServerTypeEntity> mTabsList = (List<ServerTypeEntity>) entity.getObj();
                //分类tab选项卡
                initCategoryTab(holder, mTabsList);
                break;
            default:
                break;
        }
    }

    /**
     * 设置头部
     *
     * @param holder
     */
    private void setHeadFullSpan(BaseHolder holder) {
        // The cast requires the item's layout params to come from a StaggeredGridLayoutManager;
        // under any other layout manager this line throws.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.getItemView().getLayoutParams();
        layoutParams.setFullSpan(true);
    }

    /**
     * 分类导航栏
     *
     * @param holder
     * @param serverTypeList
     */
    private void initCategoryTab(BaseHolder holder, List<ServerTypeEntity> serverTypeList) {
        TabLayout mTabs = holder.getView(R.id.tabs);
        this.mTabs = mTabs;
        // Old listeners are cleared and the new listener is added only after the tabs are rebuilt.
        // Because of this, listeners do not pile up across rebinds, and the automatic selection
        // while tabs are added is never posted to the bus.
        mTabs.clearOnTabSelectedListeners();
        mTabs.removeAllTabs();
        // When mTabPosition is not a valid index into serverTypeList, or its entry is null, no tab
        // is highlighted here. The tab to highlight is matched by id because null entries are
        // skipped, so tab indexes can differ from list indexes.
        ServerTypeEntity currTab = mTabPosition >= 0 && mTabPosition < serverTypeList.size() ? serverTypeList.get(mTabPosition) : null;
        // Null entries get no tab, so a tab's index is its list index minus the number of nulls
        // before it.
        for (ServerTypeEntity tabsBean : serverTypeList) {
            if (tabsBean == null) {
                continue;
            }
            TabLayout.Tab tab = mTabs.newTab();
            View inflate = View.inflate(getContext(), R.layout.custom_tab_category_store_secondkill, null);
            TextView mTextTab = inflate.findViewById(R.id.tv_service_name);
            ImageView mIvIndicator = inflate.findViewById(R.id.iv_indicator);
            mTextTab.setText(tabsBean.getName());
            if (currTab != null && tabsBean.getId() == currTab.getId()) {
                // Gives the stored tab the same selected look that onTabSelected applies, since
                // selections made while building the tabs reach no listener.
                mIvIndicator.setVisibility(View.VISIBLE);
                mTextTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab.select();
            }

            tab.setCustomView(inflate);
            mTabs.addTab(tab);
        }

        // Scrolls the strip, without animation, to the raw stored index rather than to the matched
        // tab.
        mTabs.setScrollPosition(mTabPosition, 0, false);

        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                TextView mTextTab = customView.findViewById(R.id.tv_service_name);
                ImageView mIvIndicator = customView.findViewById(R.id.iv_indicator);
                mIvIndicator.setVisibility(View.VISIBLE);
                mTextTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Storing the index lets the next rebind of this row highlight the same tab.
                mTabPosition = tab.getPosition();
                // setTabPosition raises isPassiveSelect around its programmatic select, so only
                // taps by the user are posted.
                if (!isPassiveSelect) {
                    //主动触发时发送选中位置
                    RxBus.get().post("BUS_TAG_HOME_TAB", String.valueOf(mTabPosition));
                }
                //用于恢复状态
                isPassiveSelect = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                TextView mTextTab = customView.findViewById(R.id.tv_service_name);
                ImageView mIvIndicator = customView.findViewById(R.id.iv_indicator);
                // Reverses the styling from onTabSelected so only one tab looks selected at a
                // time.
                mIvIndicator.setVisibility(View.GONE);
                mTextTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 商品
     *
     * @param holder
     * @param project
     */
    private void initStoreProject(BaseHolder holder, StoreProjectEntity project) {
        if (project == null) {
            return;
        }

        // The beauty-box badge follows the boolean flag, and the activity badge shows only when
        // getPublicActivity() equals 1.
        holder.setVisible(R.id.iv_beauty_box_tag, project.isBeautBox());
        holder.setVisible(R.id.iv_publicActivity, project.getPublicActivity() == 1);
        TTImageView ivProjectImage = holder.getView(R.id.iv_project_image);
        // Requests the icon at mImgWidth by mImgWidth, which matches the square size computed from
        // the screen width.
        ImageHelper.obtainImage(getContext(), project.getIcon(), ivProjectImage, mImgWidth, mImgWidth);
        //项目描述
        holder.setText(R.id.tv_project_desc, project.getSubTitle());
        //售价
        holder.setText(R.id.tv_project_price, StringFormatUtils.formatNumber(project.getSalePrice()));
        //原售价
        holder.setText(R.id.tv_project_original_price, StringFormatUtils.strikethroughYuan(project.getOriginalPrice()));

        //项目名称
        StringFormatUtils.showTypeTag(project.getLabelType(), project.getProjectName(), (TextView) holder.getView(R.id.tv_project_name));
        //距离
        holder.setText(R.id.tv_distance, "<" + project.getDistance() + "km");

        TagFlowLayout mTagLayout = holder.getView(R.id.flowlayout_tag);
        // Rebuilt on each bind and holding at most the door-service tag; when it is empty, the
        // flow layout is hidden.
        List<String> mList = new ArrayList<>();
        if (project.isDoorServer()) {
            mList.add("可上门");
        }

        mTagLayout.setVisibility(CollectionUtils.isEmpty(mList) ? View.GONE : View.VISIBLE);
        // A new TagAdapter on every bind replaces the tags of any project previously shown in this
        // recycled view.
        mTagLayout.setAdapter(new TagAdapter<String>(mList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.adp_project_detail_tag, parent, false);
                TextView mTvTag = inflate.findViewById(R.id.tv_tag);
                mTvTag.setText(s);
                return inflate;
            }
        });


        //item点击事件
        holder.getItemView().setOnClickListener(v -> ARouter
                .getInstance()
                .build("/project/detail")
                .withInt("projectId", project.getId())
                .navigation());
    }

    /**
     * 初始化秒杀专区
     *
     * @param holder
     * @param dataList
     */
    private void initSecondkill(BaseHolder holder, List<SecondkillProjectModel> dataList) {
        MyRecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // The nested list gets a new adapter and layout manager on every bind, and the field keeps
        // only the newest adapter.
        secondkillAdapter = new StoreSecondkillItemAdapter(getContext(), dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(secondkillAdapter);
    }

    /**
     * Does nothing until a type 4 row has been bound, and clears only the adapter from that row's
     * latest bind.
     */
    public void ClearView() {
        if (secondkillAdapter != null) {
            secondkillAdapter.ClearView();
        }
    }

    public void setTabPosition(int tabPosition) {
        // The index is stored even before the tab bar exists, and initCategoryTab uses it the next
        // time it builds the tabs.
        this.mTabPosition = tabPosition;
        if (mTabs != null) {
            TabLayout.Tab mTab = mTabs.getTabAt(tabPosition);
            // The flag must be set before select() because onTabSelected runs inside that call and
            // reads it there.
            isPassiveSelect = true;      //设置被动触发
            if (mTab != null) {
                mTab.select();
            }
            // Resetting the flag here also covers the cases where no tab exists at that index or
            // the tab was already selected, where onTabSelected does not run to reset it.
            isPassiveSelect = false;
        }
    }
}
