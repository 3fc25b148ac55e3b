/*
 * Drives the shopping cart list: mInfos is a flat list of CartItemModel rows whose getItemType
 * picks one of five holders and layouts, 0 store, 1 product, 2 expired store, 3 expired product
 * and 4 store discount. The adapter passes the same list and its current listener fields to the
 * holders it creates. Holders bind a row in setData and report checks, quantity changes and other
 * actions back through those listeners with the list and the bound position. Clicks on product,
 * expired product and discount rows are wrapped in closures and handed to ClickAspect before the
 * real click body runs.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseCartHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.shoppingcart.CarDiscountModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartChildModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartGroupModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartItemModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartListEntity;
import com.rennofen.user.mrb.widgets.video.AmountView;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.rennofen.user.mrb.utils.StringFormatUtils;

/**
 * 购物车adapter
 */

public class CartAdapter extends RecyclerSwipeAdapter<BaseCartHolder> {

    /**
     * Shared by reference with the holders and check listeners that take infos, so removals here
     * change what their callbacks see; positions passed to callbacks index into this list.
     */
    private List<CartItemModel> mInfos;

    private OnCheckChangeListener onCheckChangeListener;
    private OnNumChangeListener onNumChangeListener;
    private OnNumChangeDialogListener onNumChangeDialogListener;
    private OnStandardsClickListener onStandardsClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnColectClickListener onColectClickListener;
    private OnCartDetailClickListener onCartDetailClickListener;
    private BaseAdapter.OnRecyclerViewItemClickListener onItemClickListener;
    private OnGetCouponListener onGetCouponListener;//优惠券
    /**
     * Last holder made by onCreateViewHolder; overwritten on every creation, so it refers to no
     * particular row.
     */
    private BaseCartHolder mHolder;

    public CartAdapter(List<CartItemModel> infos) {
        mInfos = infos;
    }

