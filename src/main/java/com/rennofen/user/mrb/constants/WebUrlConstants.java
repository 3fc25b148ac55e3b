/*
 * Holds fixed web page addresses that the app opens or shares, plus the names of methods that a
 * loaded web page can call back into the app. Every member is a public static final String, and
 * the file has no logic.
 */
package com.rennofen.user.mrb.constants;

public class WebUrlConstants {

    /**
     * 答题页面url
     */
    public static final String answerPageUrl = "https://quiz.example/answer.html?id=84";

    /**
     * 从业资格申请链接
     */
    public static final String occupationApplyUrl = "http://apply.example/mrb/occupationApply";

    /**
     * 门店资格申请链接
     */
    public static final String  shopApplyUrl= "http://apply.example/mrb/shopApply";

    /**
     * 商家页面
     */
    public static final String businessAppUrl = "https://portal.example/business-app";

    /**
     * 视频-分享出去的页面
     */
    public static final String videoShareUrl = "https://portal.example/share/video/";

    /**
     * 美容师-分享出去的页面
     */
    public static final String beauticianShareUrl = "https://portal.example/share/beautician/";

    /**
     * 店铺-评价界面URl
     */
    public static final String storeServiceFeedbackUrl = "https://portal.example/store-service-feedback/";

    // 自定义单网页
    public static final String article1Url = "https://portal.example/article/1";
    /**
     * The numbered article pages are complete addresses. The share, feedback and cancel-account
     * addresses instead end with a slash.
     */
    public static final String article2Url = "https://portal.example/article/2";
    public static final String article3Url = "https://portal.example/article/3";
    public static final String article4Url = "https://portal.example/article/4";
    public static final String article6Url = "https://portal.example/article/6";
    public static final String article9Url = "https://portal.example/article/9";
    public static final String cancelAccountUrl = "https://portal.example/article/cancel-account/";

    /**
     * 供网页调用的方法名
     */
    public static final String getUserTokenMethod = "getUserToken"; // 获取用户Token
    /**
     * Each value is the exact method name the web side uses. Changing a value changes the name a
     * page has to call.
     */
    public static final String toLoginMethod = "toLogin"; // 去登录
    public static final String hideMenuItemsMethod = "hideMenuItems"; // 隐藏菜单项
    public static final String showMenuItemsMethod = "showMenuItems"; // 显示菜单项
    public static final String closeWindowMethod = "closeWindow"; // 关闭当前页面
    public static final String updateShareInfoMethod = "updateShareInfo"; // 更新分享的信息
    public static final String openShareMethod = "openShare"; // 打开分享

    /**
     * navigateTo sits apart from the group above, but it is the same kind of constant: a method
     * name callable from a page.
     */
    public static final String navigateToMethod = "navigateTo"; // 打开新页面

}
