/*
 * Shopping-cart screen that lists cart rows grouped by store and shows a two-column grid of
 * recommended projects underneath, with checkout, batch delete and batch collect actions. Gestures
 * on the cart adapter and on the bottom bar go to the presenter, which answers through the View
 * methods here (showContent, showTotalPrice, updateTotalPrice and the others) to redraw rows,
 * totals and the bottom bar. The cart rows and the recommend list are held in fields that both
 * showContent and showStoreProject read, so whichever of them runs last decides between the empty
 * layout and the content. The down flag, flipped by the price-drop button, goes with every cart
 * reload. RxBus events can reload the cart at once or put the reload off until onResume.
 */
package com.rennofen.user.mrb.ui.shoppingcart.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.shoppingcontract.ShoppingCartHomeContract;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartCouponEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartGroupModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartItemModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartListEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartSaveDateBean;
import com.rennofen.user.mrb.entity.shoppingcart.CartSureListBean;
import com.rennofen.user.mrb.entity.shoppingcart.StandardsModel;
import com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonMainActivity;
import com.rennofen.user.mrb.ui.main.act.ProjectDetailActivity;
import com.rennofen.user.mrb.ui.order.activity.OrderConfirmNewActivity;
import com.rennofen.user.mrb.ui.shoppingcart.adapter.CartAdapter;
import com.rennofen.user.mrb.ui.shoppingcart.adapter.RecommendGoodsAdapter;
import com.rennofen.user.mrb.ui.shoppingcart.fragment.AmountDetailFragment;
import com.rennofen.user.mrb.ui.shoppingcart.fragment.CouponListFragment;
import com.rennofen.user.mrb.widgets.CartGoodsNubChangeDialog;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.BarUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import com.rennofen.user.mrb.utils.UtilcodeExtras;
import com.rennofen.user.mrb.utils.StringFormatUtils;

/**
 * @describe 购物车
 */
