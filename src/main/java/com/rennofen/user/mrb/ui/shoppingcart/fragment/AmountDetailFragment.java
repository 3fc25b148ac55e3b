/*
 * Shows a bottom dialog with the cart items in a horizontal list and a price breakdown: the item
 * total, the platform, store and total coupon reductions, and the amount to pay. The item list and
 * coupon data come in through the arguments set by newInstance. initView builds an adapter over an
 * empty list, and initData then swaps in the argument list. When the adapter reports a check
 * change, the item and its group header (item type 0) in mList are updated, and RxBus events carry
 * the group position and the select-all state. A bus event with new coupon data redraws the
 * amounts.
 */
package com.rennofen.user.mrb.ui.shoppingcart.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.user.core.view.fragment.LoadRefreshDialogFragment;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.shoppingcart.CartChildModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartCouponEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartGroupModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartItemModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartListEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartSaveDateBean;
import com.rennofen.user.mrb.ui.shoppingcart.adapter.CartAmountDetailAdapter;
import com.rennofen.user.mrb.widgets.decoration.MyGridItemDecoration;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import com.rennofen.user.mrb.utils.StringFormatUtils;

public class AmountDetailFragment extends LoadRefreshDialogFragment {


    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    @BindView(R.id.tv_amount_detail_price)
    TextView mTvAmountDetailPrice;
    @BindView(R.id.all_amount_price)
    TextView mAllAmountPrice;
    @BindView(R.id.rl_total_coupon)
    RelativeLayout mRlTotalCoupon;
    @BindView(R.id.tv_store_coupon_price)
    TextView mTvStoreCouponPrice;
    @BindView(R.id.rl_store_coupon)
    RelativeLayout mRlStoreCoupon;
    @BindView(R.id.tv_platform_coupon_price)
    TextView mTvPlatformCouponPrice;
    @BindView(R.id.rl_platform_coupon)
    RelativeLayout mRlPlatformCoupon;
    private CartAmountDetailAdapter mAdapter;
    private List<CartItemModel> mList;
    private CartCouponEntity cartCoupon;
    String storeCode;
    /**
     * Position in mList of the last entry matched in childCheckChange. saveDataBean sends this
     * value, not the adapter's position, so childCheckChange must run first, as the listener does.
     * It stays 0 until a match is found.
     */
    private int index=0;
    int projectId;
    @BindView(R.id.tv_total_reduction_price)
    TextView mTvTotalReductionPrice;

