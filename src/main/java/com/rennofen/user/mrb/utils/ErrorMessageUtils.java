package com.rennofen.user.mrb.utils;

import android.text.TextUtils;

/**
 * 把服务器或页面传来的文本安全地转成数字，转换失败时给出默认值
 */
public class ErrorMessageUtils {

    /**
     * Code used when a server code is not a number.
     */
    public static final int UNKNOWN_CODE = -1;

    private ErrorMessageUtils() {
    }

    /**
     * 服务器返回的 code（字符串）转成数字
     */
    public static int parseCode(String code) {
        return parseResult(code, UNKNOWN_CODE);
    }

    /**
     * Whole number in the text (surrounding blanks allowed), or defaultValue.
     */
    public static int parseResult(String text, int defaultValue) {
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 0 for empty or non-numeric text.
     */
    public static int toInt(String text) {
        return parseResult(text, 0);
    }

    public static double toDouble(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Price typed by the user, in whole yuan: "" -> null (no bound), "99.9" -> 99.
     */
    public static Integer toPrice(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return null;
        }
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
