/*
 * Holds one store's profile (identity, contacts, location, opening hours, ratings, counters,
 * service tags, projects, a flash-sale activity and brand) behind plain getters and setters.
 * Because writeToParcel and CREATOR delegate to Java serialization, every field and every object
 * reached from one must itself be serializable. The receiver gets a freshly deserialized copy
 * rather than the sender's instance. The local selected flag is an ordinary non-transient field,
 * so it travels with that copy.
 */
package com.rennofen.user.mrb.entity.appointment;

import android.os.Parcel;
import android.os.Parcelable;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.beantySalon.SecondListModel;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 门店信息（门店列表、门店主页、预约选店、项目默认门店共用）。
 * 作为 Parcelable 放进 Intent 时整体按 Serializable 写入。
 */
public class StoreInfoBean implements Serializable, Parcelable {
    /**
     * id is a String and storeCode is a separate identifier; nothing here keeps the two
     * consistent.
     */
    private String id;
    private String storeCode;
    private String storeName;
    // 门店标签类型（MrbTagTextView.setType）
    private int storeLabel;
    private String logo;
    private String storeImage;
    private String storeHeadImage;
    private String mobile;
    private String serviceTel;
    private String imChatCode;
    private String location;
    private String address;
    private String districtName;
    /**
     * Kept as text, so sorting or comparing stores by distance needs parsing first; no conversion
     * happens here.
     */
    private String distanceMeters;
    /**
     * latitude/longitude and lat/lng are two independent coordinate pairs: setting one pair leaves
     * the other at its old value, 0.0 on a new instance, so writers must fill whichever pair the
     * reader uses.
     */
    private double latitude;
    private double longitude;
    private double lat;
    private double lng;
    /**
     * Opening hours are unparsed strings; nothing checks their format or that the start comes
     * before the end.
     */
    private String businessStartTime;
    private String businessEndTime;
    private String businessLicenceUrl;
    /**
     * Lists are stored and returned by reference without copying, so mutating a returned list
     * changes this store's data; the same holds for the other list fields.
     */
    private List<String> otherCerts;
    private int star;
    // 综合评分，为空表示暂无评分
    private Double apprVal;
    // 好评率（百分数）
    private String favorableRate;
    private int commentCount;
    private int serviceNum;
    /**
     * collectNum and collect are independent; setCollect does not adjust this count.
     */
    private int collectNum;
    // 是否收藏：1 是 0 否
    private int collect;
    private int publicActivity;
    private int branchStoreNum;
    private int storeRecruitCount;
    private String serverNames;
    private String projectTypes;
    /**
     * serverTypes, attachServer, projects, activity and brand are serialized together with the
     * store in writeToParcel, so their element types must stay serializable; the nested
     * StoreTagEntity and BrandBean implement Serializable to meet that.
     */
    private List<ParentServerTypeEntity> serverTypes;
    private List<StoreTagEntity> attachServer;
    private List<StoreProjectEntity> projects;
    private SecondListModel activity;
    private BrandBean brand;
    // 本地选中状态
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getStoreHeadImage() {
        return storeHeadImage;
    }

    public void setStoreHeadImage(String storeHeadImage) {
        this.storeHeadImage = storeHeadImage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getImChatCode() {
        return imChatCode;
    }

    public void setImChatCode(String imChatCode) {
        this.imChatCode = imChatCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDistanceMeters() {
        return distanceMeters;
    }

    public void setDistanceMeters(String distanceMeters) {
        this.distanceMeters = distanceMeters;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public String getBusinessLicenceUrl() {
        return businessLicenceUrl;
    }

    public void setBusinessLicenceUrl(String businessLicenceUrl) {
        this.businessLicenceUrl = businessLicenceUrl;
    }

    public List<String> getOtherCerts() {
        return otherCerts;
    }

    public void setOtherCerts(List<String> otherCerts) {
        this.otherCerts = otherCerts;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * Returns the boxed value unchanged; unboxing it to double throws NullPointerException when
     * there is no score, so test for null first.
     */
    public Double getApprVal() {
        return apprVal;
    }

    public void setApprVal(Double apprVal) {
        this.apprVal = apprVal;
    }

    public String getFavorableRate() {
        return favorableRate;
    }

    public void setFavorableRate(String favorableRate) {
        this.favorableRate = favorableRate;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(int serviceNum) {
        this.serviceNum = serviceNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getCollect() {
        return collect;
    }

    /**
     * isCollect reads this same int, so no separate boolean has to be kept in step.
     */
    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getPublicActivity() {
        return publicActivity;
    }

    public void setPublicActivity(int publicActivity) {
        this.publicActivity = publicActivity;
    }

    public int getBranchStoreNum() {
        return branchStoreNum;
    }

    public void setBranchStoreNum(int branchStoreNum) {
        this.branchStoreNum = branchStoreNum;
    }

    public int getStoreRecruitCount() {
        return storeRecruitCount;
    }

    public void setStoreRecruitCount(int storeRecruitCount) {
        this.storeRecruitCount = storeRecruitCount;
    }

    public String getServerNames() {
        return serverNames;
    }

    public void setServerNames(String serverNames) {
        this.serverNames = serverNames;
    }

    public String getProjectTypes() {
        return projectTypes;
    }

    public void setProjectTypes(String projectTypes) {
        this.projectTypes = projectTypes;
    }

    public List<ParentServerTypeEntity> getServerTypes() {
        return serverTypes;
    }

    public void setServerTypes(List<ParentServerTypeEntity> serverTypes) {
        this.serverTypes = serverTypes;
    }

    public List<StoreTagEntity> getAttachServer() {
        return attachServer;
    }

    public void setAttachServer(List<StoreTagEntity> attachServer) {
        this.attachServer = attachServer;
    }

    public List<StoreProjectEntity> getProjects() {
        return projects;
    }

    public void setProjects(List<StoreProjectEntity> projects) {
        this.projects = projects;
    }

    public SecondListModel getActivity() {
        return activity;
    }

    public void setActivity(SecondListModel activity) {
        this.activity = activity;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this instance; a copy read from a parcel is a different object, so toggling it
     * does not affect the sender's bean.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * True only when collect equals 1 exactly: 1 gives true, while 0, 2 or -1 give false.
     */
    public boolean isCollect() {
        return collect == 1;
    }

    /**
     * Returns 0 since the serialized bytes contain no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object graph as one serialized value and ignores flags; a
        // non-serializable object reachable from any field makes this call fail at runtime.
        dest.writeSerializable(this);
    }

    public static final Creator<StoreInfoBean> CREATOR = new Creator<StoreInfoBean>() {
        @Override
        public StoreInfoBean createFromParcel(Parcel in) {
            // Must mirror the single writeSerializable call in writeToParcel; the cast holds
            // because only a StoreInfoBean is written there, and the result is a new object.
            return (StoreInfoBean) in.readSerializable();
        }

        @Override
        public StoreInfoBean[] newArray(int size) {
            // Slots start as null; the framework fills them.
            return new StoreInfoBean[size];
        }
    };

    /**
     * 门店的附加服务标签
     */
    public static class StoreTagEntity implements Serializable {
        /**
         * Only the tag name is kept; being serializable lets attachServer pass through
         * writeToParcel.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 门店所属品牌
     */
    public static class BrandBean implements Serializable {
        /**
         * Only the remark is kept; it is serializable for the same reason as StoreTagEntity, since
         * brand is written with the store.
         */
        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
