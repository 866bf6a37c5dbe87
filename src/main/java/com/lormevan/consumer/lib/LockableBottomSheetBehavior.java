/*
 * A bottom sheet behavior that can be locked so it ignores user drags and flings. While
 * swipeEnabled is false, each callback it overrides either returns false or skips the Material
 * implementation; the behavior starts enabled. The touch callbacks also catch and log exceptions
 * from the superclass, as CustomBottomSheetBehavior does, and then report the event as unhandled.
 */
package com.lormevan.consumer.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import unnamed.ErrorLogger;

public final class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
	public boolean swipeEnabled = true;

	public LockableBottomSheetBehavior(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final V child, final View directTargetChild,
			final View target, final int nestedScrollAxes, final int type) {
		// Refusing to start the nested scroll means a scrolling child inside the sheet cannot drag
		// it while it is locked.
		return swipeEnabled && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
	}

	/**
	 * The change takes effect from the next callback, so a drag already in progress stops reaching
	 * the superclass midway.
	 */
	public final void setSwipeEnabled(final boolean enabled) {
		swipeEnabled = enabled;
	}

	@Override
	public void onStopNestedScroll(final CoordinatorLayout coordinatorLayout, final V child, final View target, final int type) {
		if (swipeEnabled) {
			super.onStopNestedScroll(coordinatorLayout, child, target, type);
		}
	}

	@Override
	public boolean onTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {
		boolean swipeTouch = false;
		if (swipeEnabled) {
			try {
				swipeTouch = super.onTouchEvent(parent, child, event);
			} catch (Exception e) {
				ErrorLogger.logException(new IllegalArgumentException("BottomSheetBehaviour Error in onTouchEvent : " + e.getMessage()));
			}
		}
		return swipeTouch;
	}

	@Override
	public boolean onInterceptTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {
		boolean swipeTouch = false;
		if (swipeEnabled) {
			try {
				swipeTouch = super.onInterceptTouchEvent(parent, child, event);
			} catch (Exception e) {
				ErrorLogger.logException(new IllegalArgumentException("BottomSheetBehaviour Error in onInterceptTouchEvent : " + e.getMessage()));
			}
		}
		return swipeTouch;
	}

	@Override
	public boolean onNestedPreFling(final CoordinatorLayout coordinatorLayout, final V child, final View target, final float velocityX,
			final float velocityY) {
		return swipeEnabled && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
	}

	@Override
	public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final V child, final View target, final int dx, final int dy,
			final int[] consumed, final int type) {
		// When locked, consumed is left unchanged, so none of dy is taken by the sheet and the
		// scrolling child keeps it.
		if (swipeEnabled) {
			super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
		}
	}
}
