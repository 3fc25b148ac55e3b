/*
 * Drives a store home page built from vlayout delegate sections: a header, a sticky tab bar, a
 * category chip row, beauticians, video posts, comments, a footer and a coupon card. The screen
 * implements View, and Presenter builds each section adapter. Each section's bind stores its
 * header, count and body views in presenter fields so later network results can update them.
 * getStoreDetail has to succeed first, because it fills mStoreInfoBean, and the project,
 * beautician, post, comment and coupon loaders all read the store code from it. Each loader adds
 * results to a list the presenter owns, refreshes the stored views and sets one of four empty
 * flags; when all four are set, the screen is told through notifyNull.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle.ResponeThrowable;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.http.RetrofitHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.constants.AppKeys;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.ServiceTypeEntity;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.order.CommentBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;
import com.rennofen.user.mrb.entity.store.StoreProjectQueryReqModel;
import com.rennofen.user.mrb.ui.beautysalon.activity.StoreCommentsActivity;
import com.rennofen.user.mrb.ui.beautysalon.adapter.CategroyAdapter;
import com.rennofen.user.mrb.ui.beautysalon.adapter.CommentImageSimpleAdapter;
import com.rennofen.user.mrb.ui.beautysalon.adapter.StoreCouponAdapter;
import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.rennofen.user.mrb.utils.NumberUtil;
import com.rennofen.user.mrb.widgets.AutoItemDecoration;
import com.rennofen.user.mrb.widgets.CountDownView;
import com.rennofen.user.mrb.widgets.DymicRatingBar;
import com.rennofen.user.mrb.widgets.SpaceItemDecoration;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Groups the screen interface and the presenter that feeds it, so both sides of the store home
 * page share one contract and one set of calls.
 */
public class BeautySalonMainContract {

    /**
     * Screen side of the contract. The presenter calls these from section binds and network
     * callbacks, and it also uses the context, lifecycle, error, toast and content calls that come
     * through LoadingView.
     */
    public interface View extends LoadingView {
        /**
         * Called with true when the sticky tab bar pins to the top of the list, and with false
         * when it unpins.
         */
        void setTitlebarStatus(boolean visibility);

        int getTitlebarHight();

        /**
         * Receives the bean that getStoreDetail has just stored in mStoreInfoBean, so the
         * presenter's loaders can already use its store code when this runs.
         */
        void showStoreInfo(StoreInfoBean storeInfoBean);

        /**
         * Receives the new collect state after a store collect request succeeds, which is the
         * opposite of the state that was sent in.
         */
        void showCollectResult(boolean isCollected);


        /**
         * Receives the project id and its new collect state after the matching row in the
         * presenter's project list has already been patched.
         */
        void showUpdateProject(int projectId, boolean isCollect);

        /**
         * Receives a delegate-adapter position rather than a tab index; a tab at index n asks for
         * position n + 2.
         */
        void smoothScrollToPosition(int position);

        /**
         * Called when all four section flags report empty. It is also called after a coupon is
         * received, so it is not used only for the empty case.
         */
        void notifyNull();
    }

    /**
     * Holds the section lists and the views captured during binding. Network results can arrive
     * before or after a section binds: the lists are updated either way, and the captured views
     * are changed only once they exist. Most update methods check those views for null, but
     * updateCouponLists requires the coupon card to be bound first.
     */
    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * Count labels captured by the beautician and post section binds; they stay null until
         * those sections bind, and the update methods skip them while null.
         */
        TextView mPersonNumsView, mtvDynamicNumsView;
        /**
         * Index of the tab the user last selected, written by the tab listener.
         */
        private int currPosition;
        TextView mCommentNumsView, tvSelectMore;
        /**
         * Section roots captured on each bind and shown or hidden by the update methods;
         * mCententView is the comment body, which is hidden and shown together with mCommentView.
         */
        android.view.View mPersonView, mDynamicView, mCommentView, mCententView;
        /**
         * Divider view of the coupon card. It is set when the card binds and toggled by
         * updateCouponLists.
         */
        public android.view.View coupon_view;
        ImageView mEmptyImageView;
        /**
         * Project query reused between calls, so the page number and the category filter carry
         * over to the next load. getStoreProject(boolean, int) builds it lazily.
         */
        private StoreProjectQueryReqModel mStoreProjectQueryReqModel;
        /**
         * Beautician query map. It is reused so that its page number can be incremented on each
         * load-more call.
         */
        private Map mStoreBeautyRequest;
        /**
         * Coupon query map. It keeps its size between calls, and its page is reset to 1 on every
         * load.
         */
        private Map mStoreCouponRequest;
        /**
         * Page of the comment query. It is reset to 1 on refresh and incremented by one on each
         * load-more call.
         */
        private int mCommentPage = 1;

        private TabLayout tabLayout;

        /**
         * Backing list shared with the coupon adapter. updateCouponLists replaces its contents in
         * place, so the adapter keeps seeing the same list object.
         */
        List<StoreCouponBean> mCouponInfoBeans = new ArrayList<>();

        StoreCouponAdapter mCouponAdapter;
        BaseAdapter<StoreProjectEntity> mProjectAdapter;

        BaseAdapter<String> mStoreCertificateAdapter;


        /**
         * Empty flags, one for each loaded section, set in that loader's onNext. isAllNull
         * combines them, and the tab bar hides itself when all four are true.
         */
        public boolean ProjectNull = false;
        public boolean BeauticianNull = false;
        public boolean DynamicNull = false;
        public boolean CommentNull = false;

        /**
         * Section lists owned by the presenter and handed to every new adapter. Adapters are
         * rebuilt on each bind, and because the list is shared, the rows already loaded survive
         * the rebuild.
         */
        List<StoreProjectEntity> mProjectDataLists = new ArrayList<>();
        private List<VideoEntity> mDynamicLists = new ArrayList<>();
        private List<BeautyPersonInfoBean> mPersonInfoBeans = new ArrayList<>();
        BaseAdapter<BeautyPersonInfoBean> mPersonAdapter;
        BaseAdapter<VideoEntity> mDynamicAdapter;
        BaseAdapter<CommentBean> mCommentAdapter;
        List<CommentBean> mCommentBeanLists = new ArrayList<>();


        /**
         * Total fields taken from the most recent page response of each section, kept apart from
         * the number of rows actually held.
         */
        int mPersonNums, mtvDynamicNums, mCommentNums;
        volatile int mCurServiceId;

