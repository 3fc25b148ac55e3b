package com.rennofen.user.stub.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend: accounts. SMS codes (printed on the console instead of sent),
 * registration, password reset, password and SMS-code login (which issue the login token), and the
 * member's own info. Passwords are kept as the app sends them (already encrypted by the app).
 */
final class LoginApi implements Routes.Area {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    @Override
    public void register(Routes routes) {
        routes.get("sms/get/smsCode/{mobile}", call -> sendCode(call, mobile(call.param("mobile"))));
        routes.get("sms/get/smsCode/verifyMobile/{mobile}", call -> {
            String mobile = mobile(call.param("mobile"));
            if (memberByMobile(call, mobile) != null) {
                throw ApiException.refuse("该手机号已注册");
            }
            return sendCode(call, mobile);
        });
        routes.get("sms/get/smsCode/restPwd/{mobile}", call -> {
            String mobile = mobile(call.param("mobile"));
            if (memberByMobile(call, mobile) == null) {
                throw ApiException.refuse("该手机号未注册");
            }
            return sendCode(call, mobile);
        });
        routes.post("auth/register", LoginApi::registerMember);
        routes.post("auth/newforgot", LoginApi::resetPassword);
        routes.post("auth/login", LoginApi::loginByPassword);
        routes.post("auth/mobile", LoginApi::loginBySmsCode);
        routes.get("member/info", call -> memberInfo(call.member()));
    }

    private static String mobile(String mobile) {
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            throw ApiException.refuse("请输入正确的手机号");
        }
        return mobile;
    }

    private static Object sendCode(Call call, String mobile) {
        call.store.sendSmsCode(mobile);
        return null;
    }

    private static JsonObject memberByMobile(Call call, String mobile) {
        return call.store.find(Store.MEMBERS, "mobile", mobile);
    }

    private static void checkCode(Call call, String mobile) {
        if (!call.store.useSmsCode(mobile, call.str("smsCode"))) {
            throw ApiException.refuse("验证码错误");
        }
    }

    private static String newPassword(Call call) {
        String password = call.required("password", "请输入密码");
        if (!password.equals(call.str("verifyPwd"))) {
            throw ApiException.refuse("两次输入的密码不一致");
        }
        return password;
    }

    private static Object registerMember(Call call) {
        String mobile = mobile(call.str("mobile"));
        String password = newPassword(call);
        if (memberByMobile(call, mobile) != null) {
            throw ApiException.refuse("该手机号已注册");
        }
        checkCode(call, mobile);
        JsonObject member = newMember(call, mobile);
        member.addProperty("password", password);
        String invitationCode = call.str("invitationCode");
        if (invitationCode != null) {
            member.addProperty("inviterCode", invitationCode);
            member.addProperty("showSetInviteCodeView", 0);
        }
        return null;
    }

    private static Object resetPassword(Call call) {
        String mobile = mobile(call.str("mobile"));
        String password = newPassword(call);
        JsonObject member = memberByMobile(call, mobile);
        if (member == null) {
            throw ApiException.refuse("该手机号未注册");
        }
        checkCode(call, mobile);
        member.addProperty("password", password);
        return null;
    }

    private static Object loginByPassword(Call call) {
        JsonObject member = memberByMobile(call, call.str("mobile"));
        String password = call.str("password");
        if (member == null || password == null || !member.has("password")
                || !password.equals(member.get("password").getAsString())) {
            throw ApiException.refuse("账号或密码错误");
        }
        return loginUser(call, member);
    }

    /** Logs in by the code sent to the mobile; an unknown mobile becomes a new member. */
    private static Object loginBySmsCode(Call call) {
        String mobile = mobile(call.str("mobile"));
        checkCode(call, mobile);
        JsonObject member = memberByMobile(call, mobile);
        if (member == null) {
            member = newMember(call, mobile);
        }
        return loginUser(call, member);
    }

    private static JsonObject newMember(Call call, String mobile) {
        JsonObject member = new JsonObject();
        member.addProperty("mobile", mobile);
        member.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
        member.addProperty("avatarUrl", "");
        member.addProperty("gender", 0);
        member.addProperty("state", 1);
        member.addProperty("isGuide", 0);
        member.addProperty("skin", "Orange");
        member.addProperty("showSetInviteCodeView", 1);
        member.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        call.store.insert(Store.MEMBERS, member);
        member.addProperty("uid", String.valueOf(100000 + member.get("id").getAsLong()));
        return member;
    }

    /** The LoginUserEntity answer: a new token and who it belongs to. */
    private static JsonObject loginUser(Call call, JsonObject member) {
        JsonObject user = new JsonObject();
        user.addProperty("token", call.store.issueToken(member));
        for (String key : new String[]{"uid", "mobile", "nickname", "avatarUrl"}) {
            user.add(key, member.get(key));
        }
        return user;
    }

    /** The MemberInfoEntity answer: the member's record without the password. */
    static JsonObject memberInfo(JsonObject member) {
        JsonObject info = member.deepCopy();
        info.remove("password");
        return info;
    }
}
