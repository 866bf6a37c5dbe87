/*
 * RecyclerView that reports when the section shown at its top changes, and can freeze its own size
 * and pad its bottom. After each scroll, onScrolled asks the SectionAdapter for the header id of
 * the first child and notifies the listener only when the id differs from the last one.
 * fixHeightOnLayout must run first for setRecyclerViewPadding to do anything, because that method
 * returns early until a positive height has been captured.
 */
package com.symerel.consumer.ui.view;

import android.content.Context;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import unnamed.CollectionUtils;
import unnamed.SectionAdapter;

public class StickyHeadersRecyclerView extends RecyclerView {
    private HeaderChangeListener headerChangeListener;
    /**
     * Starts at 0, so a first section whose id is 0 triggers no callback.
     */
    private long currentHeaderId;
    private int headerHeight;

    public StickyHeadersRecyclerView(Context context) {
        super(context);
    }

    public StickyHeadersRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadersRecyclerView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Returning false stops the list from passing a focus request on to its children.
        return false;
    }

    public void fixHeightOnLayout() {
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = getHeight();
                        // Layouts with zero height are ignored and the listener stays registered.
                        // On the first positive height it removes itself and copies the current
                        // height and width into the layout params.
                        if (height > 0) {
                            CollectionUtils.removeOnGlobalLayoutListener(StickyHeadersRecyclerView.this, this);
                            headerHeight = getHeight();
                            getLayoutParams().height = headerHeight;
                            getLayoutParams().width = getWidth();
                        }
                    }
                });
    }

    public void setRecyclerViewPadding(final int visibleViewHeight) {
        if (headerHeight <= 0) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // Example: a captured height of 600 and a visible height of 400 give a bottom
                // padding of 200 + 15 dp, with top padding set to 0. When the visible height is at
                // least the captured height, nothing changes.
                int viewPadding = headerHeight - visibleViewHeight;
                if(viewPadding > 0){
                    setPadding(getPaddingLeft(), 0, getPaddingRight(), viewPadding + CollectionUtils.dpToPx(15));
                }
            }
        });
    }

    private long getHeaderId(RecyclerView parent, int position) {
        // Each caller checks hasSectionAdapter first, so this cast only runs on a SectionAdapter.
        SectionAdapter sectionAdapter = (SectionAdapter) parent.getAdapter();
        return sectionAdapter.getSectionHeaderId(position);
    }

    private boolean hasSectionAdapter(RecyclerView parent) {
        return parent != null && isSectionAdapter(parent.getAdapter());
    }

    private boolean isSectionAdapter(RecyclerView.Adapter adapter) {
        return adapter instanceof SectionAdapter;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        RecyclerView parentRv = this;
        if (!hasSectionAdapter(parentRv)) {
            return;
        }
        // The header id comes from the adapter position of the first attached child, which is the
        // row at the top of the visible area.
        long headerId = getHeaderId(parentRv, getChildAdapterPosition(getChildAt(0)));
        if (headerId != currentHeaderId) {
            currentHeaderId = headerId;
            if (headerChangeListener != null) {
                headerChangeListener.onHeaderChanged(currentHeaderId);
            }
        }
    }

    public void setHeaderChangeListener(HeaderChangeListener headerChangeListener) {
        this.headerChangeListener = headerChangeListener;
    }

    public interface HeaderChangeListener {
        void onHeaderChanged(long newHeaderId);
    }
}