    @Override
    public BaseCartHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the layout comes
        // from getLayoutId for this view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        mHolder = getHolder(view, viewType);
        // The callback reads onItemClickListener at click time, so setOnItemClickListener reaches
        // holders that already exist, unlike the listeners copied in getHolder; viewType is the
        // one this holder was created for.
        mHolder.setOnItemClickListener(new BaseCartHolder.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                if (mInfos == null) return;
                // The size check skips callbacks on an empty list; position comes from the holder
                // and is not checked against mInfos.
                if (onItemClickListener != null && mInfos.size() > 0)
                    onItemClickListener.onItemClick(view, viewType, mInfos.get(position), position);
            }
        });

        return mHolder;
    }


    /**
     * Copies the current listener fields into the new holder's constructor, so setters called
     * after a holder exists do not reach it; set them before the list is first laid out. Any other
     * view type leaves holder null, and the setOnItemClickListener call in onCreateViewHolder then
     * throws a NullPointerException.
     */
    public BaseCartHolder<CartItemModel> getHolder(View v, int viewType) {
        BaseCartHolder holder = null;
        switch (viewType) {
            case 0: // 店铺
                holder = new GroupViewHolder(v, mInfos, onCheckChangeListener, onGetCouponListener);
                break;

            case 1: // 商品
                holder = new ChildViewHolder(v, mInfos, onCheckChangeListener, onNumChangeListener, onNumChangeDialogListener,
                        onStandardsClickListener, onDeleteClickListener, onColectClickListener, onCartDetailClickListener, mItemManger);
                break;

            case 2: // 失效店铺
                holder = new GroupUneffectiveViewHolder(v, mInfos, onDeleteClickListener);
                break;
            case 3: // 失效商品
                holder = new ChildUneffectiveViewHolder(v, mInfos, onDeleteClickListener,mItemManger);
                break;

            case 4: // 店铺优惠
                holder = new ChildShopDiscountViewHolder(v);
                break;
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // The item's own type value selects both the holder in getHolder and the layout in
        // getLayoutId, so it must be 0 to 4.
        return mInfos.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }


    @Override
    public void onBindViewHolder(BaseCartHolder holder, int position) {
        // Each holder casts the data to its own model type in setData, and the listeners built
        // there keep this position until the row is bound again.
        holder.setData(mInfos.get(position), position);
    }


    public void removeChecked() {
        // Walks from the end so removing index i does not shift items still to be visited; with
        // checked items at 2 and 5 in a list of 7, index 5 goes first, then 2.
        for (int i = mInfos.size() - 1; i >= 0; i--) {
            if (mInfos.get(i).isChecked()) {
                mInfos.remove(i);
                notifyItemRemoved(i);
                // Rebinding from i onward refreshes the positions that later rows' listeners
                // captured in setData, which the removal shifted down by one.
                notifyItemRangeChanged(i, mInfos.size());
            }
        }
    }


    /**
     * 第一个店铺项之前的位置；若没有或位于开头，则为最后一项的位置
     *
     * @return
     */
    public int getLastNormalItemPosition() {
        // Examples: item types 1,1,0,1 find the store at 2 and return 1; types 0,1,1 return 2; an
        // empty list returns -1.
        int position = 0;
        for (int s = 0; s < mInfos.size(); s++) {
            if (mInfos.get(s).getItemType() == 0) {
                position = s;
                break;
            }
        }
        return position == 0 ? mInfos.size() - 1 : position - 1;
    }

    /**
     * 获取商品以下的位置
     *
     * @return
     */
    public int getLastItemPosition() {
        // Returns the item count, one past the last index: for 5 items it returns 5.
        return mInfos.size();
    }


    public void setOnItemClickListener(BaseAdapter.OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * This and the setters below only affect holders created afterwards, because getHolder copies
     * each field into a holder's constructor; only setOnItemClickListener is read at click time.
     */
    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public void setOnNumChangeListener(OnNumChangeListener onNumChangeListener) {
        this.onNumChangeListener = onNumChangeListener;
    }

    public void setOnNumChangeDialogListener(OnNumChangeDialogListener onNumChangeDialogListener) {
        this.onNumChangeDialogListener = onNumChangeDialogListener;
    }

    public void setOnStandardsClickListener(OnStandardsClickListener onStandardsClickListener) {
        this.onStandardsClickListener = onStandardsClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnColectClickListener(OnColectClickListener onColectClickListener) {
        this.onColectClickListener = onColectClickListener;
    }

    public void setOnCartDetailClickListener(OnCartDetailClickListener onCartDetailClickListener) {
        this.onCartDetailClickListener = onCartDetailClickListener;
    }

    public void setOnCartGetCouponClickListener(OnGetCouponListener onGetCouponListener) {
        this.onGetCouponListener = onGetCouponListener;
    }

    /**
     * Must stay in step with getHolder: each view type maps to the layout whose ids that holder's
     * binding looks up. Other types return 0, which is not a valid layout resource, so inflating
     * it fails.
     */
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.adapter_cart_group;
            case 1:
                return R.layout.adapter_cart_child;
            case 2:
                return R.layout.adapter_cart_group_uneffective;
            case 3:
                return R.layout.adapter_cart_child_uneffective;
            case 4:
                return R.layout.adapter_cart_child_shop_discount;
        }
        return 0;
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position reports R.id.swipe, the id ChildViewHolder binds as its SwipeLayout.
        return R.id.swipe;
    }


    // 店铺
    static class GroupViewHolder extends BaseCartHolder<CartGroupModel> {
        @BindView(R.id.cb_group)
        CheckBox cbGroup;
        @BindView(R.id.tv_storelabel)
        TextView tvStoreLabel;//平台标签
        @BindView(R.id.tv_group)
        TextView tvGroup;//店铺名称
        @BindView(R.id.ll_group)
        RelativeLayout llGroup;//店铺布局
        @BindView(R.id.tvGetCoupon)
        TextView tvGetCoupon;//优惠券标签

        /**
         * The adapter's shared list, handed unchanged to each check listener created in setData.
         */
        List infos;
        OnCheckChangeListener onCheckChangeListener;
        OnGetCouponListener mOnGetCouponListener;

        GroupViewHolder(View view, List infos, OnCheckChangeListener onCheckChangeListener,
                        OnGetCouponListener getCouponListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.infos = infos;
            this.onCheckChangeListener = onCheckChangeListener;
            this.mOnGetCouponListener = getCouponListener;
        }

        @Override
        public void setData(CartGroupModel data, int position) {
            // Name, label and coupon views change only for CartListEntity data; any other group
            // model leaves the values from the row this view last showed.
            if (data instanceof CartListEntity) {
                CartListEntity model = (CartListEntity) data;
                tvGroup.setText(model.getStoreName());
                //平台标签  1：平台  2：品牌，其余隐藏
                int storeLabel = model.getStoreLabel();
                if (storeLabel == 1) {
                    tvStoreLabel.setVisibility(View.VISIBLE);
                    tvStoreLabel.setText("平台");
                    tvStoreLabel.setBackgroundResource(R.drawable.recommend_platform_bg);
                } else if (storeLabel == 2) {
                    tvStoreLabel.setVisibility(View.VISIBLE);
                    tvStoreLabel.setText("品牌");
                    tvStoreLabel.setBackgroundResource(R.drawable.shape_01cafd_3485fd_2);
                } else {
                    tvStoreLabel.setVisibility(View.GONE);
                }
               // A null or empty coupon list hides the tag; otherwise each bind gives the tag a
               // new GetStoreCouponClickListener with this holder, the coupons and the store
               // model.
               List<CartListEntity.ReceiveStoreCouponEntity> receiveStoreCoupons= model.getReceiveStoreCoupon();
                //优惠券
                if(receiveStoreCoupons!=null&&receiveStoreCoupons.size()>0){
                    tvGetCoupon.setVisibility(View.VISIBLE);
                    tvGetCoupon.setOnClickListener(new GetStoreCouponClickListener(this, receiveStoreCoupons, model));
                }else {
                    tvGetCoupon.setVisibility(View.GONE);
                }
            }

            // The new listener goes on before setChecked, so if the recycled box changes state the
            // callback fires with this row's position and type 0 rather than the previous row's.
            cbGroup.setOnCheckedChangeListener(new CartAdapter.OnCheckedChangeListener(infos, position, 0, onCheckChangeListener));
            cbGroup.setChecked(data.isChecked());
        }
    }


    /**
     * Product row: shows name, image, prices and quantity, sets up swipe actions, and sends clicks
     * on rlShow through ClickAspect before BaseCartHolder.onClick.
     */
    static class ChildViewHolder extends BaseCartHolder<CartChildModel> {
        /**
         * Static description of the onClick execution, built once in preClinit and combined with
         * this holder and the view in each onClick.
         */
        private static JoinPoint.StaticPart onClickJoinPoint;
        @BindView(R.id.cb_child)
        CheckBox cbChild;
        @BindView(R.id.iv_pic)
        TTImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.amount)
        AmountView amount;
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.ll_child)
        LinearLayout llChild;
        @BindView(R.id.rl_show)
        RelativeLayout rlShow;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.ll_num)
        LinearLayout llNum;
        @BindView(R.id.ll_amountView)
        LinearLayout llAmountView;
        @BindView(R.id.tv_collect)
        TextView tvCollect;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        /**
         * The adapter's shared list and the listeners current when this holder was created;
         * callbacks pass the list with the position bound in setData.
         */
        List infos;
        OnCheckChangeListener onCheckChangeListener;
        OnNumChangeListener onNumChangeListener;
        OnNumChangeDialogListener onNumChangeDialogListener;
        OnStandardsClickListener onStandardsClickListener;
        OnDeleteClickListener onDeleteClickListener;
        OnColectClickListener onColectClickListener;
        OnCartDetailClickListener onCartDetailClickListener;

        /**
         * The adapter's swipe item manager, handed each bound row in initSwipe.
         */
        SwipeItemRecyclerMangerImpl itemManger;

        static {
            // Runs when the class loads, so onClickJoinPoint is set before any onClick can use it.
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("CartAdapter.java", ChildViewHolder.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.rennofen.user.mrb.ui.shoppingcart.adapter.CartAdapter$ChildViewHolder",
                    "android.view.View", "view", "", "void"), 440);
        }


        /**
         * ButterKnife.bind must run before setData, which uses the bound views without null
         * checks.
         */
        ChildViewHolder(View view, List infos, OnCheckChangeListener onCheckChangeListener,
                        OnNumChangeListener onNumChangeListener,
                        OnNumChangeDialogListener onNumChangeDialogListener,
                        OnStandardsClickListener onStandardsClickListener,
                        OnDeleteClickListener onDeleteClickListener,
                        OnColectClickListener onColectClickListener, OnCartDetailClickListener onCartDetailClickListener,
                        SwipeItemRecyclerMangerImpl itemManger) {
            super(view);
            ButterKnife.bind(this, view);
            this.infos = infos;
            this.onCheckChangeListener = onCheckChangeListener;
            this.onNumChangeListener = onNumChangeListener;
            this.onNumChangeDialogListener = onNumChangeDialogListener;
            this.onStandardsClickListener = onStandardsClickListener;
            this.onDeleteClickListener = onDeleteClickListener;
            this.onColectClickListener = onColectClickListener;
            this.onCartDetailClickListener = onCartDetailClickListener;
            this.itemManger = itemManger;
        }

        @Override
        public void setData(final CartChildModel data, final int position) {
            // Text, image, prices and quantity are set only for ProjectListBean data; the swipe,
            // check and click wiring below runs for any model.
            if(data instanceof CartListEntity.ProjectListBean){
                CartListEntity.ProjectListBean model = (CartListEntity.ProjectListBean) data;

                tvTitle.setText(model.getProjectName());
                ivPic.setImageBitmap(BitmapFactory.decodeFile(model.getIcon()));
                ImageHelper.obtainImage(getItemView().getContext(), model.getIcon(), ivPic);
                //比加入时降
                double lowerPrice = model.getSalePrice() - model.getSalePriceNew();
                // With a sale price of 100 when added and 80 now, lowerPrice is 20 and tvType
                // shows the drop text with formatPrice(20) and the unit; a difference of zero or
                // less clears it.
                tvType.setText(lowerPrice > 0 ? "比加入时降" + StringFormatUtils.formatPrice(model.getSalePrice() - model.getSalePriceNew()) + "元" : "");
                tvPrice.setText(StringFormatUtils.formatPrice(model.getSalePriceNew()));
                amount.setAmount(model.getNum());
                amount.setGoods_storage(99);
                //划线
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldPrice.setText("¥" + StringFormatUtils.formatPrice(model.getOriginalPriceNew()));
                tvNum.setText("×" + model.getNum());
            }

            initSwipe(position);

            //删除
            tvDelete.setOnClickListener(new CartDeleteClickListener(this, position));

            //收藏
            tvCollect.setOnClickListener(new CartCollectClickListener(this, position));

            //编辑
            llNum.setOnClickListener(new AmountEditClickListener(this));

            // Same order as in GroupViewHolder: the listener is replaced first, then setChecked
            // may fire it, reporting type 1 and this row's position.
            cbChild.setOnCheckedChangeListener(new CartAdapter.OnCheckedChangeListener(infos, position, 1, onCheckChangeListener));
            cbChild.setChecked(data.isChecked());


            // position is captured from this bind, so a quantity change reports the row as it was
            // bound until the row is bound again.
            amount.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    if (onNumChangeListener != null) {
                        onNumChangeListener.onNumChange(infos, position, amount);
                    }
                }

                @Override
                public void onAmountOut(View view, int buyType, int stockNum) {
                    // storage_out is a format string filled with the stock number AmountView
                    // passes.
                    ToastUtils.showShort(view.getResources().getString(R.string.storage_out, stockNum));
                }
            });

            // Edits typed into the AmountView go to the dialog listener instead of
            // onNumChangeListener; both are skipped when their listener is null.
            amount.setOnAmountEditChangeListener(new AmountView.OnAmountEditChangeListener() {
                @Override
                public void onAmountEdit(int num) {
                    if (onNumChangeDialogListener != null) {
                        onNumChangeDialogListener.onNumDialogChange(infos, position, num);
                    }
                }
            });

            // The holder handles this click itself, through onClick below.
            rlShow.setOnClickListener(this);

        }

        /**
         * Run by the closure, whose run casts its state back to holder, view and join point; the
         * join point is ignored and the click goes on to BaseCartHolder.onClick.
         */
        static final void onClickAroundBody0(ChildViewHolder holder, View view, JoinPoint joinPoint) {
            holder.superOnClick(view);
        }

        // 点击事件交由切面处理
        @Override
        public void onClick(View view) {
            try {
                JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
                ClickAspect runner = ClickAspect.aspectOf();
                // The order holder, view, join point must match the casts in the closure's run, or
                // it throws ClassCastException.
                Object[] args = new Object[]{this, view, makeJP};
                // Whether and when the closure runs is left to ClickAspect.aroundClick.
                runner.aroundClick(new CartAdapter$ChildViewHolder$AjcClosure1(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // aroundClick may throw any Throwable; rethrow passes it on unchanged, checked or
                // not, without onClick declaring it.
                throw rethrow(throwable);
            }
        }

        //初始化滑动
        private void initSwipe(final int position) {
            // Drags open from the right edge with the hidden actions pulled out, and a tap on the
            // open row closes it.
            swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.setClickToClose(true);

            // Passes the row view and the bound position to itemManger.bindView on every bind.
            itemManger.bindView(itemView, position);
        }

        /**
         * The cast to the type variable is erased at run time, so the original throwable is thrown
         * as is; the return type only lets callers write throw rethrow(...).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Java allows super calls only on this, so the static onClickAroundBody0 reaches
         * BaseCartHolder.onClick through this private method.
         */
        private void superOnClick(View view) {
            super.onClick(view);
        }
    }

    // 失效店铺
    static class GroupUneffectiveViewHolder extends BaseCartHolder<CartGroupModel> {
        @BindView(R.id.tv_group)
        TextView tvGroup;
        @BindView(R.id.tv_clear)
        TextView tvClear;
        @BindView(R.id.ll_group)
        LinearLayout llGroup;

        List infos;
        OnDeleteClickListener onDeleteClickListener;


        /**
         * Keeps the shared list and the delete listener given when the adapter created this
         * holder.
         */
        GroupUneffectiveViewHolder(View view, List infos, OnDeleteClickListener onDeleteClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.infos = infos;
            this.onDeleteClickListener = onDeleteClickListener;
        }

        @Override
        public void setData(CartGroupModel data, final int position) {
            // The count is the rows after this header: with 10 items and the header at 6 it
            // formats 3, for positions 7 to 9, which holds only if the expired rows come last in
            // the list.
            tvGroup.setText(tvGroup.getResources().getString(R.string.cart_uneffective, infos.size() - 1 - position));

            // Created on each bind so the clear action carries this bind's position.
            tvClear.setOnClickListener(new ClearUneffectiveClickListener(this, position));
        }
    }


    /**
     * Expired product row: title and image only, with clicks on rlShow going through ClickAspect
     * like ChildViewHolder.
     */
    static class ChildUneffectiveViewHolder extends BaseCartHolder<CartChildModel> {
        private static JoinPoint.StaticPart onClickJoinPoint;
        @BindView(R.id.iv_pic)
        TTImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_child)
        LinearLayout llChild;
        @BindView(R.id.rl_show)
        RelativeLayout rlShow;

        List infos;
        OnDeleteClickListener onDeleteClickListener;

        SwipeItemRecyclerMangerImpl itemManger;

        static {
            preClinit();
        }

        private static void preClinit() {
            Factory factory = new Factory("CartAdapter.java", ChildUneffectiveViewHolder.class);
            onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                    "com.rennofen.user.mrb.ui.shoppingcart.adapter.CartAdapter$ChildUneffectiveViewHolder",
                    "android.view.View", "view", "", "void"), 530);
        }


        ChildUneffectiveViewHolder(View view, List infos,
                                   OnDeleteClickListener onDeleteClickListener, SwipeItemRecyclerMangerImpl itemManger) {
            super(view);
            ButterKnife.bind(this, view);
            this.infos = infos;
            this.onDeleteClickListener = onDeleteClickListener;
            this.itemManger = itemManger;
        }

        @Override
        public void setData(CartChildModel data, int position) {
            // Only ProjectListBean data updates the title and image; other models keep what the
            // recycled view last showed.
            if(data instanceof CartListEntity.ProjectListBean){
                CartListEntity.ProjectListBean model = (CartListEntity.ProjectListBean) data;
                tvTitle.setText(model.getProjectName());
                ImageHelper.obtainImage(getItemView().getContext(), model.getIcon(), ivPic);
            }
            rlShow.setOnClickListener(this);
        }

        /**
         * Run by the closure; ignores the join point and forwards to BaseCartHolder.onClick.
         */
        static final void onClickAroundBody0(ChildUneffectiveViewHolder holder, View view, JoinPoint joinPoint) {
            holder.superOnClick(view);
        }

        // 点击事件交由切面处理
        @Override
        public void onClick(View view) {
            // Same route as ChildViewHolder.onClick, with this class's closure carrying holder,
            // view and join point in that order.
            try {
                JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
                ClickAspect runner = ClickAspect.aspectOf();
                Object[] args = new Object[]{this, view, makeJP};
                runner.aroundClick(new CartAdapter$ChildUneffectiveViewHolder$AjcClosure1(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        /**
         * Java allows super calls only on this, so the static click body goes through this private
         * method.
         */
        private void superOnClick(View view) {
            super.onClick(view);
        }
    }


    /**
     * Store discount row: reads a CarDiscountModel from the item's tag and holds no list or
     * listeners, so it reports nothing back to the adapter.
     */
    static class ChildShopDiscountViewHolder extends BaseCartHolder<CartChildModel> {
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_to)
        TextView tvTo;
        @BindView(R.id.rl_show)
        RelativeLayout rlShow;
        @BindView(R.id.ll_child)
        LinearLayout llChild;


        /**
         * ButterKnife.bind must run here, before setData uses the bound views.
         */
        ChildShopDiscountViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(final CartChildModel data, int position) {

            // The listener and the hidden state are set before the null-tag return, so a recycled
            // row without a tag never shows the previous discount and tvTo still carries this
            // row's data.
            tvTo.setOnClickListener(new StoreIntroduceClickListener(this, data));
            rlShow.setVisibility(View.GONE);
            tvTo.setVisibility(View.GONE);

            if (data.getTag() == null) return;


            // The tag must be a CarDiscountModel; any other type throws ClassCastException here.
            CarDiscountModel child = (CarDiscountModel) data.getTag();
            tvDiscount.setText(child.getTitle());
            // actType 1 picks cart_discount2; every other value, including 0, picks
            // cart_discount1.
            if (child.getActType() == 1) {
                tvTag.setText(tvTag.getResources().getString(R.string.cart_discount2));
            } else {
                tvTag.setText(tvTag.getResources().getString(R.string.cart_discount1));
            }

            rlShow.setVisibility(View.VISIBLE);
            // tvTo, hidden above, reappears only when isDiscount is false.
            if (!child.isDiscount()) {
                tvTo.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Adds the row's position and type to CompoundButton callbacks; both are fixed when setData
     * creates it, so each bind makes a new one.
     */
    public static class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        int mPosition;
        int mItemType;
        List mInfos;
        OnCheckChangeListener mOnCheckChangeListener;

        public OnCheckedChangeListener(List infos, int position, int itemType, OnCheckChangeListener onCheckChangeListener) {
            this.mPosition = position;
            this.mItemType = itemType;
            this.mInfos = infos;
            this.mOnCheckChangeListener = onCheckChangeListener;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // With no listener the change is only visual; nothing here writes the new state into
            // mInfos.
            if (mOnCheckChangeListener != null) {
                mOnCheckChangeListener.onCheckedChanged(mInfos, mPosition, isChecked, mItemType);
            }

        }

    }

    /**
     * itemType is 0 when sent from GroupViewHolder and 1 from ChildViewHolder.
     */
    public interface OnCheckChangeListener {
        void onCheckedChanged(List<CartItemModel> infos, int position, boolean isChecked, int itemType);
    }

    /**
     * num is the amount AmountView reports through onAmountChange.
     */
    public interface OnNumChangeListener {
        void onNumChange(List<CartItemModel> infos, int position, int num);
    }

    /**
     * num is the value AmountView reports through onAmountEdit.
     */
    public interface OnNumChangeDialogListener {
        void onNumDialogChange(List<CartItemModel> infos, int position, int num);
    }

    public interface OnStandardsClickListener {
        void onStandardsClick(List<CartItemModel> infos, int position);
    }

    /**
     * Given to ChildViewHolder and to both expired-row holders.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(List<CartItemModel> infos, int position);
    }

    public interface OnColectClickListener {
        void onColectClick(List<CartItemModel> infos, int position);
    }

    public interface OnCartDetailClickListener {
        void onCartDetailClick(List<CartItemModel> infos, int position);
    }

    /**
     * 优惠券的点击事件
     */
    public interface OnGetCouponListener {
        void onGetCouponListener(List<CartListEntity.ReceiveStoreCouponEntity> couponEntityList,String storeCode);
    }
}
