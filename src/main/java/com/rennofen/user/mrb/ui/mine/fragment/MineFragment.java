/*
 * Drives the "mine" page: a user header with avatar, nickname and three counters, a row of order
 * tabs with badge counts, and a RecyclerView whose section adapters come from the presenter.
 * initView builds the tabs, routes tab taps to onOrderClick and sets up the list before installing
 * the presenter's adapters. getMemberInfo runs on onVisible, onResume and skin changes. When
 * logged in it asks the presenter, and showContent fills the header and badges from a
 * MemberInfoEntity; when logged out it writes defaults itself, and both paths end with
 * updateAdapterData. Taps go through onClick, which sends logged-out users to the login route for
 * most targets.
 */
package com.rennofen.user.mrb.ui.mine.fragment;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.mine.MineContract;
import com.rennofen.user.mrb.entity.mine.CommonTabEntity;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.manager.HighLightManager;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.rennofen.user.mrb.utils.ColorUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.MyCommonTabLayout;
import com.rennofen.user.mrb.widgets.OnBottomMPosCallback;
import com.rennofen.user.mrb.widgets.OnTopPPosCallback;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

import skin.support.SkinCompatManager;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.CircleLightShape;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.BaseLightShape;
import zhy.com.highlight.shape.RectLightShape;

/**
 * @Description:我的-界面
 */
public class MineFragment extends LoadRefreshFragment<MineContract.View, MineContract.Presenter> implements View.OnClickListener, MineContract.View {


