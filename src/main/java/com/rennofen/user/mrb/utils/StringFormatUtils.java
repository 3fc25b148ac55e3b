/*
 * Text helpers for display: number and price formatting that drops trailing zeros, a ¥-prefixed
 * amount, strikethrough spans over a whole or partial string, a mobile number check, and colored
 * type tags for platform or brand labels. formatNumber is the core of formatPrice, formatYuan and
 * strikethroughYuan, and it relies on isWhole to choose between an integer string and up to two
 * decimals.
 */
package com.rennofen.user.mrb.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFormatUtils {
    // 首字符减 32（小写字母转大写）
    public static String capitalize(final String line) {
        // Expects a non-empty string starting with an ASCII lowercase letter: "price" becomes
        // "Price".
        char[] chars = line.toCharArray();
        chars[0] -= 32;
        return String.valueOf(chars);
    }

    public static boolean isPhoneNumber(String phoneNumber) {
        // Accepts exactly 11 digits starting with 1, with prefixes 13, 15, 18, 145, 147, 1700,
        // 1705, 1709, 176, 177 or 178; the pattern is compiled on every call.
        String regExp = "^1[358]\\d{9}$|^14[57]\\d{8}$|^170[059]\\d{7}$|^17[678]\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();

    }
    public static String toUtf8(String str)
    {
        String result = null;
        try
        {
            // Encodes and decodes with the same charset; null is returned only if the charset
            // lookup throws.
            result = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将整个字符串设置为中划线样式（删除线）
     * @param text 原始文本
     * @return SpannableString - 带有中划线样式的文本
     */
    public static SpannableString strikethroughText(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 将字符串的指定范围设置为中划线样式（删除线）
     * @param text 原始文本
     * @param start 开始位置（包含）
     * @param end 结束位置（不包含）
     * @return SpannableString - 带有中划线样式的文本
     */
    public static SpannableString strikethroughRange(String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // Out-of-range bounds are clamped: on "¥98.5" with start -2 and end 20 the whole
        // 5-character string is struck through.
        start = start < 0 ? 0 : start;
        end = end > spannableString.length() ? spannableString.length() : end;
        spannableString.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 格式化为一位小数，例如：4.56变4.6
     * @param priceTwoDecimal 浮点类型数值
     * @return String - oneDecimalStr 格式好的数据
     */
    public static String formatOneDecimal(double priceTwoDecimal) {
        // Always one decimal, with DecimalFormat's default half-even rounding and the default
        // locale's separator: 3 gives "3.0".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String oneDecimalStr = decimalFormat.format(priceTwoDecimal);
        return oneDecimalStr;
    }
    
    /**
     * 格式化数字：去掉尾数的0，整数不显示小数点
     * 例如：4.50 -> 4.5，4.00 -> 4，0.0 -> 0
     * @param number 要格式化的数字
     * @return String - 格式化后的数字字符串
     */
    public static String formatNumber(double number) {
        // 特殊处理：0
        if (number == 0) {
            return "0";
        }
        
        // 如果是整数，不显示小数点
        if (isWhole(number)) {
            // Floor plus int cast: 4.0000000000001 counts as whole and prints "4".
            return String.valueOf((int) Math.floor(number));
        }
        
        // 非整数：使用 DecimalFormat 去掉尾数的 0
        DecimalFormat df = new DecimalFormat("0.##");
        // Up to two decimals, rounded: 98.456 gives "98.46", and 4.999 gives "5" because isWhole
        // only looks above the floor.
        return df.format(number);
    }
    
    /**
     * 价格数字，同 formatNumber：98.50 -> 98.5，98.00 -> 98
     */
    public static String formatPrice(double price) {
        return formatNumber(price);
    }

    /**
     * 格式化金额：带人民币符号，去掉小数点后的0
     * 例如：4.50 -> ¥4.5，4.00 -> ¥4，0.0 -> ¥0
     * @param amount 金额
     * @return String - 格式化后的金额字符串（带人民币符号）
     */
    public static String formatYuan(double amount) {
        return String.format("¥%s", formatNumber(amount));
    }
    
    /**
     * 创建带删除线的金额文本
     * @param amount 金额
     * @return SpannableString - 带删除线的"¥数字"格式文本
     */
    public static SpannableString strikethroughYuan(double amount) {
        String text = String.format("¥%s", formatNumber(amount));
        return strikethroughText(text);
    }
    
    /**
     * 判断 double 是否是整数
     * @param number 要判断的数字
     * @return boolean - true 表示是整数，false 表示非整数
     */
    public static boolean isWhole(double number) {
        // Measures only the distance above floor: 7.00000000001 is whole, 6.99999999999 is not,
        // and -2.5 is not since floor rounds down to -3.
        return number - Math.floor(number) < 0.0000000001;
    }

    /**
     * 显示属性标签 样式：彩色背景 + #ffffff字
     * @param type 1平台 ， 2品牌 ，否则直接填充文本
     */
    public static void showTypeTag(int type, String value,TextView textView){
        if (type == 1){ // 平台
            // with(textView) and create() write the built text into textView: the padded label on
            // a colored background in white 10dp text, a 4dp gap, then value.
            SpanUtils.with(textView)
                    .append(" 平台 ")
                    .setBackgroundColor(textView.getResources().getColor(R.color.color_F99F28))
                    .setLineHeight(SizeUtils.dp2px(2))
                    .setForegroundColor(textView.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .appendSpace(SizeUtils.dp2px(4))
                    .append(value)
                    .create();
        }else if (type == 2) { // 品牌
            SpanUtils.with(textView)
                    .append(" 品牌 ")
                    .setBackgroundColor(textView.getResources().getColor(R.color.color_14B0FD))
                    .setLineHeight(SizeUtils.dp2px(2))
                    .setForegroundColor(textView.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .appendSpace(SizeUtils.dp2px(4))
                    .append(value)
                    .create();
        }else {
            // Any other type shows value with no tag.
            textView.setText(value);
        }
    }

    /**
     * 获取属性值标签  1平台 ， 2品牌 ，否则空字符串
     * @param type 属性值类型
     * @return 属性值标签字符串
     */
    public static String getTypeLabel(int type) {
        // Uses the same 1 and 2 codes as showTypeTag.
        if (type == 1) {
            return "平台";
        } else if (type == 2) {
            return "品牌";
        }
        return "";
    }
}
