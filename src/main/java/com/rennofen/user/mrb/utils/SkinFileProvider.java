/*
 * Skin loader that resolves a skin name to a file inside the skin support library's skin folder
 * and reports Integer.MAX_VALUE as its loader type.
 */
package com.rennofen.user.mrb.utils;

import android.content.Context;

import java.io.File;

import skin.support.load.SkinSDCardLoader;
import skin.support.utils.SkinFileUtils;

public class SkinFileProvider extends SkinSDCardLoader {

    public static final int SKIN_TYPE_ID = Integer.MAX_VALUE;

    @Override
    protected String getSkinPath(Context context, String skinName) {
        //在这里配置皮肤在内存卡中的路径
        return new File(SkinFileUtils.getSkinDir(context), skinName).getAbsolutePath();
    }

    @Override
    public int getType() {
        return SKIN_TYPE_ID;
    }
}
