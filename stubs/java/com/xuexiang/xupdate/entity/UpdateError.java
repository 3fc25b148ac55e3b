// Stand-in for XUpdate's UpdateError (com.xuexiang.xupdate.entity.UpdateError): an error code of
// the update flow with its message.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    public static final int CHECK_NET_REQUEST = 2000;
    public static final int CHECK_UPDATING = 2003;
    public static final int CHECK_NO_NEW_VERSION = 2004;
    public static final int CHECK_JSON_EMPTY = 2005;
    public static final int CHECK_PARSE = 2006;
    public static final int CHECK_IGNORED_VERSION = 2007;
    public static final int CHECK_APK_CACHE_DIR_EMPTY = 2008;
    public static final int PROMPT_ACTIVITY_DESTROY = 3001;
    public static final int DOWNLOAD_FAILED = 4000;
    public static final int INSTALL_FAILED = 5000;

    private final int mCode;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String detail) {
        super(detail == null || detail.isEmpty() ? messageOf(code) : messageOf(code) + ":" + detail);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    private static String messageOf(int code) {
        switch (code) {
            case CHECK_NET_REQUEST: return "查询更新失败";
            case CHECK_UPDATING: return "已经在检查更新";
            case CHECK_NO_NEW_VERSION: return "已经是最新版本";
            case CHECK_JSON_EMPTY: return "json 为空";
            case CHECK_PARSE: return "json 解析失败";
            case CHECK_IGNORED_VERSION: return "已经被忽略的版本";
            case CHECK_APK_CACHE_DIR_EMPTY: return "应用下载的缓存目录为空";
            case PROMPT_ACTIVITY_DESTROY: return "版本提示器所在的Activity页面被销毁";
            case DOWNLOAD_FAILED: return "新应用安装包下载失败";
            case INSTALL_FAILED: return "apk安装失败";
            default: return "未知错误";
        }
    }

    @Override
    public String toString() {
        return "Code:" + mCode + ", msg:" + getMessage();
    }
}
