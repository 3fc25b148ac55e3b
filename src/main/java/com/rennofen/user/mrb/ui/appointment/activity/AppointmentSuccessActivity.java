/*
 * Shows the result screen for one reservation: it loads that reservation's details by its number
 * and fills the project, price, duration, time, contact, service type and beautician rows.
 * obtainData starts getDetails, whose onNext hands the data to setDetails, which also caches it in
 * mAppintmentDetailsResultBean for the QR-code dialog and the review dialog.
 * repeatAppointmentDetails polls the same request through getHandler, and the two share the status
 * field; once state 3 arrives it offers a dialog leading to CommentProjectActivity. Clicks on the
 * details button, the safety row and the jump text pass through ClickAspect's around advice before
 * onClick_aroundBody0 picks an action by view id.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.base.ResultObserver;
import com.rennofen.user.mrb.entity.appointment.AppintmentDetailsResultBean;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.rennofen.user.mrb.entity.appointment.BeauticianBean;
import com.rennofen.user.mrb.entity.appointment.ReservationTypeEnum;
import com.rennofen.user.mrb.ui.appointment.dialog.AppointmentQrCodeDialog;
import com.rennofen.user.mrb.ui.order.activity.CommentProjectActivity;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.AppointmentInfoView;
import com.blankj.utilcode.aop.ClickAspect;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 预约成功
 */
@Route(path = "/appointment/success")
public class AppointmentSuccessActivity extends BaseTopActivity {
    /**
     * Static join-point part for onClick's execution, set once in ajc$preClinit and passed to
     * every Factory.makeJP call in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.iv_image)
    TTImageView ivImage;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.tv_safe)
    TextView tvSafe;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.aiv_service_type)
    AppointmentInfoView aivServiceType;
    @BindView(R.id.aiv_service_store)
    AppointmentInfoView aivServiceStore;
    @BindView(R.id.aiv_service_person)
    AppointmentInfoView aivServicePerson;
    @BindView(R.id.aiv_service_person_tel)
    AppointmentInfoView aivServicePersonTel;
    @BindView(R.id.aiv_service_time)
    AppointmentInfoView aivServiceTime;
    @BindView(R.id.rl_safe)
    RelativeLayout rlSafe;
    @BindView(R.id.tv_star)
    TextView tv_star;
    @BindView(R.id.tv_affStoreName)
    TextView tv_affStoreName;
    @BindView(R.id.tv_maxMin)
    TextView tv_maxMin;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;

    /**
     * Filled from the "reservationNo" Intent extra by
     * AppointmentSuccessActivity$$ARouter$$Autowired.inject; getDetails and the details button
     * both send it on, so a missing extra sends null.
     */
    @Autowired
    public String reservationNo;
    /**
     * Last state read by repeatAppointmentDetails, where -1 means none seen; getHandler reads it
     * and puts it back to -1 after it sees 3.
     */
    private int status = -1;
    /**
     * Set only by setDetails when the response has a non-null detail; showQrcodeDialog returns
     * early while it is null, and the review dialog reads the detail id and project id from it.
     */
    private AppintmentDetailsResultBean mAppintmentDetailsResultBean;

    static {
        // Runs when the class loads, so ajc$tjp_0 is ready before any onClick builds a join point
        // from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppointmentSuccessActivity.java", AppointmentSuccessActivity.class);
        // Records onClick's declaring class, its View parameter and its void return as the
        // signature this join point describes.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.activity.AppointmentSuccessActivity", "android.view.View", "view", "", "void"), 322);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_success;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
    }

    @Override
    public void obtainData() {
        getDetails();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // A plain ViewTypePresenter is used; both detail requests are made directly from the
        // activity.
        return new ViewTypePresenter<>();
    }

