/*
 * Pairs a store code with its logo string for one banner entry; the accessors only read and write
 * these two fields, with no checks.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 商圈轮播里的门店
 */
public class BusinessBannerBean implements Serializable {
    private String storeCode;
    private String storeLogo;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }
}
