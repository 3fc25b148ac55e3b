/*
 * Holds the string keys that screens use to put and read Intent extras. The class has no
 * instances.
 */
package com.rennofen.user.mrb.constants;

/**
 * 页面之间传递数据（Intent extra）用的键
 */
public class AppKeys {

    /**
     * The constructor is private, so the class is used only through its static constants.
     */
    private AppKeys() {
    }

    /** 图片地址列表（ArrayList<String>） */
    public static final String PHOTO_PATH = "PHOTO_PATH";
    /** 默认显示第几张图片 */
    public static final String PHOTO_DEFAULT_INDEX = "PHOTO_DEFAULT_INDEX";
    /** 打开图片浏览的页面类名 */
    public static final String CERTIFICATE_CLASS_NAME = "CERTIFICATE_CLASS_NAME";
    /** 门店信息 */
    public static final String STORE_INFO = "STORE_INFO";
    /** 门店项目 */
    public static final String STORE_PROJECT = "STORE_PROJECT";
    /** 视频信息 */
    public static final String VIDEO_INFO = "VIDEO_INFO";
}
