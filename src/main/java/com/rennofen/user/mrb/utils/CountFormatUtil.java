/*
 * Shortens counts for display: below ten thousand the plain number, with negatives shown as 0, and
 * above that tenths of ten thousand with a "w" suffix.
 */
package com.rennofen.user.mrb.utils;

/**
 * 数量格式化：一万及以上以“w”为单位保留一位小数
 */
public class CountFormatUtil {

    private CountFormatUtil() {
    }

    /**
     * 9999 -> "9999", 10000 -> "1w", 12345 -> "1.2w"
     */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        // Integer division truncates, so 19999 gives 19 tenths and "1.9w", never "2w".
        long tenths = count / 1000;
        if (tenths % 10 == 0) {
            return (tenths / 10) + "w";
        }
        return (tenths / 10) + "." + (tenths % 10) + "w";
    }
}
