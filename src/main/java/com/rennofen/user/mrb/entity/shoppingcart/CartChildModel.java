/*
 * Cart entry that adds to CartItemModel a back-reference to its CartGroupModel; setGroupModel
 * stores that reference and does not add this child to the group's childs list.
 */
package com.rennofen.user.mrb.entity.shoppingcart;

import java.io.Serializable;

/**
 * 购物车孩子数据模型
 */
public class CartChildModel extends CartItemModel implements Serializable {

    private CartGroupModel groupModel;

    public CartGroupModel getGroupModel() {
        return groupModel;
    }

    public void setGroupModel(CartGroupModel groupModel) {
        this.groupModel = groupModel;
    }
}
