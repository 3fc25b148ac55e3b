/*
 * Shows one appointment. loadData asks the presenter for the details by id, or by itemId when id
 * is empty, and the presenter answers through showContent, showError and the other contract
 * callbacks. showContent keeps the result in mAppintmentDetailsResultBean and detail, and
 * setDetails then rebuilds the state-specific sections, QR code, store, beautician and order rows
 * from them. Clicks on the bound views pass through ClickAspect and
 * AppointmentDetailsActivity$AjcClosure1 into the static handleClick, which, like the copy
 * listeners, ignores clicks until a result is stored. Cancel and complete actions go back to the
 * presenter, and their success callbacks post a refresh on RxBus and reload.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.appointment.AppointmentDetailsContract;
import com.rennofen.user.mrb.entity.appointment.AppintmentDetailsResultBean;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.entity.appointment.AppointmentOrderInfoBean;
import com.rennofen.user.mrb.entity.appointment.BeauticianBean;
import com.rennofen.user.mrb.entity.appointment.ReservationTypeEnum;
import com.rennofen.user.mrb.ui.appointment.dialog.AppointmentCancelDialog;
import com.rennofen.user.mrb.ui.appointment.dialog.AppointmentQrCodeDialog;
import com.rennofen.user.mrb.ui.appointment.dialog.ReservationTrackingDialogFragment;
import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;
import com.rennofen.user.mrb.ui.order.activity.CommentProjectActivity;
import com.rennofen.user.mrb.utils.ColorUtils;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.utils.ErrorMessageUtils;
import com.rennofen.user.mrb.utils.LocationHelper;
import com.rennofen.user.mrb.utils.MapNavigationUtil;
import com.rennofen.user.mrb.utils.QRUtils;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.AppointmentInfoView;
import com.rennofen.user.mrb.widgets.OrderInfoItemView;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 类     述:预约详情
 */
@Route(path = "/appointment/details")
public class AppointmentDetailsActivity extends BaseTopActivity<AppointmentDetailsContract.View, AppointmentDetailsContract.Presenter> implements AppointmentDetailsContract.View {

