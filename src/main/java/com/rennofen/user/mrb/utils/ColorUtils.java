package com.rennofen.user.mrb.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 带颜色/样式的文本：HTML 片段转成可显示的文本
 */
public class ColorUtils {

    private ColorUtils() {
    }

    /**
     * HTML fragment with the text in the given colour: ("#999999", "待服务") ->
     * "<font color='#999999'>待服务</font>".
     */
    public static String getColorText(String color, String text) {
        return "<font color='" + color + "'>" + (text == null ? "" : text) + "</font>";
    }

    public static Spanned fromHtml(String html) {
        String source = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(source);
    }

    /**
     * Text from the server that may hold HTML tags; its line breaks are kept as lines.
     */
    public static Spanned toStyledText(String text) {
        if (TextUtils.isEmpty(text)) {
            return fromHtml("");
        }
        return fromHtml(text.replace("\r\n", "<br/>").replace("\n", "<br/>"));
    }

    /**
     * 说明文字（与 toStyledText 相同）
     */
    public static Spanned formatText(String text) {
        return toStyledText(text);
    }
}
