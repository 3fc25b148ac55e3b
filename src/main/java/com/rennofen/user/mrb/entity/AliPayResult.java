/*
 * Pulls result and memo out of a payment result map once, at construction. A null map, or a map
 * missing a key, leaves that field null, and no setter changes it later.
 */
package com.rennofen.user.mrb.entity;

import java.util.Map;

/**
 * 支付宝支付结果：取 PayTask 返回的结果表中的 result 和 memo。
 */
public class AliPayResult {
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
