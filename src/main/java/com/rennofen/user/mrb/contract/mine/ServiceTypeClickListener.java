/*
 * Handles taps on a service cell. It toggles that cell's model in the presenter's selectServer
 * list, then passes the adapter's list back to the view's showContent, the same call that delivers
 * fetched data. onClick wraps that body in a ServiceTypeClickListener$AjcClosure1 with a fresh
 * join point and gives it to ClickAspect.aroundClick, so the toggle runs only through that advice.
 * The position is fixed when the adapter creates the listener during binding.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.rennofen.user.mrb.entity.mine.ServerTypeModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ServiceTypeClickListener implements View.OnClickListener {
        /**
         * One descriptor shared by all instances, built in the static initializer before any
         * click.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;
        final ServiceTypeAdapter adapter;
        final int position;

        private static void preClinit() {
                Factory factory = new Factory("PersonalInContract.java", ServiceTypeClickListener.class);
                onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.ServiceTypeClickListener", "android.view.View", "v", "", "void"), 155);
        }

        static {
                preClinit();
        }

        ServiceTypeClickListener(ServiceTypeAdapter adapter, int position) {
                this.adapter = adapter;
                this.position = position;
        }

        // Toggles the clicked service in the selection and redraws the list.
        static final void onClick_aroundBody0(ServiceTypeClickListener listener, View view, JoinPoint joinPoint) {
                // remove matches by equals and returns false when the model is absent; only then
                // is it added. Example: empty selection, tap → [model], tap again → [].
                if (!listener.adapter.presenter.selectServer.remove(listener.adapter.array.get(listener.position))) {
                        listener.adapter.presenter.selectServer.add((ServerTypeModel) listener.adapter.array.get(listener.position));
                }
                // The list passed is the adapter's own list, not a fresh fetch, so the names shown
                // stay the same and only the selection differs.
                listener.adapter.presenter.getView().showContent(false, listener.adapter.array);
        }

        // The click body runs through the aspect's around advice.
        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
                try {
                        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);

                        ClickAspect runner =  ClickAspect.aspectOf();
                        Object[] args=new Object[]{this, v, joinPoint};

                        // The closure's args carry this listener, the view and the join point into
                        // onClick_aroundBody0.
                        runner.aroundClick(new ServiceTypeClickListener$AjcClosure1( args).linkClosureAndJoinPoint(69648));
                } catch (Throwable t) {
                        throw rethrow(t);
                }
        }

        /**
         * Rethrows the caught Throwable as is; the erased cast to T lets checked exceptions leave
         * onClick unwrapped.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
        }
}
