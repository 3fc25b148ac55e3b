/*
 * Handles a click on a certificate image by opening PhotoActivity at the clicked position, with
 * the adapter's whole image URL list. onClick does not run that body directly. It packs this, the
 * view and a join point into CertificateClickListener$AjcClosure1 and hands the closure to
 * ClickAspect.aroundClick, which decides whether onClick_aroundBody0 runs. The static initializer
 * must build ajc$tjp_0 before the first click.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.blankj.utilcode.aop.ClickAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CertificateClickListener implements View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final CertificateAdapter adapter;
	final int position;
	CertificateClickListener(CertificateAdapter adapter, int i) {
		this.adapter = adapter;
		this.position = i;
	}
	/**
	 * Holds the real click body. index is the position captured when the holder was bound, and
	 * isCertificate is always set to true for this listener.
	 */
	static final void onClick_aroundBody0(CertificateClickListener listener, View view, JoinPoint joinPoint) {
		Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), PhotoActivity.class);
		intent.putExtra("index", listener.position);
		intent.putExtra("isCertificate", true);
		// The cast only holds if urlWmkList is an ArrayList at runtime. Any other List type
		// throws ClassCastException on click.
		intent.putStringArrayListExtra("imgList", (ArrayList) listener.adapter.urlWmkList);
		listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
	}
	@Override
	public void onClick(View view) {
		try {
			// The array order {this, view, joinPoint} must match the casts in the closure's run
			// method. Reordering it breaks the click at runtime.
			ClickAspect.aspectOf().aroundClick((new CertificateClickListener$AjcClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}))
			          .linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	// Rethrows a checked throwable without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	static
	{
		// Runs when the class loads, so ajc$tjp_0 is already set when onClick passes it to
		// Factory.makeJP.
		ajc$preClinit();
	}
	private static void ajc$preClinit() {
		Factory factory = new Factory("BeautySalonMainContract.java", CertificateClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.CertificateClickListener", "android.view.View", "v", "", "void"), 923);
	}
}