    @BindView(R.id.tablayout_order)
    MyCommonTabLayout tablayoutOrder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_headImg)
    TTImageView iv_headImg;
    @BindView(R.id.tv_userName)
    TextView tv_userName;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_focus)
    TextView tv_focus;
    @BindView(R.id.tv_footprint)
    TextView tv_footprint;
    @BindView(R.id.ll_notLogin)
    LinearLayout ll_notLogin;
    @BindView(R.id.ll_order_shape)
    LinearLayout ll_order_shape;

    /**
     * Parallel arrays indexed by tab position: addOrderTabs reads all three with the same index,
     * so they must keep the same length and order.
     */
    private int[] mTitles = {R.string.payment, R.string.deliver_goods, R.string.order_tocomment, R.string.apply_type_money, R.string.my_orders};
    private int[] mIconIds = {R.mipmap.dfk_icon, R.mipmap.dfw_icon, R.mipmap.dpj_icon, R.mipmap.tk_icon, R.mipmap.dd_icon};
    private int[] mIconIdsDef = {R.mipmap.dfk_icon_def, R.mipmap.dfw_icon_def, R.mipmap.dpj_icon_def, R.mipmap.tk_icon_def, R.mipmap.dd_icon_def};
    /**
     * Entities accumulate across calls; onSkinRes clears this list before rebuilding, otherwise
     * each skin change would append a second set of tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Created in initRecyclerView and filled in initAdapter, so those two calls must run in that
     * order.
     */
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> mAdapters;
    private HighLight mHighlight;//引导界面
    /**
     * Kept so onPause can remove the same instance that onResume registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        // The current skin name is normalised through CommonUtils.getSkinName before picking the
        // icon set.
        addOrderTabs(CommonUtils.getSkinName(SkinCompatManager.getInstance().getCurSkinName()));
        // Both select and reselect go to onOrderClick, so tapping the tab that is already selected
        // still navigates.
        tablayoutOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                MineFragment.this.onOrderClick(position);
            }

            @Override
            public void onTabReselect(int position) {
                MineFragment.this.onOrderClick(position);
            }
        });
        // initAdapter uses delegateAdapter, which only exists after initRecyclerView has run.
        initRecyclerView();
        initAdapter();
        return false;
    }

    /**
     * This is delivered on the main thread for BUS_TAG_SKIN events. It rebuilds the tabs with the
     * same rule as initView (addOrderTabs), taking skinName from the event.
     */
    @Subscribe(tags = {
            @Tag("BUS_TAG_SKIN")},
            thread = EventThread.MAIN_THREAD)
    public void onSkinRes(String skinName) {
        mTabEntities.clear();
        addOrderTabs(skinName);
        // Reloading member info runs setTabOrderNum again, so the badge counts are reapplied to
        // the tabs that were just rebuilt.
        getMemberInfo();
    }

    /**
     * Adds one tab entity per title to mTabEntities, hands them to the tab layout and styles
     * the tabs. initView and onSkinRes both build the tabs here.
     */
    private void addOrderTabs(String skinName) {
        for (int i = 0; i < mTitles.length; i++) {
            // An empty skin name or "Orange" picks the _def icon set, and any other skin picks the
            // plain set.
            if (StringUtils.isEmpty(skinName) || StringUtils.equals(skinName, "Orange")) {
                mTabEntities.add(new CommonTabEntity(StringUtils.getString(mTitles[i]), mIconIdsDef[i], mIconIdsDef[i]));
            } else {
                mTabEntities.add(new CommonTabEntity(StringUtils.getString(mTitles[i]), mIconIds[i], mIconIds[i]));
            }
        }
        // styleOrderTabs reads the title views, so it runs after the tab data is set.
        tablayoutOrder.setTabData(mTabEntities);
        styleOrderTabs();
    }

    /**
     * Lets every title wrap to two lines and replaces tab 1's title with HTML text whose second
     * line is coloured through ColorUtils; a null title view is skipped.
     */
    private void styleOrderTabs() {
        for (int i = 0; i < mTitles.length; i++) {
            if (tablayoutOrder.getTitleView(i) != null) {
                tablayoutOrder.getTitleView(i).setLines(2);
                if (i == 1) {
                    tablayoutOrder.getTitleView(i).setText(Html.fromHtml("已付款<br/>" + ColorUtils.getColorText("#999999", "待服务")));
                }
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        getMemberInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume adds a global-layout listener on the activity's decor view, and onPause
        // removes it and clears the field, so one resume/pause pair registers and removes exactly
        // one instance.
        getMemberInfo();
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }

        };
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check on getActivity covers a pause after the fragment has been detached.
        if (mGlobalLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            mGlobalLayoutListener = null;
        }
    }

    /**
     * 请求会员信息
     */
    public void getMemberInfo() {
        // Only logged-in users trigger a request; otherwise the header is reset locally without a
        // network call.
        if (UserSessionUtils.isLogin()) {
            getPresenter().getMemberInfo();
        } else {
            ImageHelper.obtainResourceImage(getContextActivity(), R.mipmap.defualt_head, iv_headImg);
            ll_notLogin.setVisibility(View.VISIBLE);
            tv_userName.setVisibility(View.GONE);
            tv_collection.setText("0");
            tv_focus.setText("0");
            tv_footprint.setText("0");
            // All zeros makes setTabOrderNum hide all four badges.
            setTabOrderNum(0, 0, 0, 0);
            // Both branches finish by asking the presenter to refresh the section adapters.
            getPresenter().updateAdapterData();
        }
    }

    @Override
    public void showContent(boolean isRefresh, MemberInfoEntity mInfo) {
        // The counts are joined with "" to make Strings, so setText shows the number instead of
        // looking it up as a string resource id.
        ImageHelper.obtainImage(getContextActivity(), mInfo.getAvatarUrl(), iv_headImg);
        ll_notLogin.setVisibility(View.GONE);
        tv_userName.setVisibility(View.VISIBLE);
        tv_userName.setText(mInfo.getNickname());
        tv_collection.setText(mInfo.getCollectNum() + "");
        tv_focus.setText(mInfo.getSubNum() + "");
        tv_footprint.setText(mInfo.getBrowseNum() + "");
        // Counts map to tabs in order: pending payment to 0, service to 1, comment to 2, refund to
        // 3; tab 4 gets no badge.
        setTabOrderNum(mInfo.getWaitPayNum(), mInfo.getWaitServiceNum(), mInfo.getWaitCommentNum(), mInfo.getWaitRefundNum());
        getPresenter().updateAdapterData();
    }

    /**
     * 初始化子adapter对象
     */
    private void initAdapter() {
        // The presenter owns the list of section adapters; the delegate adapter renders them in
        // list order.
        mAdapters = getPresenter().initModuleAdapter();
        delegateAdapter.setAdapters(mAdapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Up to 40 recycled views of view type 0 are kept in this pool, which is owned by this
        // RecyclerView.
        viewPool.setMaxRecycledViews(0, 40);
        // Passing true tells vlayout to keep the sub-adapters' own item view types rather than
        // remapping them per adapter, so the type-0 pool limit applies across sections.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public MineContract.Presenter createPresenter() {
        return new MineContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void obtainData() {

    }

    @Override
    public void showError(boolean b, int i, String s) {

    }

    @Override
    public void showLoading(boolean isRefresh) {

    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.ll_theCollection, R.id.ll_focus, R.id.ll_footprint, R.id.ll_share, R.id.iv_settings, R.id.iv_headImg, R.id.ll_notLogin})
    @Override
    public void onClick(View v) {
        // The collection, focus, footprint and share targets need a login; settings opens for
        // anyone; the avatar and the not-logged-in row only open login and do nothing once logged
        // in.
        switch (v.getId()) {
            case R.id.ll_theCollection:
                if (!UserSessionUtils.isLogin()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    // The early return skips the break so that only the login route opens.
                    return;
                }
                ARouter.getInstance().build("/mine/collection").navigation();
                break;
            case R.id.ll_focus:
                if (!UserSessionUtils.isLogin()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                ARouter.getInstance().build("/mine/focus").navigation();
                break;
            case R.id.ll_footprint:
                if (!UserSessionUtils.isLogin()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                ARouter.getInstance().build("/mine/footprint").navigation();
                break;
            case R.id.ll_share:
                if (!UserSessionUtils.isLogin()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                ARouter.getInstance().build("/mine/invitation_code").navigation();
                break;
            case R.id.iv_settings:
                ARouter.getInstance().build("/mine/settings").navigation();
                break;
            case R.id.iv_headImg:
            case R.id.ll_notLogin:
                if (!UserSessionUtils.isLogin()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 订单方法
     *
     * @param position
     */
    public void onOrderClick(int position) {
        if (!UserSessionUtils.isLogin()) {
            ARouter.getInstance().build("/login/login_activity").navigation();
            return;
        }
        // Traced: position 0 opens project_order_list with mSelectCode 1, and position 1 opens it
        // with 2. Positions 2 and 3 open their own routes and ignore the code. Position 4 matches
        // no case, keeps 0, and opens project_order_list with mSelectCode 0.
        int mSelectCode = 0;
        switch (position) {
            case 0:
                mSelectCode = 1;
                break;
            case 1:
                mSelectCode = 2;
                break;
            case 2:
                mSelectCode = 3;
                break;
            case 3:
                mSelectCode = 4;
                break;
        }
        if (position == 2) {
            ARouter.getInstance().build("/project/list").navigation();
        } else if (position == 3) {
            ARouter.getInstance().build("/project/refund_list").navigation();
        } else {
            ARouter.getInstance().build("/project/project_order_list").withInt("mSelectCode", mSelectCode).navigation();
        }
    }

    /**
     * 设置小红点
     */
    private void setTabOrderNum(int waitPayNum, int waitServiceNum, int waitCommentNum, int waitRefundNum) {
        // A positive count shows the number on that tab and shifts its badge; zero or negative
        // hides it.
        if (waitPayNum > 0) {
            tablayoutOrder.showMsg(0, waitPayNum);
            updateMsgViewLeftPadding(0);
        } else {
            tablayoutOrder.hideMsg(0);
        }
        if (waitServiceNum > 0) {
            tablayoutOrder.showMsg(1, waitServiceNum);
            updateMsgViewLeftPadding(1);
        } else {
            tablayoutOrder.hideMsg(1);
        }
        if (waitCommentNum > 0) {
            tablayoutOrder.showMsg(2, waitCommentNum);
            updateMsgViewLeftPadding(2);
        } else {
            tablayoutOrder.hideMsg(2);
        }
        if (waitRefundNum > 0) {
            tablayoutOrder.showMsg(3, waitRefundNum);
            updateMsgViewLeftPadding(3);
        } else {
            tablayoutOrder.hideMsg(3);
        }

        // The msg views are styled after show/hide, so every tab's badge view that exists gets one
        // line and the colour whether or not it is visible.
        TextView view = tablayoutOrder.getMsgView(0);
        if (view != null) {
            view.setLines(1);
            view.setTextColor(getResources().getColor(R.color.color_ff7280));
        }
        TextView view1 = tablayoutOrder.getMsgView(1);
        if (view1 != null) {
            view1.setLines(1);
            view1.setTextColor(getResources().getColor(R.color.color_ff7280));
        }
        TextView view2 = tablayoutOrder.getMsgView(2);
        if (view2 != null) {
            view2.setLines(1);
            view2.setTextColor(getResources().getColor(R.color.color_ff7280));
        }
        TextView view3 = tablayoutOrder.getMsgView(3);
        if (view3 != null) {
            view3.setLines(1);
            view3.setTextColor(getResources().getColor(R.color.color_ff7280));
        }

    }

    /**
     * Worked example: on a density-2 screen dp2px(4.0f) is 8, so the badge gets a horizontal
     * margin of -8px and sits closer to the icon.
     */
    public void updateMsgViewLeftPadding(int position) {//小红点修改位置
        // The horizontal value is negated, and the vertical value is SizeUtils.dp2px(0.0f).
        tablayoutOrder.setMsgMargin(position, -SizeUtils.dp2px(4.0f), SizeUtils.dp2px(0.0f));
    }

    /**
     * The guide is shown only while this fragment is visible and SP_FIRST_MINE is still true. The
     * flag defaults to true, so a fresh install qualifies. It is also skipped when an existing
     * mHighlight reports isShowing().
     */
    private void showHighLight() {
        if (!isSupportVisible()) {
            return;
        }
        //如果不是第一次进入直接返回，不走引导
        if (!SPUtils.getInstance().getBoolean("SP_FIRST_MINE", true)) {
            return;
        }
        if (mHighlight != null && mHighlight.isShowing()) {
            return;
        }
        // Chains three guide steps: the order row with a rounded rectangle, the recycler view with
        // a custom shape, and the presenter's guide view with a circle.
        mHighlight = HighLightManager.getInstance().createHighLight(getContext());
        int[] location = new int[2];
        ll_order_shape.getLocationInWindow(location);
        mHighlight.addHighLight(ll_order_shape, R.layout.layout_mine_guide1, new OnBottomMPosCallback(20), new RectLightShape(10, 10, 10, 10, 10)).addHighLight(recyclerView, R.layout.layout_mine_guide2, new OnBottomMPosCallback(0), new BaseLightShape(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0) {
            @Override
            protected void resetRectF4Shape(RectF rectF, float offsetX, float padding) {
                // Shrinks the lit area to the right half and upper part of the list: with width
                // 1080, height 1600 and padding 10, left moves in by 540, top moves down by 10 and
                // bottom moves up by 800. Both divisions are integer divisions.
                rectF.left += recyclerView.getWidth() / 2;
                rectF.top += padding;
                rectF.bottom -= recyclerView.getHeight() / 2;
            }

            @Override
            protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
                // Draws the lit area as a rounded rectangle with 100px corner radii, adding a
                // solid blur only when blurRadius is positive.
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setDither(true);
                paint.setAntiAlias(true);
                if (blurRadius > 0.0F) {
                    BlurMaskFilter filter = new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.SOLID);
                    paint.setMaskFilter(filter);
                }
                canvas.drawRoundRect(viewPosInfo.rectF, 100.0F, 100.0F, paint);
            }
        }).addHighLight(getPresenter().guide, R.layout.layout_mine_guide3, new OnTopPPosCallback(0), new CircleLightShape());
        mHighlight.setOnRemoveCallback(new HighLightInterface.OnRemoveCallback() {
            @Override
            public void onRemove() {
                // Writing false here makes later showHighLight calls return at the preference
                // check, so the guide appears once per install.
                SPUtils.getInstance().put("SP_FIRST_MINE", false);
                MineFragment.this.mHighlight.remove();
            }
        });
        mHighlight.show();
    }

}
