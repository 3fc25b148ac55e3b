/*
 * Holds one payment-method code as an int; an unset code reads as 0, which is none of the listed
 * methods.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 可用支付方式：1 微信 2 支付宝 4 余额
 */
public class PayTypeEntity implements Serializable {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
