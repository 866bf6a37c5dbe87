/*
 * A FrameLayout wrapper that keeps a checked flag and exposes it as the checked drawable state, so
 * state-list drawables can show selection; the wrapped content is its first child.
 */
package com.lormevan.hotels.widgets.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

public class TagView extends FrameLayout implements Checkable {
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    private boolean checked;

    public TagView(Context context) {
        super(context);
    }

    /**
     * Returns null when no child has been added yet.
     */
    public View getTagView() {
        return getChildAt(0);
    }

    @Override public boolean isChecked() {
        return checked;
    }

    @Override public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state can be merged in without overflowing the
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override public void setChecked(boolean checked) {
        // Refreshing only on a real change skips needless rebuilds; refreshDrawableState calls
        // back into onCreateDrawableState.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override public void toggle() {
        setChecked(!checked);
    }
}
