/*
 * Holds one member's profile together with per-user counters such as pending payments, pending
 * comments, favorites and unused coupons, as private fields with a getter and setter each. Only
 * getNickname and getAvatarUrl add logic, turning a null value into an empty string. Every other
 * getter returns exactly what was stored, so the other String fields can come back null. Nothing
 * is validated or derived, and the int fields read as 0 until set.
 */
package com.rennofen.user.mrb.entity.response;

/**
 *@describe 用户资料
 */
public class MemberInfoEntity {
    private int id;
    private String mobile;//	手机号
    private String uid;//	用户编号
    /**
     * Typed Object, so the stored value can be of any type; callers must check or cast it before
     * use, and the getter hands back the same reference.
     */
    private Object mallUid;
    private String wxOpenId;//	微信openId
    private String unionId;//	unionId
    /**
     * Also an Object, unlike wxOpenId which is a String, so it needs the same check-or-cast
     * handling as mallUid.
     */
    private Object dyOpenId;//	抖音openId
    private String nickname;//	昵称
    private String realName;//	姓名
    /**
     * Plain int with no mapping to named values in this class; an unset gender reads as 0.
     */
    private int gender;//	性别
    private String avatarUrl;//	头像
    /**
     * Kept as raw text; no date format is parsed or checked here.
     */
    private String birthday;//	生日
    private String registerIp;//	注册ip
    private int appSystem;//	客户端标识
    private int clientChannel;//	客户端渠道
    private int state;//	状态
    private int isGuide;//	是否已引导
    private String skin;//	皮肤
    private String createTime;//	创建时间
    private int waitPayNum;//	待支付数量
    private int waitServiceNum;//	待使用(服务)数量
    private int waitCommentNum;//	待评价数量
    private int waitRefundNum;//	退款/售后数量
    private int collectNum;//	收藏服务数量
    private int subNum;//	关注数量
    private int browseNum;//	浏览数量
    /**
     * Stored on its own: setting collectNum or subNum does not change it, so it can differ from
     * their sum unless the caller sets all three together.
     */
    private int collectSubNum;//	收藏/关注 总数量
    private int unUseCouponNum;//	未使用优惠券数量
    private int unUseVoucherNum;// 未使用代金券数量
    /**
     * An int flag with no boolean helper; callers compare the raw value themselves.
     */
    private int showSetInviteCodeView;//	 是否显示邀请码界面

    public int getUnUseVoucherNum() {
        return unUseVoucherNum;
    }

    public void setUnUseVoucherNum(int unUseVoucherNum) {
        this.unUseVoucherNum = unUseVoucherNum;
    }

    public int getShowSetInviteCodeView() {
        return showSetInviteCodeView;
    }

    public void setShowSetInviteCodeView(int showSetInviteCodeView) {
        this.showSetInviteCodeView = showSetInviteCodeView;
    }

    /**
     * Reads settleType, whose field is declared further down; Java lets instance methods use a
     * field declared later in the class.
     */
    public int getSettleType() {
        return settleType;
    }

    public void setSettleType(int settleType) {
        this.settleType = settleType;
    }

    /**
     * Declared after its accessors rather than with the other fields; like them it reads as 0
     * until set.
     */
    private int settleType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Object getMallUid() {
        return mallUid;
    }

    public void setMallUid(Object mallUid) {
        this.mallUid = mallUid;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public Object getDyOpenId() {
        return dyOpenId;
    }

    public void setDyOpenId(Object dyOpenId) {
        this.dyOpenId = dyOpenId;
    }

    /**
     * Returns "" when nickname is null, so a caller can print or concatenate it without a null
     * check: with no nickname set, "Hi " + getNickname() gives "Hi " instead of "Hi null". The
     * setter still stores null as given.
     */
    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Same null-to-empty rule as getNickname: an unset avatar yields "" rather than null.
     */
    public String getAvatarUrl() {
        return avatarUrl == null ? "" : avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Unlike getNickname, returns null unchanged when no birthday was set.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public int getAppSystem() {
        return appSystem;
    }

    public void setAppSystem(int appSystem) {
        this.appSystem = appSystem;
    }

    public int getClientChannel() {
        return clientChannel;
    }

    public void setClientChannel(int clientChannel) {
        this.clientChannel = clientChannel;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsGuide() {
        return isGuide;
    }

    public void setIsGuide(int isGuide) {
        this.isGuide = isGuide;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The counter setters have no bounds check; a negative value is stored as is.
     */
    public int getWaitPayNum() {
        return waitPayNum;
    }

    public void setWaitPayNum(int waitPayNum) {
        this.waitPayNum = waitPayNum;
    }

    public int getWaitServiceNum() {
        return waitServiceNum;
    }

    public void setWaitServiceNum(int waitServiceNum) {
        this.waitServiceNum = waitServiceNum;
    }

    public int getWaitCommentNum() {
        return waitCommentNum;
    }

    public void setWaitCommentNum(int waitCommentNum) {
        this.waitCommentNum = waitCommentNum;
    }

    public int getWaitRefundNum() {
        return waitRefundNum;
    }

    public void setWaitRefundNum(int waitRefundNum) {
        this.waitRefundNum = waitRefundNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getSubNum() {
        return subNum;
    }

    public void setSubNum(int subNum) {
        this.subNum = subNum;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getCollectSubNum() {
        return collectSubNum;
    }

    public void setCollectSubNum(int collectSubNum) {
        this.collectSubNum = collectSubNum;
    }

    public int getUnUseCouponNum() {
        return unUseCouponNum;
    }

    public void setUnUseCouponNum(int unUseCouponNum) {
        this.unUseCouponNum = unUseCouponNum;
    }

}
