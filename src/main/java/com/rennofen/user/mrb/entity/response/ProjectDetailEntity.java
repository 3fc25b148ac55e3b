/*
 * Carries the full detail of one service listing: identity, prices, sales and visit counters,
 * media and text, status flags, and nested data for recommended services, add-on services,
 * comments, a default store and an optional flash sale. Fields are set and read through paired
 * accessors with no cross-field logic. Most String getters turn null into "", so text can be shown
 * directly; getProjectName is the one String getter that does not. Five int flags also have an
 * is-method that is true only for the value 1.
 */
package com.rennofen.user.mrb.entity.response;

import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.order.CommentBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so Java computes one from the class shape, and
 * changing its fields or methods can change that value and stop earlier serialized forms from
 * reading back. Serializing succeeds only when every non-null nested object, list elements
 * included, is itself Serializable; SeckillModel is.
 */
public class ProjectDetailEntity implements Serializable {

    //服务id
    private int id;
    //服务商家id
    private int serverId;
    //服务商家名称
    private String serverName;
    //服务编号
    private String settleCode;
    //服务标题
    private String projectName;
    //辅助标题（相当于服务副标题）
    private String subTitle;
    //关键词
    private String keyWord;
    //封面图
    private String imageUrl;
    //服务图标
    private String icon;
    //价格
    private double salePrice;
    //原价
    private double originalPrice;
    //满赠信息
    private String fullGift;
    //销量
    private int saleNum;
    //搜索次数
    private int searchNum;
    //服务详情
    private String details;
    //推广语
    private String promoteSales;
    //推荐服务
    private List<StoreProjectEntity> recommProject;
    //备注
    private String remark;
    //二维码
    private String qrCode;
    //有效期
    private int validity;
    //服务时长（分钟）
    private int timeMin;
    //视频
    private String video;
    //访问量（浏览量）
    private int visitNum;
    //创建人ID
    private int createId;
    //创建时间
    private String createTime;
    //状态
    private int state;
    //逻辑删除
    private int isDelete;
    //品牌id
    private int brandId;
    //审核状态
    private int verifyState;
    //是否收藏  0否1是
    private int collect;
    //评论数
    private int commentNum;
    //门店数
    private int storeNum;
    //附加服务信息
    private List<AttachServersBean> attachServerList;
    //是否订阅
    private int subscribe;
    //语音内容
    private String voiceContent;
    //是否美容前厅  1：美容前厅
    private int beautBox;
    //是否支持到店服务
    private int storeServer;
    //是否上门服务
    private int doorServer;
    //标签类型
    private int labelType;
    //服务评论
    private List<CommentBean> commentList;
    //服务店铺和地址信息
    private StoreInfoBean defaultStore;

    /**
     * Null until set, and getSecKill returns the stored object, so a listing with no flash-sale
     * data yields null here, not an empty SeckillModel.
     */
    private SeckillModel secKill;
    //服务是否上架
    private int shelf;

    /**
     * couponBuyButton and publicActivity are int flags without is-methods; callers compare the raw
     * numbers.
     */
    private int couponBuyButton;

    private int publicActivity;

    public int getPublicActivity() {
        return publicActivity;
    }

    public void setPublicActivity(int publicActivity) {
        this.publicActivity = publicActivity;
    }

    public int getCouponBuyButton() {
        return couponBuyButton;
    }

    public void setCouponBuyButton(int couponBuyButton) {
        this.couponBuyButton = couponBuyButton;
    }

    /**
     * shelf likewise has no boolean helper, so its meaning rests on the raw int.
     */
    public int getShelf() {
        return shelf;
    }

    public void setShelf(int shelf) {
        this.shelf = shelf;
    }

    public SeckillModel getSecKill() {
        return secKill;
    }

    public void setSecKill(SeckillModel secKill) {
        this.secKill = secKill;
    }

    /**
     * Returns the stored list reference, null when never set; changes made through it change this
     * object.
     */
    public List<AttachServersBean> getAttachServerList() {
        return attachServerList;
    }

    public void setAttachServerList(List<AttachServersBean> attachServerList) {
        this.attachServerList = attachServerList;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(int storeNum) {
        this.storeNum = storeNum;
    }

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    public int getBeautBox() {
        return beautBox;
    }

    public void setBeautBox(int beautBox) {
        this.beautBox = beautBox;
    }

    /**
     * True only when beautBox is exactly 1: 0, 2 or -1 all give false, while getBeautBox still
     * returns the raw number.
     */
    public boolean isBeautBox() {
        return beautBox == 1;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getCollect() {
        return collect;
    }

    /**
     * Per the field note 0 means no and 1 means yes; any other value also gives false here.
     */
    public boolean isCollect() {
        return collect == 1;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    /**
     * Returns "" when createTime is null; the value stays raw text and is not parsed as a date.
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;

    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returned as stored, so it is null when no default store was set.
     */
    public StoreInfoBean getDefaultStore() {
        return defaultStore;
    }

    public void setDefaultStore(StoreInfoBean defaultStore) {
        this.defaultStore = defaultStore;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDetails() {
        return details == null ? "" : details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getDoorServer() {
        return doorServer;
    }

    public boolean isDoorServer() {
        return doorServer == 1;
    }

    public void setDoorServer(int doorServer) {
        this.doorServer = doorServer;
    }

    public String getFullGift() {
        return fullGift == null ? "" : fullGift;
    }

    public void setFullGift(String fullGift) {
        this.fullGift = fullGift;
    }

    public String getIcon() {
        return icon == null ? "" : icon;

    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    /**
     * Prices are doubles, so sums of them can carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Unlike the neighbouring String getters, returns null unchanged when projectName was never
     * set.
     */
    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Held apart from salePrice; nothing here relates the two values.
     */
    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPromoteSales() {
        return promoteSales == null ? "" : promoteSales;
    }

    public void setPromoteSales(String promoteSales) {
        this.promoteSales = promoteSales;
    }

    public String getQrCode() {
        return qrCode == null ? "" : qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    /**
     * Same reference-and-null rule as getAttachServerList.
     */
    public List<StoreProjectEntity> getRecommProject() {
        return recommProject;
    }

    public void setRecommProject(List<StoreProjectEntity> recommProject) {
        this.recommProject = recommProject;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getSearchNum() {
        return searchNum;
    }

    public void setSearchNum(int searchNum) {
        this.searchNum = searchNum;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName == null ? "" : serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getSettleCode() {
        return settleCode == null ? "" : settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getStoreServer() {
        return storeServer;
    }

    /**
     * Same exactly-1 rule as isBeautBox; the raw int stays available through getStoreServer.
     */
    public boolean isStoreServer() {
        return storeServer == 1;
    }

    public void setStoreServer(int storeServer) {
        this.storeServer = storeServer;
    }

    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getSubscribe() {
        return subscribe;
    }

    public boolean isSubscribe() {
        return subscribe == 1;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    /**
     * Minutes, per the field note; no range check, so 0 or negative values are stored as given.
     */
    public int getTimeMin() {
        return timeMin;
    }

    public void setTimeMin(int timeMin) {
        this.timeMin = timeMin;
    }

    public int getValidity() {
        return validity;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(int visitNum) {
        this.visitNum = visitNum;
    }

    /**
     * Last of the null-to-empty getters: an unset voice content yields "".
     */
    public String getVoiceContent() {
        return voiceContent == null ? "" : voiceContent;
    }

    public void setVoiceContent(String voiceContent) {
        this.voiceContent = voiceContent;
    }

}
