/*
 * Carries the Alipay order string for one payment together with its outTradeNo. Both are plain
 * strings stored unchanged, with no parsing or signing here.
 */
package com.rennofen.user.mrb.entity.order;

import java.io.Serializable;

/**
 * 支付宝支付参数：alipay 为交给 PayTask 的订单串
 */
public class PayRecordAliEntity implements Serializable {
    private String alipay;
    private String outTradeNo;

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
