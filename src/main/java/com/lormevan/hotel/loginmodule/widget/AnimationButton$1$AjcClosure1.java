/*
 * Lets the click advice run the original click body: run takes the listener, view and join point
 * stored in the closure state and passes them to AnimationButton$1.performClick.
 */
package com.lormevan.hotel.loginmodule.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AnimationButton$1$AjcClosure1 extends AroundClosure {
	public AnimationButton$1$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		AnimationButton$1.performClick((AnimationButton$1) state[0],
				(View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
