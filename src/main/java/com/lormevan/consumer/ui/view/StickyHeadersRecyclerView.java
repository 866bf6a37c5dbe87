package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppUtils2;
import unnamed.IItemTypeAdapter;

/**
 * RecyclerView that reports when the header id of its first visible child changes; this needs an
 * adapter that implements IItemTypeAdapter.
 */
public class StickyHeadersRecyclerView extends RecyclerView {
    public long currentHeaderId;
    public HeaderChangeListener headerChangeListener;
    public int headerHeight;

    public interface HeaderChangeListener {
        void onHeaderChanged(long id);
    }

    public StickyHeadersRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final long getItemHeaderId(RecyclerView parent, int position) {
        return ((IItemTypeAdapter) parent.getAdapter()).getHeaderId(position);
    }

    public final boolean isStickyAdapter(RecyclerView.Adapter adapter) {
        return adapter instanceof IItemTypeAdapter;
    }

    public final boolean hasStickyAdapter(RecyclerView parent) {
        return parent != null && isStickyAdapter(parent.getAdapter());
    }

    /**
     * Returning false stops focus from moving into items, so focus does not make the list scroll
     * on its own.
     */
    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        return false;
    }

    @Override
    public void Q0(int dx, int dy) {
        super.Q0(dx, dy);
        if (!hasStickyAdapter(this)) {
            return;
        }
        // The listener fires only on a change of header id, not on every scroll step.
        long headerId = getItemHeaderId(this, getChildAdapterPosition(getChildAt(0)));
        if (headerId != currentHeaderId) {
            currentHeaderId = headerId;
            if (headerChangeListener != null) {
                headerChangeListener.onHeaderChanged(headerId);
            }
        }
    }

    public void setHeaderChangeListener(HeaderChangeListener listener) {
        headerChangeListener = listener;
    }

    public void setRecyclerViewPadding(final int headerOffset) {
        // Does nothing until headerHeight is positive. It is posted so the padding is set after
        // the current layout pass.
        if (this.headerHeight <= 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                int pad = getHeaderHeight(StickyHeadersRecyclerView.this) - headerOffset;
                if (pad > 0) {
                    // Top padding is cleared; the bottom gets the header height minus the offset
                    // plus 15 dp.
                    setPadding(getPaddingLeft(), 0, getPaddingRight(), pad + AppUtils2.dpToPx(15.0f));
                }
            }
        });
    }

    public static int getHeaderHeight(StickyHeadersRecyclerView view) {
        return view.headerHeight;
    }
}
