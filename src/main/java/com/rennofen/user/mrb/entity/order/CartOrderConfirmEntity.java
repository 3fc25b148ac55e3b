/*
 * Models the cart checkout confirmation. The order is split into one ConfirmOrderBean per store,
 * each holding its items and its usable and unusable store coupons. The top level carries the
 * total pay price, the discounted amount, the platform coupon button and the usable platform
 * coupons. A chosen coupon is marked through that coupon's own onSelect value rather than through
 * a separate selected-coupon field. Nothing here recomputes a total from the items or coupons;
 * every amount is kept as delivered.
 */
package com.rennofen.user.mrb.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车下单确认：按门店拆分的确认单和平台券
 */
public class CartOrderConfirmEntity implements Serializable {
    /**
     * Holds one element per store. The list is null until set, so check it before iterating the
     * stores.
     */
    private List<ConfirmOrderBean> confirmOrder;
    /**
     * The top-level payPrice is a double, while ConfirmOrderBean.payPrice is an int, so a
     * per-store amount such as 99.5 cannot be held at store level without losing the .5.
     */
    private double payPrice;
    /**
     * discountedPrice is a separate double, and nothing here derives it from payPrice or from the
     * coupon amounts.
     */
    private double discountedPrice;
    // 平台券按钮：0 不可用
    private int platformCouponButton;
    /**
     * Only usable platform coupons are listed; unlike the store level, there is no unusable list
     * here.
     */
    private List<UsablePlatformCouponsBean> usablePlatformCoupons;

    public List<ConfirmOrderBean> getConfirmOrder() {
        return confirmOrder;
    }

