package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.ui.main.act.ChangeSkinActivity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ServiceClickListener implements View.OnClickListener {

    /**
     * Holds the adapter, which reaches the presenter's arrays and member info, and the grid
     * position of the bound cell.
     */
    ServiceClickListener(ServiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final ServiceAdapter adapter;
    final int position;

    @Override
    public void onClick(View v) {
        try {
            // The click goes through ClickAspect.aroundClick, which decides whether onClickBody
            // runs. The array order, listener then view then join point, must match how
            // ServiceClickClosure.run casts its state.
            ClickAspect.aspectOf().aroundClick(new ServiceClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything aroundClick throws, checked or not, leaves onClick unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Filled by initJoinPoints in the static block when the class loads, so every onClick reuses
     * the same instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MineContract.java", ServiceClickListener.class);
        // Describes the execution of a public void onClick(View v) on this class.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.ServiceClickListener",
                "android.view.View", "v", "", "void"), 173);

    }

    static final void onClickBody(ServiceClickListener outerThis, View v, JoinPoint joinPoint) {
        // Routes on the label resource at this position, so the order of mServices decides what
        // each cell does. The coupon, experience coupon, store settlement, prompt and individual
        // entries require a session token; skin change and feedback do not.
        switch (outerThis.adapter.presenter.mServices[outerThis.position]) {
            case R.string.coupons://优惠券
                // Without a token the login page opens and the entry's own page is skipped.
                if (!UserSessionUtils.hasToken()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                ARouter.getInstance().build("/beautysalon/coupon_my").navigation();
                break;
            case R.string.experience_coupon:
                if (!UserSessionUtils.hasToken()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                ARouter.getInstance().build("/mine/coupon_experience").navigation();
                break;
            case R.string.stores_in://商家入驻
                if (!UserSessionUtils.hasToken()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                // Settle type 1 stops with a toast, and type 0 opens the success page. Any other
                // type, or no member info yet, opens the settle type chooser.
                if (outerThis.adapter.presenter.mInfoEntity != null && outerThis.adapter.presenter.mInfoEntity.getSettleType() == 1) {
                    outerThis.adapter.presenter.getView().showToast("您已申请个人入驻，暂不支持修改身份");
                    return;
                }

                if (outerThis.adapter.presenter.mInfoEntity != null && outerThis.adapter.presenter.mInfoEntity.getSettleType() == 0) {
                    ARouter.getInstance().build("/mine/move_in_success_new").navigation();
                } else {
                    ARouter.getInstance().build("/login/chooseSettledType").navigation();
                }

                break;
            case R.string.preferential_prompt://优惠提醒
                if (!UserSessionUtils.hasToken()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                ARouter.getInstance().build("/mine/subscribe").navigation();
                break;
            // Opens the skin activity directly, without a login check.
            case R.string.change_skin:
                ActivityUtils.startActivity(outerThis.adapter.presenter.getView()
                                .getContextActivity(),
                        ChangeSkinActivity.class);
                break;
            case R.string.feedback://意见反馈
                ARouter.getInstance().build("/mine/feedback").navigation();
                break;
            case R.string.individuals_in:
                if (!UserSessionUtils.hasToken()) {
                    ARouter.getInstance().build("/login/login_activity").navigation();
                    return;
                }
                // Here type 0 stops with a toast and -1 opens the individual residence page. Any
                // other type, or missing info, opens the success page.
                if (outerThis.adapter.presenter.mInfoEntity != null && outerThis.adapter.presenter.mInfoEntity.getSettleType() == 0) {
                    outerThis.adapter.presenter.getView().showToast("您已申请企业入驻，暂不支持修改身份");
                    return;
                }
                if (outerThis.adapter.presenter.mInfoEntity != null && outerThis.adapter.presenter.mInfoEntity.getSettleType() == -1) {
                    ARouter.getInstance().build("/mine/individual_residence_new").navigation();
                } else {
                    ARouter.getInstance().build("/mine/move_in_success_new").navigation();
                }
                break;
            // Unknown label ids do nothing.
            default:
                break;
        }
    }
}
