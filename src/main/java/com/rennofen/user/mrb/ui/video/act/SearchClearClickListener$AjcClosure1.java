/*
 * Serves as the around closure for the clear-text click: run unpacks the stored listener, view and
 * join point and calls SearchClearClickListener.onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchClearClickListener$AjcClosure1 extends AroundClosure { 
	public SearchClearClickListener$AjcClosure1(Object[] args) { 
		super(args); 
	} 

	public Object run(Object[] args) { 
		Object[] state = this.state; 
		SearchClearClickListener.onClick_aroundBody0((SearchClearClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null; 
	} 
}
