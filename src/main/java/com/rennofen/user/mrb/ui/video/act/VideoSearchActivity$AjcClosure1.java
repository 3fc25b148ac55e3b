/*
 * Serves as the around closure for the history clear-all click: run unpacks the stored activity,
 * view and join point and calls VideoSearchActivity.onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoSearchActivity$AjcClosure1 extends AroundClosure { 
	public VideoSearchActivity$AjcClosure1(Object[] args) { 
		super(args); 
	} 

	public Object run(Object[] args) { 
		Object[] state = this.state; 
		VideoSearchActivity.onClick_aroundBody0((VideoSearchActivity)state[0], (View)state[1], (JoinPoint)state[2]);
		return null; 
	} 
}
