/*
 * Bundles the data for the home screen: four lists of link or district entries, a list of service
 * categories and one activity object. The nested BannerBean, NavBean and ModuleABean each have the
 * same four string fields, title, imageUrl, action and androidValue, yet they are separate classes
 * with no shared supertype, so code that handles them alike must handle each one. DistrictsBean
 * groups stores under a district together with a name, a description and a count. Every field is
 * set and read only through plain accessors, and any list is null if it was never set.
 */
package com.rennofen.user.mrb.entity.response;

import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.beantySalon.SecondListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据：轮播、金刚区、活动位、商圈、服务分类和秒杀
 */
public class HomeIndexEntity implements Serializable {
    /**
     * Lists are stored by reference as given and returned without copying, so changes made through
     * a returned list alter this object.
     */
    private List<BannerBean> banner;
    private List<NavBean> nav;
    private List<ModuleABean> moduleA;
    private List<DistrictsBean> districts;
    private List<ParentServerTypeEntity> serverTypes;
    /**
     * A single object rather than a list, unlike every other section here.
     */
    private SecondListModel activity;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<NavBean> getNav() {
        return nav;
    }

    public void setNav(List<NavBean> nav) {
        this.nav = nav;
    }

    public List<ModuleABean> getModuleA() {
        return moduleA;
    }

    public void setModuleA(List<ModuleABean> moduleA) {
        this.moduleA = moduleA;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictsBean> districts) {
        this.districts = districts;
    }

    public List<ParentServerTypeEntity> getServerTypes() {
        return serverTypes;
    }

    public void setServerTypes(List<ParentServerTypeEntity> serverTypes) {
        this.serverTypes = serverTypes;
    }

    public SecondListModel getActivity() {
        return activity;
    }

    public void setActivity(SecondListModel activity) {
        this.activity = activity;
    }

    /**
     * 轮播图；action/androidValue 交给 LinkJumper.openLink
     */
    public static class BannerBean implements Serializable {
        /**
         * action and androidValue together describe where a tap leads; this class keeps them as
         * raw strings and never checks them.
         */
        private String title;
        private String imageUrl;
        private String action;
        private String androidValue;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getAndroidValue() {
            return androidValue;
        }

        public void setAndroidValue(String androidValue) {
            this.androidValue = androidValue;
        }
    }

    /**
     * 金刚区入口
     */
    public static class NavBean implements Serializable {
        /**
         * Same four fields as BannerBean, but a distinct class, so a field added to one does not
         * appear in the others.
         */
        private String title;
        private String imageUrl;
        private String action;
        private String androidValue;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getAndroidValue() {
            return androidValue;
        }

        public void setAndroidValue(String androidValue) {
            this.androidValue = androidValue;
        }
    }

    /**
     * 活动位
     */
    public static class ModuleABean implements Serializable {
        /**
         * Third class with the title, imageUrl, action and androidValue shape; a BannerBean or
         * NavBean cannot be passed where this type is expected.
         */
        private String title;
        private String imageUrl;
        private String action;
        private String androidValue;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getAndroidValue() {
            return androidValue;
        }

        public void setAndroidValue(String androidValue) {
            this.androidValue = androidValue;
        }
    }

    /**
     * 商圈及其门店
     */
    public static class DistrictsBean implements Serializable {
        /**
         * District id is a String here, whereas the label classes in this package use int ids.
         */
        private String id;
        private String districtName;
        private String descr;
        /**
         * Stored apart from stores, so it can differ from stores.size(), for example a count of 12
         * with only 3 stores listed.
         */
        private int storeNum;
        /**
         * Store details as StoreInfoBean objects; the list is null when none were supplied.
         */
        private List<StoreInfoBean> stores;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public int getStoreNum() {
            return storeNum;
        }

        public void setStoreNum(int storeNum) {
            this.storeNum = storeNum;
        }

        public List<StoreInfoBean> getStores() {
            return stores;
        }

        public void setStores(List<StoreInfoBean> stores) {
            this.stores = stores;
        }
    }
}
