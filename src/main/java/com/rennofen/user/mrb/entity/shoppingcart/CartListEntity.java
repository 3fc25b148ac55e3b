/*
 * One store's cart entry held as a serializable bean: store name, id, logo and code, store-level
 * selected, overdueStatus, isUse and useCode, two coupon lists and a list of ProjectListBean rows.
 * Extending CartGroupModel lets it go wherever a CartGroupModel is expected and gives it the
 * inherited childs list as well. Each ProjectListBean extends CartChildModel, so setGroupModel can
 * point a row back at this store. Setters store values as given; the only logic is getUseCode
 * turning null into an empty string.
 */
package com.rennofen.user.mrb.entity.shoppingcart;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits childs from CartGroupModel next to its own projectList; the two lists are separate
 * fields and nothing here copies entries between them.
 */
public class CartListEntity extends CartGroupModel implements Serializable {

    /**
     * Store identity strings; null until set, and their getters return null as is, unlike
     * getUseCode.
     */
    private String storeName;
    private String id;
    private String storeLogo;
    private String storeCode;
    /**
     * ReceiveStoreCouponEntity items, each with stock, per-user limits and receive state; null
     * until set.
     */
    private List<ReceiveStoreCouponEntity> receiveStoreCoupon;
    /**
     * StoreUseCouponListEntity items, each with a couponCode and a projectIds list; null until
     * set.
     */
    private List<StoreUseCouponListEntity> storeUseCouponList;
    /**
     * Project rows for this store; setProjectList does not set each row's groupModel, so a row's
     * link back to this entity has to be set on the row itself.
     */
    private List<ProjectListBean> projectList;

    /**
     * Int label with no range enforced; reads 0 until set.
     */
    private int storeLabel;
    /**
     * Store-level selection, stored apart from each ProjectListBean's own selected flag; no code
     * here keeps them in step, so a caller that wants them to agree must update both.
     */
    private boolean selected;

    /**
     * Store-level value, separate from each row's overdueStatus; no values are defined here.
     */
    private int overdueStatus;//过期状态
    private int isUse;//使用状态
    private String useCode;//优惠码

    public int getStoreLabel() {
        return storeLabel;
    }

