/*
 * Handles the pay button under the order list by passing each click through ClickAspect's around
 * advice, which reaches onClickBody via MergePayClickListener$AjcClosure1. The body reads the
 * activity's selected orders and, when any of them has tips, opens OrderPayedListDialog with their
 * joined order numbers. Otherwise it sums every item's pay price and opens the "/order/order_pay"
 * route with that total, the joined order numbers and the first order's platform number.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.rennofen.user.mrb.ui.order.fragment.OrderPayedListDialog;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MergePayClickListener implements View.OnClickListener {
  MergePayClickListener(ProjectOrderListActivity activity) {
    this.activity = activity;
  }

  private static JoinPoint.StaticPart onClickPoint;

  static  {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("ProjectOrderListActivity.java", MergePayClickListener.class);
    // Built once, when the class loads; every click reuses this static part for its join point.
    onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.MergePayClickListener", "android.view.View", "v", "", "void"), 165);
  }

  final ProjectOrderListActivity activity;

  //购买
  @Override
  public void onClick(View v) { 
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, v);
      ClickAspect aspect = ClickAspect.aspectOf();
      Object[] args = new Object[] { this, v, joinPoint };
      // The closure only gets this listener, the view and the join point, so the pay logic reads
      // everything else from the activity when it runs.
      aspect.aroundClick(new MergePayClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Passes on the advice's throwable as is, including checked ones.
      throw rethrow(thrown);
    }
  }


/**
 * The activity's selected list must hold at least one order, since the first order supplies the
 * starting order number and the platform number. The activity hides the button's bottom bar when
 * that list is empty.
 */
static final  void onClickBody(MergePayClickListener listener, View v, JoinPoint jp) {
    //有订单带小费时，弹出订单列表对话框
    String payNoList = listener.activity.orderInfoBeanList.get(0).getOrderNo();
    // One order with tips is enough to take the dialog path; the price total is then never
    // computed.
    for (OrderInfoBean orderInfoBean : listener.activity.orderInfoBeanList) {
      if (orderInfoBean.getTips()) {
        for (OrderInfoBean orderInfoBean1 : listener.activity.orderInfoBeanList) {
          // Skips only entries equal to the first order number, so orders A, B, C give "A,B,C" and
          // A, B, A give "A,B".
          if (!orderInfoBean1.getOrderNo().equals(payNoList)) {
            payNoList = payNoList + "," + orderInfoBean1.getOrderNo();
          }
        }
        // The return keeps the route from opening after the dialog is shown.
        OrderPayedListDialog.newInstance(payNoList, listener.activity.orderInfoBeanList.get(0).getPlatformNo()).show(listener.activity.getSupportFragmentManager());
        return;
      }
    }

    // Example: two orders with items priced 10.5 and 20, and 5, give a payPrice of 35.5.
    double prices = 0;
    for (OrderInfoBean orderInfoBean : listener.activity.orderInfoBeanList) {
      for (ProjectInfoBean projectInfoBean : orderInfoBean.getItems()) {
        prices = prices + projectInfoBean.getPayPrice();
      }
      // Rebuilds the comma-joined list from the first order number, in the same way as the tips
      // branch.
      if (!orderInfoBean.getOrderNo().equals(payNoList)) {
        payNoList = payNoList + "," + orderInfoBean.getOrderNo();
      }
    }
    // Only the first order's platform number is sent, even when several orders are selected.
    ARouter.getInstance().build("/order/order_pay")
            .withString("platformNo", listener.activity.orderInfoBeanList.get(0).getPlatformNo())
            .withDouble("payPrice", prices)
            .withString("orderNo", payNoList)
            .navigation();


  }

  // 不声明受检异常地重新抛出
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
