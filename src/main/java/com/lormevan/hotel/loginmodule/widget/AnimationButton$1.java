/*
 * Handles clicks on an AnimationButton by routing each onClick through the double-click aspect's
 * around advice. onClick marks click entry and exit with the instrumentation hooks and builds a
 * join point from the static part that the static initializer prepares once. It then packs the
 * listener, view and join point into a closure, and the advice can run performClick through that
 * closure.
 */
package com.lormevan.hotel.loginmodule.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.symerel.consumer.click.AspectDoubleClick;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class AnimationButton$1 implements View.OnClickListener {

	private static JoinPoint.StaticPart clickJoinPoint = null;
	private static void initJoinPoints() {
		Factory fact = new Factory("<Unknown>", AnimationButton$1.class);
		clickJoinPoint = fact.makeSJP("method-execution", fact.makeMethodSig("1", "onClick",
				"com.lormevan.hotel.loginmodule.widget.AnimationButton$1", "android.view.View",
				"arg0", "", "void"), 0);
	}

	static final void performClick(AnimationButton$1 anim, View arg0,
			JoinPoint joinPoint) {
		// The button listener is optional; when none is set, the click is still tracked.
		if (anim.button.listener != null) {
			anim.button.listener.onButtonClick();
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
	}

	AnimationButton button;

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		JoinPoint anchor = Factory.makeJP(clickJoinPoint, this, this, view);
		AspectDoubleClick aspect = AspectDoubleClick.getInstance();
		Object[] state = { AnimationButton$1.this, view, anchor };
		try {
			aspect.aroundClick(new AnimationButton$1$AjcClosure1(
					state).linkClosureAndJoinPoint(69648));
		} catch (Throwable t) {
			// aroundClick declares Throwable, so checked failures are rethrown wrapped in an
			// unchecked exception.
			throw new RuntimeException(t);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	static {
		initJoinPoints();
	}
}
