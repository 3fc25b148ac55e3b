/*
 * Serializable coupon summary for the cart: amounts as doubles, an int status, one platformCoupon
 * and a list of store coupons, each coupon being a small bean with useCode, isUse, storeCode,
 * couponCode and money. The sample values in the field block show the shape of the data. Members
 * are stored values; the only logic is that getPlatformCouponCode and both beans' getUseCode
 * return an empty string instead of null. The nested beans also implement Serializable, so an
 * instance can go through Java serialization together with its platformCoupon and list elements,
 * provided the List implementation is serializable too.
 */
package com.rennofen.user.mrb.entity.shoppingcart;

import java.io.Serializable;
import java.util.List;

public class CartCouponEntity implements Serializable {
    /**
     * platformCouponMoney : 1111
     * storeCouponList : []
     * status : 2
     * payMoney : 222
     * projectSumMoney : 333
     * lastPlatformCouponMoney : 1
     * lastStoreCouponMoney : 3
     * lastSumCoupon : 4
     * storeCouponMoney : 2
     * platformCouponCode : 5
     */

    private double platformCouponMoney;
    /**
     * Status code as an int; no values are defined or checked here, and it reads 0 until set.
     */
    private int status;
    /**
     * Money fields are doubles that read 0.0 until set; nothing here sums or rounds them, so a
     * total such as lastSumCoupon is only what its setter was given.
     */
    private double payMoney;
    private double projectSumMoney;
    private double lastPlatformCouponMoney;
    private double lastStoreCouponMoney;
    private double lastSumCoupon;
    private double storeCouponMoney;
    /**
     * May hold null internally; getPlatformCouponCode turns that into an empty string.
     */
    private String platformCouponCode;
    /**
     * Null until set, and getPlatformCoupon returns null as is, so callers must check it before
     * reading its fields.
     */
    private PlatformCouponBean platformCoupon;

    /**
     * Stored and returned as the same list object and null until set.
     */
    private List<StoreCouponListBean> storeCouponList;

    public double getLastPlatformCouponMoney() {
        return lastPlatformCouponMoney;
    }

    public void setLastPlatformCouponMoney(double lastPlatformCouponMoney) {
        this.lastPlatformCouponMoney = lastPlatformCouponMoney;
    }

    /**
     * Returns an empty string for null so callers can use equals or isEmpty without a null check;
     * setPlatformCouponCode(null) therefore reads back as an empty string.
     */
    public String getPlatformCouponCode() {
        return platformCouponCode!=null?platformCouponCode:"";
    }

    public void setPlatformCouponCode(String platformCouponCode) {
        this.platformCouponCode = platformCouponCode;
    }

    public double getLastStoreCouponMoney() {
        return lastStoreCouponMoney;
    }

    public void setLastStoreCouponMoney(double lastStoreCouponMoney) {
        this.lastStoreCouponMoney = lastStoreCouponMoney;
    }

    public double getLastSumCoupon() {
        return lastSumCoupon;
    }

    public void setLastSumCoupon(double lastSumCoupon) {
        this.lastSumCoupon = lastSumCoupon;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public double getProjectSumMoney() {
        return projectSumMoney;
    }

    public void setProjectSumMoney(double projectSumMoney) {
        this.projectSumMoney = projectSumMoney;
    }

    public double getPlatformCouponMoney() {
        return platformCouponMoney;
    }

    public void setPlatformCouponMoney(double platformCouponMoney) {
        this.platformCouponMoney = platformCouponMoney;
    }

    public double getStoreCouponMoney() {
        return storeCouponMoney;
    }

    public void setStoreCouponMoney(double storeCouponMoney) {
        this.storeCouponMoney = storeCouponMoney;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public PlatformCouponBean getPlatformCoupon() {
        return platformCoupon;
    }

    public void setPlatformCoupon(PlatformCouponBean platformCoupon) {
        this.platformCoupon = platformCoupon;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this entity; may be
     * null.
     */
    public List<StoreCouponListBean> getStoreCouponList() {
        return storeCouponList;
    }

    public void setStoreCouponList(List<StoreCouponListBean> storeCouponList) {
        this.storeCouponList = storeCouponList;
    }
    /**
     * Static nested bean, so it holds no link to the enclosing CartCouponEntity and can be built
     * and serialized on its own.
     */
    public static class PlatformCouponBean implements Serializable {
        /**
         * useCode : string
         * isUse : 0
         * storeCode : string
         * couponCode : string
         * money : 0
         */

        private String useCode;
        private int isUse;
        private String storeCode;
        private String couponCode;
        private double money;

        /**
         * An unset useCode reads as an empty string; getStoreCode and getCouponCode in this bean
         * do no such conversion and may return null.
         */
        public String getUseCode() {
            return useCode!=null?useCode:"";
        }

        public void setUseCode(String useCode) {
            this.useCode = useCode;
        }

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
    /**
     * Same fields and accessors as PlatformCouponBean but with no shared supertype, so code cannot
     * treat the two interchangeably and keeping them alike means editing both.
     */
    public static class StoreCouponListBean implements Serializable {

        private String useCode;
        private int isUse;
        private String storeCode;
        private String couponCode;
        private double money;

        /**
         * Also returns an empty string for a null useCode.
         */
        public String getUseCode() {
            return useCode!=null?useCode:"";
        }

        public void setUseCode(String useCode) {
            this.useCode = useCode;
        }

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
