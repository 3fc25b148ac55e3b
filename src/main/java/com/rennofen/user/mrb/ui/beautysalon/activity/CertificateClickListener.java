/*
 * Click listener for one certificate row that opens PhotoActivity on that row's image. onClick
 * routes the body through ClickAspect by packing itself, the view and a join point into a
 * CertificateClickClosure. If the aspect proceeds, onClickAroundBody0 builds the intent from the
 * adapter's activity and list.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.act.PhotoActivity;
import com.blankj.utilcode.aop.ClickAspect;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CertificateClickListener implements View.OnClickListener {
	
	private static JoinPoint.StaticPart onClickJoinPoint;
	/**
	 * Adapter position captured when the row was bound; it becomes the photo index.
	 */
	final int position;
	final StoreCertificateAdapter adapter;
	
	static {
        initJoinPoints();
    }
	
	private static void initJoinPoints() {
	    Factory jpFactory = new Factory("CertificateListActivity.java", CertificateClickListener.class);
	    onClickJoinPoint = jpFactory.makeSJP("method-execution", jpFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.CertificateClickListener", "android.view.View", "v", "", "void"), 92);
	}
	 CertificateClickListener( StoreCertificateAdapter adapter,  int position) {
   this.adapter = adapter;
    this.position = position;
  }
	    static final void onClickAroundBody0(CertificateClickListener object, View v, JoinPoint jpJoinPoint) {
	        Intent intent = new Intent(object.adapter.activity,PhotoActivity.class);
            intent.putExtra("index",object.position);
            intent.putExtra("isCertificate",true);
            // The cast requires stringList to be an ArrayList; in CertificateListActivity it is
            // the injected certificates list. Example: tapping row 2 of three images sends index 2
            // along with all three strings.
            intent.putStringArrayListExtra("imgList", (ArrayList<String>) object.adapter.stringList);
            object.adapter.activity.startActivity(intent);
	    }
  @Override
  public void onClick(final View v) {
			     try {
			         JoinPoint jpJoinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
			         ClickAspect aspect = ClickAspect.aspectOf();
			         Object[] args = {this, v, jpJoinPoint};
			         aspect.aroundClick(new CertificateClickClosure(args).linkClosureAndJoinPoint(69648));
			     } catch (Throwable throwable) {
			         throw rethrow(throwable);
			     }
  }

  //不声明受检异常而原样抛出
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
