/*
 * Handles a tap on a certificate thumbnail by passing the click to ClickAspect's around advice,
 * whose closure calls onClick_aroundBody0 to open the image viewer. The listener keeps the grid
 * adapter, whose list and presenter it reads at click time, and the cell index captured when the
 * cell was bound.
 */
package com.rennofen.user.mrb.contract.settle;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Certificate image click. It opens PhotoActivity at the tapped index with the whole list.
 */
class CertificateImageClickListener implements View.OnClickListener {
    final IndividualCertificateAdapter adapter;
    /**
     * Index of the tapped image in adapter.list, sent as the viewer's starting index.
     */
    final int position;

    private static JoinPoint.StaticPart staticPart;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("IndividualResidenceContract.java", CertificateImageClickListener.class);
        // Built once per class. The signature strings must match onClick.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.CertificateImageClickListener", "android.view.View", "view", "", "void"), 940);
    }

    CertificateImageClickListener(IndividualCertificateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // The join point holds this listener as both this and target, and the view as the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            // 通过切面执行点击逻辑
            ClickAspect aspect = ClickAspect.aspectOf();
            // The photo preview is started from onClick_aroundBody0 via the closure.
            aspect.aroundClick(new CertificateImageClickListener$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked Throwable from the advice leave onClick, which declares none,
            // without wrapping it.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(CertificateImageClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), PhotoActivity.class);
        intent.putExtra("index", listener.position);
        // The list is read at tap time, so the viewer gets the images as they stand then,
        // deletions included.
        intent.putStringArrayListExtra("imgList", listener.adapter.list);
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
