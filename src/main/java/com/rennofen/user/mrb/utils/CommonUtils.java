/*
 * Small stateless UI helpers: hiding the soft keyboard, mixing two colours, opening the phone
 * dialler and mapping between skin names and skin file names.
 */
package com.rennofen.user.mrb.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.StringUtils;

public class CommonUtils {

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context, View view) {
        if(view != null){
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 计算fraction处的color值
     */
    public static int blendColor(int color1, int color2, float fraction) {
        // Each RGB channel is interpolated linearly and truncated by the int cast; alpha is
        // dropped and Color.rgb makes the result opaque. Example: red 0xFF0000 to blue 0x0000FF at
        // 0.5 gives rgb(127, 0, 127).
        final int r1 = (color1 >> 16) & 0xff;
        final int g1 = (color1 >> 8) & 0xff;
        final int b1 = color1 & 0xff;
        final int r = (int) (r1 + (((color2 >> 16) & 0xff) - r1) * fraction);
        final int g = (int) (g1 + (((color2 >> 8) & 0xff) - g1) * fraction);
        final int b = (int) (b1 + ((color2 & 0xff) - b1) * fraction);
        return Color.rgb(r, g, b);
    }

    /**
     * 拨打电话(直接跳转到电话界面)
     */
    public static void dial(Context context,String num){
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
        context.startActivity(intent);
    }

    /**
     * 拨打电话(自动拨打电话)
     */
    public static void call(Context context,String num){
        // ACTION_CALL places the call without user confirmation and needs the CALL_PHONE
        // permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
        context.startActivity(intent);
    }

    /**
     * 通过皮肤文件名获取皮肤名称
     */
    public static String getSkinName(String fileName){
        if(TextUtils.isEmpty(fileName)) return "Orange";
        // Example: "ocean.skin" splits to [ocean, skin] and returns "Ocean"; a name made only of
        // dots splits to an empty array and falls back to Orange.
        String[] names = fileName.split("\\.");
        if(names.length > 0){
            return StringUtils.upperFirstLetter(names[0]);
        }
        return "Orange";
    }

    /**
     * 通过皮肤名称获取皮肤文件名
     */
    public static String getSkinFileName(String skinName){
        // Inverse of getSkinName: "Ocean" gives "ocean.skin", while Orange maps to an empty file
        // name.
        if(TextUtils.isEmpty(skinName) || TextUtils.equals(skinName,"Orange")) return "";
        return StringUtils.lowerFirstLetter(skinName) + ".skin";
    }
}