    private void getDetails() {
        // Runs the details request once, bound to this activity's lifecycle provider; the response
        // data goes straight to setDetails, which itself ignores null data or a null detail.
        ApiHelper.getClient().subscribe(ApiHelper.getService().getAppointmentDetails(reservationNo), this.getLifecycleProvider(), new ResultObserver<BaseModel<AppintmentDetailsResultBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseModel<AppintmentDetailsResultBean> result) {
                AppintmentDetailsResultBean data = result.getData();
                setDetails(data);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // A failure only shows the message as a toast; the views keep whatever they showed
                // before.
                showToast(throwable.getMessage());
            }

            @Override
            public void start(Disposable d) {

            }
        });
    }

    /**
     * 重复预约详情
     */
    public void repeatAppointmentDetails(String reservationNo) {
        // Same request as getDetails, but subscribed through subscribeRepeat with getHandler
        // deciding whether another round runs; these responses only update status and never refill
        // the views.
        ApiHelper.getClient().subscribeRepeat(ApiHelper.getService().getAppointmentDetails(reservationNo), getHandler(), this.getLifecycleProvider(), new ResultObserver<BaseModel<AppintmentDetailsResultBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseModel<AppintmentDetailsResultBean> result) {
                AppintmentDetailsResultBean data = result.getData();
                // Null data or a null detail leaves status unchanged, so the handler keeps
                // scheduling further rounds.
                if (data != null && data.getDetail() != null) {
                    status = data.getDetail().getState();
                    // State 3 opens the review dialog; the handler then sees the same value in
                    // status and ends the rounds.
                    if (status == 3) {
                        showGoApppraiseDialog();
                    }
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
            }

            @Override
            public void start(Disposable d) {

            }
        });
    }

    // Repeats the request every 2 seconds until the service state becomes 3.
    private Function<Observable<Object>, ObservableSource<?>> getHandler() {
        // Each item from the incoming stream becomes either an error, which ends the rounds, or
        // one value delayed 2000 ms. Example: if rounds read states 1, 1, then 3, the first two
        // each wait 2 s; once onNext has stored 3, status is set back to -1 and the error is
        // returned.
        return objectObservable -> objectObservable.flatMap((Object o) -> {
            if (status == 3) {
                // Reset before the error, so a later call to repeatAppointmentDetails does not
                // stop after its first round on a stale 3.
                status = -1;
                return Observable.error(new Throwable("服务完成"));
            }
            return Observable.just(1).delay(2000, TimeUnit.MILLISECONDS);
        });
    }

    private void setDetails(AppintmentDetailsResultBean data) {
        // Called before the null check, so the load state changes even when the response has no
        // detail.
        showLoadWithConvertor(4);
        // With null data or a null detail nothing is cached or shown, and
        // mAppintmentDetailsResultBean keeps its earlier value.
        if (data == null || data.getDetail() == null) {
            return;
        }
        mAppintmentDetailsResultBean = data;
        AppointmentDetailsBean detail = data.getDetail();
        data.getOrder();
        BeauticianBean beautician = data.getBeautician();
        if (detail != null) {
            ImageHelper.obtainImage(this, detail.getProjectImage(), ivImage);
            tvTitle.setText(detail.getProjectName());
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText(StringFormatUtils.formatYuan(detail.getProjectPrice()));
            // Example: a duration of 90 gives "服务时长: 90分钟".
            tv_maxMin.setText("服务时长: " + detail.getTimeMin() + "分钟");
            // The start is formatted as a dotted date and time and the end as hour and minute
            // only, joined by "-" into one range.
            aivServiceTime.setRightText(DateUtils.formatDotDateTime(detail.getServiceStartTime()) + "-" + DateUtils.formatHourMinute(detail.getServiceEndTime()));
            aivServicePersonTel.setRightText(detail.getMobile());
            // Only a type equal to GO_HOME's type shows the address and security code; any other
            // type is handled as an in-store booking with a clickable store row and store card.
            if (detail.getReservationType() == ReservationTypeEnum.GO_HOME.getType()) {
                aivServiceType.setRightText("上门服务");
                rlSafe.setVisibility(View.VISIBLE);
                tvSafe.setText(detail.getSecurityCode());

                aivServiceStore.setLeftText("服务地址");
                // The two address parts are joined with no separator, so "A" and "B" give "AB".
                aivServiceStore.setRightText(detail.getServiceAddress() + detail.getServiceAddress2());
            } else {
                aivServiceType.setRightText("到店服务");
                aivServiceStore.setLeftText("服务门店");
                aivServiceStore.setRightText(detail.getAffStoreName());
                aivServiceStore.showRightIcon();
                // The store row here and the store card at ll_store get separate listeners, yet
                // both open the store home page with the detail's store code.
                aivServiceStore.setOnClickListener(new SuccessStoreRowClickListener(this, detail));

                tv_affStoreName.setText(detail.getAffStoreName());
                // Example: a star value that prints as 4.5 is shown as "4.5分".
                tv_star.setText(detail.getStar()+"分");
                ll_store.setOnClickListener(new SuccessStoreCardClickListener(this, detail));
            }
        }
        // With a beautician the person row shows name and photo and opens that beautician's page;
        // with none the row is hidden rather than left blank.
        if (beautician != null) {
            aivServicePerson.setRightText(beautician.getName());
            aivServicePerson.setCenterImage(beautician.getPhotoUrl());
            aivServicePerson.showRightIcon();
            aivServicePerson.setOnClickListener(new SuccessBeauticianClickListener(this, beautician));
        } else {
            aivServicePerson.setVisibility(View.GONE);
        }
    }

    private void showGoApppraiseDialog() {
        // The dialog can be cancelled, and its second button does nothing, so the screen stays
        // open unless the first button is chosen.
        com.kongzue.dialog.v2.SelectDialog.show(this,
                "已完成服务",
                "不知小主对手艺人的服务是否感到满意，快点击去评价~",
                "去评价",
                (dialog, which) -> {
                    // Reads the detail through mAppintmentDetailsResultBean, which setDetails must
                    // have filled before this dialog is shown; the activity then finishes, so
                    // going back does not return here.
                    CommentProjectActivity.startActivity(mAppintmentDetailsResultBean.getDetail().getId(),
                            mAppintmentDetailsResultBean.getDetail().getProjectId());
                    finish();
                },
                "下次再说",
                (dialog, which) -> {
                }).setCanCancel(true);
    }

    /**
     * Click body, run through the around closure. rl_safe opens the QR-code dialog.
     */
    static final void onClick_aroundBody0(AppointmentSuccessActivity activity, View view, JoinPoint point) {
        // Dispatches on the clicked view's id; any id other than these three falls to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_details:
                // Opens the details route with this reservation number as "itemId" and "isAlert"
                // set to "1".
                ARouter.getInstance()
                        .build("/appointment/details")
                        .withString("itemId", activity.reservationNo)
                        .withString("isAlert", "1")
                        .navigation();
                break;
            case R.id.rl_safe:
                // Called through the activity argument because this body is static; the dialog
                // needs the cached details.
                activity.showQrcodeDialog();
                break;
            case R.id.tv_jump:
                // Opens the main route without finishing this activity.
                ARouter.getInstance().build("/home/main").navigation();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_details, R.id.rl_safe, R.id.tv_jump})
    public void onClick(View view) {
        // The click is passed through the aspect's around advice, which then runs onClick_aroundBody0.
        try {
            // The join point pairs the static signature with this activity as both this and
            // target, and the clicked view as the argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Order matters: AppointmentSuccessActivity$AjcClosure1.run reads index 0 as the
            // activity, 1 as the view and 2 as the join point.
            Object[] state = {this, view, point};
            aspect.aroundClick(new AppointmentSuccessActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable from the advice or the body leave unchanged, checked ones
            // included, without onClick declaring them.
            throw rethrow(thrown);
        }
    }

    private void showQrcodeDialog() {
        // Before details have arrived there is nothing to show, so clicks on the safety row are
        // ignored.
        if (mAppintmentDetailsResultBean == null) {
            return;
        }
        // Passes the service code, reservation number, project image, project name and store name
        // from the cached detail, then shows the dialog on the support fragment manager.
        AppointmentQrCodeDialog.newInstance(mAppintmentDetailsResultBean.getDetail().getServiceCode(), mAppintmentDetailsResultBean.getDetail().getReservationNo(), mAppintmentDetailsResultBean.getDetail().getProjectImage(), mAppintmentDetailsResultBean.getDetail().getProjectName(), mAppintmentDetailsResultBean.getDetail().getAffStoreName())
                .show(getSupportFragmentManager());
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as it is; the
     * RuntimeException return type only lets callers write throw rethrow(...) so Java treats that
     * path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
