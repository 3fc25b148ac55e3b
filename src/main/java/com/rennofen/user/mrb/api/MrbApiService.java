/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds an
 * implementation at runtime, and each method turns its arguments into one request against the
 * configured base URL, then decodes the reply into the declared BaseModel envelope. Every method
 * returns an RxJava Observable, which needs an RxJava call adapter on the Retrofit instance; the
 * request is sent only when the Observable is subscribed, and each subscription makes its own
 * call. Arguments reach the server in three ways: @Path values written into the URL, prebuilt
 * okhttp3 RequestBody objects, or maps that the configured converter serializes. Many methods
 * share one path and differ only in name or declared result type, so a server path change must be
 * made in every declaration that uses it.
 */
package com.rennofen.user.mrb.api;

import android.support.v4.util.ArrayMap;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.base.BaseModel2;
import com.rennofen.user.mrb.entity.ParentServerTypeEntity;
import com.rennofen.user.mrb.entity.appointment.AppintmentDetailsResultBean;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectResultBean;
import com.rennofen.user.mrb.entity.appointment.BeauticianBean;
import com.rennofen.user.mrb.entity.appointment.DayBean;
import com.rennofen.user.mrb.entity.appointment.ProjectInfoModel;
import com.rennofen.user.mrb.entity.appointment.ReservationCountModel;
import com.rennofen.user.mrb.entity.appointment.ReservationInfoBean;
import com.rennofen.user.mrb.entity.appointment.ReservationTrackModel;
import com.rennofen.user.mrb.entity.appointment.SplitByMinuteBean;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.appointment.StoreTimeIntervalBean;
import com.rennofen.user.mrb.entity.beantySalon.CommentVideoResultBean;
import com.rennofen.user.mrb.entity.beantySalon.CouponCountInfoBean;
import com.rennofen.user.mrb.entity.beantySalon.CouponRemindBean;
import com.rennofen.user.mrb.entity.beantySalon.SecondListModel;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.beantySalon.UseCouponProjectBean;
import com.rennofen.user.mrb.entity.beantySalon.UseProjectTypeBean;
import com.rennofen.user.mrb.entity.mine.AddressModel;
import com.rennofen.user.mrb.entity.mine.AppealRecordModel;
import com.rennofen.user.mrb.entity.mine.BrowseHistoryModel;
import com.rennofen.user.mrb.entity.mine.CollectionModel;
import com.rennofen.user.mrb.entity.mine.ExperienceCouponsEntity;
import com.rennofen.user.mrb.entity.mine.FocusBeauticianModel;
import com.rennofen.user.mrb.entity.mine.FocusStoreModel;
import com.rennofen.user.mrb.entity.mine.FootPrintModel;
import com.rennofen.user.mrb.entity.mine.InvitationCodeModel;
import com.rennofen.user.mrb.entity.mine.MemberCancelModel;
import com.rennofen.user.mrb.entity.mine.RecruitModel;
import com.rennofen.user.mrb.entity.mine.ServerTypeModel;
import com.rennofen.user.mrb.entity.mine.SkinEntityModel;
import com.rennofen.user.mrb.entity.mine.StsTokenModel;
import com.rennofen.user.mrb.entity.order.AfterSaleModel;
import com.rennofen.user.mrb.entity.order.CartOrderConfirmEntity;
import com.rennofen.user.mrb.entity.order.CommentBean;
import com.rennofen.user.mrb.entity.order.CommentNeedDataBean;
import com.rennofen.user.mrb.entity.order.OrderConfirmEntity;
import com.rennofen.user.mrb.entity.order.OrderGenerateEntity;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.order.OrderMergeConfirmEntity;
import com.rennofen.user.mrb.entity.order.PayRecordAliEntity;
import com.rennofen.user.mrb.entity.order.PayRecordEntity;
import com.rennofen.user.mrb.entity.order.RefundEntity;
import com.rennofen.user.mrb.entity.response.BusLineEntity;
import com.rennofen.user.mrb.entity.response.BusinessBannerBean;
import com.rennofen.user.mrb.entity.response.CityEntity;
import com.rennofen.user.mrb.entity.response.CouponListEntity;
import com.rennofen.user.mrb.entity.response.CouponServiceType;
import com.rennofen.user.mrb.entity.response.CouponUsageStoreEntity;
import com.rennofen.user.mrb.entity.response.CouponUseServerTypeEntity;
import com.rennofen.user.mrb.entity.response.FaceRecognitionTokenBean;
import com.rennofen.user.mrb.entity.response.HomeIndexEntity;
import com.rennofen.user.mrb.entity.response.LoginUserEntity;
import com.rennofen.user.mrb.entity.response.MainAdvertisingEntity;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.entity.response.OrderGetCouponEntity;
import com.rennofen.user.mrb.entity.response.PayTypeEntity;
import com.rennofen.user.mrb.entity.response.PersonalSettleInfoEntity;
import com.rennofen.user.mrb.entity.response.ProjectDetailEntity;
import com.rennofen.user.mrb.entity.response.QueryRecruitAllBean;
import com.rennofen.user.mrb.entity.response.SearchHistoryModel;
import com.rennofen.user.mrb.entity.response.SeckillModel;
import com.rennofen.user.mrb.entity.response.ServerTypeEntity;
import com.rennofen.user.mrb.entity.response.SettleInfoEntity;
import com.rennofen.user.mrb.entity.response.SkinQualityLabelEntity;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.rennofen.user.mrb.entity.response.TxImTypeEntity;
import com.rennofen.user.mrb.entity.response.VersionEntity;
import com.rennofen.user.mrb.entity.response.VideoChildCommentEntity;
import com.rennofen.user.mrb.entity.response.VideoCommentEntity;
import com.rennofen.user.mrb.entity.response.VideoEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartCouponEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartDownProjectEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartListEntity;
import com.rennofen.user.mrb.entity.shoppingcart.CartModifyItemEntity;
import com.rennofen.user.mrb.entity.shoppingcart.GoodsDetailsModel;
import com.rennofen.user.mrb.entity.shoppingcart.ShoppingCartBean;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MrbApiService {
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("settle/beautician")
    Observable<BaseModel<Object>> settleBeautician();

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("auth/setInvitationCode/{invitationCode}")
    Observable<BaseModel<Boolean>> submitInvitationCode(@Path("invitationCode") String invitationCode);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/dynamic/page")
    Observable<BaseModel<BaseModel2<List<VideoEntity>>>> getStoreDynamics(@Body RequestBody requestBody);

    /**
     * Same path, argument and result type as getStoreDynamics, so the two methods issue identical
     * requests and must be kept in step.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/dynamic/page")
    Observable<BaseModel<BaseModel2<List<VideoEntity>>>> getDynamicVideoList(@Body RequestBody requestBody);

    /**
     * Takes no arguments, so nothing from the caller narrows the returned list. It comes back as a
     * plain list without the BaseModel2 paging wrapper.
     */
    @GET("cart/downProject/page")
    Observable<BaseModel<List<CartDownProjectEntity>>> getDownProjectList();

    /**
     * The raw BaseModel gives the converter no payload type, so callers can rely only on the
     * envelope itself. The reservation number goes into the path and must not be null.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/complete/{reservationNo}")
    Observable<BaseModel> sureUserVerification(@Path("reservationNo") String reservationNo);

    /**
     * getStoreProject and getHomeStoreProject below declare the same path, body and result, so all
     * three produce identical requests. The String overload of getStoreProjects further down is a
     * different request.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/getStoreProject")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> getStoreProjects(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/getStoreProject")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> getStoreProject(@Body RequestBody requestBody);

    /**
     * Overloads getStoreProjects(RequestBody). Java picks this one for a String argument. It
     * issues a GET with the store code in the path and decodes a plain list of
     * AppointmentProjectBean with no paging wrapper.
     */
    @GET("project/getStoreProject/{storeCode}")
    Observable<BaseModel<List<AppointmentProjectBean>>> getStoreProjects(@Path("storeCode") String storeCode);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/getStoreProject")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> getHomeStoreProject(@Body RequestBody requestBody);

    /**
     * Carries no argument and an empty JSON-labelled body. Whatever this call affects is decided
     * on the server from the request alone.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("cart/overdueProject/delete")
    Observable<BaseModel<Object>> deleteDownCartGoods();

    /**
     * Reads from store/get, while getStore and storeDetail further down POST to store/detail. All
     * three decode StoreInfoBean, but they are separate endpoints and may return different fields.
     */
    @GET("store/get/{storeCode}")
    Observable<BaseModel<StoreInfoBean>> getStoreInfo(@Path("storeCode") String storeCode);

    /**
     * Posts to beautician/getStoreBeautician. getBeauticianList at the end of the interface posts
     * to the differently named beautician/queryStoreBeautician with the same body and result
     * types.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("beautician/getStoreBeautician")
    Observable<BaseModel<BaseModel2<List<BeautyPersonInfoBean>>>> getStoreBeauticians(@Body RequestBody requestBody);

    @GET("member/invite")
    Observable<BaseModel<InvitationCodeModel>> getMemberInvite();

    /**
     * The reservation number is percent-encoded into the last path segment, and the log entries
     * come back as a plain list.
     */
    @GET("member/reservation/getReservationLogList/{reservationNo}")
    Observable<BaseModel<List<ReservationTrackModel>>> getReservationTrackList(@Path("reservationNo") String reservationNo);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("beautician/queryServerProjectComment")
    Observable<BaseModel<BaseModel2<List<CommentBean>>>> getBeautyPersonComments(@Body RequestBody requestBody);

    /**
     * Parameterless GET. Every count in the result comes from the server for the current request
     * context, not from arguments.
     */
    @GET("member/reservation/each/state/count")
    Observable<BaseModel<ReservationCountModel>> getReservationCount();

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("beautician/queryBeauticianDetail")
    Observable<BaseModel<BeautyPersonInfoBean>> getBeauticianDetail(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("beautician/dynamic/page")
    Observable<BaseModel<BaseModel2<List<VideoEntity>>>> getBeauticianVideos(@Body RequestBody requestBody);

    /**
     * Any filter, such as an order type, must be encoded by the caller inside the request body.
     * The interface adds only the Content-Type override.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/page")
    Observable<BaseModel<BaseModel2<List<OrderInfoBean>>>> getOrderListsByType(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/queryProjDetail")
    Observable<BaseModel<ProjectDetailEntity>> getProjectDetail(@Body RequestBody requestBody);

    /**
     * Both route lookups here and queryDriveTime below post a caller-built body to the project
     * path. The drive-time result is left untyped as Object.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/searchBusLine")
    Observable<BaseModel<BusLineEntity>> searchBusLine(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/queryDriveTime")
    Observable<BaseModel<Object>> queryDriveTime(@Body RequestBody requestBody);

    /**
     * Posts to beautician/queryServerProject and returns a paged list. getBeauticianProjects below
     * posts to a different path and gets a plain, unpaged list of the same entity.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("beautician/queryServerProject")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> getBeautyPersonProjects(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("beautician/getBeauticianHotProject")
    Observable<BaseModel<List<StoreProjectEntity>>> getBeauticianProjects(@Body RequestBody requestBody);

    /**
     * Single-order confirmation decodes a list of OrderConfirmEntity. The cart variants below
     * decode one CartOrderConfirmEntity from a different path.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/confirm")
    Observable<BaseModel<List<OrderConfirmEntity>>> orderConfirm(@Body RequestBody requestBody);

    /**
     * Same request as getCartOrderConfirm below, which has the identical path, body and result.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/confirm/cart")
    Observable<BaseModel<CartOrderConfirmEntity>> confirmCartOrder(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/confirm/cart")
    Observable<BaseModel<CartOrderConfirmEntity>> getCartOrderConfirm(@Body RequestBody requestBody);

    /**
     * Same request as orderGenerate below. The cart and secKill variants use their own sub-paths
     * but decode the same OrderGenerateEntity.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/generate")
    Observable<BaseModel<OrderGenerateEntity>> generateOrder(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/generate")
    Observable<BaseModel<OrderGenerateEntity>> orderGenerate(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/generate/cart")
    Observable<BaseModel<OrderGenerateEntity>> generateCartOrder(@Body RequestBody requestBody);

    /**
     * Same request as orderGenerateSecKill below.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/generate/secKill")
    Observable<BaseModel<OrderGenerateEntity>> generateSecKillOrder(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/generate/secKill")
    Observable<BaseModel<OrderGenerateEntity>> orderGenerateSecKill(@Body RequestBody requestBody);

    /**
     * Three declarations share member/order/pay and differ only in result type. The same reply is
     * decoded as Object here, as PayRecordEntity in submitOrderPayRecord, and as
     * PayRecordAliEntity in submitOrderAliPay, so the caller chooses the shape by choosing the
     * method.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/pay")
    Observable<BaseModel<Object>> submitOrderPay(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/pay")
    Observable<BaseModel<PayRecordEntity>> submitOrderPayRecord(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/pay")
    Observable<BaseModel<PayRecordAliEntity>> submitOrderAliPay(@Body RequestBody requestBody);

    /**
     * Posts to pay/merryCard with an untyped raw BaseModel result, so only the envelope is
     * readable.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("pay/merryCard")
    Observable<BaseModel> payMyt(@Body RequestBody requestBody);

    /**
     * The String payload is decoded as the server returns it. Nothing here checks its format.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/memberAddr/saveOrUpdate")
    Observable<BaseModel<String>> updateAddress(@Body RequestBody requestBody);

    @POST("member/settle/personal/save")
    Observable<BaseModel<Object>> savePersonalSettleInfo(@Body RequestBody requestBody);

    /**
     * Posts to recruit/store with a JSON-labelled body and decodes the same paged
     * QueryRecruitAllBean list that recruitAll produces.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("recruit/store")
    Observable<BaseModel<BaseModel2<List<QueryRecruitAllBean>>>> recruitStore(@Body RequestBody requestBody);

    @POST("project/saveComment")
    Observable<BaseModel<Object>> saveComment(@Body RequestBody requestBody);

    @POST("member/order/wait/comment")
    Observable<BaseModel<BaseModel2<List<AppointmentDetailsBean>>>> getNoCommentList(@Body RequestBody requestBody);

    /**
     * Home data is fetched with a POST that carries an empty JSON-labelled body and no parameters.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("home")
    Observable<BaseModel<HomeIndexEntity>> getHomeIndex();

    @POST("mrb/project/collect/{projectId}")
    Observable<BaseModel> collectProject(@Path("projectId") int projectId);

    /**
     * The same path is also declared by saveOrUpdateCollect, with an Object result, and
     * collectStore, with a raw result. All three send identical requests.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/collectSub/saveOrUpdateCollect")
    Observable<BaseModel> collectProject(@Body RequestBody requestBody);

    /**
     * Placeholders are bound by name, not argument order. For example, id 7 and type 2 give
     * popup/ad/stats/7/2. This is a GET, so nothing is sent in a body.
     */
    @GET("popup/ad/stats/{id}/{type}")
    Observable<BaseModel> commitStatisticalData(@Path("id") int id, @Path("type") int type);

    /**
     * This overload takes a project id and store code in the path. The RequestBody overload
     * further down posts to the bare coupon/receiveFreeCoupon path instead.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/receiveFreeCoupon/{projectId}/{storeCode}")
    Observable<BaseModel<Boolean>> receiveFreeCoupon(@Path("projectId") int projectId, @Path("storeCode") String storeCode);

    @POST("auth/mobile")
    Observable<BaseModel<LoginUserEntity>> loginByMobile(@Body ArrayMap<String, String> arrayMap);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("auth/mobile")
    Observable<BaseModel<LoginUserEntity>> loginBySmsCode(@Body ArrayMap<String, String> arrayMap);

    /**
     * Same GET as getSmsCode below. The mobile number is percent-encoded into the path and must
     * not be null.
     */
    @GET("sms/get/smsCode/{mobile}")
    Observable<BaseModel> sendSmsCode(@Path("mobile") String mobile);

    @GET("sms/get/smsCode/{mobile}")
    Observable<BaseModel> getSmsCode(@Path("mobile") String mobile);

    /**
     * The string activity code and the int server id fill their placeholders by name. The int is
     * written in decimal, so 3 gives the segment 3.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("secKill/activity/project/list/{actCode}/{serverId}")
    Observable<BaseModel<List<SecondkillProjectModel>>> getSecKillProjectList(@Path("actCode") String actCode, @Path("serverId") int serverId);

    /**
     * Both the mobile number and the code travel in the URL path, not a body. Either value being
     * null throws before the request is built.
     */
    @POST("sms/check/smsCode/{mobile}/{smsCode}")
    Observable<BaseModel<Boolean>> checkSmsCode(@Path("mobile") String mobile, @Path("smsCode") String smsCode);

    /**
     * Three path values fill the URL in placeholder order. The result is decoded as a String.
     */
    @POST("member/v2/bind/{mobile}/{smsCode}/{bindKey}")
    Observable<BaseModel<String>> bindMember(@Path("mobile") String mobile, @Path("smsCode") String smsCode, @Path("bindKey") String bindKey);

    @POST("member/save/memberServer")
    Observable<BaseModel<String>> saveMemberServer(@Body HashMap<String, Object> hashMap);

    /**
     * Five declarations, this one and the four below, share project/queryRecommProject with
     * identical argument and result types, so they produce the same request.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/queryRecommProject")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> queryRecommProject(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/queryRecommProject")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> getRecommendProject(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/queryRecommProject")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> getRecommendProjects(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/queryRecommProject")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> getRecommendProjectList(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/queryRecommProject")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> getHomeRecommendProject(@Body RequestBody requestBody);

    /**
     * Paged store list for coupon use. The server-type list below is unpaged.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/use/coupon/store")
    Observable<BaseModel<BaseModel2<List<CouponUsageStoreEntity>>>> getCouponUseStoreList(@Body RequestBody requestBody);

    /**
     * getUseProjectTypeList below posts to the same path but decodes UseProjectTypeBean instead of
     * CouponUseServerTypeEntity.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/use/project/serverType/list")
    Observable<BaseModel<List<CouponUseServerTypeEntity>>> getCouponUseServerType(@Body RequestBody requestBody);

    /**
     * receiveCartStoreCoupon further down posts to the same coupon/receive path and decodes
     * CartListEntity.ReceiveStoreCouponEntity instead of StoreCouponBean.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/receive")
    Observable<BaseModel<StoreCouponBean>> receiveStoreCoupon(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/use/project/serverType/list")
    Observable<BaseModel<List<UseProjectTypeBean>>> getUseProjectTypeList(@Body RequestBody requestBody);

    /**
     * Posts to the receive/coupon/project path. getCouponUseProjectList below uses
     * use/coupon/project and decodes the same paged bean.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/receive/coupon/project")
    Observable<BaseModel<BaseModel2<List<UseCouponProjectBean>>>> getCouponProjects(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/use/coupon/project")
    Observable<BaseModel<BaseModel2<List<UseCouponProjectBean>>>> getCouponUseProjectList(@Body RequestBody requestBody);

    /**
     * Same request as getMemberCouponList below.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/member/coupon/page")
    Observable<BaseModel<BaseModel2<List<StoreCouponBean>>>> getMyCouponList(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/member/coupon/page")
    Observable<BaseModel<BaseModel2<List<StoreCouponBean>>>> getMemberCouponList(@Body RequestBody requestBody);

    /**
     * Reading and writing the reminder setting, here and in setCouponRemind below, are both POSTs
     * with caller-built bodies, and both decode CouponRemindBean. The write differs only by path.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/expire/remind/setUp/get")
    Observable<BaseModel<CouponRemindBean>> getCouponRemind(@Body RequestBody requestBody);

    /**
     * Per-type counts come back as a plain list, one CouponCountInfoBean per entry the server
     * reports.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/member/coupon/type/count")
    Observable<BaseModel<List<CouponCountInfoBean>>> getCouponCount(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/expire/remind/setUp")
    Observable<BaseModel<CouponRemindBean>> setCouponRemind(@Body RequestBody requestBody);

    /**
     * Returns a plain list with no paging wrapper. The order-level coupon call below instead wraps
     * its result in one OrderGetCouponEntity.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/successfulPayment/availableCoupon")
    Observable<BaseModel<List<StoreCouponBean>>> getPlatformCoupons(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/order/availableCoupon")
    Observable<BaseModel<OrderGetCouponEntity>> getOrderCouponList(@Body RequestBody requestBody);

    /**
     * Same request as getProjectCouponList below.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/projectCoupon")
    Observable<BaseModel<List<StoreCouponBean>>> getProjectCoupon(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/projectCoupon")
    Observable<BaseModel<List<StoreCouponBean>>> getProjectCouponList(@Body RequestBody requestBody);

    @POST("settle/save")
    Observable<BaseModel<Object>> submitStoreSettle(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("cart/save")
    Observable<BaseModel<Object>> saveCart(@Body RequestBody requestBody);

    /**
     * The cart comes back as one ShoppingCartBean, not a BaseModel2 page, even though the body is
     * caller-built.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("cart/page")
    Observable<BaseModel<ShoppingCartBean>> getCartList(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("cart/getCartCoupon")
    Observable<BaseModel<CartCouponEntity>> getCartCoupon(@Body RequestBody requestBody);

    /**
     * Which items are deleted is decided by the body. The payload is left untyped.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("cart/batch/delete")
    Observable<BaseModel<Object>> deleteCartGoods(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/collectSub/saveOrUpdateCollect")
    Observable<BaseModel<Object>> saveOrUpdateCollect(@Body RequestBody requestBody);

    /**
     * Returns the updated item as CartModifyItemEntity, so callers can refresh one entry without
     * reloading the cart.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("cart/update")
    Observable<BaseModel<CartModifyItemEntity>> modifyCartItem(@Body RequestBody requestBody);

    /**
     * Overload taking a RequestBody. It posts to the bare coupon/receiveFreeCoupon path, while the
     * int/String overload places both values in the path.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/receiveFreeCoupon")
    Observable<BaseModel<Boolean>> receiveFreeCoupon(@Body RequestBody requestBody);

    /**
     * Merge confirmation returns a list with one OrderMergeConfirmEntity per entry the server
     * reports.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/merge/pay/confirm")
    Observable<BaseModel<List<OrderMergeConfirmEntity>>> orderMergePayConfirm(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("cart/batch/save")
    Observable<BaseModel<Object>> saveCartBatch(@Body RequestBody requestBody);

    /**
     * Calendar states and the minute slots below are separate POSTs. Each returns a plain list
     * built from the caller's body.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/getCalendarStateList")
    Observable<BaseModel<List<DayBean>>> getCalendarStateList(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/splitByMinute")
    Observable<BaseModel<List<SplitByMinuteBean>>> getSplitByMinute(@Body RequestBody requestBody);

    /**
     * Same path as receiveStoreCoupon but decoded into the nested
     * CartListEntity.ReceiveStoreCouponEntity type.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/receive")
    Observable<BaseModel<CartListEntity.ReceiveStoreCouponEntity>> receiveCartStoreCoupon(@Body RequestBody requestBody);

    @POST("member/order/commented/page")
    Observable<BaseModel<BaseModel2<List<CommentBean>>>> getCommentedOrders(@Body RequestBody requestBody);

    /**
     * The QR code payload is untyped Object, so its shape depends on the converter.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/qrCode")
    Observable<BaseModel<Object>> getProjectQRCode(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/refund/page")
    Observable<BaseModel<BaseModel2<List<RefundEntity>>>> getRefundList(@Body RequestBody requestBody);

    /**
     * The v1 generate path returns an untyped result. generateRefundOrder further down uses the v2
     * path and decodes RefundEntity.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/refund/generate")
    Observable<BaseModel<Object>> generateRefund(@Body RequestBody requestBody);

    /**
     * Posts a body to the v2 cancel path. cancelOrder further down instead puts the order number
     * in the path of member/order/cancel.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/v2/cancel")
    Observable<BaseModel<Object>> cancelOrderV2(@Body RequestBody requestBody);

    /**
     * Posts to project/queryComment. getStoreComments and getCommentList below share
     * store/comment/page and decode the same paged CommentBean list.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/queryComment")
    Observable<BaseModel<BaseModel2<List<CommentBean>>>> getProjectCommentList(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/comment/page")
    Observable<BaseModel<BaseModel2<List<CommentBean>>>> getStoreComments(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/comment/page")
    Observable<BaseModel<BaseModel2<List<CommentBean>>>> getCommentList(@Body RequestBody requestBody);

    /**
     * The edit call returns the resulting MemberInfoEntity, the same type getMemberInfo fetches
     * with a GET.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/infoEdit")
    Observable<BaseModel<MemberInfoEntity>> updateMemberInfo(@Body RequestBody requestBody);

    /**
     * Same request as getVersionInfo below, which has the same path, body and VersionEntity
     * result.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("app/version/get/latest/info")
    Observable<BaseModel<VersionEntity>> checkVersion(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("app/version/get/latest/info")
    Observable<BaseModel<VersionEntity>> getVersionInfo(@Body RequestBody requestBody);

    /**
     * Same request as getAllSkins below.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("home/theme/page")
    Observable<BaseModel<BaseModel2<List<SkinEntityModel>>>> getSkinList(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("home/theme/page")
    Observable<BaseModel<BaseModel2<List<SkinEntityModel>>>> getAllSkins(@Body RequestBody requestBody);

    /**
     * Posts to store/save/feedback with an untyped result.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/save/feedback")
    Observable<BaseModel<Object>> saveAddressError(@Body RequestBody requestBody);

    /**
     * Video paging uses the same VideoEntity list shape as the store and beautician dynamic pages.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/page")
    Observable<BaseModel<BaseModel2<List<VideoEntity>>>> videoPageList(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/suggest/list")
    Observable<BaseModel<List<String>>> getVideoSearchSuggest(@Body RequestBody requestBody);

    /**
     * likeVideo and videoLike below are the same request, and so are the two cancel declarations
     * after them. Each decodes an Integer payload.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/like")
    Observable<BaseModel<Integer>> likeVideo(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/like")
    Observable<BaseModel<Integer>> videoLike(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/cancel")
    Observable<BaseModel<Integer>> cancelVideoLike(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/cancel")
    Observable<BaseModel<Integer>> cancelLikeVideo(@Body RequestBody requestBody);

    /**
     * Comment like and cancel use separate paths, each returning an Integer.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/comment/like")
    Observable<BaseModel<Integer>> submitCommentLike(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/comment/cancel")
    Observable<BaseModel<Integer>> cancelCommentLike(@Body RequestBody requestBody);

    /**
     * saveVideoCommentDetail below posts to the same path but decodes VideoCommentEntity instead
     * of CommentVideoResultBean.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/save/videoComment")
    Observable<BaseModel<CommentVideoResultBean>> saveVideoComment(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/comment/page")
    Observable<BaseModel<BaseModel2<List<VideoCommentEntity>>>> getVideoCommentList(@Body RequestBody requestBody);

    /**
     * Replies are paged separately from top-level comments, and each page decodes
     * VideoChildCommentEntity.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/comment/reply/page")
    Observable<BaseModel<BaseModel2<List<VideoChildCommentEntity>>>> getVideoChildCommentList(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/save/videoComment")
    Observable<BaseModel<VideoCommentEntity>> saveVideoCommentDetail(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/save/videoCommentReply")
    Observable<BaseModel<VideoChildCommentEntity>> saveVideoCommentReply(@Body RequestBody requestBody);

    /**
     * Same request as shareVideo below. Both have raw BaseModel results.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/share/success/callback")
    Observable<BaseModel> videoShareCallback(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/share/success/callback")
    Observable<BaseModel> shareVideo(@Body RequestBody requestBody);

    /**
     * Raw BaseModel result, so only the envelope is readable.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/footmark")
    Observable<BaseModel> videoFootmark(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/banner/list")
    Observable<BaseModel<List<BusinessBannerBean>>> queryBusinessBanner(@Body RequestBody requestBody);

    /**
     * Paged StoreInfoBean list. Banners above come back unpaged.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/business/district/page")
    Observable<BaseModel<BaseModel2<List<StoreInfoBean>>>> queryBusinessStores(@Body RequestBody requestBody);

    /**
     * Same request as getStoreCouponList below.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/storeCoupon")
    Observable<BaseModel<List<StoreCouponBean>>> getStoreCoupons(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/storeCoupon")
    Observable<BaseModel<List<StoreCouponBean>>> getStoreCouponList(@Body RequestBody requestBody);

    /**
     * Paged CouponListEntity list. Any type filter must be encoded in the body.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("coupon/page")
    Observable<BaseModel<BaseModel2<List<CouponListEntity>>>> getCouponListsByType(@Body RequestBody requestBody);

    /**
     * A POST with an empty JSON-labelled body. The ad comes back as one MainAdvertisingEntity.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("popup/ad/show")
    Observable<BaseModel<MainAdvertisingEntity>> getAdvertisingPreview();

    @POST("activityRewardLog/receiveMyFirstLoginAppAward/{actType}")
    Observable<BaseModel<Object>> receiveFirstLoginAward(@Path("actType") int actType);

    @POST("member/changeMobile")
    Observable<BaseModel<Boolean>> updateMobile(@Body ArrayMap arrayMap);

    /**
     * The mobile number is percent-encoded into the verifyMobile path. The result is a raw
     * BaseModel.
     */
    @GET("sms/get/smsCode/verifyMobile/{mobile}")
    Observable<BaseModel> getRegisterSmsCode(@Path("mobile") String mobile);

    /**
     * The string store code and int state fill their placeholders by name.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/secKill/{storeCode}/{state}")
    Observable<BaseModel<List<SecondkillProjectModel>>> getStoreSecKillProjectList(@Path("storeCode") String storeCode, @Path("state") int state);

    /**
     * HashMap body serialized by the converter. settleUpdate and settleStore below follow the same
     * pattern on their own paths.
     */
    @POST("member/settle/settlePersonal")
    Observable<BaseModel<Object>> settlePersonal(@Body HashMap<String, Object> hashMap);

    /**
     * Same request as searchStoreProject below.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/search")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> searchStoreProjects(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/search")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> searchStoreProject(@Body RequestBody requestBody);

    /**
     * Boolean payload. Being boxed, it can be null, and unboxing a null value throws
     * NullPointerException.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/confirm/check")
    Observable<BaseModel<Boolean>> checkOrder(@Body RequestBody requestBody);

    /**
     * Returns a MemberCancelModel describing the result, not a bare flag.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/cancel")
    Observable<BaseModel<MemberCancelModel>> memberCancel(@Body RequestBody requestBody);

    /**
     * Saving an appeal returns a raw BaseModel. The paged list below decodes AppealRecordModel.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/appeal/save")
    Observable<BaseModel> saveAppeal(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/appeal/page")
    Observable<BaseModel<BaseModel2<List<AppealRecordModel>>>> getAppealPage(@Body RequestBody requestBody);

    /**
     * The amount is a boxed Double, which can be null, so it must be checked before it is used as
     * a primitive double.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/refund/calculate/refundPrice")
    Observable<BaseModel<Double>> getRefundPrice(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/refund/generate/v2")
    Observable<BaseModel<RefundEntity>> generateRefundOrder(@Body RequestBody requestBody);

    /**
     * Like member/order/pay, three declarations share member/reservation/pay and decode the reply
     * as Object, PayRecordEntity or PayRecordAliEntity.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/pay")
    Observable<BaseModel<Object>> submitReservationPay(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/pay")
    Observable<BaseModel<PayRecordEntity>> submitReservationPayRecord(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/pay")
    Observable<BaseModel<PayRecordAliEntity>> submitReservationAliPay(@Body RequestBody requestBody);

    /**
     * The leading slash makes this path resolve from the host root, replacing any path segments in
     * the base URL rather than appending to them.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("/member/reservation/experiencePage")
    Observable<BaseModel<BaseModel2<List<ExperienceCouponsEntity>>>> getExperienceCouponList(@Body RequestBody requestBody);

    /**
     * Boxed Integer count, which can be null.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/getExperienceTotalCount")
    Observable<BaseModel<Integer>> getExperienceCouponCount(@Body RequestBody requestBody);

    /**
     * Returns ReservationInfoBean, the same type goAppointment decodes from
     * member/reservation/save.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/activitySave")
    Observable<BaseModel<ReservationInfoBean>> activitySaveAppointment(@Body RequestBody requestBody);

    /**
     * Boolean payload from the voucher batch endpoint.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("publishExperienceVoucherBatch/sendVoucherMember")
    Observable<BaseModel<Boolean>> setExperienceVoucherMember(@Body RequestBody requestBody);

    @POST("publishExperienceVoucherBatch/detail")
    Observable<BaseModel<ExperienceCouponsEntity>> getExperienceVoucherDetail(@Body RequestBody requestBody);

    @GET("member/info")
    Observable<BaseModel<MemberInfoEntity>> getMemberInfo();

    /**
     * Reads member/reservation/{itemId} with an int. getAppointmentDetailsById uses
     * member/reservation/get/{id}, and getAppointmentDetails uses a string code. All three decode
     * AppintmentDetailsResultBean.
     */
    @GET("member/reservation/{itemId}")
    Observable<BaseModel<AppintmentDetailsResultBean>> getReservationDetail(@Path("itemId") int itemId);

    /**
     * The ArrayMap is serialized by the converter with no forced Content-Type. The login result is
     * decoded as LoginUserEntity, like the other login calls.
     */
    @POST("auth/v2/app")
    Observable<BaseModel<LoginUserEntity>> authWeChat(@Body ArrayMap<String, String> arrayMap);

    /**
     * Raw BaseModel from the restPwd SMS path. Only the envelope is readable.
     */
    @GET("sms/get/smsCode/restPwd/{mobile}")
    Observable<BaseModel> getUpdateSmsCode(@Path("mobile") String mobile);

    /**
     * A POST with an empty JSON-labelled body. The store code and project id are carried only in
     * the path.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/secKill/{storeCode}/{projectId}")
    Observable<BaseModel<SeckillModel>> getProjectSecKill(@Path("storeCode") String storeCode, @Path("projectId") int projectId);

    @POST("member/settle/updateSettle")
    Observable<BaseModel<Object>> settleUpdate(@Body HashMap<String, Object> hashMap);

    /**
     * Paged AppointmentDetailsBean list, with any filter supplied in the body.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/page")
    Observable<BaseModel<BaseModel2<List<AppointmentDetailsBean>>>> getAppointmentOtherLists(@Body RequestBody requestBody);

    /**
     * Same GET path as getParentServerTypes and its three duplicates further down, but the reply
     * is decoded as SkinQualityLabelEntity instead of ParentServerTypeEntity.
     */
    @GET("project/queryParentServerType")
    Observable<BaseModel<List<SkinQualityLabelEntity>>> queryParentServer();

    @GET("member/reservation/get/{id}")
    Observable<BaseModel<AppintmentDetailsResultBean>> getAppointmentDetailsById(@Path("id") int id);

    /**
     * The ArrayMap is serialized by the converter. The raw BaseModel result exposes only the
     * envelope.
     */
    @POST("auth/newforgot")
    Observable<BaseModel> updatePassword(@Body ArrayMap<String, String> arrayMap);

    /**
     * The id is a String here and is percent-encoded into the path. The result is a boxed Integer.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/cancel/{id}")
    Observable<BaseModel<Integer>> cancelAppointment(@Path("id") String id);

    @POST("member/settle/settleStore")
    Observable<BaseModel<Object>> settleStore(@Body HashMap<String, Object> hashMap);

    /**
     * The result is one AppointmentProjectResultBean rather than a BaseModel2 page.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/wait/page")
    Observable<BaseModel<AppointmentProjectResultBean>> getNoAppointmentLists(@Body RequestBody requestBody);

    /**
     * A POST with an empty JSON-labelled body. The STS credentials come back as StsTokenModel.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("oss/sts/credentials")
    Observable<BaseModel<StsTokenModel>> getStsToken();

    /**
     * The deletion is requested with a GET, and the int id is written into the path.
     */
    @GET("member/memberAddr/delete/{addrId}")
    Observable<BaseModel> deleteAddress(@Path("addrId") int addrId);

    /**
     * The ArrayMap is serialized by the converter with no forced Content-Type.
     */
    @POST("auth/register")
    Observable<BaseModel> register(@Body ArrayMap<String, String> arrayMap);

    /**
     * Although a GET has no body, Retrofit still adds this Content-Type header directly to the
     * request. The amount is a boxed Double.
     */
    @GET("member/reservation/calculate/brokerage/{reservationNo}")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseModel<Double>> getCancelAppointmentMoney(@Path("reservationNo") String reservationNo);

    /**
     * Creates a reservation from the caller's body. The result is ReservationInfoBean.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/save")
    Observable<BaseModel<ReservationInfoBean>> goAppointment(@Body RequestBody requestBody);

    /**
     * getAllProjectCategory further down issues the same GET but decodes ServerTypeEntity instead
     * of ServerTypeModel.
     */
    @GET("project/queryServerType")
    Observable<BaseModel<List<ServerTypeModel>>> getServerTypes();

    /**
     * The int id is written into the comment/show path, and the result is CommentNeedDataBean.
     */
    @GET("member/order/comment/show/{id}")
    Observable<BaseModel<CommentNeedDataBean>> getCommentNeedData(@Path("id") int id);

    /**
     * Password login posts an ArrayMap to auth/login, while the SMS logins post to auth/mobile.
     * All decode LoginUserEntity.
     */
    @POST("auth/login")
    Observable<BaseModel<LoginUserEntity>> loginByPassword(@Body ArrayMap<String, String> arrayMap);

    /**
     * Same request as storeDetail below. Both are POSTs with an empty JSON-labelled body and the
     * store code in the path.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/detail/{storeCode}")
    Observable<BaseModel<StoreInfoBean>> getStore(@Path("storeCode") String storeCode);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/detail/{storeCode}")
    Observable<BaseModel<StoreInfoBean>> storeDetail(@Path("storeCode") String storeCode);

    /**
     * Returns StoreTimeIntervalBean for the store and options the caller encodes in the body.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/reservation/selectStore")
    Observable<BaseModel<StoreTimeIntervalBean>> selectStore(@Body RequestBody requestBody);

    /**
     * Plain list of keyword strings. The GET takes no arguments.
     */
    @GET("search/history/suggest")
    Observable<BaseModel<List<String>>> getSearchHotKeyWords();

    @GET("member/reservation/comment/{id}")
    Observable<BaseModel<CommentBean>> getCommentDetails(@Path("id") int id);

    /**
     * This recruit/all call serializes an ArrayMap, while getStorePage further down posts a
     * RequestBody to the same path and decodes RecruitModel instead of QueryRecruitAllBean.
     */
    @POST("recruit/all")
    Observable<BaseModel<BaseModel2<List<QueryRecruitAllBean>>>> recruitAll(@Body ArrayMap<String, String> arrayMap);

    /**
     * The order number is percent-encoded into the path, and the result is one OrderInfoBean.
     */
    @GET("member/order/detail/{orderNo}")
    Observable<BaseModel<OrderInfoBean>> getOrderProjectDetails(@Path("orderNo") String orderNo);

    /**
     * getStoreList, getAllStore, getStoreLists and getStores further down share store/page with
     * the same types, so all five send the same request.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/page")
    Observable<BaseModel<BaseModel2<List<StoreInfoBean>>>> getStoresByPage(@Body RequestBody requestBody);

    @GET("member/search/history/list")
    Observable<BaseModel<List<SearchHistoryModel>>> getSearchHistoryKeyWords();

    /**
     * The int item id goes into the path, and the brokerage amount is left untyped.
     */
    @GET("member/refund/calculate/brokerage/{itemId}")
    Observable<BaseModel<Object>> getRefundBrokeragePrice(@Path("itemId") int itemId);

    /**
     * The account string is percent-encoded into the path.
     */
    @GET("member/im/getType/{account}")
    Observable<BaseModel<TxImTypeEntity>> getTxImType(@Path("account") String account);

    /**
     * Paged StoreProjectEntity list from project/queryHostSales.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("project/queryHostSales")
    Observable<BaseModel<BaseModel2<List<StoreProjectEntity>>>> getPopularityProjects(@Body RequestBody requestBody);

    /**
     * A POST with an empty JSON-labelled body, so nothing selects which history is cleared.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/search/history/clear")
    Observable<BaseModel> delHistory();

    /**
     * The int goods id goes into the path.
     */
    @GET("goods/detail/{goodsId}")
    Observable<BaseModel<GoodsDetailsModel>> getGoodsDetail(@Path("goodsId") int goodsId);

    /**
     * Order pay state keyed by platform number, with an untyped payload. queryOutTradeNo further
     * down keys by out trade number and decodes an Integer.
     */
    @GET("member/order/pay/state/{platformNo}")
    Observable<BaseModel<Object>> getPayState(@Path("platformNo") String platformNo);

    /**
     * Plain BeauticianBean list. getBeauticians further down decodes the same bean in paged form
     * from beautician/search.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("beautician/queryByStoreCode")
    Observable<BaseModel<List<BeauticianBean>>> queryBeauticiansByStoreCode(@Body RequestBody requestBody);

    /**
     * This and the next three declarations are identical GETs of project/queryParentServerType
     * decoding ParentServerTypeEntity.
     */
    @GET("project/queryParentServerType")
    Observable<BaseModel<List<ParentServerTypeEntity>>> getParentServerTypes();

    @GET("project/queryParentServerType")
    Observable<BaseModel<List<ParentServerTypeEntity>>> getParentServerType();

    @GET("project/queryParentServerType")
    Observable<BaseModel<List<ParentServerTypeEntity>>> getProjectCategories();

    @GET("project/queryParentServerType")
    Observable<BaseModel<List<ParentServerTypeEntity>>> getProjectCategory();

    /**
     * Same request as getAfterSaleList below. The int item id is written into the path.
     */
    @GET("member/reservation/can/apply/after/sales/reservation/{itemId}")
    Observable<BaseModel<List<AfterSaleModel>>> getAfterSales(@Path("itemId") int itemId);

    @GET("member/reservation/can/apply/after/sales/reservation/{itemId}")
    Observable<BaseModel<List<AfterSaleModel>>> getAfterSaleList(@Path("itemId") int itemId);

    /**
     * Returns every order for the platform number as a plain list.
     */
    @GET("member/order/list/{platformNo}")
    Observable<BaseModel<List<OrderInfoBean>>> getOrderPayByNo(@Path("platformNo") String platformNo);

    /**
     * Plain StoreInfoBean list from beautician/relation/store.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("beautician/relation/store")
    Observable<BaseModel<List<StoreInfoBean>>> getPersonServiceStores(@Body RequestBody requestBody);

    @GET("project/queryServerType")
    Observable<BaseModel<List<ServerTypeEntity>>> getAllProjectCategory();

    /**
     * The int project id goes into the path, and the result is ProjectInfoModel.
     */
    @GET("project/get/{projectId}")
    Observable<BaseModel<ProjectInfoModel>> getProjectInfo(@Path("projectId") int projectId);

    /**
     * Boxed Integer state. queryReservationOutTradeNo further down is the reservation counterpart.
     */
    @GET("member/order/pay/state/outTradeNo/{outTradeNo}")
    Observable<BaseModel<Integer>> queryOutTradeNo(@Path("outTradeNo") String outTradeNo);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("beautician/search")
    Observable<BaseModel<BaseModel2<List<BeauticianBean>>>> getBeauticians(@Body RequestBody requestBody);

    /**
     * Paged BeautyPersonInfoBean list from beautician/page.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("beautician/page")
    Observable<BaseModel<BaseModel2<List<BeautyPersonInfoBean>>>> getBeauticiansByPage(@Body RequestBody requestBody);

    /**
     * Parameterless GET whose String payload is the IM signature returned by the server.
     */
    @GET("member/im/sign")
    Observable<BaseModel<String>> obtainTxSign();

    /**
     * The type is a String and is percent-encoded into the path.
     */
    @GET("member/settle/querySettle/{type}")
    Observable<BaseModel<SettleInfoEntity>> querySettle(@Path("type") String type);

    /**
     * A JSON-labelled body with a raw BaseModel result.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("memberSuggestion/saveOrUpdate")
    Observable<BaseModel> submitFeedback(@Body RequestBody requestBody);

    @GET("member/order/pay/types")
    Observable<BaseModel<List<PayTypeEntity>>> getOrderPayTypes();

    /**
     * The bizId is percent-encoded into the path, and the result is a String.
     */
    @GET("member/settle/auth/result/{bizId}")
    Observable<BaseModel<String>> authResult(@Path("bizId") String bizId);

    /**
     * Collections and subscriptions are paged from separate paths but decode the same
     * CollectionModel.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/collectSub/collect/page")
    Observable<BaseModel<BaseModel2<List<CollectionModel>>>> getCollectList(@Body RequestBody requestBody);

    /**
     * Parameterless GET returning a plain list.
     */
    @GET("member/memberAddr/queryByMemberId")
    Observable<BaseModel<List<AddressModel>>> getAddressList();

    /**
     * The refund number is percent-encoded into the path.
     */
    @GET("member/refund/detail/{refundNo}")
    Observable<BaseModel<RefundEntity>> getProjectRefundDetail(@Path("refundNo") String refundNo);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/collectSub/querySubscribePage")
    Observable<BaseModel<BaseModel2<List<CollectionModel>>>> getSubscribePage(@Body RequestBody requestBody);

    /**
     * Same GET as getPersonalSettleInfo below.
     */
    @GET("member/settle/personal/detail")
    Observable<BaseModel<PersonalSettleInfoEntity>> getPersonalSettleDetail();

    @GET("member/settle/personal/detail")
    Observable<BaseModel<PersonalSettleInfoEntity>> getPersonalSettleInfo();

    /**
     * Same request as cancelRefundOrder below. deleteRefund and deleteRefundOrder further down
     * follow the same pairing on the delete path.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/refund/cancel/{refundNo}")
    Observable<BaseModel<Object>> cancelRefund(@Path("refundNo") String refundNo);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/refund/cancel/{refundNo}")
    Observable<BaseModel<Object>> cancelRefundOrder(@Path("refundNo") String refundNo);

    /**
     * Subscription save and update, with a raw BaseModel result.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/collectSub/saveOrUpdateSubscribe")
    Observable<BaseModel> saveOrUpdateSubscribe(@Body RequestBody requestBody);

    /**
     * Parameterless GET returning FaceRecognitionTokenBean.
     */
    @GET("member/settle/auth/token")
    Observable<BaseModel<FaceRecognitionTokenBean>> getFaceRecognitionToken();

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/refund/delete/{refundNo}")
    Observable<BaseModel<Object>> deleteRefund(@Path("refundNo") String refundNo);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/refund/delete/{refundNo}")
    Observable<BaseModel<Object>> deleteRefundOrder(@Path("refundNo") String refundNo);

    /**
     * Paged FootPrintModel list from member/footmark/queryPage.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/footmark/queryPage")
    Observable<BaseModel<BaseModel2<List<FootPrintModel>>>> footmarkQueryPage(@Body RequestBody requestBody);

    /**
     * The Content-Type header goes out on this bodiless GET. getCurrentPreSkin below requests the
     * same path without it.
     */
    @GET("home/theme/active")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseModel<SkinEntityModel>> getCurrentSkin();

    @GET("home/theme/active")
    Observable<BaseModel<SkinEntityModel>> getCurrentPreSkin();

    /**
     * The order number is placed in the path. cancelOrderV2 above sends a body to the v2 path
     * instead.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/cancel/{orderNo}")
    Observable<BaseModel<Object>> cancelOrder(@Path("orderNo") String orderNo);

    /**
     * Decodes a plain list, not a BaseModel2 page, despite posting to a page path.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/browseHistory/page")
    Observable<BaseModel<List<BrowseHistoryModel>>> browseHistoryPage(@Body RequestBody requestBody);

    /**
     * Parameterless GET returning a plain list of strings.
     */
    @GET("video/hot/search/list")
    Observable<BaseModel<List<String>>> getVideoSearchHotList();

    /**
     * The order number is placed in the path of a POST with an empty JSON-labelled body.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/order/delete/{orderNo}")
    Observable<BaseModel<Object>> deleteOrder(@Path("orderNo") String orderNo);

    /**
     * Paged FocusStoreModel list. The beautician counterpart below decodes FocusBeauticianModel.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/concern/queryStore")
    Observable<BaseModel<BaseModel2<List<FocusStoreModel>>>> queryStore(@Body RequestBody requestBody);

    @GET("video/search/history")
    Observable<BaseModel<List<String>>> getVideoSearchHistoryList();

    /**
     * The skin string is percent-encoded into the path, and the POST body is empty.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/switch/skin/{skin}")
    Observable<BaseModel<Object>> updateSkin(@Path("skin") String skin);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/concern/queryBeautician")
    Observable<BaseModel<BaseModel2<List<FocusBeauticianModel>>>> queryFocusBeautician(@Body RequestBody requestBody);

    /**
     * Clears history with an empty-bodied POST. The per-keyword variant below names one entry in
     * the path.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/search/history/empty")
    Observable<BaseModel> delVideoHistoryRecord();

    /**
     * The keyword is percent-encoded, so "a b" becomes a%20b and a slash becomes %2F, keeping it
     * within one path segment.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("video/search/history/delete/{keyWord}")
    Observable<BaseModel> delVideoHistoryByKeyWord(@Path("keyWord") String keyWord);

    /**
     * Same request as followStore below.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/concern/saveOrUpdateStore")
    Observable<BaseModel> saveOrUpdateStore(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/concern/saveOrUpdateStore")
    Observable<BaseModel> followStore(@Body RequestBody requestBody);

    /**
     * Parameterless GET whose String payload is the recommendation text.
     */
    @GET("home/recommendation/words")
    Observable<BaseModel<String>> getRecommendWord();

    /**
     * The keyword is percent-encoded into the path the same way as the video history keyword.
     */
    @GET("home/get/city/{keyword}")
    Observable<BaseModel<List<CityEntity>>> getHomeCitySuggest(@Path("keyword") String keyword);

    /**
     * This and the two declarations below share member/concern/saveOrUpdateBeautician, so all
     * three send the same request.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/concern/saveOrUpdateBeautician")
    Observable<BaseModel> saveOrUpdateBeautician(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/concern/saveOrUpdateBeautician")
    Observable<BaseModel> followBeautician(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/concern/saveOrUpdateBeautician")
    Observable<BaseModel> saveBeautician(@Body RequestBody requestBody);

    /**
     * Hot cities and the full city list further down are parameterless GETs decoding CityEntity
     * lists.
     */
    @GET("home/hot/city")
    Observable<BaseModel<List<CityEntity>>> getHomeHotCity();

    /**
     * The coupon code is percent-encoded into the path.
     */
    @GET("coupon/detail/{couponCode}")
    Observable<BaseModel<StoreCouponBean>> getCouponCashDetails(@Path("couponCode") String couponCode);

    /**
     * Third declaration of member/collectSub/saveOrUpdateCollect. The batch variant below uses
     * batchSaveOrUpdateCollect.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/collectSub/saveOrUpdateCollect")
    Observable<BaseModel> collectStore(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("member/collectSub/batchSaveOrUpdateCollect")
    Observable<BaseModel<Object>> collectProjects(@Body RequestBody requestBody);

    @GET("home/all/city")
    Observable<BaseModel<List<CityEntity>>> getHomeAllCity();

    /**
     * The activity code fills the path of a POST with an empty JSON-labelled body.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("secKill/activity/server/list/{actCode}")
    Observable<BaseModel<List<ServerTypeEntity>>> getSecKillServerList(@Path("actCode") String actCode);

    /**
     * Same recruit/all path as recruitAll, but with a RequestBody and decoding RecruitModel.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("recruit/all")
    Observable<BaseModel<BaseModel2<List<RecruitModel>>>> getStorePage(@Body RequestBody requestBody);

    /**
     * Banners are decoded into the nested HomeIndexEntity.BannerBean type.
     */
    @GET("coupon/banner/list")
    Observable<BaseModel<List<HomeIndexEntity.BannerBean>>> getCouponBanners();

    /**
     * The reservation code is percent-encoded into the path.
     */
    @GET("member/reservation/byReservationCode/{reservationCode}")
    Observable<BaseModel<AppintmentDetailsResultBean>> getAppointmentDetails(@Path("reservationCode") String reservationCode);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/page")
    Observable<BaseModel<BaseModel2<List<StoreInfoBean>>>> getStoreList(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/page")
    Observable<BaseModel<BaseModel2<List<StoreInfoBean>>>> getAllStore(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/page")
    Observable<BaseModel<BaseModel2<List<StoreInfoBean>>>> getStoreLists(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/page")
    Observable<BaseModel<BaseModel2<List<StoreInfoBean>>>> getStores(@Body RequestBody requestBody);

    /**
     * Parameterless GET returning a plain list of CouponServiceType.
     */
    @GET("coupon/serverType/list")
    Observable<BaseModel<List<CouponServiceType>>> getCouponServiceTypes();

    /**
     * The out trade number selects the items, which are decoded as AppointmentProjectBean.
     */
    @GET("member/order/itemDetailList/{outTradeNo}")
    Observable<BaseModel<List<AppointmentProjectBean>>> getOrderItemDetails(@Path("outTradeNo") String outTradeNo);

    /**
     * Posts to store/branch/page, a different path from store/page, but decodes the same paged
     * StoreInfoBean list.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("store/branch/page")
    Observable<BaseModel<BaseModel2<List<StoreInfoBean>>>> getAllOtherStore(@Body RequestBody requestBody);

    /**
     * A POST with an empty JSON-labelled body, returning one SecondListModel.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("secKill/activity/list")
    Observable<BaseModel<SecondListModel>> getSecKillList();

    /**
     * The reservation counterpart of queryOutTradeNo, with a boxed Integer state.
     */
    @GET("member/reservation/pay/state/outTradeNo/{outTradeNo}")
    Observable<BaseModel<Integer>> queryReservationOutTradeNo(@Path("outTradeNo") String outTradeNo);

    /**
     * Posts to beautician/queryStoreBeautician, a different path from getStoreBeauticians, but
     * with the same argument and result types.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("beautician/queryStoreBeautician")
    Observable<BaseModel<BaseModel2<List<BeautyPersonInfoBean>>>> getBeauticianList(@Body RequestBody requestBody);
}
