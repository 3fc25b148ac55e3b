/*
 * Shows one store coupon's details and lets the user claim it, buy it, or browse where it applies.
 * The coupon and store codes arrive as routed extras. initView sets up the header stub, toolbar
 * and load-state container. loadData then asks the presenter for the coupon by couponCode, and
 * showContent fills the views and keeps the bean in mCouponCashDetailsEntity. Clicks on four views
 * pass through onClick, which hands a closure to ClickAspect; the real handling in
 * onClick_aroundBody0 reads the stored bean, so the receiver button does nothing until content has
 * arrived.
 */
package com.rennofen.user.mrb.ui.coupon.act;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.coupon.CouponCashDetailsContract;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.utils.ColorUtils;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.rennofen.user.mrb.widgets.behavior.AppBarStateChangeListener;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.BarUtils;
import com.kingja.loadsir.callback.Callback;
import com.kongzue.dialog.v2.SelectDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/home/coupon/couponCashDetails")
public class CouponCashDetailsActivity extends BaseTopActivity<CouponCashDetailsContract.View, CouponCashDetailsContract.Presenter>
        implements CouponCashDetailsContract.View {

    /**
     * Shared by every instance; holds the method-execution signature of onClick(View) that each
     * click's join point is built from.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Filled from the launch Intent by the ARouter injector; used both to fetch the details and as
     * the extra passed to the usage-store and usage-project screens.
     */
    @Autowired(name = "couponCode")
    String couponCode;
    /**
     * Optional; when empty, initView hides tvReceiver, and otherwise it is forwarded as StoreCode
     * to the shopping screen.
     */
    @Autowired(name = "storeCode")
    String storeCode;
    @BindView(R.id.base_project_head_content_view)
    ViewStub mVsProjectHead;
    /**
     * Not bound by annotation: these two live in the inflated head layout and are looked up in
     * initView, so they are null until then.
     */
    TextView tvCouponMoney;
    TextView tvCouponReminder;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.ll_coupon_cash)
    LinearLayout llCouponCash;
    @BindView(R.id.ll_coupon_over)
    LinearLayout llCouponOver;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_over_money)
    TextView tvOverMoney;
    @BindView(R.id.tv_over_usagelimit)
    TextView tvOverLimit;
    @BindView(R.id.tv_user_store_num)
    TextView tvUserStoreNum;
    @BindView(R.id.tv_user_project_num)
    TextView tvUserProjectNum;
    @BindView(R.id.tv_consprice)
    TextView tvConsprice;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.tv_usage_limit)
    TextView tvUsageLimit;
    @BindView(R.id.tv_usage_method)
    TextView tvValidityMethod;
    @BindView(R.id.tv_precautions)
    TextView tvPrecautions;
    @BindView(R.id.ll_endtime)
    LinearLayout llEndtime;
    @BindView(R.id.ll_details)
    LinearLayout ll_details;
    /**
     * Last non-null bean passed to showContent; it stays null until then, which makes the receiver
     * click a no-op.
     */
    private StoreCouponBean mCouponCashDetailsEntity;

    static {
        // Runs at class load so ajc$tjp_0 is non-null before onClick builds a join point from it.
        ajc$preClinit();
    }

    // 为 onClick 切点准备静态连接点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("CouponCashDetailsActivity.java", CouponCashDetailsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.coupon.act.CouponCashDetailsActivity",
                        "android.view.View", "view", "", "void"), 276);
    }

    @Override
    public int getLayoutId() {

        return R.layout.act_coupon_cashdetails;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {


        // The status bar becomes transparent so content draws under it; padding the toolbar top by
        // the bar's height keeps the toolbar items below it.
        BarUtils.transparentStatusBar(this);
        toolbar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // A ViewStub can inflate only once, so initView must not run twice on the same hierarchy;
        // the head views exist only after this call.
        mVsProjectHead.setLayoutResource(R.layout.item_coupon_cashdetails_head);
        View inflate = mVsProjectHead.inflate();
        tvCouponMoney = inflate.findViewById(R.id.tv_coupon_money);
        tvCouponReminder = inflate.findViewById(R.id.tv_coupon_reminder);


        setAppBarLayoutListener();

        // Reload from the load-state page re-requests the details the same way obtainData does.
        setLoadService(coordinatorLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        loadData(true);
                    }
                }, MrbApplication.getInstance().getLoadConverter(),
                new LoadingViewCallback(),
                new EmptyViewCallback(),
                new ErrorViewCallback());

        // Without a store code the receiver button is hidden for good; showContent still sets its
        // text but never makes it visible again.
        if (TextUtils.isEmpty(storeCode)){
            tvReceiver.setVisibility(View.GONE);
        }

    }

    @Override
    public void obtainData() {

        loadData(true);
    }

    private void setAppBarLayoutListener() {
        // EXPANDED only restores full opacity and keeps whatever icon was last set, so after
        // passing through the intermediate state the expanded bar shows return_icon. Any state
        // other than EXPANDED or COLLAPSED uses return_icon at half opacity.
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    ivReturn.setAlpha(1f);
                } else if (state == State.COLLAPSED) {
                    ivReturn.setImageResource(R.mipmap.back_black);
                    ivReturn.setAlpha(1f);
                } else {
                    ivReturn.setImageResource(R.mipmap.return_icon);
                    ivReturn.setAlpha(0.5f);
                }
            }
        });
    }

    @NonNull
    @Override
    public CouponCashDetailsContract.Presenter createPresenter() {
        return new CouponCashDetailsContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // The pullToRefresh flag is ignored; every load shows the same loading state.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, StoreCouponBean mCouponCashDetailsEntity) {
        // A null bean switches the load state and returns, leaving the previously stored bean and
        // the views untouched.
        if (mCouponCashDetailsEntity == null) {
            showLoadWithConvertor(2);
            return;
        }
        this.mCouponCashDetailsEntity = mCouponCashDetailsEntity;
        showLoadWithConvertor(4);
        // The amount is cast to int, so a fractional value such as 20.5 shows as 20; the title and
        // money fields below use the same cast.
        tvCouponMoney.setText(String.valueOf((int) mCouponCashDetailsEntity.getDiscountedAmount()));
        // Type 1 shows the cash panel and hides the threshold panel, and type 2 does the reverse.
        // Any other type leaves both panels and the reminder text as they were.
        if (mCouponCashDetailsEntity.getCouponType() == 1) {
            tvCouponReminder.setText("代金券");
            llCouponCash.setVisibility(View.VISIBLE);
            llCouponOver.setVisibility(View.GONE);
            tvMoney.setText(String.valueOf((int) mCouponCashDetailsEntity.getDiscountedAmount()));
            tvConsprice.setText(mCouponCashDetailsEntity.getReleaseName());

        } else if (mCouponCashDetailsEntity.getCouponType() == 2) {
            tvCouponReminder.setText("满减券");
            llCouponCash.setVisibility(View.GONE);
            llCouponOver.setVisibility(View.VISIBLE);
            // The threshold is truncated the same way: an overSum of 99.9 is formatted as 99 into
            // the pattern.
            tvOverMoney.setText(String.format("满%s可用", (int) mCouponCashDetailsEntity.getOverSum()));
            tvOverLimit.setText(mCouponCashDetailsEntity.getReleaseName());
        }

        tvCouponTitle.setText(String.format("消费可抵扣%s元", String.valueOf((int) mCouponCashDetailsEntity.getDiscountedAmount())));

        // Counts are wrapped in parentheses, so 3 becomes (3); these two views are also the click
        // targets for the store and project lists.
        tvUserStoreNum.setText("(" + mCouponCashDetailsEntity.getUseCouponStoreNum() + ")");
        tvUserProjectNum.setText("(" + mCouponCashDetailsEntity.getUseCouponProjectNum() + ")");

        // An empty description hides the whole details row rather than showing a blank field.
        if (StringUtils.isEmpty(mCouponCashDetailsEntity.getDescription())) {
            ll_details.setVisibility(View.GONE);
        } else {
            tvDetails.setText(ColorUtils.formatText(mCouponCashDetailsEntity.getDescription()));
            ll_details.setVisibility(View.VISIBLE);
        }

        // Release role 1 hides the end-time row; every other value shows it.
        if (mCouponCashDetailsEntity.getReleaseRole() == 1) {
            llEndtime.setVisibility(View.GONE);
        } else {
            llEndtime.setVisibility(View.VISIBLE);
        }

        tvValidityPeriod.setText(mCouponCashDetailsEntity.getExpireStr());
        tvValidityMethod.setText(mCouponCashDetailsEntity.getUsageMethod());
        tvUsageLimit.setText(mCouponCashDetailsEntity.getUsageLimit());

        // Conditions 2 and 3 share the same label; any other value keeps the label from the layout
        // or the previous load.
        if (mCouponCashDetailsEntity.getReceivingCondition() == 1) {
            tvReceiver.setText("免费领取");
        } else if (mCouponCashDetailsEntity.getReceivingCondition() == 2) {
            tvReceiver.setText("去购买");
        } else if (mCouponCashDetailsEntity.getReceivingCondition() == 3) {
            tvReceiver.setText("去购买");
        }

    }

    /**
     * @param couponinfo 优惠券，为 null 时弹框标题为领取提示
     * @param couponCode 优惠券编码
     * @param msg        弹框消息显示
     */
    @Override
    public void showReceiveInfo(StoreCouponBean couponinfo, String couponCode, String msg) {

        // The title depends only on whether couponinfo is null. The positive button routes to the
        // use screen with the serialized bean when there is one, and otherwise to the project list
        // for couponCode.
        SelectDialog.show(getContextActivity(),
                couponinfo == null ? "领取提示" : "领取成功"
                , msg,
                "去使用",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (couponinfo != null) {
                            ARouter.getInstance().build("/beautysalon/coupon_use")
                                    .withSerializable("couponBean", couponinfo)
                                    .navigation();
                        } else {
                            ARouter.getInstance().build("/home/coupon_usage_project")
                                    .withString("couponCode", couponCode)
                                    .navigation();
                        }


                    }
                },
                "知道了",
                new DialogInterface.OnClickListener() {
                    // The second button adds nothing beyond what SelectDialog itself does on
                    // click.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
    }

    @Override
    public void showError(boolean pullToRefresh, int errorEvent, String message) {
        // errorEvent and message are ignored; every error shows the same state.
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Always requests by the injected couponCode regardless of pullToRefresh; a null
        // couponCode is passed through as is.
        getPresenter().getCouponCashDetails(couponCode);
    }


    /**
     * Reached only through the closure's run when the aspect proceeds. Being static, it takes the
     * activity as a parameter for fields and finish, and dispatches on view id across the four
     * bound views.
     */
    static final void onClick_aroundBody0(CouponCashDetailsActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.iv_return) {
            activity.finish();
        } else if (view.getId() == R.id.tv_user_store_num) {
            ARouter.getInstance().build("/home/coupon_usage_store")
                    .withString("couponCode", activity.couponCode)
                    .navigation();
        } else if (view.getId() == R.id.tv_user_project_num) {
            ARouter.getInstance().build("/home/coupon_usage_project")
                    .withString("couponCode", activity.couponCode)
                    .navigation();
        } else if (view.getId() == R.id.tv_receiver) {

            // Content has not arrived yet, so there is nothing to claim or buy.
            if (activity.mCouponCashDetailsEntity == null) {
                return;
            }
            // Condition 1 claims in place through the presenter, using the bean's own coupon code
            // rather than the injected couponCode. Conditions 2 and 3 open the shopping screen
            // with the bean and store code.
            if (activity.mCouponCashDetailsEntity.getReceivingCondition() == 1) {
                activity.getPresenter().receiveStoreCoupon(activity.mCouponCashDetailsEntity.getCouponCode());
            } else if (activity.mCouponCashDetailsEntity.getReceivingCondition() == 2) {
                ARouter.getInstance().build("/beautysalon/coupon_shopping")
                        .withSerializable("couponBean", activity.mCouponCashDetailsEntity)
                        .withString("StoreCode", activity.storeCode)
                        .navigation();
            } else if (activity.mCouponCashDetailsEntity.getReceivingCondition() == 3) {
                ARouter.getInstance().build("/beautysalon/coupon_shopping")
                        .withSerializable("couponBean", activity.mCouponCashDetailsEntity)
                        .withString("StoreCode", activity.storeCode)
                        .navigation();
            }
        }
    }

    // 点击事件先交给切面处理，再由切面执行 onClick_aroundBody0
    @OnClick({R.id.iv_return, R.id.tv_user_store_num, R.id.tv_user_project_num, R.id.tv_receiver})
    public void onClick(View view) {
        try {
            // Builds this click's join point from the static part, with this as both this and
            // target and the view as the sole argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The aspect decides whether the closure runs; the state array order {activity, view,
            // point} must match the casts in the closure's run.
            aspect.aroundClick(new CouponCashDetailsActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only satisfies flow analysis, and the
            // original Throwable, checked or not, propagates unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked exception escapes without
     * being declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