    /**
     * Packs the item list and coupon entity into the arguments that initData reads. The list is
     * cast to Serializable, so a list type that does not implement it throws ClassCastException
     * here; an ArrayList passes.
     */
    public static AmountDetailFragment newInstance(List<CartItemModel> datas, CartCouponEntity couponEntity) {
        AmountDetailFragment fragment = new AmountDetailFragment();
        fragment.setShowBottom(true);
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) datas);
        args.putSerializable("cartCoupon",couponEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_amount_detail_view;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvProject.setLayoutManager(linearLayoutManager);
        // Placeholder list so the adapter can exist before initData replaces mList with the
        // argument list through showSubscribeTime.
        mList = new ArrayList<>();
        mAdapter = new CartAmountDetailAdapter(getContextActivity(), mList);
        mRvProject.addItemDecoration(new MyGridItemDecoration(SizeUtils.dp2px(8.0F)));
        mRvProject.setAdapter(mAdapter);
        mRvProject.setPadding(SizeUtils.dp2px(8.0F), SizeUtils.dp2px(8.0F), SizeUtils.dp2px(8.0F), SizeUtils.dp2px(8.0F));

                // The order matters: childCheckChange updates mList and sets index, and
                // saveDataBean then reads index. The adapter's groupPosition is stored as the item
                // type of the saved bean.
                mAdapter.setOnCheckChangeListener((beans, position, check, groupPosition) -> {
                    childCheckChange(beans,position,check);
                    saveDataBean(mList,index,check,groupPosition);
                });
    }


    //保存数据  通知
    private void saveDataBean(List<CartItemModel> datas, int childIndex, boolean child_check, int groupIndex) {
        // Bundles the list, the changed position, the check state and the group value into one
        // event posted under TAG_CART_CHECK_REFRESH.
        CartSaveDateBean cartSaveDateBean = new CartSaveDateBean();
        cartSaveDateBean.setBeans(datas);
        cartSaveDateBean.setPosition(childIndex);
        cartSaveDateBean.setItemType(groupIndex);
        cartSaveDateBean.setChecked(child_check);
        RxBus.get().post("TAG_CART_CHECK_REFRESH",cartSaveDateBean);

    }

    //子item的check变化
    public void childCheckChange(List<CartItemModel> beans, int groupindex, boolean check) {
        CartItemModel datasBean = beans.get(groupindex);
        String ItemId = "";

        // Only project beans get their check state applied and copied back into mList. Any other
        // entry skips straight to the group lookup with ItemId unchanged.
        if(datasBean instanceof  CartListEntity.ProjectListBean){

            CartListEntity.ProjectListBean bean = (CartListEntity.ProjectListBean) datasBean;
             ItemId = bean.getItemId();
            String id =  bean.getId();
            beans.get(groupindex).setChecked(check);
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {

                    String ItemId1 = mList.get(i).getItemId();
                    if(mList.get(i) instanceof CartListEntity.ProjectListBean) {
                        CartListEntity.ProjectListBean datasBean1 = (CartListEntity.ProjectListBean)mList.get(i);
                        int itemType = datasBean1.getItemType();
                        String id1 =  datasBean1.getId();
                        if (ItemId1 != null && id1 != null) {
                            // A match needs the same item id, item type and id. Each matching slot
                            // in mList takes the changed bean, and index ends on the last such
                            // slot.
                            if (ItemId1.equals(ItemId) && itemType == beans.get(groupindex).getItemType()&&id.equals(id1)) {

                                mList.set(i, beans.get(groupindex));
                                index = i;
                            }
                        }
                    }
                }
            }

        }
        //当前产品的groupBean
        CartGroupModel cartGroupBean = getGroupBean(mList, ItemId);
        // If no group header has this item id, the method returns early and posts no events.
        if (cartGroupBean == null)
            return;
        List<CartChildModel> cartChildBean = getChildList(mList, cartGroupBean);

        // One unchecked child is enough to stop. If the user just unchecked a child of a checked
        // group, the group is unchecked and its position is posted. In every such case the
        // select-all state is posted as false. Example: group A is checked with children c1 and c2
        // both checked; unchecking c1 finds c1 unchecked, clears A and posts A's index.
        for (int i = 0; i < cartChildBean.size(); i++) {
            if (!cartChildBean.get(i).isChecked()) {
                if (cartGroupBean.isChecked() && !check) {
                    setGroupCheck(mList, ItemId, false);
                    int group_index = getGroupPosition(mList, ItemId);

                    RxBus.get().post("TAG_CART_CHECK_TONGZHI_REFRESH",group_index);
                }
                RxBus.get().post("TAG_CART_CHECK_ALL_REFRESH",false);

                return;
            }
        }
        // Reached only when every child of the group is checked, or the group has no children. The
        // group is checked, then checkAll decides the select-all state, then the group position is
        // posted.
        setGroupCheck(mList, ItemId, true);
        checkAll(mList);
        int group_index = getGroupPosition(mList, ItemId);

        RxBus.get().post("TAG_CART_CHECK_TONGZHI_REFRESH",group_index);

    }
    /**
     * Only group headers (item type 0) count. An empty list, or one with no headers, posts true.
     */
    private void checkAll(List<CartItemModel> datasBeans) {
        boolean isAllSelected = true;
        for (CartItemModel datasBean : datasBeans) {


            if (datasBean.getItemType() == 0) {

                if (!datasBean.isChecked()) {
                    isAllSelected = false;
                }
            }
        }
        RxBus.get().post("TAG_CART_CHECK_ALL_REFRESH",isAllSelected);

    }
    //返回商品列表一级的position
    public int getGroupPosition(List<CartItemModel> beans , String itemType) {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).getItemType() == 0&&beans.get(i).getItemId().equals(itemType)) {

                    return i;

            }

        }
        return 0;
    }
    //设置商品组的选中状态
    private void setGroupCheck(List<CartItemModel> beans, String ItemId, boolean isChecked) {
        // Every header with a matching id is set, so duplicate headers stay in step.
        for (CartItemModel datasBean : beans) {
            if (datasBean.getItemType() == 0) {
                if (datasBean.getItemId().equals(ItemId)) {
                    datasBean.setChecked(isChecked);
                }
            }
        }
    }
    //获取groupbean
    public CartGroupModel getGroupBean(List<CartItemModel> beans, String ItemId) {
        // The first header with the id wins. The cast assumes item type 0 entries are
        // CartGroupModel instances.
        for (CartItemModel datasBean : beans) {
            if (datasBean.getItemType() == 0) {

                if (datasBean.getItemId().equals(ItemId)) {
                    return (CartGroupModel) datasBean;
                }
            }
        }
        return null;
    }


    //通过GroupBean获取ChildList
    public List<CartChildModel> getChildList(List<CartItemModel> beans, CartGroupModel groupBean) {

        // Collects item type 1 entries that share the header's item id, in list order.
        // TextUtils.equals lets null ids compare without throwing. The result is empty when the
        // group has no children.
        List<CartChildModel> cartChildBeans = new ArrayList<>();
        for (CartItemModel cartChildBean : beans) {
            if (TextUtils.equals(cartChildBean.getItemId(), groupBean.getItemId())&&cartChildBean.getItemType()==1) {
                cartChildBeans.add((CartChildModel) cartChildBean);
            }
        }
        return cartChildBeans;


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without arguments there is nothing to show, so the dialog closes before any view is
        // filled.
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }
        // These replace the placeholder list from initView. The adapter only sees the new list
        // after showSubscribeTime runs.
        mList = (List<CartItemModel>) bundle.getSerializable("list");
        cartCoupon = (CartCouponEntity) bundle.getSerializable("cartCoupon");
        mTvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });

        getAcountData(cartCoupon);

        showSubscribeTime(mList);
    }

    private void getAcountData(CartCouponEntity couponDatasBean) {

        // Each coupon row shows only when its amount is above zero, prefixed with -¥. For example,
        // a platform coupon of 0 and a store coupon of 5 hide the platform row and show the store
        // row with 5 formatted.
        if (couponDatasBean != null) {
            if (couponDatasBean.getPlatformCouponMoney() > 0) {
                mRlPlatformCoupon.setVisibility(View.VISIBLE);
                mTvPlatformCouponPrice.setText("-¥" + StringFormatUtils.formatPrice(couponDatasBean.getPlatformCouponMoney()));
            } else {
                mRlPlatformCoupon.setVisibility(View.GONE);
            }
            if (couponDatasBean.getStoreCouponMoney() > 0) {
                mRlStoreCoupon.setVisibility(View.VISIBLE);
                mTvStoreCouponPrice.setText("-¥" + StringFormatUtils.formatPrice(couponDatasBean.getStoreCouponMoney()));
            } else {
                mRlStoreCoupon.setVisibility(View.GONE);
            }
            if(couponDatasBean.getLastSumCoupon()>0) {
                mRlTotalCoupon.setVisibility(View.VISIBLE);
                mTvTotalReductionPrice.setText("-¥" + StringFormatUtils.formatPrice(couponDatasBean.getLastSumCoupon()));
            }else {
                mRlTotalCoupon.setVisibility(View.GONE);
            }
            mTvAmountDetailPrice.setText("¥" + StringFormatUtils.formatPrice(couponDatasBean.getProjectSumMoney()));
            mAllAmountPrice.setText("¥" + StringFormatUtils.formatPrice(couponDatasBean.getPayMoney()));
        } else {
            mTvAmountDetailPrice.setText("¥" + StringFormatUtils.formatPrice(0.00));
            mAllAmountPrice.setText("¥" + StringFormatUtils.formatPrice(0.00));
        }
    }

    private void showSubscribeTime(List<CartItemModel> beans) {
        // Replaces the field as well as the adapter data, so later check changes work on the same
        // list the adapter shows.
        mList = beans;
        mAdapter.setDataChange(mList);
    }

    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on the main thread for TAG_CART_CHECK_GOODS_DETAIL events and redraws only the amount
     * rows; the item list is left as it is.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_CART_CHECK_GOODS_DETAIL")
            }
    )
    public void onCartDetailNotification(CartCouponEntity cartCouponEntity) {
        getAcountData(cartCouponEntity);
    }

}
