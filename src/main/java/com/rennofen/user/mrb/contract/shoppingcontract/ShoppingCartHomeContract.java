/*
 * Drives a shopping cart screen whose list is one flat List<CartItemModel> mixing shop headers,
 * dividers, products and invalid items, each told apart by its item type. The View interface gets
 * list, price and navigation updates; the Presenter keeps check marks consistent between products,
 * their shop header and the select-all button, and it calls the server for loading, deleting,
 * favoriting, price quotes, quantity changes and order confirmation. Loading runs getCartList and
 * then getDownProjectList, which appends invalid items before the list is shown. Checkout runs
 * getSelectGoods, then receiveFreeCoupon when needed, then sureOrderGenerate, and finally
 * toOrderConfirmActivity. The presenter's own state is the select-all flag, the recommendation
 * page counter and the recommendation buffer.
 */
package com.rennofen.user.mrb.contract.shoppingcontract;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.order.CartOrderConfirmEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartChildModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartCouponEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartDownProjectEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartGroupModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartItemModel;
import com.rennofen.user.mrb.entity.shoppingcart.CartListEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartModifyItemEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartSureListBean;
import com.rennofen.user.mrb.entity.shoppingcart.ShoppingCartBean;
import com.rennofen.user.mrb.entity.shoppingcart.StandardsModel;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Holds the callbacks the cart screen implements and the presenter that drives them.
 */
public class ShoppingCartHomeContract {

    /**
     * Every int position passed to these callbacks is an index into the same flat list the
     * presenter edits. A callback that changes a row's look must therefore refer to that list's
     * current order.
     */
    public interface View extends LoadingView<List<CartItemModel>> {
        //按照购物车的项修改、删除、更新系列方法

        //移除购物车项
        public void updateAdapterRemoved(int position);

        //选中购物车项及刷新单个商品项
        public void notifyItemChanged(int position);

        public void notifyDataSetChanged();

        //更新结算商品数量及优惠信息
        public void updateTotalPrice(int goodsCount, CartCouponEntity cartCoupon);

        //显示总价及商品数量
        public void showTotalPrice(boolean isCheck, double totalPrice, int invail);

        //是否是显示底部操作按钮
        public void isShowSubmitButon(boolean isShow);

        //是否全选
        public void onCheckAll(boolean isCheck);

        //显示选中商品金额及优惠金额
        public void showDiscourPrice(double totalPrice, double youhui);

        //生成订单，跳转到确认订单页面
        public void toOrderConfirmActivity(List<CartGroupModel> cardList,
                                           CartCouponEntity couponEntity);

        //优惠信息获取失败时更新选中状态
        public void updateCheckType();

        //显示推荐项目
        public void showStoreProject(boolean isRefresh, List<StoreProjectEntity> list);

        //推荐项目加载失败
        public void showStoreProjectError(int code, String message);
    }


    /**
     * Item types used by the list code below: 0 is a shop header, 1 is a cart product, 2 is the
     * header of the invalid group, 3 is an invalid product and 4 is a divider row. Most methods
     * take the adapter's list and change it in place, so the presenter and the view must share one
     * list instance. Server replies arrive through HttpCallback and are tied to the view's
     * lifecycle provider.
     */
    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * Mirrors the all-check button: setCheckAll sets the two together, parseCartModel sets it
         * while parsing the cart, and allCheckChange flips it.
         */
        boolean isCheckAll = false;
        int pageNo = 1;
        /**
         * Page number for the recommendation list. A refresh resets it to 1, a load-more adds one,
         * and a failed request undoes that step but never goes below 1.
         */
        int pageService = 1;

        /**
         * 设置商户及其商品子项的选中状态
         *
         * @param beans    购物车数据
         * @param position 商户所在位置
         * @param checked  true:选中，false：未选中
         */
        public void groupCheckChange(final List<CartItemModel> beans, int position, boolean checked) {
            // position must index a shop header (type 0); allCheckChange only passes such indexes.
            // The header is updated and redrawn before its products so the row shows the new state
            // at once.
            beans.get(position).setChecked(checked);
            getView().notifyItemChanged(position);
            // 选中父项下的所有子项
            setChildCheck(beans, position, checked);
            // 更新全选按钮状态
            if (checked == false) {
                // Unchecking one shop is enough to clear select-all, so no scan is needed.
                // Checking a shop runs the full scan in checkAll, because other shops may still be
                // unchecked.
                setCheckAll(false);
            } else {
                checkAll(beans);
            }
        }

        /**
         * 选中单一商品的某一项
         *
         * @param beans    购物车数据
         * @param position 商品所在位置
         * @param checked  商品是否选中
         */
        public void childCheckChange(final List<CartItemModel> beans, int position,
                                     boolean checked) {
            // A product's item id is its shop's id, set by parseCartModel, so this id finds the
            // owning header.
            String id = beans.get(position).getItemId();
            beans.get(position).setChecked(checked);
            CartGroupModel bean = getGroupBean(beans, id);
            // No header with that id means only the product's own flag changes; the header and
            // select-all stay as they were.
            if (null == bean) {
                return;
            }
            //获取当前商户的所有商品
            List<CartChildModel> productItems = getChildList(beans, bean);
            // Stops at the first unchecked sibling, and the changed product is counted too.
            // Example: a checked shop has A and B, both checked, and the user unchecks A. The loop
            // meets A unchecked, clears the shop, redraws it, clears select-all and returns. The
            // code after the loop runs only when every product of the shop is checked.
            for (int i = 0; i < productItems.size(); i++) {
                if (productItems.get(i).isChecked()) {
                    continue;
                }
                // The header is cleared only when it was checked and this change is an uncheck.
                // Checking one product while a sibling stays unchecked leaves the header
                // untouched.
                if (bean.isChecked() && checked == false) {
                    setGroupCheck(beans, id, false);
                    getView().notifyItemChanged(getGroupPosition(beans, id));
                }
                setCheckAll(false);
                return;
            }
            // Reached only when every product under the shop is checked, so the header becomes
            // checked and select-all is checked again.
            setGroupCheck(beans, id, true);
            checkAll(beans);
            getView().notifyItemChanged(getGroupPosition(beans, id));
        }


