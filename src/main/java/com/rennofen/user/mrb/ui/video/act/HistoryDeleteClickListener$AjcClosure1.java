/*
 * Serves as the around closure for a history-row delete click: run unpacks the stored state array
 * (listener, view, join point) and calls HistoryDeleteClickListener.onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HistoryDeleteClickListener$AjcClosure1 extends AroundClosure { 
	public HistoryDeleteClickListener$AjcClosure1(Object[] args) { 
		super(args); 
	} 

	public Object run(Object[] args) { 
		Object[] state = this.state; 
		HistoryDeleteClickListener.onClick_aroundBody0((HistoryDeleteClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null; 
	} 
}
