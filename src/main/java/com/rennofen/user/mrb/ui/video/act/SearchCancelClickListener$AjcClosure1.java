/*
 * Serves as the around closure for the title bar's cancel click: run unpacks the stored listener,
 * view and join point and calls SearchCancelClickListener.onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchCancelClickListener$AjcClosure1 extends AroundClosure { 
	public SearchCancelClickListener$AjcClosure1(Object[] args) { 
		super(args); 
	} 

	public Object run(Object[] args) { 
		Object[] state = this.state; 
		SearchCancelClickListener.onClick_aroundBody0((SearchCancelClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null; 
	} 
}
