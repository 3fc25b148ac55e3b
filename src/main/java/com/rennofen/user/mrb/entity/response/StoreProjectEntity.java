/*
 * Serializable project record that also serves as a MultiItemEntity for
 * BaseRecyclerViewAdapterHelper adapters, where getItemType reports type 2 for every instance.
 * Most fields are plain data. The yes/no flags doorServer and beautBox are ints, and isDoorServer
 * and isBeautBox turn them into booleans by testing for exactly 1. isCollect can be written
 * through either setIsCollect or setCollect, and both store the value unchanged.
 */
package com.rennofen.user.mrb.entity.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 门店项目（项目列表、推荐、门店主页、美容师主页共用）。
 * 在订单详情的多类型列表里作为推荐项目（item type 2）。
 */
public class StoreProjectEntity implements Serializable, MultiItemEntity {
    private int id;
    private String projectName;
    private String subTitle;
    private String icon;
    private String projectHeadImage;
    private String storeCode;
    private int labelType;
    /**
     * Four separate price fields (sale, original, project and package) are kept as doubles; no
     * method picks or combines them, so which one a screen shows is decided outside this class.
     */
    private double salePrice;
    private double originalPrice;
    private double projectPrice;
    // 套餐价
    private double pkgPrice;
    private int saleNum;
    private int buyersNum;
    /**
     * Held as text rather than a number, so it is shown as sent and cannot be sorted by value
     * without parsing first.
     */
    private String distance;
    // 项目状态
    private int state;
    // 是否收藏：1 是
    private int isCollect;
    // 是否新项目：1 是
    private int isNewProject;
    // 是否支持上门：1 是
    private int doorServer;
    // 是否美容前厅：1 是
    private int beautBox;
    /**
     * Raw int with no boolean helper, unlike doorServer and beautBox.
     */
    private int publicActivity;
    /**
     * Null until setStores is called; the getter returns the live list.
     */
    private List<StoresBean> stores;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProjectHeadImage() {
        return projectHeadImage;
    }

    public void setProjectHeadImage(String projectHeadImage) {
        this.projectHeadImage = projectHeadImage;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getProjectPrice() {
        return projectPrice;
    }

    public void setProjectPrice(double projectPrice) {
        this.projectPrice = projectPrice;
    }

    public double getPkgPrice() {
        return pkgPrice;
    }

    public void setPkgPrice(double pkgPrice) {
        this.pkgPrice = pkgPrice;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getBuyersNum() {
        return buyersNum;
    }

    public void setBuyersNum(int buyersNum) {
        this.buyersNum = buyersNum;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsNewProject() {
        return isNewProject;
    }

    public void setIsNewProject(int isNewProject) {
        this.isNewProject = isNewProject;
    }

    public int getDoorServer() {
        return doorServer;
    }

    public void setDoorServer(int doorServer) {
        this.doorServer = doorServer;
    }

    public int getBeautBox() {
        return beautBox;
    }

    public void setBeautBox(int beautBox) {
        this.beautBox = beautBox;
    }

    public int getPublicActivity() {
        return publicActivity;
    }

    public void setPublicActivity(int publicActivity) {
        this.publicActivity = publicActivity;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public void setStores(List<StoresBean> stores) {
        this.stores = stores;
    }

    public boolean isDoorServer() {
        // Only the value 1 counts as true; 0, 2 or any other code returns false.
        return doorServer == 1;
    }

    public boolean isBeautBox() {
        return beautBox == 1;
    }

    /**
     * 收藏切换后更新 isCollect。
     */
    public void setCollect(int collect) {
        // Same effect as setIsCollect, since both overwrite isCollect, so whichever is called last
        // wins.
        this.isCollect = collect;
    }

    @Override
    public int getItemType() {
        // Constant for every instance; a mixed adapter picks this row's layout from it, so
        // changing the number changes which view the project gets.
        return 2;
    }

    /**
     * 提供该项目的门店
     */
    public static class StoresBean implements Serializable {
        /**
         * Each store entry carries only a store code and a display name.
         */
        private String storeCode;
        private String storeName;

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
    }
}
