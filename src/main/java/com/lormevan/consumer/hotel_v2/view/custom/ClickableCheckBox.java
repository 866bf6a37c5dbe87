/*
 * A check box that handles touches itself: it records where a finger goes down and, on release
 * within 200 pixels of that point on each axis, calls its ClickListener. Every touch event is
 * consumed here and none is passed on to OyoCheckBox.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lormevan.consumer.ui.view.OyoCheckBox;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableCheckBox extends OyoCheckBox {
    public static final Companion Companion = new Companion(null);
    /**
     * Set through setClickListener; while it is null, taps are consumed but trigger nothing.
     */
    public ClickListener clickListener;
    /**
     * Coordinates of the last ACTION_DOWN, read on the matching ACTION_UP.
     */
    public float downX;
    public float downY;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface ClickListener {
        void onClick();
    }

    public ClickableCheckBox(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ClickableCheckBox(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public /* synthetic */ ClickableCheckBox(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final boolean isWithinTapSlop(float startX, float endX, float startY, float endY) {
        // True when both moves are at most 200; exactly 200 still counts. Example: down at (10,
        // 10) and up at (150, 300) gives dy 290, so no click.
        return !(Math.abs(startX - endX) > 200.0f) && !(Math.abs(startY - endY) > 200.0f);
    }

    @Override // com.lormevan.consumer.ui.view.OyoCheckBox, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // 0 is ACTION_DOWN and 1 is ACTION_UP; every other action, such as a move or a cancel,
        // falls through to return true.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                if (isWithinTapSlop(this.downX, x, this.downY, y)) {
                    ClickListener clickListener = this.clickListener;
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                    return true;
                }
                return true;
            }
            return true;
        }
        // super.onTouchEvent is never called, so the base class's own touch handling never runs
        // for this view.
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        return true;
    }

    public final void setClickListener(ClickListener clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "listener");
        this.clickListener = clickListener;
    }
}
