/*
 * Formats a price for display by delegating to StringFormatUtils.formatYuan, so both produce
 * identical text.
 */
package com.rennofen.user.mrb.utils;

/**
 * 价格显示格式
 */
public class FormatUtils {

    private FormatUtils() {
    }

    /**
     * Same as StringFormatUtils.formatYuan: 98.0 -> "¥98", 98.5 -> "¥98.5".
     */
    public static String formatPrice(double price) {
        return StringFormatUtils.formatYuan(price);
    }
}