    public void setStoreLabel(int storeLabel) {
        this.storeLabel = storeLabel;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    /**
     * Turns a null useCode into an empty string so callers can compare it without a null check;
     * setUseCode(null) reads back as an empty string.
     */
    public String getUseCode() {
        return useCode!=null?useCode:"";
    }

    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getOverdueStatus() {
        return overdueStatus;
    }

    public void setOverdueStatus(int overdueStatus) {
        this.overdueStatus = overdueStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the raw value, which may be null; each ProjectListBean keeps its own storeCode that
     * is not synced with this one.
     */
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

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    /**
     * Returns the stored list itself, not a copy; null if never set, so callers iterating it need
     * a null check.
     */
    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    /**
     * Keeps the caller's list object, so later edits to that list show up here.
     */
    public void setProjectList(List<ProjectListBean> projectList) {
        this.projectList = projectList;
    }

    /**
     * Same rule as getProjectList: the stored list itself, possibly null.
     */
    public List<ReceiveStoreCouponEntity> getReceiveStoreCoupon() {
        return receiveStoreCoupon;
    }

    public void setReceiveStoreCoupon(List<ReceiveStoreCouponEntity> receiveStoreCoupon) {
        this.receiveStoreCoupon = receiveStoreCoupon;
    }

    public List<StoreUseCouponListEntity> getStoreUseCouponList() {
        return storeUseCouponList;
    }

    public void setStoreUseCouponList(List<StoreUseCouponListEntity> storeUseCouponList) {
        this.storeUseCouponList = storeUseCouponList;
    }

    /**
     * Static nested class, so a row has no hidden reference to an enclosing CartListEntity; the
     * inherited groupModel is the only way from a row back to its store.
     */
    public static class ProjectListBean extends CartChildModel implements Serializable {

        /**
         * Raw coupon code for this row; null until set, with no null-to-empty conversion.
         */
        private String couponCode;

        /**
         * Per-row selection, independent of the enclosing store's selected field.
         */
        private boolean selected;
        private int overdueStatus;//过期状态
        /**
         * Two identifiers are kept, int projectId and String id; nothing here ties one to the
         * other.
         */
        private int projectId;
        private String projectName;
        /**
         * originalPrice, salePrice and the two ...New fields are four separate doubles; no setter
         * derives one from another, so setting salePrice leaves salePriceNew as it was.
         */
        private double originalPrice;
        private double salePrice;
        private String icon;
        /**
         * Quantity as an int; no check against storage, zero or negative values happens here.
         */
        private int num;
        private String id;
        /**
         * Int count kept beside num; any rule such as num not exceeding storage is left to
         * callers.
         */
        private int storage;
        /**
         * The row's own storeCode, not read from the enclosing store.
         */
        private String storeCode;
        private double originalPriceNew;
        private double salePriceNew;
        /**
         * Int code; no values are defined here.
         */
        private int secKillStatus;// 秒杀标示
        /**
         * Typed Object, these four hold whatever the setter was given, so callers must check the
         * runtime type before casting. Java serialization of the row succeeds only if each
         * non-null value's runtime type is serializable; otherwise writing throws
         * NotSerializableException.
         */
        private Object beginTimeMillis;
        private Object endTimeMillis;
        private Object currentTimeMillis;
        private Object serverId;

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public String getStoreCode() {
            return storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public int getStorage() {
            return storage;
        }

        public void setStorage(int storage) {
            this.storage = storage;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getOverdueStatus() {
            return overdueStatus;
        }

        public void setOverdueStatus(int overdueStatus) {
            this.overdueStatus = overdueStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public double getOriginalPriceNew() {
            return originalPriceNew;
        }

        public void setOriginalPriceNew(double originalPriceNew) {
            this.originalPriceNew = originalPriceNew;
        }

        public double getSalePriceNew() {
            return salePriceNew;
        }

        public void setSalePriceNew(double salePriceNew) {
            this.salePriceNew = salePriceNew;
        }

        public int getSecKillStatus() {
            return secKillStatus;
        }

        public void setSecKillStatus(int secKillStatus) {
            this.secKillStatus = secKillStatus;
        }

        /**
         * Returns the stored Object as is, which may be null or of any type the setter received.
         */
        public Object getBeginTimeMillis() {
            return beginTimeMillis;
        }

        public void setBeginTimeMillis(Object beginTimeMillis) {
            this.beginTimeMillis = beginTimeMillis;
        }

        public Object getEndTimeMillis() {
            return endTimeMillis;
        }

        public void setEndTimeMillis(Object endTimeMillis) {
            this.endTimeMillis = endTimeMillis;
        }

        public Object getCurrentTimeMillis() {
            return currentTimeMillis;
        }

        public void setCurrentTimeMillis(Object currentTimeMillis) {
            this.currentTimeMillis = currentTimeMillis;
        }

        public Object getServerId() {
            return serverId;
        }

        public void setServerId(Object serverId) {
            this.serverId = serverId;
        }
    }

    /**
     * Coupon entry with a couponCode, an int couponType, int discountedAmount and overSum, and a
     * projectIds list; all stored without checks.
     */
    public static class StoreUseCouponListEntity implements Serializable {

        private String couponCode;
        private int couponType;
        /**
         * Whole-number amounts, unlike the double prices of ProjectListBean; comparing them with
         * prices widens them to double.
         */
        private int discountedAmount;
        private int overSum;
        /**
         * Wildcard list: elements are read as Object and nothing but null can be added through
         * this type, so matching an entry to ProjectListBean.getProjectId needs a type check and
         * conversion.
         */
        private List<?> projectIds;

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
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

        /**
         * Returns the stored list itself, not a copy; may be null.
         */
        public List<?> getProjectIds() {
            return projectIds;
        }

        public void setProjectIds(List<?> projectIds) {
            this.projectIds = projectIds;
        }
    }

    /**
     * Flat coupon record: identity and names, creator data, time strings, use conditions, release
     * data, and receive stock and limits. Each field is a stored value with no validation or
     * cross-field logic.
     */
    public static class ReceiveStoreCouponEntity implements Serializable {

        private String attention;
        private String couponCode;
        private String couponName;
        private int couponType;
        private String createBy;
        private int createByLevel;
        private String createEmployeeCode;
        private String createEmployeeName;
        /**
         * Time fields in this record are kept as strings and never parsed here, so their format is
         * whatever was set.
         */
        private String createTime;
        private String customerService;
        private String description;
        /**
         * Int amount, so fractional values cannot be stored.
         */
        private int discountedAmount;
        private String endReason;
        private String endReceiveTime;
        private String endTime;
        private String endUseTime;
        /**
         * expireDay and expireStr are stored side by side; neither is computed from the other.
         */
        private int expireDay;
        private String expireStr;
        /**
         * Int id here, while ProjectListBean and CartListEntity use String ids.
         */
        private int id;
        /**
         * Int flag with no values defined here.
         */
        private int isDelete;
        private String updateTime;
        private String usageLimit;
        private String usageMethod;
        /**
         * Use-condition fields are int codes plus a server id and name stored independently;
         * nothing checks that useConditionProjectServerName matches useConditionProjectServerId.
         */
        private int useConditionProject;
        private int useConditionProjectServerId;
        private String useConditionProjectServerName;
        /**
         * Int amount; no relation to discountedAmount is checked here.
         */
        private int overSum;
        private int useConditionStore;
        private int useCouponProjectNum;
        private int useCouponStoreNum;
        private int useNum;
        /**
         * Stored beside both the start and end time strings and expireDay; this class does not
         * decide which of them applies.
         */
        private int useTimeSettingMethod;
        private String releaseName;
        private String releaseTime;
        private String orderNo;
        private int releaseRole;
        /**
         * Int flag with no values defined here.
         */
        private int isUpdate;
        private String startReceiveTime;
        private String startUseTime;
        private int shelf; // 上下架状态
        private String releaseCode; // 优惠券发布编号
        private int state; // 优惠券领取状态
        private int ownerOperationType; // 优惠券领取权限
        /**
         * The stock and receive counts below accept any int, negatives included; nothing here
         * enforces stock not above totalStock or ownerReceiveNum not above receiveNumLimit.
         */
        private int totalStock; // 优惠券总库存数量
        private int stock; // 优惠券实际库存数量
        private int ownerReceiveNum; // 当前用户优惠券领取数量
        private int receiveNumLimit; // 优惠券用户限领数量
        private int receiveNum; // 优惠券领取数量
        private String receiveMethod; // 领取方式
        private int receivingCondition; //领取条件
        private int receivingConditionAmount;//金额

        public String getAttention() {
            return attention;
        }

        public void setAttention(String attention) {
            this.attention = attention;
        }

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

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public int getCreateByLevel() {
            return createByLevel;
        }

        public void setCreateByLevel(int createByLevel) {
            this.createByLevel = createByLevel;
        }

        public String getCreateEmployeeCode() {
            return createEmployeeCode;
        }

        public void setCreateEmployeeCode(String createEmployeeCode) {
            this.createEmployeeCode = createEmployeeCode;
        }

        public String getCreateEmployeeName() {
            return createEmployeeName;
        }

        public void setCreateEmployeeName(String createEmployeeName) {
            this.createEmployeeName = createEmployeeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCustomerService() {
            return customerService;
        }

        public void setCustomerService(String customerService) {
            this.customerService = customerService;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getDiscountedAmount() {
            return discountedAmount;
        }

        public void setDiscountedAmount(int discountedAmount) {
            this.discountedAmount = discountedAmount;
        }

        public String getEndReason() {
            return endReason;
        }

        public void setEndReason(String endReason) {
            this.endReason = endReason;
        }

        public String getEndReceiveTime() {
            return endReceiveTime;
        }

        public void setEndReceiveTime(String endReceiveTime) {
            this.endReceiveTime = endReceiveTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndUseTime() {
            return endUseTime;
        }

        public void setEndUseTime(String endUseTime) {
            this.endUseTime = endUseTime;
        }

        public int getExpireDay() {
            return expireDay;
        }

        public void setExpireDay(int expireDay) {
            this.expireDay = expireDay;
        }

        public String getExpireStr() {
            return expireStr;
        }

        public void setExpireStr(String expireStr) {
            this.expireStr = expireStr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUsageLimit() {
            return usageLimit;
        }

        public void setUsageLimit(String usageLimit) {
            this.usageLimit = usageLimit;
        }

        public String getUsageMethod() {
            return usageMethod;
        }

        public void setUsageMethod(String usageMethod) {
            this.usageMethod = usageMethod;
        }

        public int getUseConditionProject() {
            return useConditionProject;
        }

        public void setUseConditionProject(int useConditionProject) {
            this.useConditionProject = useConditionProject;
        }

        public int getUseConditionProjectServerId() {
            return useConditionProjectServerId;
        }

        public void setUseConditionProjectServerId(int useConditionProjectServerId) {
            this.useConditionProjectServerId = useConditionProjectServerId;
        }

        public String getUseConditionProjectServerName() {
            return useConditionProjectServerName;
        }

        public void setUseConditionProjectServerName(String useConditionProjectServerName) {
            this.useConditionProjectServerName = useConditionProjectServerName;
        }

        public int getOverSum() {
            return overSum;
        }

        public void setOverSum(int overSum) {
            this.overSum = overSum;
        }

        public int getUseConditionStore() {
            return useConditionStore;
        }

        public void setUseConditionStore(int useConditionStore) {
            this.useConditionStore = useConditionStore;
        }

        public int getUseCouponProjectNum() {
            return useCouponProjectNum;
        }

        public void setUseCouponProjectNum(int useCouponProjectNum) {
            this.useCouponProjectNum = useCouponProjectNum;
        }

        public int getUseCouponStoreNum() {
            return useCouponStoreNum;
        }

        public void setUseCouponStoreNum(int useCouponStoreNum) {
            this.useCouponStoreNum = useCouponStoreNum;
        }

        public int getUseNum() {
            return useNum;
        }

        public void setUseNum(int useNum) {
            this.useNum = useNum;
        }

        public int getUseTimeSettingMethod() {
            return useTimeSettingMethod;
        }

        public void setUseTimeSettingMethod(int useTimeSettingMethod) {
            this.useTimeSettingMethod = useTimeSettingMethod;
        }

        public String getReleaseName() {
            return releaseName;
        }

        public void setReleaseName(String releaseName) {
            this.releaseName = releaseName;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getReleaseRole() {
            return releaseRole;
        }

        public void setReleaseRole(int releaseRole) {
            this.releaseRole = releaseRole;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getStartReceiveTime() {
            return startReceiveTime;
        }

        public void setStartReceiveTime(String startReceiveTime) {
            this.startReceiveTime = startReceiveTime;
        }

        public String getStartUseTime() {
            return startUseTime;
        }

        public void setStartUseTime(String startUseTime) {
            this.startUseTime = startUseTime;
        }

        public int getShelf() {
            return shelf;
        }

        public void setShelf(int shelf) {
            this.shelf = shelf;
        }

        public String getReleaseCode() {
            return releaseCode;
        }

        public void setReleaseCode(String releaseCode) {
            this.releaseCode = releaseCode;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getOwnerOperationType() {
            return ownerOperationType;
        }

        public void setOwnerOperationType(int ownerOperationType) {
            this.ownerOperationType = ownerOperationType;
        }

        public int getTotalStock() {
            return totalStock;
        }

        public void setTotalStock(int totalStock) {
            this.totalStock = totalStock;
        }

        /**
         * Returns the stored count as given; it is not reduced by receiveNum or any other field.
         */
        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getOwnerReceiveNum() {
            return ownerReceiveNum;
        }

        public void setOwnerReceiveNum(int ownerReceiveNum) {
            this.ownerReceiveNum = ownerReceiveNum;
        }

        public int getReceiveNumLimit() {
            return receiveNumLimit;
        }

        public void setReceiveNumLimit(int receiveNumLimit) {
            this.receiveNumLimit = receiveNumLimit;
        }

        public int getReceiveNum() {
            return receiveNum;
        }

        public void setReceiveNum(int receiveNum) {
            this.receiveNum = receiveNum;
        }

        public String getReceiveMethod() {
            return receiveMethod;
        }

        public void setReceiveMethod(String receiveMethod) {
            this.receiveMethod = receiveMethod;
        }

        public int getReceivingCondition() {
            return receivingCondition;
        }

        public void setReceivingCondition(int receivingCondition) {
            this.receivingCondition = receivingCondition;
        }

        /**
         * Returns the stored int as given; it is not compared with any cart total here.
         */
        public int getReceivingConditionAmount() {
            return receivingConditionAmount;
        }

        public void setReceivingConditionAmount(int receivingConditionAmount) {
            this.receivingConditionAmount = receivingConditionAmount;
        }
    }
}
