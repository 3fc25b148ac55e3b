/*
 * Persists the signed-in session in the default SPUtils store: token, mobile, the login and member
 * entities as Gson JSON, the TIM signature, first-login and logout flags, advertising ids and a
 * saved timestamp. Writers and readers share literal key names, so a key renamed in one place must
 * be renamed in the other. Login state comes only from whether a non-empty token is stored;
 * clearAll removes the session keys listed there.
 */
package com.rennofen.user.mrb.utils;

import com.rennofen.user.mrb.entity.response.LoginUserEntity;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

public class UserSessionUtils {

    /**
     * 保存登录用户信息
     *
     * @param entity 登录用户信息
     */
    public static void saveLoginUser(LoginUserEntity entity) {
        if (entity == null){
            return;
        }
        // A login writes token, mobile and the full JSON together and resets the logout flag, so
        // isLoginOutSuccess reads false afterwards.
        SPUtils.getInstance().put("SP_TOKEN", entity.getToken());
        SPUtils.getInstance().put("SP_MOBILE", entity.getMobile());
        SPUtils.getInstance().put("SP_USER", com.blankj.utilcode.util.GsonUtils.toJson(entity));
        SPUtils.getInstance().put("BUS_HOME_LOGIN_OUT_SUCCESS",false);
    }

    /**
     * 保存用户信息
     *
     * @param entity 用户信息
     */
    public static void saveMemberInfo(MemberInfoEntity entity) {
        if (entity == null){
            return;
        }
        SPUtils.getInstance().put("SP_USER_INFO", com.blankj.utilcode.util.GsonUtils.toJson(entity));
    }

    /**
     * 保存手机号
     *
     * @param mobile 手机号
     */
    public static void saveMobile(String mobile) {
        // A null mobile leaves the stored one untouched.
        if (mobile == null){
            return;
        }
        SPUtils.getInstance().put("SP_MOBILE", mobile);
    }

    /**
     * 设置是否首次登录
     *
     * @param boo 是否首次登录
     */
    public static void setFirstLogin(boolean boo) {
        SPUtils.getInstance().put("SP_HASFRISTLOGIN",boo);
    }

    /**
     * 获取是否首次登录
     */
    public static boolean isFirstLogin() {
        // false when never set.
        return SPUtils.getInstance().getBoolean("SP_HASFRISTLOGIN");
    }

    /**
     * 保存Token
     *
     * @param token Token
     */
    public static void saveToken(String token) {
        SPUtils.getInstance().put("SP_TOKEN", token);
    }

    /**
     * 保存TIM签名
     *
     * @param sign TIM签名
     */
    public static void saveTimSign(String sign) {
        SPUtils.getInstance().put("SP_TIM_SIGN", sign);
    }

    /**
     * 保存TIM签名，同 saveTimSign
     */
    public static void saveTxSign(String sign) {
        // Alias that writes the same SP_TIM_SIGN key.
        saveTimSign(sign);
    }

    /**
     * 获取TIM签名
     */
    public static String getTimSign() {
        return SPUtils.getInstance().getString("SP_TIM_SIGN");
    }

    /**
     * 获取token
     */
    public static String getToken() {
        return SPUtils.getInstance().getString("SP_TOKEN");
    }

    /**
     * 获取mobile
     */
    public static String getMobile() {
        return SPUtils.getInstance().getString("SP_MOBILE");
    }

    /**
     * 获取登录用户信息
     */
    public static LoginUserEntity getLoginUser() {
        // Deserializes the JSON written by saveLoginUser, which holds only what was saved at
        // login, while getToken also reflects later saveToken calls.
        return com.blankj.utilcode.util.GsonUtils.fromJson(SPUtils.getInstance().getString("SP_USER"),LoginUserEntity.class);
    }

    /**
     * 获取用户信息
     */
    public static MemberInfoEntity getMemberInfo() {
        return com.blankj.utilcode.util.GsonUtils.fromJson(SPUtils.getInstance().getString("SP_USER_INFO"),MemberInfoEntity.class);
    }

    /**
     * 保存广告id
     *
     * @param advertisingId 广告id
     */
    public static void saveAdvertisingId(int advertisingId) {
        SPUtils.getInstance().put("SP_ADVERSTING_ID", advertisingId);
    }

    /**
     * 获取广告id
     */
    public static int getAdvertisingId() {
        // 0 when no id has been saved.
        return SPUtils.getInstance().getInt("SP_ADVERSTING_ID", 0);
    }

    /**
     * 保存时间戳
     *
     * @param milliseconds 时间戳
     */
    public static void saveCurrentTimeMillis(long milliseconds) {
        SPUtils.getInstance().put("SP_CURRENTTIMEMILLIS", milliseconds);
    }

    /**
     * 获取保存的时间戳
     */
    public static long getCurrentTimeMillis() {
        return SPUtils.getInstance().getLong("SP_CURRENTTIMEMILLIS", 0L);
    }

    /**
     * 设置退出账号成功标记
     *
     * @param isSuccess 退出账号成功标记
     */
    public static void setLoginOutSuccess(boolean isSuccess) {
        SPUtils.getInstance().put("BUS_HOME_LOGIN_OUT_SUCCESS", isSuccess);
    }

    /**
     * 获取退出账号成功标记，默认 false
     *
     * @return boolean
     */
    public static boolean isLoginOutSuccess() {
        return SPUtils.getInstance().getBoolean("BUS_HOME_LOGIN_OUT_SUCCESS",false);
    }

    /**
     * 保存首页广告id
     *
     * @param advertising 广告id
     */
    public static void saveHomeAdvertising(int advertising) {
        SPUtils.getInstance().put("BUS_HOME_IS_ADVERSTING", advertising);
    }

    /**
     * 获取首页广告id
     */
    public static int getHomeAdvertising() {
        return SPUtils.getInstance().getInt("BUS_HOME_IS_ADVERSTING", 0);
    }

    public static boolean hasToken() {
        // Both null and empty tokens count as absent.
        return !StringUtils.isEmpty((CharSequence) UserSessionUtils.getToken());
    }

    /**
     * 是否已登录（有 token），同 hasToken
     */
    public static boolean isLogin() {
        return hasToken();
    }

    public static boolean isLoggedIn() {
        return hasToken();
    }

    public static void clearAll() {
        // Removes token, mobile, TIM signature, login JSON, advertising ids and timestamp, so
        // hasToken turns false; SP_USER_INFO, SP_HASFRISTLOGIN and BUS_HOME_LOGIN_OUT_SUCCESS stay
        // stored.
        SPUtils.getInstance().remove("SP_TOKEN");
        SPUtils.getInstance().remove("SP_MOBILE");
        SPUtils.getInstance().remove("SP_TIM_SIGN");
        SPUtils.getInstance().remove("SP_USER");
        SPUtils.getInstance().remove("SP_ADVERSTING_ID");
        SPUtils.getInstance().remove("SP_CURRENTTIMEMILLIS");
        SPUtils.getInstance().remove("BUS_HOME_IS_ADVERSTING");

    }
}
