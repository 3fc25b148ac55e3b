/*
 * One row of the cart list, holding a row type, a linking id, a checked flag and a transient tag,
 * all reached through plain accessors.
 */
package com.rennofen.user.mrb.entity.shoppingcart;

import java.io.Serializable;

/**
 * 购物车列表的一行（门店分组、项目、失效分组、分隔等）。itemType 决定行的类型，
 * itemId 把项目行和它所属的门店分组连在一起。
 */
public class CartItemModel implements Serializable {
    private String itemId;
    private int itemType;
    /**
     * Defaults to false, so a new row starts unchecked until setChecked(true) is called.
     */
    private boolean checked;
    // 行上附带的显示数据（如满减信息），不参与序列化
    private transient Object tag;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
