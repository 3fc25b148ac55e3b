/*
 * A plain serializable holder with no logic: a list of cart items, a position, a checked flag and
 * an item type, each read and written only through its own getter and setter.
 */
package com.rennofen.user.mrb.entity.shoppingcart;

import java.io.Serializable;
import java.util.List;

/**
 * 金额明细里一次勾选操作的记录
 */
public class CartSaveDateBean implements Serializable {
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through getBeans; it stays null until set.
     */
    private List<CartItemModel> beans;
    /**
     * Int fields default to 0 and checked defaults to false until their setters run.
     */
    private int position;
    private boolean checked;
    private int itemType;

    public List<CartItemModel> getBeans() {
        return beans;
    }

    public void setBeans(List<CartItemModel> beans) {
        this.beans = beans;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
