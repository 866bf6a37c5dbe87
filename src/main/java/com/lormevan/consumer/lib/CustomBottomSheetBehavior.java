/*
 * A bottom sheet behavior whose touch interception catches any exception from the Material
 * implementation. It logs the exception and reports no interception instead of crashing.
 */
package com.lormevan.consumer.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import unnamed.ErrorLogger;

public class CustomBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
	public CustomBottomSheetBehavior() {
	}

	public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
		boolean interceptTouch = false;
		try {
			interceptTouch = super.onInterceptTouchEvent(parent, child, event);
		} catch (Exception e) {
			// Only the message of the caught exception is passed to the logger, not the exception
			// itself; the method then returns false.
			ErrorLogger.logException(new IllegalArgumentException("BottomSheetBehaviour Error in onInterceptTouchEvent : " + e.getMessage()));
		}
		return interceptTouch;
	}
}
