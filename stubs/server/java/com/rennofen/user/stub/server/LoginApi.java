package com.rennofen.user.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend: accounts. SMS codes (printed on the console instead of sent),
 * registration, password reset, password and SMS-code login (which issue the login token), and the
 * member's own info. Passwords are kept as the app sends them (already encrypted by the app).
 * WeChat sign-in (the profile the WeChat SDK hands the app) logs in the account holding that unionId,
 * or makes one without a mobile, which gets a bindKey to bind a mobile by SMS code. After the first
 * login: the inviter's code (a member's invitation code is its uid) and the labels of the guide.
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
        routes.get("member/info", call -> {
            JsonObject member = call.member();
            MineApi.refreshCounts(call.store, member);
            return memberInfo(member);
        });
        routes.post("auth/v2/app", LoginApi::loginByWeChat);
        routes.post("member/v2/bind/{mobile}/{smsCode}/{bindKey}", LoginApi::bindMobile);
        routes.post("auth/setInvitationCode/{invitationCode}", LoginApi::setInviter);
        routes.post("member/save/memberServer", call -> {
            JsonObject member = call.member();
            JsonElement serverIds = call.body().get("serverIds");
            if (serverIds == null || !serverIds.isJsonArray() || serverIds.getAsJsonArray().size() == 0) {
                throw ApiException.refuse("请至少选择一个标签");
            }
            member.add("serverIds", serverIds);
            member.addProperty("isGuide", 1);
            return "保存成功";
        });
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

    /** WeChat sign-in: the unionId's account, or a new one without a mobile (answered with a bindKey). */
    private static Object loginByWeChat(Call call) {
        String unionId = call.required("unionId", "微信授权失败");
        JsonObject member = call.store.find(Store.MEMBERS, "unionId", unionId);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("unionId", unionId);
            member.addProperty("wxOpenId", call.str("openId"));
            String nickname = call.str("nickname");
            member.addProperty("nickname", nickname == null ? "微信用户" : nickname);
            member.addProperty("avatarUrl", call.str("avatarUrl") == null ? "" : call.str("avatarUrl"));
            member.addProperty("gender", call.num("gender", 0));
            member.addProperty("state", 1);
            member.addProperty("isGuide", 0);
            member.addProperty("skin", "Orange");
            member.addProperty("showSetInviteCodeView", 1);
            member.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            call.store.insert(Store.MEMBERS, member);
            member.addProperty("uid", String.valueOf(100000 + member.get("id").getAsLong()));
        }
        JsonObject user = loginUser(call, member);
        if (!member.has("mobile")) {
            String bindKey = UUID.randomUUID().toString().replace("-", "");
            member.addProperty("bindKey", bindKey);
            user.addProperty("bindKey", bindKey);
        }
        return user;
    }

    /** Gives the WeChat account of the bindKey the mobile the SMS code was sent to. */
    private static Object bindMobile(Call call) {
        String mobile = mobile(call.param("mobile"));
        if (!call.store.useSmsCode(mobile, call.param("smsCode"))) {
            throw ApiException.refuse("验证码错误");
        }
        JsonObject member = call.store.find(Store.MEMBERS, "bindKey", call.param("bindKey"));
        if (member == null) {
            throw ApiException.refuse("绑定已失效，请重新授权");
        }
        if (memberByMobile(call, mobile) != null) {
            throw ApiException.refuse("该手机号已绑定其他账号");
        }
        member.addProperty("mobile", mobile);
        member.remove("bindKey");
        return "绑定成功";
    }

    /** Records who invited the member, once; the code is the inviter's uid. */
    private static Object setInviter(Call call) {
        JsonObject member = call.member();
        String code = call.param("invitationCode").trim();
        if (code.isEmpty()) {
            throw ApiException.refuse("请输入邀请码");
        }
        if (member.has("inviterCode")) {
            throw ApiException.refuse("您已填写过邀请码");
        }
        JsonObject inviter = call.store.find(Store.MEMBERS, "uid", code);
        if (inviter == null) {
            throw ApiException.refuse("邀请码不存在");
        }
        if (inviter == member) {
            throw ApiException.refuse("不能填写自己的邀请码");
        }
        member.addProperty("inviterCode", code);
        member.addProperty("showSetInviteCodeView", 0);
        return true;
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
            if (member.has(key)) {
                user.add(key, member.get(key));
            }
        }
        return user;
    }

    /** The MemberInfoEntity answer: the member's record without the password. */
    static JsonObject memberInfo(JsonObject member) {
        JsonObject info = member.deepCopy();
        info.remove("password");
        info.remove("bindKey");
        if (!info.has("settleType")) {
            info.addProperty("settleType", -1);    // not settled in (0 store, 1 individual)
        }
        return info;
    }
}
