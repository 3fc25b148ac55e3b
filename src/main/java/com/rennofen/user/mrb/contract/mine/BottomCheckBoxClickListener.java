/*
 * Handles taps on the bottom row's cb_sel checkbox by flipping the presenter's shared isCheck flag
 * and setting the box to match. onClick does not run that body itself. It builds a join point,
 * packs itself, the view and that join point into a BottomCheckBoxClickListener$AjcClosure1, and
 * gives it to ClickAspect.aroundClick, so the toggle happens only if that advice runs the closure.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BottomCheckBoxClickListener implements View.OnClickListener {
        /**
         * One descriptor shared by every instance, built in the static initializer before any
         * click and reused for each join point.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;
        final PersonalInBottomAdapter adapter;
        final BaseDelegateAdapter.BaseViewHolder holder;

        private static void preClinit() {
                Factory factory = new Factory("PersonalInContract.java", BottomCheckBoxClickListener.class);
                onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.BottomCheckBoxClickListener", "android.view.View", "v", "", "void"), 100);
        }

        static {
                preClinit();
        }

        BottomCheckBoxClickListener(PersonalInBottomAdapter adapter, BaseDelegateAdapter.BaseViewHolder baseViewHolder) {
                this.adapter = adapter;
                this.holder = baseViewHolder;
        }

        /**
         * Example: isCheck false, tap → isCheck true and the box checked; the next tap flips both
         * back. Setting the box explicitly makes it show the flag rather than whatever state the
         * tap alone left it in.
         */
        static final void onClick_aroundBody0(BottomCheckBoxClickListener listener, View view, JoinPoint joinPoint) {
                if (listener.adapter.presenter.isCheck) {
                        listener.adapter.presenter.isCheck = false;
                        ((CheckBox) listener.holder.getView(R.id.cb_sel)).setChecked(false);
                        return;
                }
                listener.adapter.presenter.isCheck = true;
                ((CheckBox) listener.holder.getView(R.id.cb_sel)).setChecked(true);
        }

        // The click body runs through the aspect's around advice.
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
                try {
                        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);

                        ClickAspect runner =  ClickAspect.aspectOf();
                        Object[] args=new Object[]{this, v, joinPoint};

                        // Advice runs here; the closure carries the args, so the toggle needs no
                        // reference back to this method.
                        runner.aroundClick(new BottomCheckBoxClickListener$AjcClosure1( args).linkClosureAndJoinPoint(69648));
                } catch (Throwable t) {
                        throw rethrow(t);
                }
        }

        /**
         * Throws the caught Throwable unchanged: the cast to T is erased, so checked exceptions
         * pass through without wrapping, and the RuntimeException return type only lets callers
         * write throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
        }
}