@Route(path = "/home/shopping_cart")
public class CartActivity extends BaseTopActivity<ShoppingCartHomeContract.View, ShoppingCartHomeContract.Presenter> implements ShoppingCartHomeContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.recyclerView2)
    MyRecyclerView mRecyclerView2;
    @BindView(R.id.cb_all)
    CheckBox mCbAll;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.ll_count)
    LinearLayout mLlCount;
    @BindView(R.id.bt_balance)
    Button mBtBalance;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tv_discount)
    TextView mTvDiscount;
    @BindView(R.id.rlTitleBar)
    LinearLayout mRlTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tvManager)
    TextView mTvManager;
    @BindView(R.id.tvReducedPrice)
    TextView mTvReducedPrice;
    @BindView(R.id.rl_shopping_empty)
    RelativeLayout mRlShoppingEmpty;
    @BindView(R.id.bt_delete)
    TextView mBtDelete;
    @BindView(R.id.bt_remove)
    TextView tvRemove;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    @BindView(R.id.ll_check_all)
    LinearLayout mLlCheckAll;
    @BindView(R.id.ll_balance)
    LinearLayout mLlBalance;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.tv_clean)
    TextView tvClen;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_discount_subtract)
    TextView tvDiscountSubtract;
    @BindView(R.id.tv_btn_cart_detail)
    TextView tvbtnCartDetail;
    /**
     * Last non-null coupon result passed to updateTotalPrice; it goes to the amount-detail sheet
     * and to checkout, and stays null until the presenter first sends one.
     */
    private CartCouponEntity cartCoupon;

    /**
     * Backing list shared with cartAdapter: showContent clears and refills this same instance
     * instead of assigning a new one, so the adapter keeps seeing current rows; presenter calls
     * get this list to change in place.
     */
    private List<CartItemModel> cartItemModelList = new ArrayList<>();
    private CartAdapter cartAdapter;
    /**
     * Manage mode and price-drop mode exclude each other: entering either one through onWidgtClick
     * resets the other's label, colour, background and flag.
     */
    private boolean isManage = false;//是否是管理
    private boolean isDown = false;//是否是降价
    /**
     * Written only by isShowSubmitButon; while false, showContent hides the bottom bar whatever
     * the lists hold.
     */
    private boolean isShowButon = false;//是否显示结算，删除按钮

    /**
     * Built with the first projectEntities instance; showStoreProject assigns a new list to the
     * field, so later data reaches this adapter only through setDataChange.
     */
    private RecommendGoodsAdapter delegateAdapter;
    private List<StoreProjectEntity> projectEntities = new ArrayList<>();
    /**
     * Price-drop filter sent by loadData with every cart request: 1 while the price-drop toggle is
     * on, 0 otherwise, and entering manage mode sets it back to 0.
     */
    private int down = 0;
    /**
     * Set by a false TAG_CART_REFRESH event and cleared after the reload, so several such events
     * while the screen is hidden still give one reload.
     */
    private Boolean isOrderSubmit = false;//为true时在onResume中刷新

    /**
     * Sets placeholders before any data arrives: a title count of "0", a selected count of 0,
     * money formatted from 0.0, and the bottom bar hidden until showContent decides otherwise.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        mTvTitle.setText(getString(R.string.shop_title, "0"));
        tvSelectCount.setText(getString(R.string.cart_select_count, 0));
        // The load service's reload callback requests only the cart again; the recommend list is
        // not fetched from here.
        setLoadService(mRefreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(true);
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter(), new LoadingViewCallback(), new EmptyViewCallback(R.mipmap.icon_cart_empty, R.string.cart_empty), new ErrorViewCallback());
        setRefreshLayout(mRefreshLayout);
        // Load-more pages only the recommend list (argument false); the cart list has no paging
        // here.
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多
                getPresenter().getHomeRecommendProject(false);
            }
        });
        // Pull-to-refresh reloads only the cart, so the recommend grid keeps its current items.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                loadData(true);
            }
        });
        // cartAdapter is created here, and showContent and the notify methods call it, so this has
        // to run before the first data callback.
        initAdapter();
        mTvMoney.setText(getString(R.string.cart_money, StringFormatUtils.formatPrice(0.0)));
        mLlBottom.setVisibility(View.GONE);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContextActivity()));
        cartAdapter = new CartAdapter(cartItemModelList);
        mRecyclerView.setAdapter(cartAdapter);

        //推荐列表
        delegateAdapter = new RecommendGoodsAdapter(this, projectEntities);
        // Two vertical columns; the padding below is converted from 5dp sideways and 10dp top and
        // bottom to pixels for the screen density.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView2.setLayoutManager(staggeredGridLayoutManager);
        int paddingVertical = SizeUtils.dp2px(10.0F);
        int padding = SizeUtils.dp2px(5.0F);
        mRecyclerView2.setPadding(padding, paddingVertical, padding, paddingVertical);
        mRecyclerView2.setAdapter(delegateAdapter);

        /**
         * 列表单击监听
         */
        cartAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<CartItemModel>() {
            // Type 1 or 3 rows open project detail with their projectId, and type 0 rows open the
            // store page with their storeCode. The instanceof checks skip a row whose object is
            // not of the expected class, and any other type does nothing.
            @Override
            public void onItemClick(View view, int viewType, CartItemModel data, int position) {
                //跳转门店和跳转项目详情
                if (data.getItemType() == 1 || data.getItemType() == 3) {
                    //跳转项目详情
                    if (data instanceof CartListEntity.ProjectListBean) {
                        CartListEntity.ProjectListBean listBean = (CartListEntity.ProjectListBean) data;
                        Bundle bundle = new Bundle();
                        bundle.putInt("projectId", listBean.getProjectId());
                        ActivityUtils.startActivity(bundle, getContextActivity(), ProjectDetailActivity.class);
                    }

                } else if (data.getItemType() == 0) {
                    //跳转门店
                    if (data instanceof CartListEntity) {
                        CartListEntity group1 = (CartListEntity) data;
                        Bundle bundle = new Bundle();
                        bundle.putString("storeCode", group1.getStoreCode());
                        ActivityUtils.startActivity(bundle, getContextActivity(), BeautySalonMainActivity.class);
                    }
                }
            }
        });

        /**
         * 选中事件监听
         */
        cartAdapter.setOnCheckChangeListener(new CartAdapter.OnCheckChangeListener() {
            // viewTag 0 is a store-level checkbox and 1 an item checkbox; any other tag skips both
            // presenter calls but still recomputes the money.
            @Override
            public void onCheckedChanged(List<CartItemModel> dataBeans, int position, boolean isChecked, int viewTag) {
                //列表静止且不在计算布局时才处理
                if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.isComputingLayout()) {
                    switch (viewTag) {
                        case 0:   //组元素被选中(店铺选中)
                            getPresenter().groupCheckChange(dataBeans, position, isChecked);
                            break;
                        case 1: //子元素被选中
                            getPresenter().childCheckChange(dataBeans, position, isChecked);
                            break;
                    }
                    // Totals are recomputed after each accepted check change, from the same list
                    // the adapter passed in.
                    getPresenter().getCommonGoodsMoney(dataBeans);
                }
            }
        });

        // 直接选中数量change
        cartAdapter.setOnNumChangeListener(new CartAdapter.OnNumChangeListener() {
            // Only type 1 rows take a quantity change, and an equal quantity returns before any
            // request. The bean is changed locally first, then a StandardsModel with id, quantity,
            // position, name and price goes to updateCartItem together with the activity's full
            // list. The shopId slot gets the row type, which is 1 on this path.
            @Override
            public void onNumChange(List<CartItemModel> dataBeans, int position, int num) {
                CartItemModel item = dataBeans.get(position);
                if (item.getItemType() == 1) {
                    CartListEntity.ProjectListBean bean = (CartListEntity.ProjectListBean) item;
                    if (num == bean.getNum()) {
                        return;
                    }
                    bean.setNum(num);
                    StandardsModel standardsModel = new StandardsModel();
                    standardsModel.setShopId(bean.getItemType());
                    standardsModel.setGoodsId(bean.getProjectId());
                    standardsModel.setNum(num);
                    standardsModel.setPosition(position);
                    standardsModel.setDesc(bean.getProjectName());
                    standardsModel.setPrice(bean.getSalePrice());
                    getPresenter().updateCartItem(cartItemModelList, standardsModel, bean);
                }
            }
        });

        cartAdapter.setOnNumChangeDialogListener(new CartAdapter.OnNumChangeDialogListener() {
            @Override
            public void onNumDialogChange(List<CartItemModel> cartItemModels, int position, int num) {
                /**
                 * 输入对话点击确定事件
                 */
                CartGoodsNubChangeDialog cartGoodsNubChangeDialog = CartGoodsNubChangeDialog.newInstance(num);
                cartGoodsNubChangeDialog.setClickSureListener(new CartGoodsNubChangeDialog.OnClickSureListener() {
                    @Override
                    public void onClickSure(View view, String dialogNum) {
                        // A blank entry or "0" falls back to the quantity the dialog opened with:
                        // opened at 3 and confirmed with "0", mNum becomes 3.
                        if (StringUtils.isEmpty(dialogNum) || Integer.parseInt(dialogNum) == 0) {
                            dialogNum = num + "";
                        }
                        int mNum = Integer.parseInt(dialogNum);

                        CartItemModel item = cartItemModels.get(position);
                        if (item.getItemType() == 1) {
                            CartListEntity.ProjectListBean bean = (CartListEntity.ProjectListBean) item;
                            // An unchanged quantity returns here, before the dismiss call below,
                            // so the dialog stays open in that case.
                            if (mNum == bean.getNum()) {
                                return;
                            }
                            bean.setNum(mNum);
                            StandardsModel standardsModel = new StandardsModel();
                            standardsModel.setShopId(bean.getItemType());
                            standardsModel.setGoodsId(bean.getProjectId());
                            standardsModel.setNum(mNum);
                            standardsModel.setPosition(position);
                            standardsModel.setDesc(bean.getProjectName());
                            standardsModel.setPrice(bean.getSalePrice());
                            getPresenter().updateCartItem(cartItemModelList, standardsModel, bean);
                        }

                        // Reached for rows other than type 1 and for a changed quantity after the
                        // update request.
                        cartGoodsNubChangeDialog.dismiss();
                    }
                });
                cartGoodsNubChangeDialog.show(getSupportFragmentManager());
            }
        });

        // An empty list returns without a sheet; otherwise the sheet gets the adapter's list and
        // the last coupon result, which may still be null.
        cartAdapter.setOnCartDetailClickListener(new CartAdapter.OnCartDetailClickListener() {
            @Override
            public void onCartDetailClick(List<CartItemModel> cartItemModels, int groupPosition) {
                /**
                 * 点击底部总金额按钮
                 */
                if (cartItemModels.size() == 0) {
                    return;
                }
                AmountDetailFragment.newInstance(cartItemModels, cartCoupon).show(getSupportFragmentManager());
            }
        });

        /**
         * 删除
         */
        cartAdapter.setOnDeleteClickListener(new CartAdapter.OnDeleteClickListener() {
            // Types 1 and 3 delete the one row at position; type 2 deletes the price-drop entry
            // with no position given; type 0 and any other type are ignored.
            @Override
            public void onDeleteClick(List<CartItemModel> cartItemModels, int position) {
                //删除的可能是子商品，也可能是降价单
                if (cartItemModels.get(position).getItemType() == 1 || cartItemModels.get(position).getItemType() == 3) {
                    //删除子商品
                    getPresenter().delCartGoods(cartItemModels, position);

                } else if (cartItemModels.get(position).getItemType() == 2) {
                    //降价单删除
                    getPresenter().deletDownCartGoods();
                }
            }
        });

        /**
         * 收藏到服务器
         */
        cartAdapter.setOnColectClickListener(new CartAdapter.OnColectClickListener() {
            // Only type 1 and 3 rows can be collected; a click on any other row type does nothing.
            @Override
            public void onColectClick(List<CartItemModel> cartItemModels, int position) {
                if (cartItemModels.get(position).getItemType() == 1 || cartItemModels.get(position).getItemType() == 3) {
                    //收藏子商品
                    getPresenter().collectCartGoods(cartItemModels, position);
                }
            }
        });


        /**
         * 领取优惠券
         */
        cartAdapter.setOnCartGetCouponClickListener(new CartAdapter.OnGetCouponListener() {
            // Opens the coupon sheet with the store's coupons and name as the adapter passes them,
            // without going through the presenter.
            @Override
            public void onGetCouponListener(List<CartListEntity.ReceiveStoreCouponEntity> receiveStoreCoupon, String storeName) {
                CouponListFragment.newInstance(receiveStoreCoupon, storeName).show(getSupportFragmentManager());
            }
        });
    }

    /**
     * 加载数据
     */
    @Override
    public void obtainData() {
        // Cart and recommend requests start together; loading is shown once, and either
        // showContent or showStoreProject then moves the page to its next state.
        showLoading(true);
        loadData(true);
        //推荐列表
        getPresenter().getHomeRecommendProject(true);
    }

    /**
     * Only a refresh moves the page to state 1; a load-more keeps the current page so the grid
     * stays on screen.
     */
    @Override
    public void showLoading(boolean isRefresh) {
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * A null list moves to state 2 and keeps the old rows. Otherwise the rows are copied in and
     * both lists pick the state: none of either gives state 2 with the bar hidden; no rows but
     * some recommendations gives state 4 with the empty-cart banner; anything else gives state 4
     * with the bar shown. isShowButon is then applied last, so it has to be set before this call
     * for its value to count.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public void showContent(boolean isRefresh, List<CartItemModel> data) {
        // Called first so the refresh header stops in every branch, the null case included.
        mRefreshLayout.finishRefresh();
        if (data == null) {
            showLoadWithConvertor(2);
            return;
        }
        // clear plus addAll keeps the instance the adapter holds.
        cartItemModelList.clear();
        cartItemModelList.addAll(data);
        cartAdapter.notifyDataSetChanged();

        // Example: 0 cart rows with 6 recommendations takes the middle branch, showing the banner
        // over the grid and no bottom bar.
        if (data.size() == 0 && projectEntities.size() == 0) {
            // 门店列表和商品列表都为空的情况
            showLoadWithConvertor(2);
            mLlBottom.setVisibility(View.GONE);
        } else if (data.size() == 0 && projectEntities.size() > 0) {
           // 门店都为空，商品列表不为空
            showLoadWithConvertor(4);
            mRlShoppingEmpty.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.GONE);
        } else {
            showLoadWithConvertor(4);
            mLlBottom.setVisibility(View.VISIBLE);
            mRlShoppingEmpty.setVisibility(View.GONE);
        }
        if (!isShowButon) {
            mLlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(boolean isRefresh, int errCode, String errMsg) {
        // Every error goes to state 3; the code and message are not read.
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Each cart reload sends the current down value, so the price-drop toggle also applies to
        // pull-to-refresh, reload and event reloads.
        getPresenter().getCartList(isRefresh, down);
    }

    @NonNull
    @Override
    public ShoppingCartHomeContract.Presenter createPresenter() {
        return new ShoppingCartHomeContract.Presenter();
    }

    /**
     * 有些item更新了，通知它刷新刷新
     *
     * @param position
     */
    @Override
    public void notifyItemChanged(int position) {
        cartAdapter.notifyItemChanged(position);
    }

    /**
     * 刷新全部数据
     */
    @Override
    public void notifyDataSetChanged() {
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新全选按钮是否被选中
     *
     * @param isCheckedAll
     */
    @Override
    public void onCheckAll(boolean isCheckedAll) {
        // The full rebind makes every row's checkbox follow the new selection, not just the header
        // checkbox.
        mCbAll.setChecked(isCheckedAll);
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * 当isCheckedAll为true时求的是全部商品的总价，否则是已经选中的商品的总价
     *
     * @param isCheckedAll
     * @param totalMoney
     * @param countSize
     */
    @Override
    public void showTotalPrice(boolean isCheckedAll, double totalMoney, int countSize) {
        // The money label updates in every case. With all checked, the title shows countSize and
        // the selected-count label and detail row hide; otherwise they show only for a positive
        // count, so 2 selected rows show the count 2 and the detail row, and 0 hides both. Both
        // branches put back the default balance text, replacing the coupon text updateTotalPrice
        // may have set.
        mTvMoney.setText(getString(R.string.cart_money, StringFormatUtils.formatPrice(totalMoney)));
        if (isCheckedAll) {
            mTvTitle.setText(getString(R.string.shop_title, countSize + ""));
            llDetail.setVisibility(View.GONE);
            mBtBalance.setText(R.string.cart_balance);
            tvSelectCount.setText(getString(R.string.cart_select_count, 0));
            tvSelectCount.setVisibility(View.GONE);
        } else {
            if (countSize > 0) {
                llDetail.setVisibility(View.VISIBLE);
                tvSelectCount.setText(getString(R.string.cart_select_count, countSize));
                tvSelectCount.setVisibility(View.VISIBLE);
            } else {
                llDetail.setVisibility(View.GONE);
                tvSelectCount.setText(getString(R.string.cart_select_count, 0));
                tvSelectCount.setVisibility(View.GONE);
            }
            mBtBalance.setText(R.string.cart_balance);
        }
    }

    /**
     * 显示降价金额
     *
     * @param points
     * @param discourPrice
     */
    @Override
    public void showDiscourPrice(double points, double discourPrice) {
        // The label shows only for a positive discount amount; the points value fills the first
        // format slot and the amount the second.
        if (discourPrice > 0) {
            mTvDiscount.setText(getResources().getString(R.string.cart_discount, StringFormatUtils.formatPrice(points), StringFormatUtils.formatPrice(discourPrice)));
            mTvDiscount.setVisibility(View.VISIBLE);
        } else {
            mTvDiscount.setVisibility(View.GONE);
        }
    }

    /**
     * 删除后刷新列表
     *
     * @param position
     */
    @Override
    public void updateAdapterRemoved(int position) {
        // The position is not read; the whole list is rebound.
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * 跳转到确认订单界面
     *
     * @param orderGoods
     */
    @Override
    public void toOrderConfirmActivity(List<CartGroupModel> orderGoods, CartCouponEntity cartCoupon) {
        // The presenter turns the chosen groups and coupon into one serializable bean; it travels
        // under "cardList" with the integer 1 under "isClear".
        CartSureListBean showlist = getPresenter().transformProjectsList(orderGoods, cartCoupon);
        Bundle bundle = new Bundle();
        bundle.putSerializable("cardList", showlist);
        bundle.putSerializable("isClear", 1);
        ActivityUtils.startActivity(bundle, getContextActivity(), OrderConfirmNewActivity.class);
    }

    /**
     * 显示推荐项目
     *
     * @param isRefresh
     * @param list
     */
    @Override
    public void showStoreProject(boolean isRefresh, List<StoreProjectEntity> list) {
        // The field is replaced by the new list, so later size checks in showContent read this
        // list. No list (nothing to recommend) becomes an empty one, so the field is never null.
        projectEntities = list != null ? list : new ArrayList<StoreProjectEntity>();
        // Stops whichever indicator matches the request: the refresh header for a first load, the
        // footer for a load-more.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }


        // Same state choice as showContent, but the bottom bar is left as it is here.
        if (cartItemModelList.size() == 0 && projectEntities.size() == 0) {
            //最外层大布局加载成功 但列表数据为空
            showLoadWithConvertor(2);
        } else if (cartItemModelList.size() == 0 && projectEntities.size() > 0) {
            //门店数据为空，推荐列表数据不为空的情况
            showLoadWithConvertor(4);
            mRlShoppingEmpty.setVisibility(View.VISIBLE);
        } else {
            //门店数据都不为空的情况，
            showLoadWithConvertor(4);
            mRlShoppingEmpty.setVisibility(View.GONE);
        }

        // An empty page leaves the grid's items on screen, while projectEntities now holds the
        // empty list that later size checks read.
        if (projectEntities.size() > 0 ) {
            delegateAdapter.setDataChange(projectEntities);
        }
    }

    @Override
    public void updateCheckType() {

    }

    /**
     * 更新选中商品的数量
     *
     * @param count
     */
    @Override
    public void updateTotalPrice(int count, CartCouponEntity cartCoupon) {
        // A count of 0 hides the selected-count label and the detail row; any other count shows
        // both with that number.
        if (count == 0) {
            tvSelectCount.setVisibility(View.GONE);
            llDetail.setVisibility(View.GONE);
        } else {
            tvSelectCount.setVisibility(View.VISIBLE);
            llDetail.setVisibility(View.VISIBLE);
            tvSelectCount.setText(getString(R.string.cart_select_count, count));
        }

        // A null coupon only hides the discount line and keeps both the earlier cartCoupon and the
        // money text.
        if (cartCoupon != null) {
            if (cartCoupon.getLastSumCoupon() > 0) {
                //优惠增加
                tvDiscountSubtract.setVisibility(View.VISIBLE);
                tvDiscountSubtract.setText(getString(R.string.cart_discount_subtract, StringFormatUtils.formatPrice(cartCoupon.getLastSumCoupon())));
            } else {
                //无优惠
                tvDiscountSubtract.setVisibility(View.GONE);
            }
            // Status 1 switches the balance button to its coupon text; nothing here switches it
            // back, only showTotalPrice does.
            if (cartCoupon.getStatus() == 1) {
                //判断是否领取了优惠券
                mBtBalance.setText(R.string.get_coupon_cart_balance);
            }
            //服务器返回的
            mTvMoney.setText(getString(R.string.cart_money, StringFormatUtils.formatPrice(cartCoupon.getPayMoney())));
            // Stored only for a non-null coupon, so a null result never clears the coupon used by
            // the detail sheet and checkout.
            this.cartCoupon = cartCoupon;
        } else {
            tvDiscountSubtract.setVisibility(View.GONE);
        }

    }

    /**
     * 是否显示提交订单按钮
     *
     * @param isShow
     */
    @Override
    public void isShowSubmitButon(boolean isShow) {
        // Only stored; it takes effect on the next showContent call.
        isShowButon = isShow;
    }


    @OnClick({R.id.iv_back, R.id.tvManager, R.id.tvReducedPrice, R.id.bt_balance, R.id.ll_check_all, R.id.bt_remove, R.id.bt_delete, R.id.tv_btn_cart_detail})
    public void onWidgtClick(View view) {
        // Repeated taps on the same view id within the guard's interval are dropped before the
        // switch runs.
        if (UtilcodeExtras.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_btn_cart_detail://点击金额详情
                // This path, unlike the adapter's detail listener, has no empty-list check before
                // the sheet opens.
                AmountDetailFragment.newInstance(cartItemModelList, cartCoupon).show(getSupportFragmentManager());
                break;
            case R.id.ll_check_all://全选事件
                getPresenter().allCheckChange(cartItemModelList);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_balance://结算事件
                // The presenter gets the full list and the last coupon and works out the selected
                // rows itself.
                getPresenter().getSelectGoods(cartItemModelList, cartCoupon);
                break;
            case R.id.bt_remove://批量收藏
                getPresenter().collectCartGoodsList(cartItemModelList);
                break;
            case R.id.bt_delete://批量删除
                getPresenter().delCartGoodsList(cartItemModelList);
                break;
            // Leaves manage mode first, then flips price-drop: off to on sets down to 1, on to off
            // sets it back to 0, and either way the cart reloads with the loading state.
            case R.id.tvReducedPrice:
                //降价单点击事件
                mTvManager.setText("管理");
                mTvManager.setTextColor(getContextActivity().getResources().getColor(R.color.color_666666));
                isManage = false;
                mTvManager.setBackground(null);
                mLlBalance.setVisibility(View.VISIBLE);
                mLlEdit.setVisibility(View.GONE);
                if (isDown) {
                    down = 0;
                    mTvReducedPrice.setText("降价");
                    mTvReducedPrice.setTextColor(getContextActivity().getResources().getColor(R.color.color_666666));
                    isDown = false;
                    mTvReducedPrice.setBackground(null);
                } else {
                    down = 1;
                    isDown = true;
                    mTvReducedPrice.setText("降价×");
                    mTvReducedPrice.setTextColor(getContextActivity().getResources().getColor(R.color.color_FE8100));
                    mTvReducedPrice.setBackground(getDrawable(R.drawable.shape_fd890a_border_1));
                }
                showLoading(true);
                loadData(true);
                break;
            // Clears the price-drop look and isDown. Only entering manage sets down to 0, and no
            // reload happens here, so rows loaded with down 1 stay until the next reload.
            case R.id.tvManager:
                //切换管理状态
                mTvReducedPrice.setText("降价");
                mTvReducedPrice.setTextColor(getContextActivity().getResources().getColor(R.color.color_666666));
                isDown = false;
                mTvReducedPrice.setBackground(null);
                if (isManage) {
                    mTvManager.setText("管理");
                    mTvManager.setTextColor(getContextActivity().getResources().getColor(R.color.color_666666));
                    isManage = false;
                    mTvManager.setBackground(null);
                    mLlBalance.setVisibility(View.VISIBLE);
                    mLlEdit.setVisibility(View.GONE);
                } else {
                    //点击管理
                    down = 0;
                    isManage = true;
                    mTvManager.setText("管理×");
                    mTvManager.setTextColor(getContextActivity().getResources().getColor(R.color.color_FE8100));
                    mTvManager.setBackground(getDrawable(R.drawable.shape_fd890a_border_1));
                    mLlBalance.setVisibility(View.GONE);
                    mLlEdit.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 刷新购物车
     * @param refresh
     */
    @Subscribe(tags = {@Tag("TAG_CART_REFRESH")}, thread = EventThread.MAIN_THREAD)
    public void onCartRefresh(Boolean refresh) {
        // true reloads now without the loading state; false only raises isOrderSubmit so the
        // reload runs in onResume.
        if (refresh) {
            loadData(refresh);
        }else{
            //在onResume中刷新
            isOrderSubmit = true;
        }
    }

    /**
     * 刷新单项的选中状态
     * @param orderDate
     */
    @Subscribe(tags = {@Tag("TAG_CART_CHECK_REFRESH")}, thread = EventThread.MAIN_THREAD)
    public void onCartCheckRefresh(CartSaveDateBean orderDate) {
        // Same handling as the adapter's check listener, driven by an event that carries the list,
        // tag, position and checked flag, and kept under the same idle check.
        if (orderDate == null) {
            return;
        }
        List<CartItemModel> dataBeans = orderDate.getBeans();
        int viewTag = orderDate.getItemType();
        int i = orderDate.getPosition();
        boolean b = orderDate.isChecked();
        //列表静止且不在计算布局时才处理
        if (mRecyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRecyclerView.isComputingLayout()) {
            switch (viewTag) {
                case 0:   //组元素被选中(店铺选中)
                    getPresenter().groupCheckChange(dataBeans, i, b);
                    break;
                case 1: //子元素被选中
                    getPresenter().childCheckChange(dataBeans, i, b);
                    break;
            }
            getPresenter().getCommonGoodsMoney(dataBeans);
        }
    }

    /**
     * 刷新通知单项刷新
     * @param position
     */
    @Subscribe(tags = {@Tag("TAG_CART_CHECK_TONGZHI_REFRESH")}, thread = EventThread.MAIN_THREAD)
    public void onCartCheckNotification(int position) {
        // Rebinds one row at the given position; it has no bounds check of its own.
        cartAdapter.notifyItemChanged(position);
    }

    /**
     * 全部刷新
     * @param checked
     */
    @Subscribe(tags = {@Tag("TAG_CART_CHECK_ALL_REFRESH")}, thread = EventThread.MAIN_THREAD)
    public void onCartCheckAll(boolean checked) {
        // Updates the header checkbox and rebinds every row, like onCheckAll.
        mCbAll.setChecked(checked);
        cartAdapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cart_view;
    }

    @Override
    public void showStoreProjectError(int errCode, String errMsg) {

    }

    @Override
    protected void onResume() {
        // Runs the deferred reload once and clears the flag, so returning again without a new
        // event reloads nothing.
        super.onResume();
        if (isOrderSubmit) {
            loadData(true);
            isOrderSubmit = false;
        }
    }
}