        /**
         * True only when all four flags are set. A flag its loader has not set yet still reads
         * false, so a section that is still loading keeps this false.
         */
        public boolean isAllNull() {
            if (ProjectNull && BeauticianNull && DynamicNull && CommentNull) {
                return true;
            }
            return false;
        }

        /**
         * Header section bound from the bean passed in here rather than from mStoreInfoBean, so it
         * shows whatever bean the caller held when it built the adapters.
         */
        public BaseDelegateAdapter initTopAdapter(StoreInfoBean storeInfoBean) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            return new StoreHeaderAdapter(this, getView().getContextActivity(), helper, R.layout.layout_beauty_salon_home_top, 1, 1, storeInfoBean) {
                @Override
                public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // A null bean leaves the header layout exactly as inflated.
                    if (storeInfoBean == null) {
                        return;
                    }
                    holder.setImage(R.id.tv_store_icon, ImageHelper.transformWmk(storeInfoBean.getStoreHeadImage()));
                    // Appending an empty string turns a null name into the text null rather than
                    // passing null to setText.
                    holder.setText(R.id.tv_store_name, storeInfoBean.getStoreName() + "");
                    // Distance and district on one line; for example, a formatLocation result of
                    // 350 and a district name D give 350m | D.
                    holder.setText(R.id.tv_address, String.format("%sm | %s", NumberUtil.formatLocation(storeInfoBean.getLat(), storeInfoBean.getLng()), storeInfoBean.getDistrictName()));
                    holder.setText(R.id.tv_desc, storeInfoBean.getProjectTypes() + "");
                }
            };
        }

        /**
         * Set to true when the user picks a tab. The screen can read it here and clear it again
         * with setTabSelect.
         */
        public boolean isTabSelect() {
            return isTabSelect;
        }

        public void setTabSelect(boolean tabSelect) {
            isTabSelect = tabSelect;
        }

        private boolean isTabSelect = false;

        /**
         * Sticky tab bar whose titles come from datas. Selecting a tab asks the screen to scroll
         * to the matching section.
         */
        public DelegateAdapter.Adapter initTabAdapter(List<String> datas) {
            StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
            // Sticks at the start edge, so the bar pins to the top of the list once the list
            // scrolls past it.
            stickyLayoutHelper.setStickyStart(true);

            // The sticky callbacks drive the title bar: it is shown while the tab bar is pinned
            // and hidden when the bar unpins.
            stickyLayoutHelper.setStickyListener(new StickyLayoutHelper.StickyListener() {
                @Override
                public void onSticky(int pos, android.view.View view) {
                    /**吸顶后显示标题栏*/
                    getView().setTitlebarStatus(true);
                }

                @Override
                public void onUnSticky(int pos, android.view.View view) {
                    /**没法吸顶隐藏标题栏*/
                    getView().setTitlebarStatus(false);
                }
            });
            return new BaseDelegateAdapter<StoreInfoBean>(getView().getContextActivity(), stickyLayoutHelper, R.layout.adapter_beauty_salon_tab, 1, 2) {
                @Override
                public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    // With every section empty there is nothing to jump to, so the bar is hidden
                    // and no tabs are built.
                    if (isAllNull()) {
                        holder.getView(R.id.tablayout).setVisibility(android.view.View.GONE);
                        return;
                    }
                    // Kept so that updateTab can move the indicator later.
                    tabLayout = (TabLayout) holder.getView(R.id.tablayout);
                    // Tabs are built only once per TabLayout; without this check, every rebind
                    // would append another full set of tabs.
                    if (tabLayout.getTabCount() > 0) {
                        return;
                    }
                    for (int i = 0; i < datas.size(); i++) {
                        TabLayout.Tab tab = tabLayout.newTab().setText(datas.get(i));
                        // Only the first tab starts selected. The tabs are added before the
                        // listener is set, so this initial selection triggers no scroll.
                        if (i == 0)
                            tabLayout.addTab(tab, true);
                        else
                            tabLayout.addTab(tab, false);

                    }
                    // This setter keeps a single listener and replaces any earlier one.
                    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            currPosition = tab.getPosition();
                            isTabSelect = true;
                            // Offset by two delegate positions: tab 0 scrolls to position 2, and
                            // tab 1 scrolls to position 3.
                            getView().smoothScrollToPosition(currPosition + 2);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {

                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {

                        }
                    });
                }
            };
        }

        /**
         * Moves only the indicator. setScrollPosition does not select the tab, so onTabSelected
         * and its scroll do not fire, and the screen can call this while the list itself is
         * scrolling.
         */
        public void updateTab(int position) {
            if (tabLayout != null) {
                tabLayout.setScrollPosition(position, 0, true);
            }

        }

        /**
         * Category chip row with one chip per child service type, flattened across all parent
         * types in their order. Tapping a chip reloads the project list with the matching filter.
         */
        public DelegateAdapter.Adapter initTabItemAdapter(List<ParentServerTypeEntity> serviceTypes) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            return new ProjectCategoryAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_beauty_salon_tab_categray, 1, 3, serviceTypes) {
                @Override
                public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    RecyclerView childRecycler = holder.getView(R.id.recycler);
                    // Titles are rebuilt on every bind from the current children, so they follow
                    // any change to serviceTypes.
                    List<String> titles = new ArrayList<>();
                    for (ParentServerTypeEntity parentServerTypeEntity : serviceTypes) {
                        for (ServiceTypeEntity serviceTypeEntity : parentServerTypeEntity.getChild()) {
                            titles.add(serviceTypeEntity.getTitle());
                        }
                    }
                    CategroyAdapter adapter = new CategroyAdapter(titles);
                    // The anonymous manager always reports that horizontal scrolling is possible.
                    childRecycler.setLayoutManager(new LinearLayoutManager(getView().getContextActivity(), LinearLayoutManager.HORIZONTAL, false) {
                        @Override
                        public boolean canScrollHorizontally() {
                            return true;
                        }
                    });

                    // The RecyclerView is reused across binds, and adding the spacing only when
                    // none exists keeps the decorations from stacking.
                    if (childRecycler.getItemDecorationCount() == 0) {
                        childRecycler.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(8), SizeUtils.dp2px(4)));
                    }
                    childRecycler.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, android.view.View view, final int getPosition) {
                            // Index 0 clears every selection and then falls through to the
                            // unfiltered reload at the end.
                            if (getPosition == 0) {
                                for (ParentServerTypeEntity parentServerTypeEntity : serviceTypes) {
                                    for (ServiceTypeEntity serviceTypeEntity : parentServerTypeEntity.getChild()) {
                                        serviceTypeEntity.setSelect(false);
                                    }
                                }
                            } else {
                                // Other indexes are matched by counting children across parents
                                // from zero. With parents of 2 and 3 children, indexes 0 and 1
                                // fall in the first parent and 2 to 4 in the second, so index 3 is
                                // the second child of the second parent; that child's selection
                                // toggles and its server id is loaded.
                                int count = 0;
                                for (ParentServerTypeEntity parentServerTypeEntity : serviceTypes) {
                                    for (ServiceTypeEntity serviceTypeEntity : parentServerTypeEntity.getChild()) {
                                        if (getPosition == count) {
                                            serviceTypeEntity.setSelect(!serviceTypeEntity.isSelect());

                                            getStoreProject(true, serviceTypeEntity.getServerId());
                                            // Returns so that the unfiltered reload below runs
                                            // only for index 0 or for an index past the last
                                            // child.
                                            return;
                                        }
                                        count++;
                                    }
                                }
                            }
                            // A server id of 0 is stored as a null filter by getStoreProject,
                            // which gives the full project list.
                            getStoreProject(true, 0);
                        }
                    });
                }
            };
        }


        /**
         * 创建项目adapter
         */
        final void createProjectAdapter() {
            // Project rows over mProjectDataLists. Each row shows images, prices, a new-project
            // flag and collect state, and wires the buy, like and detail clicks.
            mProjectAdapter = new BaseAdapter<StoreProjectEntity>(mProjectDataLists, R.layout.adapter_beauty_store_home_project) {
                @Override
                protected void convert(BaseHolder helper, final StoreProjectEntity entity) {
                    // Position captured at bind time. The like click passes it on so that
                    // showUpdateProject can patch this row once the request succeeds.
                    final int position = helper.getAdapterPosition();
                    helper.setImage(R.id.ivProjectPic, entity.getProjectHeadImage());
                    helper.setText(R.id.tvProjectName, entity.getProjectName());

                    TextView tvPrice = helper.getView(R.id.tvPrice);
                    // Package price formatted without a currency prefix; the project price below
                    // gets one.
                    tvPrice.setText(NumberUtil.formatPrice("", String.valueOf(entity.getPkgPrice())));

                    // The package price is drawn struck through next to the project price.
                    tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    helper.setText(R.id.tvProjectPrice, NumberUtil.formatPrice("￥ ", String.valueOf(entity.getProjectPrice())));
                    // Only a value of 1 shows the new-project flag; any other value hides it.
                    if (entity.getIsNewProject() == 1) {
                        helper.setImage(R.id.ivIsNew, R.drawable.new_flag);
                        helper.setVisible(R.id.ivIsNew, true);

                    } else {
                        helper.setVisible(R.id.ivIsNew, false);
                    }

                    helper.getView(R.id.tv_buy).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            getView().showToast("购买" + entity.getProjectName());
                        }
                    });
                    // An isCollect value of 1 picks the filled icon; anything else shows the
                    // outline icon.
                    if (entity.getIsCollect() == 1) {
                        helper.setImage(R.id.iv_like, R.drawable.ic_bless);
                    } else {
                        helper.setImage(R.id.iv_like, R.drawable.ic_love);
                    }
                    helper.getView(R.id.iv_like).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            // Sends the current state, and saveOrUpdateProject requests the
                            // opposite state. For example, a collected row sends true and asks for
                            // state 0.
                            saveOrUpdateProject(position, entity.getId(), entity.getStoreCode(), entity.getIsCollect() == 1);
                        }
                    });

                    helper.getView(R.id.rl_content).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            // The store code here comes from mStoreInfoBean rather than from the
                            // row's entity.
                            ARouter.getInstance().build("/project/detail").withInt("projectId", entity.getId()).withString("storeCode", mStoreInfoBean.getStoreCode()).navigation();
                        }
                    });
                }
            };
        }

        /**
         * Patches one row after a collect request succeeds. The size check skips positions that no
         * longer exist, such as after a refresh shortened the list. projectId is not read here.
         */
        private void showUpdateProject(int position, int projectId, boolean isCollect) {
            if (mProjectDataLists.size() > position) {
                mProjectDataLists.get(position).setCollect(isCollect ? 1 : 0);
                mProjectAdapter.notifyItemChanged(position);
            }
        }


        /**
         * A refresh clears the list before appending. Null objs appends nothing but still updates
         * visibility and notifies the adapter.
         */
        public void updateProjectLists(boolean isRefresh, List<StoreProjectEntity> objs) {
            if (isRefresh)
                mProjectDataLists.clear();
            if (objs != null)
                mProjectDataLists.addAll(objs);
            if (mProjectView != null) {
                // Hidden only when a category filter returned nothing and the store has no service types
                if ((mProjectDataLists == null || mProjectDataLists.size() == 0) && mStoreProjectQueryReqModel.getServerId() != null && (mStoreInfoBean == null || mStoreInfoBean.getServerTypes() == null || mStoreInfoBean.getServerTypes().size() == 0)) {
                    mProjectView.setVisibility(android.view.View.GONE);
                } else {
                    mProjectView.setVisibility(android.view.View.VISIBLE);
                }
            }
            if (tvSelectMore != null) {
                // 20 matches the page size set in getStoreProject, so a full page shows the more
                // link: 20 rows show it and 19 hide it.
                if (objs != null && objs.size() == 20) {
                    tvSelectMore.setVisibility(android.view.View.VISIBLE);
                } else {
                    tvSelectMore.setVisibility(android.view.View.GONE);
                }
            }
            // Null until createProjectAdapter has run. The list is still updated, so an adapter
            // created later picks up the rows.
            if (mProjectAdapter != null) {
                mProjectAdapter.notifyDataSetChanged();
            }

        }

        /**
         * Builds a centered 16sp title with fake bold from the paint, in the black title color.
         */
        final TextView createSelectview(String title) {
            TextView textView = new TextView(getView().getContextActivity());
            textView.setTextSize(16);
            textView.setTextColor(getView().getContextActivity().getResources().getColor(R.color.text_title_black));
            textView.getPaint().setFakeBoldText(true);
            textView.setText(title);
            textView.setGravity(Gravity.CENTER);
            return textView;
        }


        /**
         * Beautician section: a header with a count and a three-column grid over mPersonInfoBeans.
         */
        public DelegateAdapter.Adapter initPersonAdapter() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

            return new BeauticianSectionAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_beauty_salon_person, 1, 4) {
                @Override
                public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Captured on every bind so that updatePersonLists can hide the section when
                    // it has no rows.
                    mPersonView = holder.getView(R.id.ll_top);
                    // the count the bind above wrote, which the loaded list then updates
                    mPersonNumsView = holder.getView(R.id.tv_person_numbers);
                    RecyclerView recyclerView = holder.getView(R.id.recycler);
                    mEmptyImageView = holder.getView(R.id.iv_empty);

                    // A new adapter is made on every bind, but over the same mPersonInfoBeans, so
                    // the rows already loaded stay.
                    createPersonAdapter();

                    recyclerView.setLayoutManager(new GridLayoutManager(getView().getContextActivity(), 3));
                    // Spacing is added only once because the RecyclerView is reused across binds.
                    if (recyclerView.getItemDecorationCount() == 0)
                        recyclerView.addItemDecoration(new AutoItemDecoration(SizeUtils.dp2px(20), SizeUtils.dp2px(30), 3));
                    recyclerView.setAdapter(mPersonAdapter);

                }
            };
        }

        /**
         * Binds photo, position title and short name for each beautician; a null row is left
         * unbound.
         */
        final void createPersonAdapter() {
            mPersonAdapter = new BaseAdapter<BeautyPersonInfoBean>(mPersonInfoBeans, R.layout.adapter_item_beauty_salon_person) {
                @Override
                protected void convert(BaseHolder helper, BeautyPersonInfoBean entity) {
                    if (entity == null) {
                        return;
                    }
                    helper.setImage(R.id.iv_header, ImageHelper.transformWmk(entity.getHeadImgUrl()));
                    helper.setText(R.id.tv_shop, entity.getPositionTitle() + "");
                    helper.setText(R.id.tv_name, entity.getNameBrief() + "");

                }
            };
        }

        /**
         * Certificate images. The URLs are transformed once, and both the rows and the photo
         * viewer use the transformed list.
         */
        final void createStoreCertificateAdapter(List<String> certificates) {
            List<String> newCertificates = ImageHelper.transformWmks(certificates);
            mStoreCertificateAdapter = new BaseAdapter<String>(newCertificates, R.layout.adapter_item_beauty_salon_certificate) {
                @Override
                protected void convert(BaseHolder helper, final String entity) {
                    final int position = helper.getAdapterPosition();
                    helper.setImage(R.id.iv_item_icon, entity);
                    helper.getView(R.id.iv_item_icon).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            Intent intent = new Intent(getView().getContextActivity(), PhotoActivity.class);
                            // putStringArrayListExtra needs an ArrayList, so the cast requires
                            // transformWmks to return one at runtime.
                            intent.putStringArrayListExtra("imgList", (ArrayList) newCertificates);
                            // The index is the adapter position captured when this row was bound.
                            intent.putExtra("index", position);
                            intent.putExtra("isDelete", false);
                            intent.putExtra("isCertificate", true);
                            getView().getContextActivity().startActivity(intent);
                        }
                    });
                }
            };
        }

        /**
         * Reads the store code from mStoreInfoBean, so the store detail must already be loaded. It
         * is called from the coupon card's bind.
         */
        final void createStoreCouponAdapter() {
            mCouponAdapter = new StoreCouponAdapter(getView().getContextActivity(), mCouponInfoBeans, mStoreInfoBean.getStoreCode());
        }

        /**
         * A null page body is ignored entirely, leaving the count, the list and the visibility as
         * they were.
         */
        public void updatePersonLists(boolean isRefresh, BaseModel2<List<BeautyPersonInfoBean>> data) {
            if (data == null)
                return;
            List<BeautyPersonInfoBean> objs = data.getRecords();
            mPersonNums = data.getTotal();
            if (mPersonNumsView != null)
                mPersonNumsView.setText(String.format("(%s)", data.getTotal()));
            if (isRefresh)
                mPersonInfoBeans.clear();
            // Records are appended, and the list is cleared first only on refresh.
            mPersonInfoBeans.addAll(objs);
            if (mPersonView != null) {
                if (mPersonInfoBeans == null || mPersonInfoBeans.size() == 0) {
                    mPersonView.setVisibility(android.view.View.GONE);
                } else {
                    mPersonView.setVisibility(android.view.View.VISIBLE);
                }
            }
            if (mPersonAdapter != null)
                mPersonAdapter.notifyDataSetChanged();
        }


        /**
         * Video post section: a header with a count and a vertical list over mDynamicLists.
         */
        public DelegateAdapter.Adapter initDynamicAdapter() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            return new DynamicSectionAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_beauty_salon_dynamic, 1, 5) {
                @Override
                public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Captured on every bind so that updateDynamicLists can show or hide the
                    // section and set its count.
                    mDynamicView = holder.getView(R.id.ll_top);
                    mtvDynamicNumsView = holder.getView(R.id.tv_person_numbers);
                    RecyclerView recyclerView = holder.getView(R.id.recycler);

                    // Rebuilt on every bind over the shared mDynamicLists, so the loaded posts
                    // survive the rebind.
                    createDynamicAdapter();

                    recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContextActivity(), LinearLayoutManager.VERTICAL, false));
                    if (recyclerView.getItemDecorationCount() == 0)
                        recyclerView.addItemDecoration(new AutoItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(20)));
                    recyclerView.setAdapter(mDynamicAdapter);

                }
            };
        }

        /**
         * Binds each post's cover, source, type and store titles, description and view count, and
         * opens the player on tap.
         */
        final void createDynamicAdapter() {
            mDynamicAdapter = new BaseAdapter<VideoEntity>(mDynamicLists, R.layout.adapter_item_beauty_salon_dynamic) {
                @Override
                protected void convert(BaseHolder helper, final VideoEntity entity) {
                    // instanceof is false for null, so this works as the null check for the row.
                    if (entity instanceof VideoEntity) {

                        helper.setImage(R.id.iv_pic, ImageHelper.transformWmk(entity.getVideoImage(), 3));
                        helper.setText(R.id.tv_shop, entity.getSourceName() + "");
                        helper.setText(R.id.tv_type_name, entity.getTypeTitle() + "/" + entity.getStoreTitle());
                        helper.setText(R.id.tv_desc, entity.getDescribe() + "");
                        // The view count goes through the shared number format in RetrofitHelper
                        // before display.
                        helper.setText(R.id.tv_num, RetrofitHelper.FORMAT_NUM_UNIT.format(entity.getLookNumber()) + "");
                        helper.getView(R.id.ll_top).setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View view) {
                                // Opens the player with a one-item list at position 0, so only
                                // this post is passed in; the header row and the picture both open
                                // it the same way.
                                ARouter.getInstance().build("/home/video_player").withSerializable("videoEntities", (Serializable) Collections.singletonList(entity)).withInt("position", 0).withInt("queryType", -1).navigation();
                            }
                        });
                        helper.getView(R.id.iv_pic).setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(android.view.View view) {
                                ARouter.getInstance().build("/home/video_player").withSerializable("videoEntities", (Serializable) Collections.singletonList(entity)).withInt("position", 0).withInt("queryType", -1).navigation();
                            }
                        });
                    }
                }
            };
        }

        /**
         * Same flow as updatePersonLists: a null body is ignored, the total goes into the label,
         * and the records are appended after an optional clear.
         */
        public void updateDynamicLists(boolean isRefresh, BaseModel2<List<VideoEntity>> objs) {
            if (objs == null)
                return;
            mtvDynamicNums = objs.getTotal();
            if (mtvDynamicNumsView != null)
                mtvDynamicNumsView.setText(String.format("(%s)", objs.getTotal() + ""));
            if (isRefresh)
                mDynamicLists.clear();
            mDynamicLists.addAll(objs.getRecords());
            if (mDynamicView != null) {
                if (mDynamicLists == null || mDynamicLists.size() == 0) {
                    mDynamicView.setVisibility(android.view.View.GONE);
                } else {
                    mDynamicView.setVisibility(android.view.View.VISIBLE);
                }
            }
            if (mDynamicAdapter != null)
                mDynamicAdapter.notifyDataSetChanged();
        }

        /**
         * Comment section: a rating summary from the bean passed in, followed by a list of loaded
         * comments over mCommentBeanLists.
         */
        public DelegateAdapter.Adapter initCommentAdapter(StoreInfoBean storeInfoBean) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            return new CommentSectionAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_beauty_salon_comment, 1, 6, storeInfoBean) {
                @Override
                public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    mCommentView = holder.getView(R.id.ll_top);
                    mCommentNumsView = holder.getView(R.id.tv_comments);
                    mCententView = holder.getView(R.id.ll_content);
                    TextView tvScore = holder.getView(R.id.tv_score);
                    TextView tvScoreDesc = holder.getView(R.id.tv_score_desc);
                    DymicRatingBar ratingBar = holder.getView(R.id.rating_bar);
                    TextView tvCount = holder.getView(R.id.tv_count);

                    // Without a rating, the score views and the rating bar keep their inflated
                    // content.
                    if (storeInfoBean.getApprVal() != null) {
                        tvScore.setText(NumberUtil.formatMinimumFormat(storeInfoBean.getApprVal()) + "");

                        // Below 3 is orange, above 3 is green and exactly 3 is neutral; for
                        // example, 2.5 is orange, 3.0 is neutral and 4.2 is green.
                        if (storeInfoBean.getApprVal() < 3) {
                            tvScore.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_ratio_color_orange));
                            tvScoreDesc.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_ratio_color_orange));
                        } else if (storeInfoBean.getApprVal() > 3) {
                            tvScore.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_green));
                            tvScoreDesc.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_green));
                        } else {
                            tvScore.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color_black_light));
                            tvScoreDesc.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_color_black_light));
                        }
                        tvScore.setText(NumberUtil.formatMinimumFormat(storeInfoBean.getApprVal()));
                        tvScoreDesc.setText(NumberUtil.filterStoreRating(storeInfoBean.getApprVal()));
                        ratingBar.setMrule(storeInfoBean.getApprVal());
                        // Consuming every touch keeps the bar display-only.
                        ratingBar.setOnTouchListener(new android.view.View.OnTouchListener() {
                            @Override
                            public boolean onTouch(android.view.View view, MotionEvent motionEvent) {
                                return true;
                            }
                        });
                    }
                    // The count text uses the store_comment_number format; a zero count passes the
                    // number 0 instead of a string.
                    if (storeInfoBean.getCommentCount() != 0) {
                        tvCount.setText(String.format(holder.itemView.getContext().getResources().getString(R.string.store_comment_number), storeInfoBean.getCommentCount() + ""));
                    } else {
                        tvCount.setText(String.format(holder.itemView.getContext().getResources().getString(R.string.store_comment_number), 0));
                    }

                    RecyclerView recyclerView = holder.getView(R.id.recycler);

                    // Rebuilt on every bind over the shared mCommentBeanLists.
                    createCommentAdapter();
                    recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContextActivity(), LinearLayoutManager.VERTICAL, false));
                    if (recyclerView.getItemDecorationCount() == 0)
                        recyclerView.addItemDecoration(new AutoItemDecoration(SizeUtils.dp2px(0), SizeUtils.dp2px(0)));
                    recyclerView.setAdapter(mCommentAdapter);


                }

                // Comment rows: the user's avatar, name, score, time and text, a horizontal strip
                // of images, and a more link under the last row.
                void createCommentAdapter() {
                    mCommentAdapter = new BaseAdapter<CommentBean>(mCommentBeanLists, R.layout.adapter_item_commtent) {
                        @Override
                        protected void convert(BaseHolder helper, CommentBean entity) {
                            // Adapter position captured at bind time, used below to decide whether
                            // the more link shows.
                            final int position = helper.getAdapterPosition();
                            if (entity == null) {
                                return;
                            }
                            helper.setImage(R.id.iv_header, ImageHelper.transformWmk(entity.getUserHeadImg()));
                            helper.setText(R.id.tv_username, entity.getUserName() + "");
                            DymicRatingBar ratingBar = helper.getView(R.id.rating_bar);
                            ratingBar.setMrule(entity.getScoreVal());
                            helper.setText(R.id.tv_time, entity.getCreateTime() + "");
                            helper.setText(R.id.tv_desc, entity.getDescribe() + "");
                            RecyclerView recyclerview = helper.getView(R.id.recycler);
                            List<String> imageUrls = entity.getCommentImgs();
                            // Each row gets its own image adapter over that comment's image list.
                            CommentImageSimpleAdapter imageSimpleAdapter = new CommentImageSimpleAdapter(imageUrls) {
                            };
                            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getView().getContextActivity(), LinearLayoutManager.HORIZONTAL, false);
                            recyclerview.setLayoutManager(gridLayoutManager);

                            recyclerview.setAdapter(imageSimpleAdapter);
                            imageSimpleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                                    Intent intent = new Intent(getView().getContextActivity(), PhotoActivity.class);
                                    intent.putStringArrayListExtra("imgList", (ArrayList) imageUrls);
                                    intent.putExtra("index", position);
                                    intent.putExtra("isDelete", false);
                                    getView().getContextActivity().startActivity(intent);
                                }
                            });

                            //更多评论
                            android.view.View view = helper.getView(R.id.store_more_comments);
                            // Shows the link only under the last row; getItemCount here is the
                            // comment adapter's own. For example, two loaded comments give a count
                            // of 2, the row at position 1 matches, and 1 + 1 = 2 is below 20, so
                            // the link shows.
                            if (getItemCount() == helper.getAdapterPosition() + 1 && (position + 1 < 20)) {
                                view.setVisibility(android.view.View.VISIBLE);
                                view.setOnClickListener(new android.view.View.OnClickListener() {
                                    @Override
                                    public void onClick(android.view.View v) {
                                        //跳转到更多评论界面
                                        Intent intent = new Intent(getView().getContextActivity(), StoreCommentsActivity.class);
                                        // The store code comes from mStoreInfoBean, so the
                                        // comments screen opens for the current store.
                                        intent.putExtra("storeCode", mStoreInfoBean.getStoreCode());
                                        getView().getContextActivity().startActivity(intent);
                                    }
                                });
                            } else {
                                view.setVisibility(android.view.View.GONE);
                            }

                        }
                    };
                }
            };
        }

        /**
         * A null body is ignored. Otherwise the total goes into the label, and the records are
         * appended after an optional clear.
         */
        public void updateCommentLists(boolean isRefresh, BaseModel2<List<CommentBean>> objs) {
            if (objs == null)
                return;

            mCommentNums = objs.getTotal();
            if (mCommentNumsView != null)
                mCommentNumsView.setText(String.format("(%s)", objs.getTotal()));
            if (isRefresh)
                mCommentBeanLists.clear();
            mCommentBeanLists.addAll(objs.getRecords());
            // The header and body are hidden or shown together; if either has not been captured
            // yet, neither is changed.
            if (mCommentBeanLists == null || mCommentBeanLists.size() == 0) {
                if (mCommentView != null && mCententView != null) {
                    mCommentView.setVisibility(android.view.View.GONE);
                    mCententView.setVisibility(android.view.View.GONE);

                }
            } else {
                if (mCommentView != null && mCententView != null) {
                    mCommentView.setVisibility(android.view.View.VISIBLE);
                    mCententView.setVisibility(android.view.View.VISIBLE);
                }
            }
            if (mCommentAdapter != null)
                mCommentAdapter.notifyDataSetChanged();
        }

        /**
         * Footer section with no extra binding; its layout is shown as inflated.
         */
        public DelegateAdapter.Adapter initBottomAdapter(StoreInfoBean storeInfoBean) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            return new StoreFooterAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_beauty_salon_bottom, 1, 7) {

            };

        }


        /**
         * Loads the store detail. Every other loader here depends on this call, because they read
         * mStoreInfoBean.
         */
        public void getStoreDetail(String storeCode) {
            ApiHelper.getClient().subscribe(ApiHelper.getService().getStoreInfo(storeCode), getView().getLifecycleProvider(), new HttpCallback<BaseModel<StoreInfoBean>>() {
                @Override
                public void onError(ResponeThrowable e) {
                    getView().showError(true, e.code, e.message);
                }

                @Override
                public void onNext(BaseModel<StoreInfoBean> response) {
                    // Stored before the screen is told, so any loader the screen starts from
                    // showStoreInfo already sees the store code.
                    mStoreInfoBean = response.getData();
                    getView().showStoreInfo(response.getData());
                }

                @Override
                public void onCompleted() {
                    // Dismisses the shared wait dialog when the request completes.
                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * Loads the parent service types and hands them to the screen's showContent as a refresh.
         */
        public void getProjectCategory() {
            ApiHelper.getClient().subscribe(ApiHelper.getService().getParentServerTypes(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<ParentServerTypeEntity>>>() {
                @Override
                public void onNext(BaseModel<List<ParentServerTypeEntity>> response) {
                    List<ParentServerTypeEntity> data = response.getData();
                    ((View) getView()).showContent(true, data);
                }

                @Override
                public void onError(ResponeThrowable e) {
                    getView().showError(true, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * Builds or updates the shared project query, then sends it. Refresh resets the page to 1;
         * any other call moves to the next page.
         */
        public void getStoreProject(boolean isRefresh, int serverId) {
            // Built on first use with 20 rows per page and the current store code, so
            // mStoreInfoBean must already be set.
            if (mStoreProjectQueryReqModel == null) {
                mStoreProjectQueryReqModel = new StoreProjectQueryReqModel();
                mStoreProjectQueryReqModel.setSize(20);
                mStoreProjectQueryReqModel.setStoreCode(mStoreInfoBean.getStoreCode());
            }
            if (isRefresh) {
                mStoreProjectQueryReqModel.setPage(1);
            } else {
                // Load-more moves one page forward; for example, page 1 becomes 2.
                mStoreProjectQueryReqModel.setPage(mStoreProjectQueryReqModel.getPage() + 1);
            }
            // 0 means all categories and is sent as a null filter.
            if (serverId == 0) {
                mStoreProjectQueryReqModel.setServerId(null);
            } else {
                mStoreProjectQueryReqModel.setServerId(serverId);
            }
            getStoreProject(isRefresh, mStoreProjectQueryReqModel);
        }

        /**
         * Sends the given query. The parameter shadows the field of the same name, so the request
         * and the empty check below use the object passed in.
         */
        public void getStoreProject(boolean isRefresh, final StoreProjectQueryReqModel mStoreProjectQueryReqModel) {
            RequestBody body = ApiHelper.toJsonBody(mStoreProjectQueryReqModel);
            ApiHelper.getClient().subscribe(ApiHelper.getService().getStoreProjects(body), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
                @Override
                public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> response) {
                    if (response.getData() == null) {
                        updateProjectLists(isRefresh, null);
                    } else {
                        updateProjectLists(isRefresh, response.getData().getRecords());
                    }
                    // An empty result under an active filter returns without touching ProjectNull,
                    // so a category with no projects does not mark the whole section empty.
                    if (response.getData() == null || response.getData().getRecords() == null || response.getData().getRecords().size() == 0) {
                        if (mStoreProjectQueryReqModel != null && mStoreProjectQueryReqModel.getServerId() != null && mStoreProjectQueryReqModel.getServerId() != 0) {
                            return;
                        }
                        // Reached for an empty unfiltered result; the screen is told only once the
                        // other three sections are empty as well.
                        ProjectNull = true;
                        if (isAllNull()) {
                            getView().notifyNull();
                        }
                    } else {
                        ProjectNull = false;
                    }
                }

                @Override
                public void onError(ResponeThrowable e) {
                    // The refresh flag is passed on so that the screen can choose how to report
                    // the error.
                    getView().showError(isRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * Loads five beauticians per page into mPersonInfoBeans through updatePersonLists.
         */
        public void getStoreBeautician(final boolean isRefresh) {
            if (mStoreBeautyRequest == null) {
                mStoreBeautyRequest = new HashMap();
                // The size is set only once, when the map is first built.
                mStoreBeautyRequest.put("size", 5);
            }
            if (isRefresh) {
                mStoreBeautyRequest.put("page", 1);
            } else {
                // The page is set only by a refresh, so the first call must be a refresh; after
                // that, page 1 becomes 2 on load-more.
                mStoreBeautyRequest.put("page", Integer.parseInt(mStoreBeautyRequest.get("page").toString()) + 1);
            }
            // The store code is written on every call, so it always matches the current
            // mStoreInfoBean.
            mStoreBeautyRequest.put("storeCode", mStoreInfoBean.getStoreCode());
            RequestBody body = ApiHelper.toJsonBody(mStoreBeautyRequest);
            ApiHelper.getClient().subscribe(ApiHelper.getService().getStoreBeauticians(body), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<BeautyPersonInfoBean>>>>() {
                @Override
                public void onNext(BaseModel<BaseModel2<List<BeautyPersonInfoBean>>> response) {
                    // The page body is passed through even when null; updatePersonLists ignores a
                    // null body.
                    updatePersonLists(isRefresh, response.getData());
                    if (response.getData() == null || response.getData().getRecords() == null || response.getData().getRecords().size() == 0) {
                        BeauticianNull = true;
                        if (isAllNull()) {
                            getView().notifyNull();
                        }
                    } else {
                        BeauticianNull = false;
                    }
                }

                @Override
                public void onError(ResponeThrowable e) {
                    getView().showError(isRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * Loads up to five video posts. The query always asks for page 1, and isRefresh only
         * decides whether the list is cleared before the records are appended.
         */
        public void getStoreDynamic(final boolean isRefresh) {
            Map<String, Object> params = new HashMap<>();
            params.put("page", 1);
            params.put("size", 5);
            params.put("storeCode", mStoreInfoBean.getStoreCode());

            RequestBody body = ApiHelper.toJsonBody(params);
            ApiHelper.getClient().subscribe(ApiHelper.getService().getStoreDynamics(body), getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<VideoEntity>>>>() {
                @Override
                public void onNext(BaseModel<BaseModel2<List<VideoEntity>>> response) {
                    updateDynamicLists(isRefresh, response.getData());
                    if (response.getData() == null || response.getData().getRecords() == null || response.getData().getRecords().size() == 0) {
                        DynamicNull = true;
                        if (isAllNull()) {
                            getView().notifyNull();
                        }
                    } else {
                        DynamicNull = false;
                    }
                }

                @Override
                public void onError(ResponeThrowable e) {
                    getView().showError(isRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {

                }
            });
        }


        /**
         * Loads comments two per page using mCommentPage. Refresh resets it to 1, and load-more
         * increments it before the request is built.
         */
        public void getStoreComment(boolean isRefresh) {
            HashMap mapParams = new HashMap();
            if (isRefresh) {
                mCommentPage = 1;
            } else {
                mCommentPage++;
            }
            mapParams.put("page", mCommentPage);
            mapParams.put("size", 2);
            mapParams.put("queryType", 0);
            mapParams.put("storeCode", mStoreInfoBean.getStoreCode());
            // Uses ResultObserver rather than HttpCallback, so only onNext and onError are
            // overridden here.
            ApiHelper.getClient().subscribe(ApiHelper.getService().getStoreComments(ApiHelper.toJsonBody(mapParams)), getView().getLifecycleProvider(), new ResultObserver<BaseModel<BaseModel2<List<CommentBean>>>>() {
                @Override
                public void onNext(BaseModel<BaseModel2<List<CommentBean>>> response) {
                    updateCommentLists(isRefresh, response.getData());
                    if (response.getData() == null || response.getData().getRecords() == null || response.getData().getRecords().size() == 0) {
                        CommentNull = true;
                        if (isAllNull()) {
                            getView().notifyNull();
                        }
                    } else {
                        CommentNull = false;
                    }
                }

                @Override
                public void onError(ResponeThrowable e) {
                    // The base handling runs first, then the screen's error display.
                    super.onError(e);
                    getView().showError(isRefresh, e.code, e.message);
                }
            });

        }


        /**
         * 门店收藏／取消收藏
         */
        public void saveOrUpdateStore(final String storeCode, final boolean isCollect) {
            // Collects or uncollects a store. The screen updates only after the server accepts the
            // change.
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("storeCode", storeCode);
            // The state sent is the opposite of the current one: an uncollected store sends 1, and
            // on success showCollectResult receives true.
            paramsMap.put("state", !isCollect ? 1 : 0);
            ApiHelper.getClient().subscribe(ApiHelper.getService().collectStore(ApiHelper.toJsonBody(paramsMap)), getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel response) {
                    getView().showCollectResult(!isCollect);
                }

                @Override
                public void onError(ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {
                }
            });
        }

        /**
         * 项目收藏／取消收藏
         */
        public void saveOrUpdateProject(final int position, final int projectId, final String storeCode, final boolean isCollect) {
            // Collects or uncollects a project, using the same state mapping as saveOrUpdateStore
            // and adding the project id and store code.
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("projectId", projectId);
            paramsMap.put("state", !isCollect ? 1 : 0);
            paramsMap.put("storeCode", storeCode);
            ApiHelper.getClient().subscribe(ApiHelper.getService().collectProject(ApiHelper.toJsonBody(paramsMap)), getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel response) {
                    // The local row is patched first, then the screen is told, so both show the
                    // same new state.
                    showUpdateProject(position, projectId, !isCollect);
                    getView().showUpdateProject(projectId, !isCollect);
                }

                @Override
                public void onError(ResponeThrowable e) {
                    getView().showToast(e.message);

                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * Store detail set by getStoreDetail. Project, beautician, post, comment and coupon
         * requests, and the coupon adapter, read the store code from it.
         */
        volatile StoreInfoBean mStoreInfoBean;


        public DelegateAdapter SecondkillAdapter;
        /**
         * Countdown that detachView stops, when it has been set.
         */
        CountDownView mCountDownStart;
        /**
         * Public and not assigned in this class; updateProjectLists changes its visibility only
         * when it is non-null.
         */
        public android.view.View mProjectView;


        /**
         * Loads up to five coupons for the store and hands them to updateCouponLists.
         */
        public void getStoreCoupon() {
            if (mStoreCouponRequest == null) {
                mStoreCouponRequest = new HashMap();
                mStoreCouponRequest.put("size", 5);
            }

            // Always page 1, so this call replaces the coupon list rather than paging through it.
            mStoreCouponRequest.put("page", 1);

            mStoreCouponRequest.put("storeCode", mStoreInfoBean.getStoreCode());
            RequestBody body = ApiHelper.toJsonBody(mStoreCouponRequest);
            ApiHelper.getClient().subscribe(ApiHelper.getService().getStoreCoupons(body), getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<StoreCouponBean>>>() {
                @Override
                public void onNext(BaseModel<List<StoreCouponBean>> response) {
                    // The data is passed through even when null; updateCouponLists treats null as
                    // an empty list.
                    updateCouponLists(response.getData());
                }

                @Override
                public void onCompleted() {
                }


                // Errors are ignored, so the coupon card stays hidden, as its bind left it.
                @Override
                public void onError(ResponeThrowable e) {

                }

                @Override
                public void start(Disposable d) {

                }
            });

        }

        /**
         * Coupon block of the card, set on bind and toggled by updateCouponLists.
         */
        public LinearLayout ll_store_coupon;

        /**
         * Replaces the coupon list, then shows the card only if any coupons came back. coupon_view
         * and ll_store_coupon are used without a null check, so initSecondkill's bind must have
         * run first.
         */
        public void updateCouponLists(List<StoreCouponBean> objs) {
            mCouponInfoBeans.clear();

            if (objs != null)
                mCouponInfoBeans.addAll(objs);
            if (mCouponAdapter != null)
                mCouponAdapter.notifyDataSetChanged();

            if (mCouponInfoBeans == null || mCouponInfoBeans.size() == 0) {
                coupon_view.setVisibility(android.view.View.GONE);
                ll_store_coupon.setVisibility(android.view.View.GONE);

            } else {
                coupon_view.setVisibility(android.view.View.VISIBLE);
                ll_store_coupon.setVisibility(android.view.View.VISIBLE);
            }
        }

        /**
         * Claims a coupon. On success, the coupon returned by the server replaces the entry at
         * position, which must be a valid index in mCouponInfoBeans.
         */
        public void ReceiveStoreCoupon(String couponCode, final int position) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("couponCode", couponCode);

            ApiHelper.getClient().subscribe(ApiHelper.getService().receiveStoreCoupon(ApiHelper.toJsonBody(paramsMap)), getView().getLifecycleProvider(), new HttpCallback<BaseModel<StoreCouponBean>>() {
                @Override
                public void onNext(BaseModel<StoreCouponBean> response) {
                    mCouponInfoBeans.set(position, response.getData());
                    getView().showToast("领取成功");

                    // notifyNull is sent to the screen before the coupon adapter redraws its rows.
                    getView().notifyNull();
                    mCouponAdapter.notifyDataSetChanged();

                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ResponeThrowable e) {
                    getView().showToast(e.message);

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * Coupon card section with a white background, 10dp dividers and a 10dp bottom margin. It
         * uses the same trailing value 1 as the header section.
         */
        public BaseDelegateAdapter initSecondkill() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10));

            layoutHelper.setMargin(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(10));
            return new SecondkillCardAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_store_secondkill, 1, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Both coupon views are captured on bind, so a later updateCouponLists can
                    // toggle them.
                    coupon_view = holder.getView(R.id.view_store_coupon);


                    LinearLayout linearLayout = holder.getView(R.id.ll_store_coupon);
                    // The same ll_store_coupon view is also stored in the field below; it starts
                    // hidden until coupons load.
                    linearLayout.setVisibility(android.view.View.GONE);
                    ll_store_coupon = holder.getView(R.id.ll_store_coupon);
                    coupon_view.setVisibility(android.view.View.GONE);
                    ll_store_coupon.setVisibility(android.view.View.GONE);
                    RecyclerView recyclerView = holder.getView(R.id.recycler);
                    // Created here because the card's bind is where the coupon list first gets a
                    // RecyclerView, and it needs mStoreInfoBean to be set.
                    createStoreCouponAdapter();
                    recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContextActivity(), LinearLayoutManager.VERTICAL, false));
                    if (recyclerView.getItemDecorationCount() == 0)
                        recyclerView.addItemDecoration(new AutoItemDecoration(SizeUtils.dp2px(1), SizeUtils.dp2px(12)));
                    recyclerView.setAdapter(mCouponAdapter);
                    // Turns off the coupon list's nested scrolling, so it does not take part in
                    // nested scrolling with the outer list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        recyclerView.setNestedScrollingEnabled(false);

                    }
                }
            };

        }


        /**
         * Stops the countdown and drops its listener before detaching, so no tick reaches a screen
         * that has gone.
         */
        @Override
        public void detachView() {
            if (mCountDownStart != null) {
                mCountDownStart.timerCancel();
                mCountDownStart.setCountDownListener(null);
            }
            super.detachView();

        }

        public void saveOrUpdateProject(int position, String storeCode, boolean isCollect) {
        }
    }
}
