/*
 * Binds the home feed, a list of HomeEntity rows whose type number picks both the row layout and
 * how the row's obj payload is cast and bound. getItemViewType hands the type to
 * onCreateViewHolder, then bindDataForView dispatches to one init method per type; every bound
 * type except 6 is stretched across the full width of a StaggeredGridLayoutManager. The adapter
 * keeps state across binds: the first navigation and store-title views with their positions, the
 * current category TabLayout and selected tab index, and the latest countdown view. Tab changes
 * travel both ways over RxBus: user selections are posted out, while setTabPosition selects a tab
 * without posting.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.beantySalon.SecondListModel;
import com.rennofen.user.mrb.entity.response.HomeEntity;
import com.rennofen.user.mrb.entity.response.HomeIndexEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.utils.LinkJumper;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.CountDownView;
import com.rennofen.user.mrb.widgets.CustomizeTab;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.rennofen.user.mrb.widgets.imageCycle.DefaultTransformer;
import com.rennofen.user.mrb.widgets.imageCycle.ImageCycleView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.hwangjr.rxbus.RxBus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeCenterAdapter extends RecyclerBaseAdapter<HomeEntity> {
    private static final String TAG = "HomeCenterAdapter";
    /**
     * Countdown of the most recently bound type 7 row; each bind replaces it, so ClearView can
     * only reach this latest one.
     */
    CountDownView mCountDownStart;
    /**
     * TabLayout from the latest type 5 bind; while it is null, setTabPosition only records the
     * index.
     */
    private TabLayout mTabs;
    /**
     * Index of the selected category tab; it survives rebinds so initCategoryTab can restore the
     * selection, and it is the value posted on BUS_TAG_HOME_TAB.
     */
    private int mTabPosition = 0;
    /**
     * Raised by setTabPosition just before a programmatic select so onTabSelected skips posting;
     * onTabSelected lowers it again.
     */
    private boolean isPassiveSelect = false;

    private int mWidth;
    /**
     * Side of the square type 6 project image, computed once in the constructor.
     */
    private int mImgWidth;

    public HomeCenterAdapter(@NonNull Context context, @NonNull List<HomeEntity> dataList) {
        super(context, dataList);
        getCurrentWidth();
    }

    /**
     * 获取手机屏幕的宽度，计算图片宽度
     */
    private void getCurrentWidth() {
        // 当前屏幕宽度
        mWidth = ScreenUtils.getScreenWidth();
        int size = SizeUtils.dp2px(24.0F);
        // Two images share the screen width minus 24dp and 4px; e.g. a 1080px screen at density 3
        // gives (1080 - 72 - 4) / 2 = 502px.
        mImgWidth = (mWidth - size - 4) / 2;
    }

    @Override
    @NonNull
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType is the HomeEntity type from getItemViewType; 1 to 7 each have a layout,
        // anything else gets item_place, which bindDataForView leaves unbound.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_banner, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_nav, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_module_a, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_store, parent, false);
                break;
            case 5:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_service_type, parent, false);
                break;
            case 6:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_project, parent, false);
                break;
            case 7:
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_secondkill, parent, false);
                break;
            default:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_place, parent, false);
                break;
        }
        return new BaseHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list or a position past the data falls back to the base adapter's view type
        // instead of reading an entity.
        if (CollectionUtils.isEmpty(this.getDataList()) || position >= getDataList().size()) {
            return super.getItemViewType(position);
        }
        int item_type = getDataList().get(position).getType();
        return item_type;
    }

    @Override
    protected void bindDataForView(BaseHolder holder, HomeEntity entity, int position) {
        // A null row binds nothing and keeps whatever the recycled holder last showed.
        if (entity == null)
            return;
        // Each case casts getObj() to the payload its type carries; an obj that does not match its
        // type fails with ClassCastException.
        switch (entity.getType()) {
            case 1:
                setHeadFullSpan(holder);
                initBanners(holder, (List<HomeIndexEntity.BannerBean>) entity.getObj());
                break;
            case 2:
                setHeadFullSpan(holder);
                // The position is recorded only until initNav, called next, captures guide1, so
                // guide1_position stays the row where guide1 was taken.
                if (guide1 == null)
                    guide1_position = position;
                initNav(holder, (List<HomeIndexEntity.NavBean>) entity.getObj());
                break;
            case 3:
                setHeadFullSpan(holder);
                initModuleA(holder, (List<HomeIndexEntity.ModuleABean>) entity.getObj());
                break;
            case 4:
                setHeadFullSpan(holder);
                // Same pattern as guide1: the position freezes once initStore captures guide2.
                if(null == guide2)
                    guide2_position = position;
                initStore(holder, (List<HomeIndexEntity.DistrictsBean>) entity.getObj());
                break;
            case 5:
                setHeadFullSpan(holder);
                initCategoryTab(holder, (List<ParentServerTypeEntity>) entity.getObj());
                break;
            case 6:
                // Type 6 rows keep a single span, unlike every other bound type in this switch.
                initStoreProject(holder, (StoreProjectEntity) entity.getObj());
                break;
            case 7:
                setHeadFullSpan(holder);
                initSecondkill(holder, (SecondListModel) entity.getObj());
                break;
            default:
                break;
        }
    }

    /**
     * Assumes the item's layout params come from a StaggeredGridLayoutManager; under another
     * layout manager this cast throws.
     */
    private void setHeadFullSpan(BaseHolder holder) {
        ((StaggeredGridLayoutManager.LayoutParams) holder.getItemView().getLayoutParams()).setFullSpan(true);
    }

    /**
     * 初始化banner
     *
     * @param holder
     * @param banners
     */
    private void initBanners(BaseHolder holder, final List<HomeIndexEntity.BannerBean> banners) {
        // 显示 Banner 图片
        final ImageCycleView banner = holder.getView(R.id.icv_home_banner);
        int size = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15.0F) * 2;
        // Height is the banner width over 3.3, where width is the screen minus 15dp per side; e.g.
        // 1080px at density 3 gives (1080 - 90) / 3.3 = 300px.
        int height = (int) (size / 3.3);
        // New FrameLayout params replace the old ones on every bind; being margin params, they
        // always take the branch below that sets 15dp side and 20dp bottom margins.
        banner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        if (banner.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) banner.getLayoutParams()).setMargins(SizeUtils.dp2px(15.0F), 0, SizeUtils.dp2px(15.0F), SizeUtils.dp2px(20.0F));
            banner.requestLayout();
        }

        // Sizing above still runs for a null or empty list; only image binding is skipped.
        if (CollectionUtils.isEmpty(banners)) {
            return;
        }
        // 加载图片集
        ArrayList<String> imageUrls = new ArrayList<>();
        for (HomeIndexEntity.BannerBean banner1 : banners) {
            imageUrls.add(banner1.getImageUrl());
        }
        // 正常显示的效果 并且开启Banner自动轮播切换
        boolean autoScrollEnable;
        banner.getViewPager().setPageTransformer(false, new DefaultTransformer());
        // With one banner there is nothing to cycle, so auto scroll and the indicator are turned
        // off and startImageCycle is not called.
        if (banners.size() <= 1) {
            autoScrollEnable = false;
            banner.setIsAutoScrollEnable(autoScrollEnable);
            banner.isShowIndicator(false);
        } else {
            autoScrollEnable = true;
            banner.setIsAutoScrollEnable(autoScrollEnable);
            banner.isShowIndicator(true);
            banner.setStayDuration(4000);
            banner.setAutoScrollDuration(500);
            banner.startImageCycle();
        }
        banner.bind(autoScrollEnable, imageUrls, new ImageCycleView.ImageCycleViewListener<TTImageView>() {

            @Override
            public void onImageClick(int position, int value, final TTImageView imageView) {
                // The click position is used directly as an index into banners, so it must follow
                // the imageUrls order built above.
                HomeIndexEntity.BannerBean bannerBean = banners.get(position);
                if (bannerBean == null)
                    return;
                LinkJumper.jumpToBanner(getContext(), bannerBean);
            }

            @Override
            public TTImageView getView() {
                final TTImageView imageView = new TTImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }

            @Override
            public void onPageSelected(int newPosition) {

            }

            @Override
            public void onScrolledBackground(int bg) {

            }

            @Override
            public void displayImage(String url, TTImageView imageView, int height) {
                ImageHelper.obtainImage(getContext(), url, imageView);
            }
        });

    }

    /**
     * 初始化服务分类导航栏
     *
     * @param holder
     * @param navBeans
     */
    public View guide1;
    /**
     * guide1 and this position hold the first navigation view bound and its row; they are set only
     * once within this adapter.
     */
    public int guide1_position;
    private void initNav(BaseHolder holder, final List<HomeIndexEntity.NavBean> navBeans) {
        CustomizeTab view = holder.getView(R.id.customize_tab);
        // Captured before the empty check, so guide1 is set even when that first navigation row is
        // hidden.
        if (null == guide1)
            guide1 = view;
        if (CollectionUtils.isEmpty(navBeans)) {
            view.setVisibility(View.GONE);
            return;
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view.setView(navBeans);
        view.setOnItemClickListener(new CustomizeTab.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position is used directly as an index into navBeans.
                HomeIndexEntity.NavBean nb = navBeans.get(position);
                if (nb == null)
                    return;
                LinkJumper.openLink(getContext(), nb.getAction(), nb.getAndroidValue(), nb.getTitle());
            }
        });
    }

    /**
     * 初始化单冲图片
     *
     * @param holder
     * @param list
     */
    private void initModuleA(BaseHolder holder, final List<HomeIndexEntity.ModuleABean> list) {
        // An empty list returns before touching the views, leaving both image slots as the
        // recycled holder last had them.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        TTImageView left = holder.getView(R.id.img_single_1);
        TTImageView right = holder.getView(R.id.img_single_2);

        List<TTImageView> views = new ArrayList<>();
        // 添加到 view 数组中
        views.add(left);
        views.add(right);
        // 计算宽度 减去padding 宽度
        int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(35.0F);
        // 宽度平摊
        width = width / 2;
        // 计算高度
        final int height = width / 2;

        // 最多显示两张图片
        int size = list.size();
        if (size > 2) {
            size = 2;
        }
        // 显示图片
        for (int i = 0; i < size; i++) {
            final HomeIndexEntity.ModuleABean b = list.get(i);
            // A null entry ends the loop, so a null first item leaves both slots unbound.
            if (b == null)
                return;
            // Bean i goes to view i: the first bean to img_single_1, the second to img_single_2,
            // each with its own click listener.
            TTImageView view = views.get(i);

            ImageHelper.obtainImage(getContext(), b.getImageUrl(), view, width, height);
            // 设置点击事件
            view.setOnClickListener(new ModuleAClickListener(this, b));
        }
    }

    /**
     * 初始化门店
     *
     * @param holder
     * @param projectCards
     */
    public View guide2;
    /**
     * guide2 and this position record the first store-title view and its row, set once like
     * guide1.
     */
    public int guide2_position;
    private void initStore(BaseHolder holder, List<HomeIndexEntity.DistrictsBean> projectCards) {
        // 设置门店位置
        if(null == guide2) {
            guide2 = holder.getView(R.id.tv_store_title);
            // The highlight event is posted once per adapter, on the bind that first captures
            // guide2.
            RxBus.get().post("BUS_HOME_SECONDKILL_SHOWHIGHLIGHT","");
        }
        LinearLayout ll_store = holder.getView(R.id.ll_store);
        // The store header opens the "/beautysalon/search" route through SearchClickListener.
        ll_store.setOnClickListener(new SearchClickListener(this));

        RecyclerView recyclerView = holder.getView(R.id.rv_home_store);
        if (CollectionUtils.isEmpty(projectCards)) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // A new HomeStoreAdapter is created on every bind; nested scrolling is off so the
            // horizontal list takes no part in nested scrolling with the outer feed.
            HomeStoreAdapter adapter = new HomeStoreAdapter(getContext(), projectCards);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * 初始化分类导航
     *
     * @param holder
     * @param services
     */
    private void initCategoryTab(BaseHolder holder, final List<ParentServerTypeEntity> services) {
        // setTabPosition acts on this TabLayout, the one from the latest bind.
        mTabs = holder.getView(R.id.tabs);
        // Removing the old listener before rebuilding keeps tab removal and re-adding from firing
        // it, and stops listeners piling up across binds.
        mTabs.clearOnTabSelectedListeners();

        mTabs.removeAllTabs();
        // The selected id is read from services at mTabPosition; with fewer entries no tab is
        // marked.
        ParentServerTypeEntity selected = mTabPosition < services.size() ? services.get(mTabPosition) : null;
        // services must not be null. Null entries get no tab, so after one, tab positions no
        // longer equal indices into services.
        for (ParentServerTypeEntity parentServerTypeEntity : services) {
            if (parentServerTypeEntity == null)
                continue;
            TabLayout.Tab tab = mTabs.newTab();
            View indicator = View.inflate(getContext(), R.layout.custom_tab_category, null);
            TextView serviceName = indicator.findViewById(R.id.tv_service_name);
            ImageView ivIndicator = indicator.findViewById(R.id.iv_indicator);
            serviceName.setText(parentServerTypeEntity.getName());
            if (selected != null && parentServerTypeEntity.getId() == selected.getId()) {
                ivIndicator.setVisibility(View.VISIBLE);
                serviceName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab.select();
            }
            tab.setCustomView(indicator);
            mTabs.addTab(tab);

        }
        // Scrolls the strip to the restored tab without animation.
        mTabs.setScrollPosition(mTabPosition, 0, false);
        // Added only after the rebuild, so restoring the selection above posts no bus event.
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null)
                    return;
                TextView serviceName = customView.findViewById(R.id.tv_service_name);
                ImageView ivIndicator = customView.findViewById(R.id.iv_indicator);
                ivIndicator.setVisibility(View.VISIBLE);
                serviceName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // Stored so the next rebind restores this tab; a user tap then posts it as a
                // string, e.g. the third tab sends "2".
                mTabPosition = tab.getPosition();
                if(!isPassiveSelect)
                    RxBus.get().post("BUS_TAG_HOME_TAB", String.valueOf(mTabPosition));

                // Resetting here makes one setTabPosition call silence exactly one selection.
                isPassiveSelect = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null)
                    return;
                TextView serviceName = customView.findViewById(R.id.tv_service_name);
                ImageView ivIndicator = customView.findViewById(R.id.iv_indicator);
                ivIndicator.setVisibility(View.GONE);
                serviceName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The icon beside the tabs opens the category page via CategoryMoreClickListener.
        holder.getView(R.id.iv_category_more).setOnClickListener(new CategoryMoreClickListener(this));

    }

    /**
     * 初始化单个商品
     *
     * @param holder
     * @param projectCard
     */
    private void initStoreProject(BaseHolder holder, final StoreProjectEntity projectCard) {
        // A null payload returns early and keeps whatever the recycled holder last showed.
        if (projectCard == null)
            return;
        // 美体盒子标签
        holder.setVisible(R.id.iv_beauty_box_tag, projectCard.isBeautBox());

        // 是否有公测
        int publicActivity = projectCard.getPublicActivity();
        // Only the value 1 shows the public-activity badge; any other value hides it.
        holder.setVisible(R.id.iv_publicActivity, publicActivity == 1);
        //图片
        ImageHelper.obtainImage(getContext(), projectCard.getIcon(), holder.getView(R.id.iv_project_image), mImgWidth, mImgWidth);
        // 显示的信息
        holder.setText(R.id.tv_project_desc, projectCard.getSubTitle());
        holder.setText(R.id.tv_project_price, StringFormatUtils.formatNumber(projectCard.getSalePrice()));// 现价
        holder.setText(R.id.tv_project_original_price, StringFormatUtils.strikethroughYuan(projectCard.getOriginalPrice()));// 原价

        StringFormatUtils.showTypeTag(projectCard.getLabelType(), projectCard.getProjectName(), holder.getView(R.id.tv_project_name));

        // The distance is shown as given, e.g. 1.5 becomes "<1.5km".
        holder.setText(R.id.tv_distance, "<" + projectCard.getDistance() + "km");
        //标签
        TagFlowLayout flowlayout_tag = holder.getView(R.id.flowlayout_tag);
        // Only the door-service flag adds a tag, so the list holds zero or one entry and the flow
        // layout hides when it is empty.
        List<String> tags = new ArrayList<>();
        if (projectCard.isDoorServer()) {
            tags.add("可上门");
        }
        flowlayout_tag.setVisibility(CollectionUtils.isEmpty(tags) ? View.GONE : View.VISIBLE);
        flowlayout_tag.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.adp_project_detail_tag, parent, false);
                ((TextView) view.findViewById(R.id.tv_tag)).setText(s);
                return view;
            }
        });
        // 跳转项目详情
        holder.getItemView().setOnClickListener(v ->
                ARouter.getInstance().build("/project/detail")
                        .withInt("projectId", projectCard.getId())
                        .navigation());
    }

    /**
     * 秒杀专场
     *
     * @param holder
     * @param secondListModel
     */
    private void initSecondkill(BaseHolder holder, SecondListModel secondListModel) {
        //状态（4-秒杀未开始；5-秒杀进行中）
        long intervalTime = TimeUtils.getTimeSpan(secondListModel.getTime().getEndTimeMillis(), secondListModel.getCurrentTimeMillis(), TimeConstants.MSEC);
        // getTime() must be non-null. intervalTime starts as the span between now and the end;
        // state 4 switches it to the span until the begin time, and a state other than 4 or 5
        // keeps the end span without setting the label.
        if (secondListModel.getTime().getState() == 4) {
            holder.setText(R.id.tv_seconds, "距本场开始");
            intervalTime = TimeUtils.getTimeSpan(secondListModel.getTime().getBeginTimeMillis(), secondListModel.getCurrentTimeMillis(), TimeConstants.MSEC);
        } else if (secondListModel.getTime().getState() == 5) {
            holder.setText(R.id.tv_seconds, "距本场结束");
        }
        // Replaces any earlier countdown reference, so ClearView can only cancel this row's timer.
        mCountDownStart = holder.getView(R.id.cd_seconds);
        mCountDownStart.setCountDownListener(new CountDownView.CountDownListener() {
            @Override
            public void onFinsh() {
                // On finish the row posts BUS_HOME_SECONDKILL_ONREFRESH with an empty payload.
                RxBus.get().post("BUS_HOME_SECONDKILL_ONREFRESH", "");
            }
        });
        // A span of zero or less hides the countdown and starts no timer.
        if (intervalTime > 0) {
            mCountDownStart.setVisibility(View.VISIBLE);
            mCountDownStart.timerStart(intervalTime);
        } else {
            mCountDownStart.setVisibility(View.GONE);
        }

        MyRecyclerView myRecyclerView = holder.getView(R.id.recyclerView);
        SecondkillAdapter s = new SecondkillAdapter(getContext(), secondListModel.getProjects(), secondListModel.getTime().getState());
        myRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        myRecyclerView.setAdapter(s);

        holder.getItemView().setOnClickListener(new SecondkillClickListener(this));
    }

    /*
     * 取消倒计时并移除监听
     */
    public void ClearView(){
        // Cancelling the timer and detaching its listener means a later finish can no longer post
        // the refresh event.
        if(null != mCountDownStart){
            mCountDownStart.timerCancel();
            mCountDownStart.setCountDownListener(null);
        }
    }

    /**
     * Stores the index even while no TabLayout is bound, so the next initCategoryTab bind selects
     * it.
     */
    public void setTabPosition(int tabPosition) {
        mTabPosition = tabPosition;
        if (mTabs != null) {
            TabLayout.Tab tabAt = mTabs.getTabAt(mTabPosition);
            // An already selected tab is skipped, which also avoids leaving isPassiveSelect raised
            // when no onTabSelected call would clear it.
            if (tabAt != null && !tabAt.isSelected()) {
                // Raised before select() so the resulting onTabSelected does not echo the index
                // back onto BUS_TAG_HOME_TAB.
                isPassiveSelect = true;
                tabAt.select();
            }
        }

    }

}