    public void setConfirmOrder(List<ConfirmOrderBean> confirmOrder) {
        this.confirmOrder = confirmOrder;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(double discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    /**
     * An unset button reads 0, the unavailable value, so a reply missing this field leaves
     * platform coupons marked unavailable.
     */
    public int getPlatformCouponButton() {
        return platformCouponButton;
    }

    public void setPlatformCouponButton(int platformCouponButton) {
        this.platformCouponButton = platformCouponButton;
    }

    public List<UsablePlatformCouponsBean> getUsablePlatformCoupons() {
        return usablePlatformCoupons;
    }

    public void setUsablePlatformCoupons(List<UsablePlatformCouponsBean> usablePlatformCoupons) {
        this.usablePlatformCoupons = usablePlatformCoupons;
    }

    /**
     * 一个门店的确认单
     */
    public static class ConfirmOrderBean implements Serializable {
        /**
         * Each ItemsBean carries its own storeCode and each UsableCouponsBean a checkedStoreCode
         * beside this one. Nothing here makes them agree.
         */
        private String storeCode;
        private String storeName;
        private int storeLabel;
        private int payPrice;
        /**
         * An int that reads 0 when unset, matching the platform coupon button in type.
         */
        private int businessCouponButton;
        /**
         * items, usableCoupons and unusableCoupons are three separate lists, each null until set,
         * so check each one before use.
         */
        private List<ItemsBean> items;
        /**
         * A coupon's list is fixed by its type rather than by a flag. Only the usable type has
         * useCode, onSelect and checkedStoreCode, so a coupon in the unusable list has no way to
         * be marked selected.
         */
        private List<UsableCouponsBean> usableCoupons;
        private List<UnusableCouponsBean> unusableCoupons;

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getStoreLabel() {
            return storeLabel;
        }

        public void setStoreLabel(int storeLabel) {
            this.storeLabel = storeLabel;
        }

        public int getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(int payPrice) {
            this.payPrice = payPrice;
        }

        public int getBusinessCouponButton() {
            return businessCouponButton;
        }

        public void setBusinessCouponButton(int businessCouponButton) {
            this.businessCouponButton = businessCouponButton;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this bean.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public List<UsableCouponsBean> getUsableCoupons() {
            return usableCoupons;
        }

        public void setUsableCoupons(List<UsableCouponsBean> usableCoupons) {
            this.usableCoupons = usableCoupons;
        }

        public List<UnusableCouponsBean> getUnusableCoupons() {
            return unusableCoupons;
        }

        public void setUnusableCoupons(List<UnusableCouponsBean> unusableCoupons) {
            this.unusableCoupons = unusableCoupons;
        }

        /**
         * 确认单里的项目
         */
        public static class ItemsBean implements Serializable {
            private int projectId;
            private String projectName;
            private String projectImage;
            private String storeCode;
            /**
             * price and num are both ints, so a unit price cannot carry a fraction such as 0.5.
             */
            private int price;
            private int num;

            public int getProjectId() {
                return projectId;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getProjectImage() {
                return projectImage;
            }

            public void setProjectImage(String projectImage) {
                this.projectImage = projectImage;
            }

            public String getStoreCode() {
                return storeCode;
            }

            public void setStoreCode(String storeCode) {
                this.storeCode = storeCode;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        /**
         * 可用的门店券
         */
        public static class UsableCouponsBean implements Serializable {
            /**
             * couponCode and useCode are separate strings, and nothing here derives one from the
             * other.
             */
            private String couponCode;
            private String couponName;
            private int couponType;
            /**
             * discountedAmount and overSum are ints, so neither can hold a fraction such as 9.9.
             */
            private int discountedAmount;
            private int overSum;
            private String expireTime;
            private String releaseName;
            private String useCode;
            /**
             * A String that nothing here computes from the amounts above.
             */
            private String differenceRemindStr;
            // 1 为选中
            private int onSelect;
            /**
             * checkedStoreCode is separate from the enclosing store's storeCode, and only usable
             * store coupons carry it.
             */
            private String checkedStoreCode;

            public String getCouponCode() {
                return couponCode;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public int getDiscountedAmount() {
                return discountedAmount;
            }

            public void setDiscountedAmount(int discountedAmount) {
                this.discountedAmount = discountedAmount;
            }

            public int getOverSum() {
                return overSum;
            }

            public void setOverSum(int overSum) {
                this.overSum = overSum;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public String getReleaseName() {
                return releaseName;
            }

            public void setReleaseName(String releaseName) {
                this.releaseName = releaseName;
            }

            public String getUseCode() {
                return useCode;
            }

            public void setUseCode(String useCode) {
                this.useCode = useCode;
            }

            public String getDifferenceRemindStr() {
                return differenceRemindStr;
            }

            public void setDifferenceRemindStr(String differenceRemindStr) {
                this.differenceRemindStr = differenceRemindStr;
            }

            /**
             * An unset value reads 0, so a coupon counts as unselected unless set to 1. Nothing
             * here stops several coupons in one list from being 1 at once.
             */
            public int getOnSelect() {
                return onSelect;
            }

            /**
             * Writes the selection into this bean, so anyone holding the same list sees the
             * change.
             */
            public void setOnSelect(int onSelect) {
                this.onSelect = onSelect;
            }

            public String getCheckedStoreCode() {
                return checkedStoreCode;
            }

            public void setCheckedStoreCode(String checkedStoreCode) {
                this.checkedStoreCode = checkedStoreCode;
            }
        }

        /**
         * 不可用的门店券
         */
        public static class UnusableCouponsBean implements Serializable {
            /**
             * Holds the same eight fields as the first seven and differenceRemindStr of
             * UsableCouponsBean, but as a separate class. Code handling both types must read each
             * one separately, and a field added to one type does not appear in the other.
             */
            private String couponCode;
            private String couponName;
            private int couponType;
            private int discountedAmount;
            private int overSum;
            private String expireTime;
            private String releaseName;
            private String differenceRemindStr;

            public String getCouponCode() {
                return couponCode;
            }

            public void setCouponCode(String couponCode) {
                this.couponCode = couponCode;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public int getDiscountedAmount() {
                return discountedAmount;
            }

            public void setDiscountedAmount(int discountedAmount) {
                this.discountedAmount = discountedAmount;
            }

            public int getOverSum() {
                return overSum;
            }

            public void setOverSum(int overSum) {
                this.overSum = overSum;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public String getReleaseName() {
                return releaseName;
            }

            public void setReleaseName(String releaseName) {
                this.releaseName = releaseName;
            }

            public String getDifferenceRemindStr() {
                return differenceRemindStr;
            }

            public void setDifferenceRemindStr(String differenceRemindStr) {
                this.differenceRemindStr = differenceRemindStr;
            }
        }
    }

    /**
     * 可用的平台券
     */
    public static class UsablePlatformCouponsBean implements Serializable {
        /**
         * Has the usable store coupon's fields except differenceRemindStr and checkedStoreCode, so
         * it carries no store link and sits at the order level.
         */
        private String couponCode;
        private String couponName;
        private int couponType;
        /**
         * Amounts here are ints, while the top-level payPrice and discountedPrice are doubles.
         * Convert explicitly when combining them; for example 99.5 minus 20 must stay a double to
         * give 79.5.
         */
        private int discountedAmount;
        private int overSum;
        private String expireTime;
        private String releaseName;
        private String useCode;
        // 1 为选中
        private int onSelect;

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getDiscountedAmount() {
            return discountedAmount;
        }

        public void setDiscountedAmount(int discountedAmount) {
            this.discountedAmount = discountedAmount;
        }

        public int getOverSum() {
            return overSum;
        }

        public void setOverSum(int overSum) {
            this.overSum = overSum;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getReleaseName() {
            return releaseName;
        }

        public void setReleaseName(String releaseName) {
            this.releaseName = releaseName;
        }

        /**
         * useCode is kept apart from couponCode, as in the store coupon types.
         */
        public String getUseCode() {
            return useCode;
        }

        public void setUseCode(String useCode) {
            this.useCode = useCode;
        }

        /**
         * As with store coupons, an unset value reads 0 (not selected). Nothing here limits how
         * many platform coupons are marked 1.
         */
        public int getOnSelect() {
            return onSelect;
        }

        /**
         * Changes only this bean, so any other coupon already set to 1 stays selected until the
         * caller clears it.
         */
        public void setOnSelect(int onSelect) {
            this.onSelect = onSelect;
        }
    }
}
