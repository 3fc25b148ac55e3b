/*
 * Handles the reserve button on the pay-success header through the same ClickAspect around advice
 * as the order-list button. The body reads the order's items from the adapter. When there are any,
 * it opens the appointment screen with an AppointmentProjectBean built from the first item.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.CollectionUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PaySuccessReserveClickListener implements View.OnClickListener {
	/**
	 * Set once by preClinit in the static initializer and shared by every instance of this
	 * listener.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final PaySuccessHeadAdapter adapter;

	PaySuccessReserveClickListener(PaySuccessHeadAdapter adapter) {
			this.adapter = adapter;
		}

	@Override
	public void onClick(View v) {
		// The body is not run here directly. It is handed to the around advice of ClickAspect as a closure
		// and reaches onClick_aroundBody0 only when that advice proceeds.
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
			ClickAspect aspect = ClickAspect.aspectOf();
			Object[] args = {this, v, joinPoint};
			aspect.aroundClick(new PaySuccessReserveClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}


    static final void onClick_aroundBody0(PaySuccessReserveClickListener listener, View v,
                                          JoinPoint joinPoint) {
	    // orderInfoBean is non-null here, because the header adapter attaches this listener only
	    // when it has an order.
	    List<ProjectInfoBean> items = listener.adapter.orderInfoBean.getItems();
	    // CollectionUtils.isNotEmpty is false for a null or empty list, so an order without items
	    // leads to no navigation at all.
	    if (CollectionUtils.isNotEmpty(items)) {
        AppointmentProjectBean projectBean = AppointmentProjectBean.create(items.get(0));
		    // With more than one item, the order's outTradeNo is added to the bean. For example,
		    // three items give a bean from items[0] plus the order number, while a single item
		    // gives the bean alone.
		    if (items.size() > 1) {
            projectBean.setOutTradeNo(listener.adapter.orderInfoBean.getOutTradeNo());
	    }
        ARouter.getInstance().build("/appointment/go").withSerializable("data", projectBean).navigation();
    }
}

    // Rethrows checked exceptions from the around advice without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
       PaySuccessReserveClickListener.preClinit();
}

    private static void preClinit() {
       Factory factory = new Factory("PaySuccessContract.java", PaySuccessReserveClickListener.class);
       ajc$tjp_0 = factory
            .makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.PaySuccessReserveClickListener",
    				"android.view.View", "v", "", "void"), 96);
    }

}
