/*
 * A RecyclerView linear layout manager with three changes. It can turn off vertical scrolling. It
 * disables predictive item animations. It catches an IndexOutOfBoundsException thrown during child
 * layout and reports it instead of letting it propagate.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DebugLogger2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LinearLayoutManagerWrapper extends LinearLayoutManager {
	public boolean scrollEnabled = true;

	public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout, int mask,
			DefaultConstructorMarker marker) {
		// Kotlin default-arguments constructor. Bit 2 of mask means orientation was defaulted to 1
		// (vertical), and bit 4 means reverseLayout was defaulted to false. For example, a mask of
		// 6 gives a vertical, non-reversed layout.
		this(context, (mask & 2) != 0 ? 1 : orientation,
				(mask & 4) != 0 ? false : reverseLayout);
	}

	public final void setScrollEnabled(boolean scrollEnabled) {
		this.scrollEnabled = scrollEnabled;
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler,
			RecyclerView.State state) {
		try {
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			// report the index error instead of crashing
			DebugLogger2.reportThrowable(e);
		}

	}

	@Override
	public boolean canScrollVertically() {
		// When scrolling is disabled this returns false. Horizontal scrolling is not affected.
		return this.scrollEnabled ? super.canScrollVertically() : this
				.scrollEnabled;
	}

	@Override
	public boolean supportsPredictiveItemAnimations() {
		return false;
	}

	public LinearLayoutManagerWrapper(Context context, int orientation,
			boolean reverseLayout) {
		super(context, orientation, reverseLayout);
		Intrinsics.checkNotNullParameter(context, "context");
	}
}
