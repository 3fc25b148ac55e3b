/*
 * Three nested serializable holders form a tree. The outer bean has a flag and a list of stores.
 * Each store has its code, its own flag, a use code and a list of projects. Each project has an id
 * and a count. No method checks or copies anything: every getter returns the stored value, and
 * lists stay null until set, so callers building a request must fill each level themselves.
 */
package com.rennofen.user.mrb.entity.shoppingcart;

import java.io.Serializable;
import java.util.List;

/**
 * 提交下单确认的购物车内容：按门店分组的项目及所用优惠券
 */
public class CartSureListBean implements Serializable {
    // 平台优惠券的使用状态
    private int isUse;
    /**
     * Null until setCartStoreList runs; the caller's list is kept by reference, so editing it
     * afterwards changes what this bean holds.
     */
    private List<CartStoreListBean> cartStoreList;

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public List<CartStoreListBean> getCartStoreList() {
        return cartStoreList;
    }

    public void setCartStoreList(List<CartStoreListBean> cartStoreList) {
        this.cartStoreList = cartStoreList;
    }

    /**
     * 一个门店的项目及门店券
     */
    public static class CartStoreListBean implements Serializable {
        private String storeCode;
        /**
         * A separate field from the outer isUse of the same name: one sits on each store, the
         * other once on the whole cart.
         */
        private int isUse;
        private String useCode;
        /**
         * Each store keeps its own project list; the same projectId may appear under different
         * stores without any merge here.
         */
        private List<CartProjectListBean> cartProjectList;

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public String getUseCode() {
            return useCode;
        }

        public void setUseCode(String useCode) {
            this.useCode = useCode;
        }

        public List<CartProjectListBean> getCartProjectList() {
            return cartProjectList;
        }

        public void setCartProjectList(List<CartProjectListBean> cartProjectList) {
            this.cartProjectList = cartProjectList;
        }

        /**
         * 项目和数量
         */
        public static class CartProjectListBean implements Serializable {
            private int projectId;
            /**
             * No bound is enforced, so 0 or a negative count is stored and sent unchanged.
             */
            private int num;

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
