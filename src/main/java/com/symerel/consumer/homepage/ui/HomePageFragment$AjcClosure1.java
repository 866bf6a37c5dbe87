/*
 * Holds a pending onClick call so that an around advice can run it later; run unpacks the stored
 * fragment, view and join point and calls onClick_aroundBody0.
 */
package com.symerel.consumer.homepage.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomePageFragment$AjcClosure1 extends AroundClosure {

	public HomePageFragment$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		HomePageFragment.onClick_aroundBody0((HomePageFragment) state[0],
				(View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
