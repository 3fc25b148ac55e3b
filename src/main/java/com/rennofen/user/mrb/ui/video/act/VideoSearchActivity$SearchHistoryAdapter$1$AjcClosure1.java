package com.rennofen.user.mrb.ui.video.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs a history row's delete body. The state holds the listener, the view and the join point, in
 * that order.
 */
public class VideoSearchActivity$SearchHistoryAdapter$1$AjcClosure1 extends AroundClosure { 
	public VideoSearchActivity$SearchHistoryAdapter$1$AjcClosure1(Object[] args) { 
		super(args); 
	} 

	public Object run(Object[] args) { 
		Object[] state = ((Object[])this.state); 
		VideoSearchActivity$SearchHistoryAdapter$1.onClick_aroundBody0((VideoSearchActivity$SearchHistoryAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
		return null; 
	} 
}
