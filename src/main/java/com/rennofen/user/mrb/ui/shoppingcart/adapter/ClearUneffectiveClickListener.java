/*
 * Asks for confirmation before the cart's invalid goods are cleared. A tap reaches
 * onClickAroundBody0 through ClickAspect's around advice, and that body only opens a SelectDialog
 * whose confirm and cancel buttons get listeners holding this object. The confirm listener later
 * reads the holder's delete listener and list and this object's position, so those values are
 * looked up when the button is pressed, not when the header was tapped.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.view.View;

import com.rennofen.user.mrb.R;
import com.blankj.utilcode.aop.ClickAspect;
import com.kongzue.dialog.v2.SelectDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 清空失效商品
class ClearUneffectiveClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final CartAdapter.GroupUneffectiveViewHolder holder;
    /**
     * The header position from the bind that created this listener.
     */
    final int position;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CartAdapter.java", ClearUneffectiveClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.shoppingcart.adapter.ClearUneffectiveClickListener", "android.view.View", "v", "", "void"), 479);
    }

    /**
     * This instance is the dialog listeners' only link to the holder and position, so both fields
     * must stay set for as long as a dialog may be open.
     */
    ClearUneffectiveClickListener(CartAdapter.GroupUneffectiveViewHolder groupUneffectiveViewHolder, int position) {
        this.holder = groupUneffectiveViewHolder;
        this.position = position;
    }

    static final void onClickAroundBody0(ClearUneffectiveClickListener listener, View v, JoinPoint joinPoint) {
        // Nothing is deleted here. Deletion waits for the confirm button
        // (ClearUneffectiveConfirmListener), and cancel runs ClearUneffectiveCancelListener.
        SelectDialog.show(v.getContext(), v.getResources().getString(R.string.tips), v.getResources().getString(R.string.cart_clear_un), v.getResources().getString(R.string.sure), new ClearUneffectiveConfirmListener(listener), v.getResources().getString(R.string.cancel), new ClearUneffectiveCancelListener(listener)).setCanCancel(true);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect runner = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, makeJP};
            // The closure receives the listener, view and join point in the order its run method
            // casts them.
            runner.aroundClick(new ClearUneffectiveClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
