package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager which maintains an "offset" for a pinned view.
 * The offset is bounded by the pinned view's height, or by the anchor view's height when an anchor view is set.
 * Listeners are told about every change of the offset.
 */
public class OffsetLayoutManager extends LinearLayoutManager implements View.OnLayoutChangeListener {

    public View pinnedView;
    public View anchorView;
    // The pinnedView's current offset
    public int offset;

    public boolean resetOnEmpty = true;

    public int anchorHeight;

    public OnOffsetChangedListener offsetListener;

    public OffsetLayoutManager(Context context) {
        super(context);
    }

    public OffsetLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int H1(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

        int scrolled;

        if (!hasPinnedView()) {
            // Normal layout manager. Do nothing.
            scrolled = super.H1(dy, recycler, state);
            clearPending();
            notifyOffsetChanged();
        } else {
            // Scroll up the height of the pinnedView
            int remainingOffset = getOffsetLimit() - offset;
            if (remainingOffset > 0 && dy > 0) {
                // Consume the remaining offset first, at most dy
                int scrollPixels = Math.min(remainingOffset, dy);
                L0(-scrollPixels);
                // Make the normal call with the remaining amount of pixels
                scrolled = scrollPixels + super.H1(dy-scrollPixels, recycler, state);
            } else {
                scrolled = super.H1(dy, recycler, state);
                // The part of dy the list could not consume
                int fakeScroll = scrolled - dy;

                if (dy < 0 && fakeScroll > 0) {
                    // Scrolling up past the start: shift the children down, bounded by the current offset
                    int translation = -Math.min(fakeScroll, offset + scrolled);
                    if (translation < 0) {
                        L0(-translation);
                    }
                    scrolled += translation;
                }
            }
        }
        // Every scroll path adds the scrolled amount to the offset and notifies the listener.
        offset += scrolled;
        notifyOffsetChanged();
        return scrolled;
    }

    public int getOffset() {
        return offset;
    }

    public final void clearPending() {
    }

    /**
     * this will reset the offset if we don't have a pinned view
     */
    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        if (!hasPinnedView()) {
            resetOffset();
        } else {
            clampOffset();
        }
    }

    @Override
    public void P2(int position, int positionOffset) {
        super.P2(position, positionOffset);

        if (position == 0 && hasPinnedView()) {
            // Back at the first item: reset the offset and shift all elements by the limit
            resetOffset();
            // Children are shifted down by the full limit because the offset is now 0.
            L0(getOffsetLimit());
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        super.smoothScrollToPosition(recyclerView, state, position);
        if (position == 0 && hasPinnedView()) {
            // Scrolling to the first item: reset the offset and shift all elements by the limit
            resetOffset();
            L0(getOffsetLimit());
        }
    }

    @Override
    public void a1(RecyclerView view) {
        super.a1(view);
        // The offset is reset only when there are no children and resetOnEmpty is set.
        if (j0() == 0) {
            if (resetOnEmpty) {
                resetOffset();
            }
        }
    }

    public final int getOffsetLimit() {
        // With an anchor, the limit is the anchor height minus the pinned view height, e.g. 300 -
        // 100 = 200. It is 0 when the anchor height is still 0 or there is no pinned view.
        return hasPinnedView() ? anchorView == null ? pinnedView.getMeasuredHeight() : computeOffsetLimit() : 0;
    }

    /**
     * returns offset limit in pixels based on the pinned view, and anchored view if present
     */
    public int computeOffsetLimit() {
        return hasPinnedView() && anchorHeight != 0 ? anchorHeight - pinnedView.getMeasuredHeight() : 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        clearPending();

        // The offset is left alone during the pre-layout pass.
        if (state.isPreLayout()) {
            return;
        }

        if (!hasPinnedView()) {
            notifyOffsetChanged();
        } else {
            // If our adapter doesn't have any items, reset offset
            if (state.getItemCount() == 0) {
                if (resetOnEmpty) {
                    resetOffset();
                    return;
                } else {
                    // Keep the offset within bounds
                    clampOffset();
                }
            } else {
                notifyOffsetChanged();
            }

            // Shift the children down by the part of the offset limit that isn't scrolled yet
            L0(Math.min(getOffsetLimit(), Math.max(getOffsetLimit() - offset, 0)));
        }
    }

    public final boolean hasPinnedView() {
        return pinnedView != null;
    }

    public final void clampOffset() {
        offset = Math.max(0, Math.min(getOffsetLimit(), offset));
        notifyOffsetChanged();
    }

    @Override
    public int getPaddingTop() {
        // Top padding includes the pinned view's height, or the anchor height when there is no
        // pinned view.
        return super.getPaddingTop() + (hasPinnedView() ? pinnedView.getMeasuredHeight() : anchorHeight);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        updateAnchorHeight();
    }

    public void updateAnchorHeight() {
        if (anchorView != null) {
            if (anchorHeight != anchorView.getMeasuredHeight()) {
                // A layout is requested only when the anchor height actually changes, which avoids
                // a layout loop from this listener.
                anchorHeight = anchorView.getMeasuredHeight();
                // Lay out again from the current first position
                P2(k2(), 0);
            }
        } else {
            anchorHeight = 0;
        }
    }

    public final void notifyOffsetChanged() {
        if (offsetListener != null) {
            offsetListener.onOffsetChanged(offset);
        }
    }

    /**
     * Set whether to reset offsets when empty. By default, this is true.
     */
    public void setResetOnEmpty(boolean resetOnEmpty) {
        this.resetOnEmpty = resetOnEmpty;
    }

    public final void resetOffset() {
        offset = 0;
        notifyOffsetChanged();
    }

    /**
     * Set the view to anchor the pinnedView above.
     * This view's height is used to calculate the maximum offset for this layout.
     */
    public void setAnchorView(View anchorView) {
        // The listener is moved from the old anchor to the new one, so the previous anchor is no
        // longer tracked.
        if (anchorView == this.anchorView) {
            return;
        }

        if (this.anchorView != null) {
            anchorHeight = 0;
            this.anchorView.removeOnLayoutChangeListener(this);
        }
        this.anchorView = anchorView;
        if (anchorView != null) {
            anchorView.addOnLayoutChangeListener(this);
            updateAnchorHeight();
        }
    }

    /**
     * Sets the view whose height is added to the top padding and bounds the offset.
     */
    public void setPinnedView(View pinnedView) {
        // The offset is not clamped here; it is clamped on the next adapter change or empty
        // layout.
        this.pinnedView = pinnedView;
    }

    public void setOffsetListener(OnOffsetChangedListener offsetListener) {
        this.offsetListener = offsetListener;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(int offset);
    }
}
