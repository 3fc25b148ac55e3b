/*
 * Serializable pair of quantity bounds; both are primitive ints, so a value that was never set
 * reads as 0, and 0 cannot be told apart from missing.
 */
package com.rennofen.user.mrb.entity.shoppingcart;

import java.io.Serializable;

/**
 * 修改数量的结果；超出范围时带允许的最大/最小数量
 */
public class CartModifyItemEntity implements Serializable {
    private int max;
    private int min;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }
}
