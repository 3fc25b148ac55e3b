/*
 * Groups several home-screen sections that arrive together. These are an activity model, banner,
 * nav, moduleA and districts lists typed by HomeIndexEntity's nested beans, plus server-type and
 * project lists. The class only stores references, and each getter returns its field unchanged, so
 * any section never set is null.
 */
package com.rennofen.user.mrb.entity.response;

import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.beantySalon.SecondListModel;

import java.util.List;

public class HomeOthersEntity {
    private SecondListModel activity;
    /**
     * Reuses HomeIndexEntity's nested bean types, so a change to those classes changes what these
     * lists hold.
     */
    private List<HomeIndexEntity.BannerBean> banner;
    private List<HomeIndexEntity.NavBean> nav;
    private List<HomeIndexEntity.ModuleABean> moduleA;
    private List<HomeIndexEntity.DistrictsBean> districts;
    private List<ParentServerTypeEntity> serverTypes;
    private List<StoreProjectEntity> project;

    /**
     * activity is a single SecondListModel, not a list, unlike every other section here.
     */
    public SecondListModel getActivity() {
        return activity;
    }

    public void setActivity(SecondListModel activity) {
        this.activity = activity;
    }

    public List<HomeIndexEntity.BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<HomeIndexEntity.BannerBean> banner) {
        this.banner = banner;
    }

    public List<HomeIndexEntity.NavBean> getNav() {
        return nav;
    }

    public void setNav(List<HomeIndexEntity.NavBean> nav) {
        this.nav = nav;
    }

    public List<HomeIndexEntity.ModuleABean> getModuleA() {
        return moduleA;
    }

    public void setModuleA(List<HomeIndexEntity.ModuleABean> moduleA) {
        this.moduleA = moduleA;
    }

    public List<HomeIndexEntity.DistrictsBean> getDistricts() {
        return districts;
    }

    public void setDistricts(List<HomeIndexEntity.DistrictsBean> districts) {
        this.districts = districts;
    }

    public List<ParentServerTypeEntity> getServerTypes() {
        return serverTypes;
    }

    public void setServerTypes(List<ParentServerTypeEntity> serverTypes) {
        this.serverTypes = serverTypes;
    }

    /**
     * project holds StoreProjectEntity items from this same package.
     */
    public List<StoreProjectEntity> getProject() {
        return project;
    }

    public void setProject(List<StoreProjectEntity> project) {
        this.project = project;
    }
}