    /**
     * Join-point descriptor for onClick, filled once by ajc$preClinit from the static initializer
     * and passed to Factory.makeJP on every click, so it must be set before any click arrives.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Passed to setTitleBar in initView.
     */
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    /**
     * Receives the refund rules as styled text when the result carries non-empty rules; otherwise
     * it keeps whatever text it already had.
     */
    @BindView(R.id.tv_details_all)
    TextView tvDetailsAll;
    /**
     * Status label whose text setDetails sets per state; tapping it opens the reservation tracking
     * dialog through handleClick.
     */
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Shows the reservation number and carries a copy action that copies the same number from the
     * loaded detail.
     */
    @BindView(R.id.oiv_appointment_number)
    OrderInfoItemView oivAppointmentNumber;
    @BindView(R.id.oiv_appointment_time)
    OrderInfoItemView oivAppointmentTime;
    /**
     * Order number row, hidden when the order has an empty order number; its copy action reads the
     * order from the loaded result at click time.
     */
    @BindView(R.id.oiv_order_number)
    OrderInfoItemView oivOrderNumber;
    @BindView(R.id.aiv_service_type)
    AppointmentInfoView aivServiceType;
    @BindView(R.id.aiv_service_time)
    AppointmentInfoView aivServiceTime;
    /**
     * Displays the QR bitmap that setDetails builds from the reservation number and the service
     * code.
     */
    @BindView(R.id.iv_qrcode)
    TTImageView iv_qrcode;
    @BindView(R.id.iv_image)
    TTImageView ivImage;
    @BindView(R.id.oiv_pay_time)
    OrderInfoItemView oivPayTime;
    @BindView(R.id.aiv_service_person)
    AppointmentInfoView aivServicePerson;
    @BindView(R.id.aiv_service_store)
    AppointmentInfoView aivServiceStore;
    @BindView(R.id.ll_check_code)
    LinearLayout ll_check_code;
    /**
     * The cancel-time and completion-time rows are hidden at the start of every setDetails; the
     * cancel-time row is shown only for states 4 to 6 and the completion-time row only for state
     * 3.
     */
    @BindView(R.id.oiv_cancelTime_time)
    OrderInfoItemView oiv_cancelTime_time;
    @BindView(R.id.oiv_competeTime_time)
    OrderInfoItemView oiv_competeTime_time;
    /**
     * Shown with the formatted fee only in cancelled states whose fee is above zero.
     */
    @BindView(R.id.oiv_cancellationFee)
    OrderInfoItemView oiv_cancellationFee;
    @BindView(R.id.im_evaluation)
    TTImageView im_evaluation;
    @BindView(R.id.aiv_appiontment_phone)
    AppointmentInfoView aiv_appiontment_phone;
    @BindView(R.id.view_love)
    View viewLove;
    @BindView(R.id.tv_go_appraise)
    TextView tvGoAppraise;
    @BindView(R.id.ll_love)
    LinearLayout llLove;
    @BindView(R.id.ll_evaluation)
    LinearLayout ll_evaluation;
    @BindView(R.id.ll_complete)
    LinearLayout ll_complete;
    @BindView(R.id.ll_store_msg)
    LinearLayout ll_store_msg;
    /**
     * Cancel entry: hidden at the start of each render, shown for states 0 and 1, and hidden again
     * after the switch when the reservation source is 1.
     */
    @BindView(R.id.ll_cancel)
    LinearLayout ll_cancel;
    @BindView(R.id.bt_cancel_appointment)
    Button btCancelappointment;
    @BindView(R.id.aiv_service_name)
    AppointmentInfoView aiv_service_name;
    /**
     * Spacer rows: ll_empty_01 is shown in states 0, 2, 3 and the cancelled states, and
     * ll_empty_02 only in the cancelled states; setDetails never hides either of them again.
     */
    @BindView(R.id.ll_empty_01)
    LinearLayout ll_empty_01;
    @BindView(R.id.ll_empty_02)
    LinearLayout ll_empty_02;
    @BindView(R.id.rl_qrcode)
    RelativeLayout rl_qrcode;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.bt_select_details)
    Button btSelectDetails;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;
    @BindView(R.id.tv_evaluation)
    TextView tv_evaluation;
    @BindView(R.id.ll_go_appraise)
    LinearLayout llGoAppraise;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_store_star)
    TextView tv_store_star;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Hint line under the status; its text depends on the state and, for state 3, on whether the
     * appointment has already been commented.
     */
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_qrcode_number)
    TextView tvQrcodeNumber;
    @BindView(R.id.tv_appointment_ts)
    TextView tvAppointmentTs;
    @BindView(R.id.tv_address_distance)
    TextView tvAddressDistance;
    @BindView(R.id.tv_address_value)
    TextView tvAddressvalue;
    /**
     * Address block, shown only for in-store service with the service address and a distance
     * label, and hidden for home service.
     */
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    /**
     * Filled from the itemId route extra; it is used as the request key only when id is empty.
     */
    @Autowired(name = "itemId")
    String itemId;
    /**
     * Route extra that is read as an int. When it is 1 and verificationSuccess receives a
     * completed, uncommented result, it is set to "0" and the QR dialog is dismissed, so later
     * results leave any dialog alone.
     */
    @Autowired(name = "isAlert")
    String isAlert;
    /**
     * Filled from the id route extra and converted with ErrorMessageUtils.toInt. When it is
     * non-empty it takes precedence over itemId in both loadData and showContent.
     */
    @Autowired(name = "id")
    String id;

    /**
     * Most recent dialog from showQrcodeDialog; it stays null until the QR area is tapped, and
     * verificationSuccess dismisses it when isAlert is 1.
     */
    private AppointmentQrCodeDialog mAppointmentQrCodeDialog;

    @BindView(R.id.nsv)
    NestedScrollView nsv;
    /**
     * Container handed to setLoadService. showLoading, showContent and showError each pass their
     * own code to showLoadWithConvertor for this container.
     */
    @BindView(R.id.ll_load)
    LinearLayout llLoad;

    static {
        // Runs before any instance exists, so ajc$tjp_0 is ready for the first onClick.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The file name and class given to Factory become the source information of the static
        // join point, and the method signature describes onClick(View view) returning void.
        Factory factory = new Factory("AppointmentDetailsActivity.java", AppointmentDetailsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.AppointmentDetailsActivity",
                        "android.view.View", "view", "", "void"), 469);
    }

    /**
     * Supplies a new contract presenter when asked; the requests below reach a presenter through
     * getPresenter().
     */
    @Override
    @NonNull
    public AppointmentDetailsContract.Presenter createPresenter() {
        return new AppointmentDetailsContract.Presenter();
    }

    /**
     * Sets up the title bar, the load container and the two copy actions. No data is needed yet,
     * because the copy listeners check for a loaded result at click time.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // After a failed load, the reload tap repeats the same request that loadData makes on the
        // first load.
        setLoadService(llLoad, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //如果加载失败了，点击重新加载
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        oivOrderNumber.setCopyClick(new CopyOrderNoClickListener(this));

        oivAppointmentNumber.setCopyClick(new CopyReservationNoClickListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_details;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void obtainData() {
        // The first load behaves like a pull refresh and passes true.
        loadData(true);
    }

    @Override
    public void showLoading(boolean isPullRefresh) {
        // Shows the loading layout with code 1 whether or not this is a pull refresh.
        showLoadWithConvertor(1);
    }

    /**
     * Last result that had a non-null detail. It stays null until the first such result, and
     * handleClick and the copy listeners do nothing while it is null. A later empty result does
     * not clear it.
     */
    AppintmentDetailsResultBean mAppintmentDetailsResultBean;

    /**
     * A null result or a null detail switches to the empty layout (code 2) and keeps any earlier
     * data. Otherwise the content layout (code 4) is shown, the result is stored and rendered, and
     * for states below 3 a repeat call uses the same key precedence as loadData. Example: state 1
     * with only itemId "A7" calls repeatAppointmentDetails("A7"), while state 3 makes no repeat
     * call.
     */
    @Override
    public void showContent(boolean isPullRefresh, AppintmentDetailsResultBean resultBean) {
        if (resultBean != null && resultBean.getDetail() != null) {
            showLoadWithConvertor(4);
            mAppintmentDetailsResultBean = resultBean;
            setDetails();
            if (mAppintmentDetailsResultBean.getDetail().getState() < 3) {
                if (!TextUtils.isEmpty(id)) {
                    getPresenter().repeatAppointmentDetailsById(ErrorMessageUtils.toInt(id));
                } else if (!TextUtils.isEmpty(itemId)) {
                    getPresenter().repeatAppointmentDetails(itemId);
                }
            }
        } else {
            showLoadWithConvertor(2);
        }

    }

    /**
     * Detail of the stored result, refreshed at the start of each setDetails. handleClick and the
     * store and cancel listeners read it at click time.
     */
    AppointmentDetailsBean detail;

    /**
     * Rebuilds the screen from mAppintmentDetailsResultBean, which must be non-null with a
     * non-null detail. Only ll_cancel and the cancel-time and completion-time rows are reset to
     * hidden first. Other sections keep the visibility they had from the layout or an earlier
     * render unless a branch below sets them.
     */
    private void setDetails() {

        ll_cancel.setVisibility(View.GONE);
        detail = mAppintmentDetailsResultBean.getDetail();

        AppointmentOrderInfoBean order = mAppintmentDetailsResultBean.getOrder();
        BeauticianBean beautician = mAppintmentDetailsResultBean.getBeautician();

        // These three are forced visible on every render.
        llLove.setVisibility(View.VISIBLE);
        viewLove.setVisibility(View.VISIBLE);
        llLoad.setVisibility(View.VISIBLE);

        oiv_competeTime_time.setVisibility(View.GONE);
        oiv_cancelTime_time.setVisibility(View.GONE);
        // States 0 to 6 are handled. Any other value leaves the status, hint, background and
        // state-dependent rows as they were.
        switch (detail.getState()) {
            // State 0: cancel is offered and the service person row is hidden.
            case 0:
                tvStatus.setText("派单中");

                tvTs.setText("小主，请等待门店接单...");

                ll_cancel.setVisibility(View.VISIBLE);
                ll_empty_01.setVisibility(View.VISIBLE);
                aivServicePerson.setVisibility(View.GONE);
                llTop.setBackgroundResource((R.mipmap.appointment_advised));
                llGoAppraise.setVisibility(View.GONE);
                break;
            // State 1: cancel, complete and the check code are all shown.
            case 1:

                ll_cancel.setVisibility(View.VISIBLE);
                ll_complete.setVisibility(View.VISIBLE);
                ll_check_code.setVisibility(View.VISIBLE);
                tvStatus.setText("门店已接单");
                tvTs.setText("小主，记得准时前往门店服务喔…");
                llTop.setBackgroundResource((R.mipmap.appointment_wate_service));
                llGoAppraise.setVisibility(View.GONE);
                break;
            // State 2: complete and the check code stay visible, but cancel is hidden.
            case 2:
                tvStatus.setText("服务开始啦.....");
                tvTs.setText("小主，好好放松享受吧…");
                llTop.setBackgroundResource((R.mipmap.bg_appointment_details));
                llGoAppraise.setVisibility(View.GONE);

                ll_cancel.setVisibility(View.GONE);
                ll_complete.setVisibility(View.VISIBLE);
                ll_check_code.setVisibility(View.VISIBLE);
                ll_empty_01.setVisibility(View.VISIBLE);
                break;
            // State 3: the completion time is shown; cancel, complete and the check code are
            // hidden; the evaluation entry is shown.
            case 3:
                tvStatus.setText("服务完成了");
                llGoAppraise.setVisibility(View.GONE);
                ll_cancel.setVisibility(View.GONE);
                ll_complete.setVisibility(View.GONE);
                ll_evaluation.setVisibility(View.VISIBLE);
                ll_empty_01.setVisibility(View.VISIBLE);
                ll_check_code.setVisibility(View.GONE);
                llTop.setBackgroundResource((R.mipmap.bg_appointment_over));
                oiv_competeTime_time.setVisibility(View.VISIBLE);
                oiv_competeTime_time.setText(detail.getCompeteTime());
                // isComment 1 gives the evaluation entry its gray view-comment look, and any other
                // value gives the orange go-comment look. handleClick uses the same test to choose
                // which page to open.
                if (detail.getIsComment() == 1) {
                    tvGoAppraise.setText("查看评价");
                    tvTs.setText("感谢您的好评，期待下次再见到您...");
                    im_evaluation.setImageDrawable(getContextActivity().getDrawable(R.mipmap.evaluation_gray_appointment));
                    tv_evaluation.setText("查看评价");
                    tv_evaluation.setTextColor(getContextActivity().getResources().getColor(R.color.color_666666));
                } else {
                    tvGoAppraise.setText("去评价");
                    tvTs.setText("小主，期待您的评价喔...");
                    im_evaluation.setImageDrawable(getContextActivity().getDrawable(R.mipmap.evaluation_appointment));
                    tv_evaluation.setText("去评价");
                    tv_evaluation.setTextColor(getContextActivity().getResources().getColor(R.color.color_FE8100));

                }
                break;
            // States 4, 5 and 6 share one cancelled layout that includes the cancel-time row.
            case 4:
            case 5:
            case 6:
                tvStatus.setText("服务取消了");
                tvTs.setText("小主，期待您的再次预约喔...");

                llGoAppraise.setVisibility(View.GONE);
                ll_cancel.setVisibility(View.GONE);
                ll_complete.setVisibility(View.GONE);
                ll_evaluation.setVisibility(View.GONE);
                ll_check_code.setVisibility(View.GONE);
                ll_empty_01.setVisibility(View.VISIBLE);
                ll_empty_02.setVisibility(View.VISIBLE);

                llTop.setBackgroundResource((R.mipmap.bg_appointment_cancel));

                oiv_cancelTime_time.setVisibility(View.VISIBLE);
                oiv_cancelTime_time.setText(detail.getCancelTime());

                // A fee above zero shows the formatted amount; zero or below hides the row.
                if (mAppintmentDetailsResultBean.getCancellationFee() > 0) {
                    oiv_cancellationFee.setVisibility(View.VISIBLE);
                    oiv_cancellationFee.setText(StringFormatUtils.formatYuan(mAppintmentDetailsResultBean.getCancellationFee()));
                } else {
                    oiv_cancellationFee.setVisibility(View.GONE);
                }
                break;
        }

        // Home service hides the address block; any other reservation type shows the service
        // address and the distance.
        if (detail.getReservationType() == ReservationTypeEnum.GO_HOME.getType()) {
            aivServiceType.setRightText("上门服务");
            rlAddress.setVisibility(View.GONE);

        } else {
            aivServiceType.setRightText("到店服务");
            rlAddress.setVisibility(View.VISIBLE);
            tvAddressvalue.setText(detail.getServiceAddress());
            tvAddressDistance.setText("距离" + detail.getDistanceMeters() + "km");
        }

        // The start is formatted with date and time and the end with hour and minute only, joined
        // by a dash.
        aivServiceTime.setRightText(DateUtils.formatDotDateTime(detail.getServiceStartTime()) + "-" + DateUtils.formatHourMinute(detail.getServiceEndTime()));
        oivAppointmentNumber.setText(detail.getReservationNo());

        //二维码
        String serviceCode = detail.getServiceCode();
        String reservationNo = detail.getReservationNo();
        tvQrcodeNumber.setText(detail.getServiceCode());
        // The QR payload is a small JSON text with type 1 and the two codes. For reservation
        // number R1 and service code C9 it reads {"type": 1, "value": {"reservationNo": "R1",
        // "serviceCode": "C9"}} followed by one space.
        String qrContent = String.format("{\"type\": 1, \"value\": {\"reservationNo\": \"%s\", \"serviceCode\": \"%s\"}} ", reservationNo, serviceCode);
        Bitmap bitmap = QRUtils.getInstance().createQRCode(qrContent);
        iv_qrcode.setImageBitmap(bitmap);
        // Store, project, price, order number, pay time, creation time, phone and the store row
        // are filled only when the result has an order, although most of these values come from
        // detail.
        if (order != null) {

            tv_store_name.setText(detail.getStoreName());
            tv_store_star.setText(detail.getStar() + "");
            tvTime.setText("服务时长: " + detail.getTimeMin() + "分钟");
            ImageHelper.obtainImage(AppointmentDetailsActivity.this, detail.getProjectImage(), ivImage);
            tvTitle.setText(detail.getProjectName());
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText(StringFormatUtils.formatYuan(detail.getProjectPrice()));

            // Runs after the switch, so reservation source 1 hides cancel even in states 0 and 1.
            if (detail.getReservationSource() == 1) {
                ll_cancel.setVisibility(View.GONE);
            }

            // An empty order number hides the row, but the text is still set either way; pay time
            // below follows the same rule.
            if (StringUtils.isEmpty(order.getOrderNo())) {
                oivOrderNumber.setVisibility(View.GONE);
            }
            oivOrderNumber.setText(order.getOrderNo());
            if (StringUtils.isEmpty(order.getPayTime())) {
                oivPayTime.setVisibility(View.GONE);
            }
            oivPayTime.setText(order.getPayTime());
            oivAppointmentTime.setText(detail.getCreateTime());
            aiv_appiontment_phone.setRightText(detail.getMobile());

            // For home service the store row shows the plain service address. For in-store service
            // it shows the store name, an arrow and a listener that opens the store page.
            if (detail.getReservationType() == ReservationTypeEnum.GO_HOME.getType()) {
                aivServiceStore.setLeftText("服务地址");
                aivServiceStore.setRightText(detail.getServiceAddress());
            } else {
                aivServiceStore.setLeftText("服务门店");
                aivServiceStore.setRightText(detail.getAffStoreName());
                aivServiceStore.showRightIcon();
                aivServiceStore.setOnClickListener(new DetailsStoreClickListener(this));
            }

        }

        // With a beautician, the name row gets the name, photo and arrow, and aivServicePerson
        // gets a listener bound to this beautician. Without one, the name row is hidden.
        if (beautician != null) {
            aiv_service_name.setRightText(beautician.getName());
            aiv_service_name.setCenterImage(beautician.getPhotoUrl());
            aiv_service_name.showRightIcon();
            aivServicePerson.setOnClickListener(new DetailsBeauticianClickListener(this, beautician));
        } else {
            aiv_service_name.setVisibility(View.GONE);
        }

        String refundRules = mAppintmentDetailsResultBean.getRefundRules();
        // Empty or null rules leave tvDetailsAll unchanged.
        if (!TextUtils.isEmpty(refundRules)) {
            tvDetailsAll.setText(ColorUtils.toStyledText(refundRules));
        }


    }

    private void showGoApppraiseDialog() {

        com.kongzue.dialog.v2.SelectDialog.show(this, "已完成服务"
                , "不知小主对手艺人的服务是否感到满意，快点击去评价~",
                "去评价", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //跳转评价
                        CommentProjectActivity.startActivity(mAppintmentDetailsResultBean.getDetail().getId(), mAppintmentDetailsResultBean.getDetail().getProjectId());
                        finish();
                    }
                }, "下次再说",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setCanCancel(true);

    }


    @Override
    public void showError(boolean isPullRefresh, int errorCode, String error) {
        // Shows the error layout (code 3) whatever the error code or message; the reload tap set
        // in initView retries.
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean isPullRefresh) {
        // id wins over itemId. With both empty, no request is made and the screen stays as it is.
        // Example: an empty id with itemId "A7" calls getAppointmentDetails(isPullRefresh, "A7").
        if (!TextUtils.isEmpty(id)) {
            getPresenter().getAppointmentDetailsById(isPullRefresh, ErrorMessageUtils.toInt(id));
        } else if (!TextUtils.isEmpty(itemId)) {
            getPresenter().getAppointmentDetails(isPullRefresh, itemId);
        }
    }

    // Runs through the click aspect's around advice, which then calls handleClick.
    @OnClick({R.id.ll_cancel, R.id.ll_complete, R.id.aiv_service_name, R.id.tv_status, R.id.ll_store_msg, R.id.ll_evaluation, R.id.ll_phone, R.id.iv_address, R.id.rl_qrcode, R.id.ll_store})
    public void onClick(View view) {
        try {
            // The activity is both this and target of the join point, and the view is its only
            // argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The closure's run unpacks exactly this order: activity, view, join point.
            Object[] args = {this, view, point};
            aspect.aroundClick(new AppointmentDetailsActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything thrown by the aspect or by handleClick leaves this method unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Static so the closure can call it with the activity passed in. It returns at once until a
     * result is stored, then picks the action by view id; ids without a case do nothing.
     */
    static final void handleClick(AppointmentDetailsActivity activity, View view, JoinPoint point) {
        if (activity.mAppintmentDetailsResultBean == null) {
            return;
        }
        switch (view.getId()) {
            // Opens the beautician page with the beautician code from detail.
            case R.id.aiv_service_name:
                ARouter.getInstance()
                        .build("/beautysalon/personhome")
                        .withString("beauCode", activity.detail.getBeauticianCode())
                        .navigation();
                break;
            case R.id.iv_address:
                // Starts navigation from LocationHelper's current location to the appointment's
                // coordinates, labelled with the service address.
                MapNavigationUtil.navigateToLocation(activity,
                        LocationHelper.getInstance().getCurrentLocation().getLatitude(),
                        LocationHelper.getInstance().getCurrentLocation().getLongitude(),
                        null,
                        activity.detail.getLatitude(),
                        activity.detail.getLongitude(),
                        activity.detail.getServiceAddress());
                break;

            case R.id.ll_cancel:

                // Only asks the presenter about cancelling; the confirm dialog opens later in
                // cancelAppointmentDialog, not here.
                activity.getPresenter().cancelAppointmentMoney(activity.mAppintmentDetailsResultBean.getDetail().getReservationNo());
                break;
            case R.id.ll_complete:
                // Completion needs a confirmation first.
                activity.showCheckDialog();
                break;
            case R.id.ll_evaluation:
                // An appointment that is already commented opens the comment details by
                // reservation id; otherwise the comment page opens for this reservation and
                // project.
                if (activity.detail.getIsComment() == 1) {
                    ARouter.getInstance()
                            .build("/project/comment_details")
                            .withInt("reservationId", activity.mAppintmentDetailsResultBean.getDetail().getId())
                            .navigation();
                } else {
                    CommentProjectActivity.startActivity(activity.mAppintmentDetailsResultBean.getDetail().getId(), activity.mAppintmentDetailsResultBean.getDetail().getProjectId());
                }
                break;
            case R.id.ll_phone:
                // Dials the store's phone number from the loaded detail.
                PhoneUtils.dial(activity.mAppintmentDetailsResultBean.getDetail().getStoreTel());
                break;
            case R.id.ll_store_msg:
                // Opens the chat with the store name and chat code from the loaded detail.
                ChatActivity.startActivity(activity.mAppintmentDetailsResultBean.getDetail().getAffStoreName(), activity.mAppintmentDetailsResultBean.getDetail().getImChatCode());
                break;
            case R.id.ll_store:
                // Opens the store page with the affiliated store code.
                ARouter.getInstance()
                        .build("/beautysalon/home")
                        .withString("storeCode", activity.detail.getAffStoreCode())
                        .navigation();
                break;
            case R.id.tv_status:
                // Shows the tracking dialog for this reservation number.
                ReservationTrackingDialogFragment dialogFragment = ReservationTrackingDialogFragment.newInstance(activity.detail.getReservationNo());
                dialogFragment.show(activity.getSupportFragmentManager());
                break;
            case R.id.rl_qrcode:
                // Shows the QR dialog built from the current detail.
                activity.showQrcodeDialog();
                break;
        }

    }

    /**
     * Pressing confirm sends the reservation number to sureUserVerification; the other button does
     * nothing, and the dialog can be cancelled.
     */
    private void showCheckDialog() {

        com.kongzue.dialog.v2.SelectDialog.show(this, "提示"
                , "小主，确定要完成该笔预约单吗？\n\n" +
                        "请务必在门店服务完成后才确定完成喔～~",
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().sureUserVerification(mAppintmentDetailsResultBean.getDetail().getReservationNo());
                    }
                }, "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setCanCancel(true);
    }

    private void showQrcodeDialog() {
        // The new dialog is kept in the field so that verificationSuccess can dismiss it.
        mAppointmentQrCodeDialog = AppointmentQrCodeDialog.newInstance(
                detail.getServiceCode(),
                detail.getReservationNo(),
                detail.getProjectImage(),
                detail.getProjectName(),
                detail.getAffStoreName());
        mAppointmentQrCodeDialog.show(getSupportFragmentManager());
    }

    /**
     * The fee is used both for the dialog's display and by the confirm listener, which sends the
     * same value to cancelAppointment.
     */
    @Override
    public void cancelAppointmentDialog(double money) {
        AppointmentCancelDialog appointmentCancelDialog = AppointmentCancelDialog.newInstance();
        appointmentCancelDialog.setMoney(money);
        appointmentCancelDialog.setClickListener(new CancelConfirmClickListener(this, money));
        appointmentCancelDialog.show(getSupportFragmentManager());
    }

    @Override
    public void verificationSuccess(int state, AppintmentDetailsResultBean resultBean) {

        // Only state 3 is handled, and other states are ignored without re-rendering; a state-3
        // result must have a detail. Example: isComment 0 with isAlert "1" sets isAlert to "0",
        // dismisses any QR dialog and re-renders, while isComment 1 only re-renders.
        if (state == 3) {
            if (resultBean.getDetail().getIsComment() == 0) {
                if (ErrorMessageUtils.toInt(isAlert) == 1) {
                    isAlert = "0";
                    if (mAppointmentQrCodeDialog != null) {
                        mAppointmentQrCodeDialog.dismiss();
                    }
                }
            }

            mAppintmentDetailsResultBean = resultBean;
            setDetails();
        }

    }

    @Override
    public void checkedSuccess() {
        // Asks other screens to refresh by posting "1", then reloads this screen.
        RxBus.get().post("BUS_TAG_APPOINTMENT_REFLUSH", "1");
        loadData(true);
    }

    @Override
    public void cancelSuccess() {
        // Does the same refresh post and reload as checkedSuccess, after a cancellation.
        RxBus.get().post("BUS_TAG_APPOINTMENT_REFLUSH", "1");
        loadData(true);
    }

    //接收通知刷新
    @Subscribe(
            tags = {
                    @Tag("BUS_TAG_APPOINTMENT_REFLUSH")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void reflush(String msg) {
        // Only "-1" triggers a reload here. The "1" that this screen posts itself is ignored,
        // which avoids a second load.
        if (msg.equals("-1")) {
            loadData(true);
        }
    }

    /**
     * Throws the given Throwable unchanged, checked or not, without wrapping it. The
     * RuntimeException return type only lets callers write "throw rethrow(...)". It never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