        /**
         * 切换全选与非全选的状态
         */
        public void allCheckChange(final List<CartItemModel> beans) {
            // Flips the presenter's own flag rather than reading the view, so it relies on
            // setCheckAll and parseCartModel keeping isCheckAll in step with the view.
            final boolean check = !isCheckAll;
            // Only shop headers (type 0) are visited. The invalid group (type 2) is never checked,
            // and groupCheckChange cascades each header's state down to its products.
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getItemType() != 0) {
                    continue;
                }
                groupCheckChange(beans, i, check);
            }
            // Assigned after the loop because each groupCheckChange call rewrites isCheckAll
            // through setCheckAll or checkAll while the loop runs. The final value must be the one
            // the user asked for.
            isCheckAll = check;
            //默认显示总价格为0元
            if (check) {
                /** 调用计算公式*/
                getCommonGoodsMoney(beans);
            } else {
                // Unchecking everything shows a zero total at once, with no server quote.
                getView().showTotalPrice(false, 0, 0);
            }
        }

        /// 商户选中时；改变子项选中状态
        private void setChildCheck(List<CartItemModel> beans, int position, boolean checked) {
            // Matches products (type 1) that share the header's item id. Dividers (type 4) and
            // invalid items (type 3) are skipped. Rows already in the wanted state are skipped so
            // that only rows that really change are redrawn.
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getItemId() != beans.get(position).getItemId()) {
                    continue;
                }
                if (beans.get(i).getItemType() != 1) {
                    continue;
                }
                if (beans.get(i).isChecked() == checked) {
                    continue;
                }
                beans.get(i).setChecked(checked);
                getView().notifyItemChanged(i);
            }
        }


        /**
         * 删除单一商品
         *
         * @param beans    总商品数据
         * @param position 当前的商品的位置
         */
        public void delCartGoods(final List<CartItemModel> beans, final int position) {
            // The item at position must be a CartListEntity.ProjectListBean; any other type throws
            // ClassCastException here before any request is sent.
            CartListEntity.ProjectListBean mCurrentBaseShopInfo =
                (CartListEntity.ProjectListBean) beans.get(position);
            // The body is a JSON array holding one object with id, num, projectId and storeCode.
            // It has the same shape delCartGoodsList sends for several products, and both use the
            // same deleteCartGoods endpoint.
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> body = new HashMap<>();
            body.put("id", mCurrentBaseShopInfo.getId());
            body.put("num", mCurrentBaseShopInfo.getNum());
            body.put("projectId", mCurrentBaseShopInfo.getProjectId());
            body.put("storeCode", mCurrentBaseShopInfo.getStoreCode());
            list.add(body);
            String bodyEntry = new Gson().toJson(list);
            // The JSON text is wrapped with no media type.
            ApiHelper.getClient()
                .execute(ApiHelper.getService()
                        .deleteCartGoods(RequestBody.create(null, bodyEntry)),
                    getView().getLifecycleProvider(),
                    new HttpCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                            // A reply code of "0" is treated as success; any other code only shows
                            // the server's message and leaves the list unchanged.
                            if ("0".equals(objectBaseModel.getCode())) {
                                // position is the index captured when the delete started, so the
                                // list must keep its order until this reply arrives.
                                CartChildModel childModel = (CartChildModel) beans.remove(position);
                                getView().updateAdapterRemoved(position);
                                // Looks up the remaining products of the removed item's shop. When
                                // none are left, the shop header is removed too, so no empty
                                // header stays on screen.
                                List<CartChildModel> productItems =
                                    getChildList(beans, childModel.getGroupModel());
                                if (productItems.size() == 0) {
                                    // getGroupPosition returns 0 when no header matches, so a
                                    // missing header would remove whatever sits at index 0.
                                    int p = getGroupPosition(beans, childModel.getGroupModel().getItemId());
                                    beans.remove(p);
                                    getView().updateAdapterRemoved(p);
                                }
                                // 刷新价格
                                updateTotalPrice(beans);
                                // 更新全选按钮状态
                                checkAll(beans);
                                // An empty cart is pushed to the view as empty content so the
                                // empty state can show.
                                if (beans.size() == 0) {
                                    getView().showContent(false, beans);
                                }
                                getView().showToast("删除成功.");
                            } else {
                                getView().showToast(objectBaseModel.getMsg());
                            }
                            // Posted after every reply, success or not, so any subscriber holding
                            // the cart count can refresh it.
                            RxBus.get().post("TAG_CART_COUNT", "");
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A failed request only shows a toast; the list is not changed.
                            getView().showToast(e.getMessage());
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });

        }

        /// 更新商品的选择状态--当前的商户
        private void setGroupCheck(final List<CartItemModel> beans, String id, boolean isCheck) {
            // Sets the flag on every shop header whose id equals id; item ids are compared with
            // equals here.
            for (CartItemModel bean : beans) {
                if (bean.getItemType() != 0) {
                    continue;
                }
                if (bean.getItemId().equals(id)) {
                    bean.setChecked(isCheck);
                }
            }
        }

        /**
         * 改变全选按钮状态
         */
        private void checkAll(final List<CartItemModel> beans) {
            // Only shop headers count, so invalid items never block select-all. A list with no
            // type-0 items yields true.
            boolean isAllCheck = true;
            for (CartItemModel bean : beans) {
                if (bean.getItemType() != 0) {
                    continue;
                }
                if (!bean.isChecked()) {
                    isAllCheck = false;
                }
            }
            setCheckAll(isAllCheck);
        }

        /**
         * Sets the presenter flag and the view's all-check button together, so they stay in step.
         */
        private void setCheckAll(boolean checkAll) {
            // The field and the view's button are always set together here, which is what lets
            // allCheckChange trust isCheckAll.
            isCheckAll = checkAll;
            getView().onCheckAll(checkAll);
        }


        // 根据商户id获取当前商户的商品子项
        public List<CartChildModel> getChildList(List<CartItemModel> beans, CartGroupModel group) {
            // Returns a new list on each call, holding only type-1 products whose item id matches
            // the group's; dividers and invalid items are left out.
            List<CartChildModel> mList = new ArrayList<>();
            for (CartItemModel choiceInfo : beans) {
                if (choiceInfo.getItemId() != group.getItemId()) {
                    continue;
                }
                if (choiceInfo.getItemType() != 1) {
                    continue;
                }
                mList.add((CartChildModel) choiceInfo);
            }
            return mList;
        }

        //根据商户id获取当前商户的信息
        public CartGroupModel getGroupBean(List<CartItemModel> beans, String storeId) {
            // Returns the first shop header whose id equals storeId, or null when none matches.
            for (CartItemModel choiceInfo : beans) {
                if (choiceInfo.getItemType() != 0) {
                    continue;
                }
                if (choiceInfo.getItemId().equals(storeId)) {
                    return (CartGroupModel) choiceInfo;
                }
            }
            return null;
        }

        //根据商户id获取商户在列表中的position
        public int getGroupPosition(List<CartItemModel> beans, String storeId) {
            // Returns 0 when no header matches. That cannot be told apart from a header found at
            // index 0, so callers should only ask for shops known to be present.
            for (int i = 0; i < beans.size(); i++) {
                CartItemModel mInfo = beans.get(i);
                if (mInfo.getItemType() != 0) {
                    continue;
                }
                if (mInfo.getItemId().equals(storeId)) {
                    return i;
                }
            }
            return 0;
        }

        /**
         * 获取选中商品的优惠信息并计算价格
         *
         * @param beans 购物车数据
         */
        public void getCommonGoodsMoney(List<CartItemModel> beans) {
            // First pass: collects every checked cart product (type 1). Dividers and invalid items
            // are left out.
            List<CartListEntity.ProjectListBean> list = new ArrayList<>();

            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getItemType() != 1) {
                    continue;
                }
                if (beans.get(i) instanceof CartListEntity.ProjectListBean) {
                    CartListEntity.ProjectListBean product = (CartListEntity.ProjectListBean) beans.get(i);
                    if (product.isChecked()) {
                        // Copies the check mark into the selected flag. parseCartModel reads that
                        // flag to restore check marks on the next load.
                        product.setSelected(product.isChecked());
                        list.add(product);
                    }
                }
            }
            // Groups the checked products by store code, keeping the order in which each store
            // first appears. Example: checked products p1, p2 and p3 with store codes S1, S2, S1
            // give two entries, S1 with [p1, p3] and S2 with [p2].
            List<CartListEntity> mShopInfoEntityList = new ArrayList<>();
            for (int k = 0; k < list.size(); k++) {
                boolean isShopETool = true;
                for (CartListEntity ygShopInfoEntity : mShopInfoEntityList) {
                    if (ygShopInfoEntity.getStoreCode()
                        .equals(list.get(k).getStoreCode())) {
                        isShopETool = false;
                        break;
                    }
                }

                if (isShopETool) {
                    CartListEntity itemShopInfoEntiy = new CartListEntity();
                    List<CartListEntity.ProjectListBean> mShopItems = new ArrayList<>();
                    itemShopInfoEntiy.setStoreCode(list.get(k).getStoreCode());
                    for (CartListEntity.ProjectListBean shopItem : list) {
                        if (itemShopInfoEntiy.getStoreCode()
                            .equals(shopItem.getStoreCode())) {
                            mShopItems.add(shopItem);// 选中的商品
                        }
                    }
                    itemShopInfoEntiy.setProjectList(mShopItems);
                    mShopInfoEntityList.add(itemShopInfoEntiy);
                }
            }
            // Runs after the grouping, but the grouping is empty whenever nothing is checked. The
            // view then shows a zero total, and an empty CartCouponEntity is posted so that detail
            // subscribers clear their data. No request is sent.
            if (list.size() < 1) {
                //当前选中的没有数据
                //什么都不显示，总金额为0
                getView().showTotalPrice(false, 0, 0);
                CartCouponEntity cartCouponEntity = new CartCouponEntity();
                RxBus.get().post("TAG_CART_CHECK_GOODS_DETAIL", cartCouponEntity);
                return;
            }
            // Builds each store's entry from its grouped products, giving projectId, serverId and
            // num for each.
            List<Map<String, Object>> mStrCodeList = new ArrayList<>();
            for (int z = 0; z < mShopInfoEntityList.size(); z++) {
                CartListEntity itemShopInfoEntiy =
                    mShopInfoEntityList.get(z);
                if (null == itemShopInfoEntiy) {
                    break;
                }
                Map<String, Object> mStrMap = new HashMap<>();
                List<CartListEntity.ProjectListBean> projectItems =
                    itemShopInfoEntiy.getProjectList();
                if (projectItems == null || projectItems.size() == 0) {
                    break;
                }
                List<Map<String, Object>> cartCouponProjectList = new ArrayList<>();
                for (int i = 0; i < projectItems.size(); i++) {
                    CartListEntity.ProjectListBean items = projectItems.get(i);
                    Map<String, Object> mProjectItem = new HashMap<>();
                    mProjectItem.put("projectId", items.getProjectId());
                    mProjectItem.put("serverId", items.getServerId());
                    mProjectItem.put("num", items.getNum());
                    cartCouponProjectList.add(mProjectItem);
                }
                mStrMap.put("cartCouponProjectList", cartCouponProjectList);
                mStrMap.put("storeCode", itemShopInfoEntiy.getStoreCode());
                mStrCodeList.add(mStrMap);
            }
            // Final body shape: {"cartCouponStoreList":[{"storeCode":...,
            // "cartCouponProjectList":[{"projectId","serverId","num"}]}]}.
            Map<String, Object> body = new HashMap<>();
            body.put("cartCouponStoreList", mStrCodeList);
            String bodyEntry = new Gson().toJson(body);
            ApiHelper.getClient()
                .execute(ApiHelper.getService()
                        .getCartCoupon(RequestBody.create(null, bodyEntry)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<CartCouponEntity>>() {

                        @Override
                        public void onNext(BaseModel<CartCouponEntity> cartBaseEntity) {
                            // A null reply is ignored and leaves the current totals on screen.
                            if (cartBaseEntity == null) {
                                return;
                            }
                            // getData may be null; updateAcountPrice then posts an empty
                            // CartCouponEntity instead.
                            CartCouponEntity cartCouponEntity = cartBaseEntity.getData();
                            // list is the checked products gathered above, so the count shown
                            // comes from local quantities while discounts come from the reply.
                            updateAcountPrice(list, cartCouponEntity);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // When the quote fails, the view is asked to update its check display.
                            getView().updateCheckType();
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
         * 删除失效的商品
         */
        public void deletDownCartGoods() {
            // Removes all invalid items on the server side; no body or ids are sent.
            ApiHelper.getClient()
                .execute(ApiHelper.getService()
                        .deleteDownCartGoods(),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {

                        @Override
                        public void onNext(BaseModel<Object> downProject) {
                            // Unlike delCartGoods, this does not look at the reply's code: any
                            // reply shows the success toast and reloads the list.
                            getView().showToast("删除成功.");
                            getView().loadData(false);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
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


        //删除选中的购物车商品
        public void delCartGoodsList(List<CartItemModel> beans) {
            // Collects checked items of every type except shop headers (0) and the invalid header
            // (2). The instanceof test keeps divider rows out, so checked invalid products (type
            // 3) are included.
            List<Map<String, Object>> beanList = new ArrayList<>();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getItemType() != 0 && beans.get(i).getItemType() != 2) {
                    /** 删除项目列表*/
                    CartListEntity.ProjectListBean productItem = null;
                    if (beans.get(i) instanceof CartListEntity.ProjectListBean) {
                        productItem = (CartListEntity.ProjectListBean) beans.get(i);
                        if (productItem.isChecked()) {
                            Map<String, Object> body = new HashMap<>();
                            body.put("id", productItem.getId());
                            body.put("num", productItem.getNum());
                            body.put("projectId", productItem.getProjectId());
                            body.put("storeCode", productItem.getStoreCode());
                            list.add(body);
                        }
                    }
                }
            }
            // When nothing is checked, the body is an empty JSON array and the request is still
            // sent.
            String bodyEntry = new Gson().toJson(list);
            ApiHelper.getClient()
                .execute(ApiHelper.getService()
                        .deleteCartGoods(RequestBody.create(null, bodyEntry)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {

                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                            // Shows the server's message and reloads the whole list rather than
                            // removing rows locally.
                            getView().showToast(objectBaseModel.getMsg());
                            getView().loadData(false);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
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
         * Favorites one product. As with delCartGoods, the item at position must be a
         * ProjectListBean or the cast throws.
         */
        public void collectCartGoods(List<CartItemModel> beans, int position) {
            CartListEntity.ProjectListBean mCurrentBaseShopInfo =
                (CartListEntity.ProjectListBean) beans.get(position);
            // Body shape: {"projectList":[{"projectId","storeCode"}],"state":1}, the same shape
            // collectCartGoodsList builds for several products.
            Map<String, Object> body = new HashMap<>();
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> itembody = new HashMap<>();
            itembody.put("projectId", mCurrentBaseShopInfo.getProjectId());
            itembody.put("storeCode", mCurrentBaseShopInfo.getStoreCode());
            list.add(itembody);
            body.put("projectList", list);
            body.put("state", 1);
            String bodyEntry = new Gson().toJson(body);
            RequestBody requestBody = RequestBody.create(null, bodyEntry);
            ApiHelper.getClient()
                .execute(ApiHelper.getService()
                        .collectProjects(RequestBody.create(null, bodyEntry)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {

                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                            getView().showToast(objectBaseModel.getMsg());
                            // Reloads the cart after any reply, so the list reflects whatever the
                            // server did.
                            getView().loadData(false);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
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
         * 将选中的商品加入收藏夹
         */
        public void collectCartGoodsList(List<CartItemModel> beans) {
            // Uses the same filter as delCartGoodsList: checked ProjectListBean items other than
            // headers, including checked invalid products.
            Map<String, Object> body = new HashMap<>();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getItemType() != 0 && beans.get(i).getItemType() != 2) {
                    /** 收藏项目列表*/
                    CartListEntity.ProjectListBean productItem = null;
                    if (beans.get(i) instanceof CartListEntity.ProjectListBean) {
                        productItem = (CartListEntity.ProjectListBean) beans.get(i);
                        if (productItem.isChecked()) {
                            Map<String, Object> itembody = new HashMap<>();
                            itembody.put("projectId", productItem.getProjectId());
                            itembody.put("storeCode", productItem.getStoreCode());
                            list.add(itembody);
                        }
                    }
                }
            }
            // When nothing is checked, projectList is an empty array and the request is still
            // sent.
            body.put("projectList", list);
            body.put("state", 1);
            String bodyEntry = new Gson().toJson(body);
            RequestBody requestBody = RequestBody.create(null, bodyEntry);
            ApiHelper.getClient()
                .execute(ApiHelper.getService()
                        .collectProjects(RequestBody.create(null, bodyEntry)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {

                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                            // The toast text is fixed and does not depend on the reply's code or
                            // message.
                            getView().showToast("加入收藏夹成功");
                            getView().loadData(false);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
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
         * 计算价格
         */
        public void updateAcountPrice(List<CartListEntity.ProjectListBean> beans,
                                      CartCouponEntity couponEntity) {
            // The count is the sum of quantities, not the number of rows. Example: checked
            // products with num 2 and 3 give updateTotalPrice(5, coupon).
            if (beans.size() > 0) {
                int count = 0;
                for (int i = 0; i < beans.size(); i++) {
                    CartListEntity.ProjectListBean mInfo = beans.get(i);
                    mInfo.getSalePriceNew();
                    count += mInfo.getNum();
                }
                getView().updateTotalPrice(count, couponEntity);
            } else {
                // An empty selection passes a zero count and a null coupon to the view.
                getView().updateTotalPrice(0, null);
            }
            // Subscribers to this tag always receive a non-null entity; a missing quote is sent as
            // an empty CartCouponEntity.
            if(couponEntity==null){
                RxBus.get().post("TAG_CART_CHECK_GOODS_DETAIL", new CartCouponEntity());
            }else{
                RxBus.get().post("TAG_CART_CHECK_GOODS_DETAIL", couponEntity);
            }
        }

        /**
         * 购物车变化后刷新数据
         */
        public void updateTotalPrice(List<CartItemModel> beans) {
            // The beans argument is not read; the cart is reloaded from the server instead.
            getView().loadData(false);
        }


        //修改购物车的某一项--确定修改的商品的规格，数量，价格信息
        public void updateCartItem(final List<CartItemModel> beans, final StandardsModel spec,
                                   CartListEntity.ProjectListBean product) {
            // The request sends the quantity product holds now, along with projectId and
            // storeCode. The local row is only changed after the reply, using spec for name, price
            // and position.
            Map<String, Object> body = new HashMap<>();
            body.put("num", product.getNum());
            body.put("projectId", product.getProjectId());
            body.put("storeCode", product.getStoreCode());
            ApiHelper.getClient()
                .execute(ApiHelper.getService().modifyCartItem(ApiHelper.toJsonBody(body)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<CartModifyItemEntity>>() {

                        @Override
                        public void onNext(BaseModel<CartModifyItemEntity> projectDesBeanBaseModel) {

                            if (projectDesBeanBaseModel == null) {
                                return;
                            }
                            CartModifyItemEntity dataBean = projectDesBeanBaseModel.getData();

                            if ("0".equals(projectDesBeanBaseModel.getCode())) {
                                CartModifyItemEntity projectDesBean = projectDesBeanBaseModel.getData();
                                // Index 0 is excluded. parseCartModel always puts a shop header
                                // first, so a product is never at index 0.
                                if (spec.getPosition() > 0) {
                                    CartChildModel mChildModel =
                                        (CartChildModel) beans.get(
                                            spec.getPosition());
                                    if (mChildModel instanceof CartListEntity.ProjectListBean) {
                                        CartListEntity.ProjectListBean mInfoModel =
                                            (CartListEntity.ProjectListBean)
                                                mChildModel;
                                        // On success the row takes the quantity, name and price
                                        // from spec, not from the reply's data.
                                        mInfoModel.setNum(spec.getNum());
                                        mInfoModel.setProjectName(spec.getDesc());
                                        mInfoModel.setSalePrice(spec.getPrice());
                                        getView().notifyItemChanged(
                                            spec.getPosition());
                                        // The coupon quote is refreshed only when the changed
                                        // product is part of the current selection.
                                        if (mInfoModel.isChecked()) {
                                            getCommonGoodsMoney(beans);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                            // The error's data is read as a CartModifyItemEntity. When it is null,
                            // only the toast is shown and the row keeps its quantity.
                            CartModifyItemEntity dataBean = (CartModifyItemEntity) e.data;
                            if (dataBean == null) {
                                return;
                            }

                            // Code 5001 sets the row's quantity to the reply's max value; code
                            // 5002 uses its min value. Any other code steps back from the sent
                            // quantity.
                            if (5001 == e.code) {
                                if (spec.getPosition() > 0) {
                                    CartChildModel mChildModel =
                                        (CartChildModel) beans.get(
                                            spec.getPosition());
                                    if (mChildModel instanceof CartListEntity.ProjectListBean) {
                                        CartListEntity.ProjectListBean mInfoModel =
                                            (CartListEntity.ProjectListBean)
                                                mChildModel;
                                        mInfoModel.setNum(dataBean.getMax());
                                        mInfoModel.setProjectName(spec.getDesc());
                                        mInfoModel.setSalePrice(spec.getPrice());
                                        getView().notifyItemChanged(spec.getPosition());
                                        if (mInfoModel.isChecked()) {
                                            getCommonGoodsMoney(beans);
                                        }
                                    }
                                }

                            } else if (5002 == e.code) {
                                if (spec.getPosition() > 0) {
                                    CartChildModel mChildModel =
                                        (CartChildModel) beans.get(
                                            spec.getPosition());
                                    if (mChildModel instanceof CartListEntity.ProjectListBean) {
                                        CartListEntity.ProjectListBean mInfoModel =
                                            (CartListEntity.ProjectListBean)
                                                mChildModel;
                                        mInfoModel.setNum(dataBean.getMin());
                                        mInfoModel.setProjectName(spec.getDesc());
                                        mInfoModel.setSalePrice(spec.getPrice());
                                        getView().notifyItemChanged(spec.getPosition());
                                        if (mInfoModel.isChecked()) {
                                            getCommonGoodsMoney(beans);
                                        }
                                    }
                                }

                            } else {
                                if (spec.getPosition() > 0) {
                                    CartChildModel mChildModel =
                                        (CartChildModel) beans.get(
                                            spec.getPosition());
                                    if (mChildModel instanceof CartListEntity.ProjectListBean) {
                                        CartListEntity.ProjectListBean mInfoModel =
                                            (CartListEntity.ProjectListBean)
                                                mChildModel;
                                        // Steps back by one but never below 1. Example: a sent
                                        // quantity of 4 becomes 3, and a sent quantity of 1 stays
                                        // 1.
                                        mInfoModel.setNum(
                                            product.getNum() != 1 ? product.getNum() - 1 : 1);
                                        mInfoModel.setProjectName(spec.getDesc());
                                        mInfoModel.setSalePrice(spec.getPrice());
                                        getView().notifyItemChanged(spec.getPosition());
                                        if (mInfoModel.isChecked()) {
                                            getCommonGoodsMoney(beans);
                                        }
                                    }
                                }
                            }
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
         * 获取购物车列表，之后加载失效商品
         */
        public void getCartList(boolean pullToRefresh, int down) {
            // Always asks for page 1 with size 100, and no later page is requested, so at most one
            // page of cart shops is loaded. down is passed through unchanged.
            Map<String, Object> body = new HashMap<>();
            body.put("down", down);
            body.put("page", 1);
            body.put("size", 100);
            String bodyEntry = new Gson().toJson(body);
            ApiHelper.getClient()
                .execute(ApiHelper.getService()
                        .getCartList(RequestBody.create(null, bodyEntry)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<ShoppingCartBean>>() {

                        @Override
                        public void onNext(BaseModel<ShoppingCartBean> cartBaseModel) {
                            if (cartBaseModel == null) {
                                return;
                            }
                            ShoppingCartBean cartBean = cartBaseModel.getData();
                            if (cartBean != null) {
                                // parseCartModel also updates the select-all button, the displayed
                                // total and isCheckAll as a side effect.
                                List<CartItemModel> cartItems = parseCartModel(cartBean);
                                // The submit buttons are hidden when the cart has no active items.
                                if (cartItems.size() == 0) {
                                    getView().isShowSubmitButon(false);
                                } else {
                                    getView().isShowSubmitButon(true);
                                }
                                // Even when the cart is empty or failed to load, the invalid items
                                // are still fetched. getDownProjectList alone decides what the
                                // view shows, and it is always passed true rather than
                                // pullToRefresh.
                                getDownProjectList(true, cartItems);
                            } else {
                                getDownProjectList(true, null);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                            // The error state is shown first; if invalid items load afterwards,
                            // showContent replaces it with those items alone.
                            getView().showError(pullToRefresh, e.code, e.message);
                            getDownProjectList(true, null);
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
         * 获取失效商品并与购物车数据一起显示
         */
        public void getDownProjectList(boolean pullToRefresh, List<CartItemModel> mList) {
            ApiHelper.getClient()
                .execute(ApiHelper.getService()
                        .getDownProjectList(),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<List<CartDownProjectEntity>>>() {

                        @Override
                        public void onNext(BaseModel<List<CartDownProjectEntity>> downBaseModel) {
                            // A null reply shows only the cart list, if there is one; the totals
                            // are not touched.
                            if (downBaseModel == null) {
                                if (mList != null) {
                                    getView().showContent(pullToRefresh, mList);
                                }
                                return;
                            }
                            List<CartDownProjectEntity> downProjects = downBaseModel.getData();
                            if (downProjects != null) {
                                // When mList is not null, the invalid items are appended to that
                                // same list rather than to a copy.
                                List<CartItemModel> cartItems =
                                    parseunEffectiveCartModel(mList, downProjects);
                                getView().showContent(pullToRefresh, cartItems);
                                // Counts products inside every CartListEntity row, which includes
                                // the invalid group's copy of its products. Example: shops with 2
                                // and 3 products plus an invalid group of 1 give 6. The count is
                                // passed as the third argument of showTotalPrice, with a zero
                                // price.
                                int count = 0;
                                for (int i = 0; i < cartItems.size(); i++) {
                                    CartItemModel itemModel = cartItems.get(i);
                                    if (itemModel instanceof CartListEntity) {
                                        CartListEntity shopInfo = (CartListEntity) itemModel;
                                        if (shopInfo != null && shopInfo.getProjectList() != null
                                            && shopInfo.getProjectList().size() > 0) {
                                            count += shopInfo.getProjectList().size();
                                        }
                                    }
                                }
                                getView().showTotalPrice(true, 0, count);
                            } else {
                                // No invalid-item data means the cart is shown alone and the count
                                // is 0.
                                if (mList != null) {
                                    getView().showContent(pullToRefresh, mList);
                                }
                                getView().showTotalPrice(true, 0, 0);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                            // A failure here still shows a cart that loaded; the error screen
                            // appears only when there is no cart list.
                            if (mList != null) {
                                getView().showContent(pullToRefresh, mList);
                            } else {
                                getView().showError(pullToRefresh, e.code, e.message);
                            }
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
         * 将购物车数据组装成列表项：商户、分隔项、商品
         */
        private List<CartItemModel> parseCartModel(ShoppingCartBean cartBean) {
            // Each shop adds its header, then a divider and the product for each of its products.
            // Example: a shop with two products gives [shop, divider, p1, divider, p2].
            List<CartItemModel> cartItems = new ArrayList<>();
            if (cartBean != null && cartBean.getRecords() != null && cartBean.getRecords().size() != 0) {
                cartBean.getRecords();
                double totalPrice = 0.0;
                boolean isAllCheck = true;
                for (CartListEntity shopInfo : cartBean.getRecords()) {
                    shopInfo.getOverdueStatus();
                    shopInfo.setItemType(0);
                    // Products take the shop's id as their item id, which is how getChildList and
                    // getGroupBean link rows to their shop.
                    shopInfo.setItemId(shopInfo.getId());
                    cartItems.add(shopInfo);
                    boolean isGroupCheck = true;
                    for (CartListEntity.ProjectListBean product : shopInfo.getProjectList()) {
                        // A shop starts checked only when all its products arrive selected; once
                        // one is not selected, isGroupCheck stays false. A shop with no products
                        // therefore comes out checked.
                        if (isGroupCheck) {
                            isGroupCheck = product.isSelected();
                        }
                        CartChildModel divider = new CartChildModel();
                        divider.setItemType(4);
                        cartItems.add(divider);
                        // Check marks are restored from the server's selected flag, which
                        // getCommonGoodsMoney sets when products are quoted.
                        product.setChecked(product.isSelected());
                        if (product.isChecked()) {
                            // Running total of the selected products. Example: 2 × 30.0 plus 1 ×
                            // 15.5 gives 75.5, which is shown as the price with a discount of 0.0.
                            totalPrice += product.getNum() * product.getSalePrice();
                        }
                        product.setItemType(1);
                        product.setItemId(shopInfo.getId());
                        // The product takes its shop's store code, which getCommonGoodsMoney and
                        // the delete and favorite bodies read.
                        product.setStoreCode(shopInfo.getStoreCode());
                        product.setGroupModel(shopInfo);
                        cartItems.add(product);
                    }
                    shopInfo.setChecked(isGroupCheck);
                    if (isAllCheck) {
                        isAllCheck = isGroupCheck;
                    }
                    // Kept in step with the select-all flag computed for the view, so
                    // allCheckChange flips the right state.
                    isCheckAll = isAllCheck;
                }
                // Only reached when there are records. An empty cart leaves the view's select-all,
                // its price and isCheckAll as they were.
                getView().onCheckAll(isAllCheck);
                getView().showDiscourPrice(totalPrice, 0.0);
                return cartItems;
            }
            return cartItems;
        }

        /**
         * 在列表末尾追加失效商品分组及其商品
         */
        private List<CartItemModel> parseunEffectiveCartModel(List<CartItemModel> cartItems,
                                                              List<CartDownProjectEntity> downProjects) {
            // A null cart list is replaced by a new list, so invalid items can still be shown when
            // the cart failed to load.
            if (cartItems == null) {
                cartItems = new ArrayList<>();
            }
            if (downProjects != null && downProjects.size() != 0) {
                // The invalid group header (type 2) takes the first invalid product's id as its
                // item id.
                CartListEntity downGroup = new CartListEntity();
                downGroup.setItemType(2);
                downGroup.setItemId(downProjects.get(0).getId());
                ArrayList<CartListEntity.ProjectListBean> downItems = new ArrayList<>();
                // The first pass builds the copies kept inside the group header's project list;
                // those copies are not rows of the list.
                for (CartDownProjectEntity downProject : downProjects) {
                    CartListEntity.ProjectListBean product = new CartListEntity.ProjectListBean();
                    product.setBeginTimeMillis(downProject.getBeginTimeMillis());
                    product.setCurrentTimeMillis(downProject.getCurrentTimeMillis());
                    product.setEndTimeMillis(downProject.getEndTimeMillis());
                    product.setIcon(downProject.getIcon());
                    product.setId(downProject.getId());
                    product.setNum(downProject.getNum());
                    product.setOriginalPrice(downProject.getOriginalPrice());
                    product.setOriginalPriceNew(downProject.getOriginalPriceNew());
                    product.setProjectId(downProject.getProjectId());
                    product.setProjectName(downProject.getProjectName());
                    product.setSalePrice(downProject.getSalePrice());
                    product.setSalePriceNew(downProject.getSalePriceNew());
                    product.setSecKillStatus(downProject.getSecKillStatus());
                    product.setServerId(downProject.getServerId());
                    product.setItemType(3);
                    // Invalid products keep their own id as their item id, not the group's, so
                    // getChildList and getGroupBean never link them to a header.
                    product.setGroupModel(downGroup);
                    product.setItemId(downProject.getId());
                    downItems.add(product);
                }
                downGroup.setProjectList(downItems);
                cartItems.add(downGroup);
                // The second pass builds separate objects, with the same fields, that become the
                // visible type-3 rows after the header. Changing a visible row does not change the
                // header's copy.
                for (CartDownProjectEntity downProject : downProjects) {
                    CartListEntity.ProjectListBean product = new CartListEntity.ProjectListBean();
                    product.setBeginTimeMillis(downProject.getBeginTimeMillis());
                    product.setCurrentTimeMillis(downProject.getCurrentTimeMillis());
                    product.setEndTimeMillis(downProject.getEndTimeMillis());
                    product.setIcon(downProject.getIcon());
                    product.setId(downProject.getId());
                    product.setNum(downProject.getNum());
                    product.setOriginalPrice(downProject.getOriginalPrice());
                    product.setOriginalPriceNew(downProject.getOriginalPriceNew());
                    product.setProjectId(downProject.getProjectId());
                    product.setProjectName(downProject.getProjectName());
                    product.setSalePrice(downProject.getSalePrice());
                    product.setSalePriceNew(downProject.getSalePriceNew());
                    product.setSecKillStatus(downProject.getSecKillStatus());
                    product.setServerId(downProject.getServerId());
                    product.setItemType(3);
                    product.setGroupModel(downGroup);
                    product.setItemId(downProject.getId());
                    cartItems.add(product);
                }
            }
            return cartItems;
        }


        /**
         * 获取选中的商品并生成订单
         */
        public void getSelectGoods(List<CartItemModel> beans, final CartCouponEntity cartCouponEntity) {
            List<CartItemModel> mShopInfoEntityList = new ArrayList<>();
            List<CartGroupModel> mCartGroup = new ArrayList<>();
            // Only checked cart products (type 1) are taken; invalid items can't be ordered here.
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getItemType() != 1) {
                    continue;
                }
                if (!beans.get(i).isChecked()) {
                    continue;
                }
                if (beans.get(i) instanceof CartListEntity.ProjectListBean) {
                    CartListEntity.ProjectListBean product = (CartListEntity.ProjectListBean) beans.get(i);
                    if (product.isChecked()) {
                        mShopInfoEntityList.add(beans.get(i));//当前选中的商品
                        // Each shop header is added once, in the order its first checked product
                        // appears; contains is based on the model's equals.
                        CartGroupModel mModel = getGroupBean(beans, product.getItemId());
                        //根据商品项获取对应的商户
                        if (!mCartGroup.contains(mModel)) {
                            mCartGroup.add(mModel);
                        }
                    }
                }
            }
            //获取到选中商户的数据
            if (mCartGroup.size() > 0) {
                // A coupon entity with status 1 makes the coupon receive step run before the order
                // is confirmed; any other status, or no entity, goes straight to confirmation.
                if (cartCouponEntity != null && cartCouponEntity.getStatus() == 1) {
                    //需要领取优惠券
                    receiveFreeCoupon(mCartGroup, cartCouponEntity);
                } else {
                    //不需要领取优惠券直接创建订单
                    sureOrderGenerate(mCartGroup, cartCouponEntity);
                }
            } else {
                //商户没有选中
                getView().showToast(
                    getView().getContextActivity().getString(R.string.cart_no_select));
            }
        }


        //领取优惠券，无论成功与否都继续创建订单
        public void receiveFreeCoupon(List<CartGroupModel> cardList, CartCouponEntity cartCoupon) {
            // Keeps the shop headers that are CartListEntity instances; others in cardList are
            // skipped.
            List<CartListEntity> mShopInfoEntityList = new ArrayList<>();
            for (int i = 0; i < cardList.size(); i++) {
                if (cardList.get(i) instanceof CartListEntity) {
                    CartListEntity mBean = (CartListEntity) cardList.get(i);
                    mShopInfoEntityList.add(mBean);
                }
            }

            List<Map<String, Object>> mStrCodeList = new ArrayList<>();
            for (int z = 0; z < mShopInfoEntityList.size(); z++) {
                CartListEntity itemShopInfoEntiy =
                    mShopInfoEntityList.get(z);
                List<Map<String, Object>> mProjectItems = new ArrayList<>();
                Map<String, Object> mStrMap = new HashMap<>();
                List<CartListEntity.ProjectListBean> projectItems =
                    itemShopInfoEntiy.getProjectList();
                // Only checked products of each shop are sent, as projectId and num. A shop with
                // none still gets an entry with an empty projectList.
                if (projectItems != null && projectItems.size() > 0) {
                    for (int i = 0; i < projectItems.size(); i++) {
                        CartListEntity.ProjectListBean items = projectItems.get(i);
                        if (items.isChecked()) {
                            Map<String, Object> mProjectItem = new HashMap<>();
                            mProjectItem.put("projectId", items.getProjectId());
                            mProjectItem.put("num", items.getNum());
                            mProjectItems.add(mProjectItem);
                        }
                    }
                }
                mStrMap.put("projectList", mProjectItems);
                mStrMap.put("storeCode", itemShopInfoEntiy.getStoreCode());
                mStrCodeList.add(mStrMap);
            }
            // Body shape: {"receiveRequest":[{"storeCode","projectList":[{"projectId","num"}]}]}.
            Map<String, Object> body = new HashMap<>();
            body.put("receiveRequest", mStrCodeList);
            ApiHelper.getClient()
                .execute(ApiHelper.getService()
                        .receiveFreeCoupon(ApiHelper.toJsonBody(body)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<Boolean>>() {

                        @Override
                        public void onNext(BaseModel<Boolean> baseEntity) {
                            // The receive result is not examined; the order is confirmed whether
                            // the reply reports success or not.
                            sureOrderGenerate(cardList, cartCoupon);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A failed receive also goes on to order confirmation, so checkout is
                            // never blocked by this step.
                            sureOrderGenerate(cardList, cartCoupon);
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
         * 获取推荐项目
         */
        public void getHomeRecommendProject(boolean isRefresh) {

            // The page is changed before the request; onError undoes a load-more step when the
            // request fails.
            if (isRefresh) {
                pageService = 1;
            } else {
                pageService++;
            }

            ApiHelper.getClient()
                .execute(ApiHelper.getService()
                        .getRecommendProjects(ApiHelper.pagedBody(pageService, 20)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {

                        @Override
                        public void onNext(
                            BaseModel<BaseModel2<List<StoreProjectEntity>>>
                                pagerAdapterBaseModel) {
                            // The buffer is cleared only when the reply arrives, so a refresh
                            // keeps the old items until new data is ready.
                            if (isRefresh) {
                                mProjectEntityList.clear();
                            }

                            // A reply with no data or no records adds nothing; the buffer keeps
                            // whatever it held.
                            if (pagerAdapterBaseModel.getData() != null
                                && pagerAdapterBaseModel.getData().getRecords() != null) {
                                List<StoreProjectEntity> appProjectEntityList =
                                    pagerAdapterBaseModel.getData().getRecords();
                                mProjectEntityList.addAll(appProjectEntityList);
                            }

                            // The whole accumulated buffer is passed on each time, not just the
                            // new page, and null stands for an empty result.
                            if (mProjectEntityList.size() > 0) {
                                getView().showStoreProject(isRefresh, mProjectEntityList);
                            } else {
                                getView().showStoreProject(isRefresh, null);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Rolls back the page step so the next load-more asks for the same
                            // page again. Page 1 is never decreased.
                            if (pageService > 1) {
                                pageService--;
                            }
                            getView().showStoreProjectError(e.code, e.message);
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
         * Accumulates recommendation pages across calls. The view receives this same list
         * instance, so it changes when later pages load.
         */
        private List<StoreProjectEntity> mProjectEntityList = new ArrayList<>();


        /**
         * 将数据组装成接口数据
         */
        public CartSureListBean transformProjectsList(List<CartGroupModel> cardList,
                                                      CartCouponEntity cartCoupon) {
            // Builds one store entry per CartListEntity in cardList, holding only its checked
            // products as num and projectId. Each entry starts with isUse 1, and so does the whole
            // result. A new object is always returned.
            CartSureListBean projects = new CartSureListBean();
            List<CartSureListBean.CartStoreListBean> storeList = new ArrayList<>();
            for (int i = 0; i < cardList.size(); i++) {
                if (cardList.get(i) instanceof CartListEntity) {
                    CartListEntity mBean = (CartListEntity) cardList.get(i);
                    CartSureListBean.CartStoreListBean storebean =
                        new CartSureListBean.CartStoreListBean();
                    storebean.setStoreCode(mBean.getStoreCode());
                    storebean.setIsUse(1);
                    // A shop with no project list gets a store entry without a product list set.
                    if (null != mBean && null != mBean.getProjectList()
                        && mBean.getProjectList().size() > 0) {
                        List<CartListEntity.ProjectListBean> projectItems =
                            mBean.getProjectList();
                        List<CartSureListBean.CartStoreListBean.CartProjectListBean> cartProjectList =
                            new ArrayList<>();
                        for (int n = 0; n < projectItems.size(); n++) {
                            CartListEntity.ProjectListBean item =
                                projectItems.get(n);
                            CartSureListBean.CartStoreListBean.CartProjectListBean cartProject =
                                new CartSureListBean.CartStoreListBean.CartProjectListBean();
                            if (null != item) {
                                if (item.isChecked()) {
                                    cartProject.setNum(item.getNum());
                                    cartProject.setProjectId(item.getProjectId());
                                    cartProjectList.add(cartProject);
                                }
                            }
                        }
                        storebean.setCartProjectList(cartProjectList);
                    }

                    storeList.add(storebean);
                }
            }
            projects.setCartStoreList(storeList);
            projects.setIsUse(1);
            return projects;
        }


        /**
         * 创建订单
         */
        public void sureOrderGenerate(final List<CartGroupModel> cardList,
                                      final CartCouponEntity cartCoupon) {
            //项目列表
            CartSureListBean projects = transformProjectsList(cardList, cartCoupon);
            if (projects == null) {
                return;
            }
            // With no coupon entity, neither a platform code nor store coupons are applied.
            CartCouponEntity.PlatformCouponBean mPlatformCouponsEntity;
            List<CartCouponEntity.StoreCouponListBean> mStoreCouponsEntity = null;
            if (cartCoupon != null) {
                mPlatformCouponsEntity = cartCoupon.getPlatformCoupon();
                mStoreCouponsEntity = cartCoupon.getStoreCouponList();
            }else{
                mPlatformCouponsEntity=null;
            }
            List<CartSureListBean.CartStoreListBean> storeList =
                projects.getCartStoreList();
            projects.getIsUse();
            //根据状态重新组装数据
            List<Map<String, Object>> mStoreCodeList = new ArrayList<>();
            // Returns without a request or any view update when no store entries were built.
            if (storeList == null || storeList.size() == 0) {
                return;
            }
            //从选择的优惠券中获取对应的商户项--如果从选择的商户项找不到哪个优惠券还能用
            List<CartSureListBean.CartStoreListBean> projectsAdapterStoreList = new ArrayList<>();
            // When store coupons exist, each store whose code matches a coupon takes that coupon's
            // useCode and isUse. Every store is added to the new list whether or not it matched,
            // and unmatched stores keep the values transformProjectsList gave them.
            for (int z = 0; z < storeList.size(); z++) {
                CartSureListBean.CartStoreListBean itemShopInfoEntiy = storeList.get(z);
                if (mStoreCouponsEntity != null && mStoreCouponsEntity.size() > 0) {
                    for (int j = 0; j < mStoreCouponsEntity.size(); j++) {
                        CartCouponEntity.StoreCouponListBean mStoreCouponListBean =
                            mStoreCouponsEntity.get(j);
                        if (mStoreCouponListBean != null && mStoreCouponListBean.getStoreCode()
                            .equals(itemShopInfoEntiy.getStoreCode())) {
                            itemShopInfoEntiy.setUseCode(mStoreCouponListBean.getUseCode());
                            itemShopInfoEntiy.setIsUse(mStoreCouponListBean.getIsUse());
                        }
                    }
                    projectsAdapterStoreList.add(itemShopInfoEntiy);
                }
            }
            // The new list is used only when it is non-empty. Without store coupons, the original
            // store list goes on unchanged.
            if (projectsAdapterStoreList.size() != 0) {
                storeList = projectsAdapterStoreList;
            }
            // Each store becomes one map with cartProjectList, storeCode, useCode and isUse. A
            // store without products gets an empty cartProjectList.
            for (int z = 0; z < storeList.size(); z++) {
                CartSureListBean.CartStoreListBean itemShopInfoEntiy = storeList.get(z);
                List<Map<String, Object>> mProjectItems = new ArrayList<>();
                Map<String, Object> mStrMap = new HashMap<>();
                List<CartSureListBean.CartStoreListBean.CartProjectListBean> projectItems =
                    itemShopInfoEntiy.getCartProjectList();
                if (projectItems != null && projectItems.size() > 0) {
                    for (int i = 0; i < projectItems.size(); i++) {
                        CartSureListBean.CartStoreListBean.CartProjectListBean items = projectItems.get(i);
                        Map<String, Object> mProjectItem = new HashMap<>();
                        mProjectItem.put("projectId", items.getProjectId());
                        mProjectItem.put("num", items.getNum());
                        mProjectItems.add(mProjectItem);
                    }
                }
                mStrMap.put("cartProjectList", mProjectItems);
                mStrMap.put("storeCode", itemShopInfoEntiy.getStoreCode());
                mStrMap.put("useCode", itemShopInfoEntiy.getUseCode());
                mStrMap.put("isUse", itemShopInfoEntiy.getIsUse());
                mStoreCodeList.add(mStrMap);
            }
            Map<String, Object> body = new HashMap<>();
            body.put("cartStoreList", mStoreCodeList);
            body.put("clearCart", 1);//是否删除购物车项目
            // With a platform coupon, the body also carries isUse 1 and its platformUseCode;
            // otherwise both keys are left out.
            if (mPlatformCouponsEntity != null) {
                body.put("isUse", 1);   //是否使用平台优惠券
                body.put("platformUseCode", mPlatformCouponsEntity.getUseCode()); //平台优惠券使用code
            }

            ApiHelper.getClient()
                .execute(ApiHelper.getService()
                        .confirmCartOrder(ApiHelper.toJsonBody(body)),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<CartOrderConfirmEntity>>() {

                        @Override
                        public void onNext(
                            BaseModel<CartOrderConfirmEntity> ProjectListEntityBaseModel) {

                            // The reply's data is not passed on; navigation gets the same shop
                            // list and coupon that went into this call.
                            if (null != ProjectListEntityBaseModel) {
                                CartOrderConfirmEntity cartSure =
                                    ProjectListEntityBaseModel.getData();
                                getView().toOrderConfirmActivity(cardList, cartCoupon);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A failed confirmation only shows a toast; the cart and its check
                            // marks stay as they were.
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


    }
}
