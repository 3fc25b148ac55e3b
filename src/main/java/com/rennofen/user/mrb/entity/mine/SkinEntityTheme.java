/*
 * Wraps the theme list so a response can carry it under the single skinEntities field.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 换肤主题列表
 */
public class SkinEntityTheme implements Serializable {
    private List<SkinEntityModel> skinEntities;

    public List<SkinEntityModel> getSkinEntities() {
        return skinEntities;
    }

    public void setSkinEntities(List<SkinEntityModel> skinEntities) {
        this.skinEntities = skinEntities;
    }
}
