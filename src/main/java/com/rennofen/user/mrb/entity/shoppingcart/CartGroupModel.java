/*
 * Cart group that adds to CartItemModel a list of CartChildModel entries; setChilds keeps the
 * caller's list object, so later edits to it show through getChilds, and it does not set each
 * child's groupModel.
 */
package com.rennofen.user.mrb.entity.shoppingcart;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车分组数据模型
 */
public class CartGroupModel extends CartItemModel implements Serializable {


    private List<CartChildModel> childs;

    public List<CartChildModel> getChilds() {
        return childs;
    }

    public void setChilds(List<CartChildModel> childs) {
        this.childs = childs;
    }
}
