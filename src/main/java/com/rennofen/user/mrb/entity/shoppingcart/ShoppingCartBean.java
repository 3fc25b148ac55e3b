/*
 * A serializable wrapper holding one list of CartListEntity records; the getter and setter pass
 * the reference through unchanged.
 */
package com.rennofen.user.mrb.entity.shoppingcart;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车：按门店分组
 */
public class ShoppingCartBean implements Serializable {
    private List<CartListEntity> records;

    public List<CartListEntity> getRecords() {
        return records;
    }

    public void setRecords(List<CartListEntity> records) {
        this.records = records;
    }
}
