/*
 * Stand-in for SmartRefreshLayout (the library is not served): a layout around one scrolling content view.
 * Pulling the content down past the header's height and letting go refreshes (the header stays until
 * finishRefresh); pulling up at the end past the footer's height loads more (until finishLoadMore). While the
 * header moves, a multi-purpose listener is told its offset. The header is a line of text made in code, on the
 * primary colour if one is set.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    /** How far the content is moved: down (refresh) when positive, up (load more) when negative. */
    private int offset;
    private float lastY;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setRefreshHeader(new TextHeader(context));
        setRefreshFooter(new ClassicsFooter(context));
    }

    private static final class TextHeader extends TextView implements RefreshHeader {
        private static final String[] TEXTS = {"Pull down to refresh", "Release to refresh", "Refreshing…"};

        TextHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int padding = Math.round(20 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            onStateChanged(0);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onStateChanged(int state) {
            setText(TEXTS[state]);
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        addView(refreshHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = refreshFooter;
        addView(refreshFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    /** Colours the header: its background, then its text. */
    public SmartRefreshLayout setPrimaryColorsId(int... colorIds) {
        View view = header.getView();
        if (colorIds.length > 0) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), colorIds[0]));
        }
        if (colorIds.length > 1 && view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(getContext(), colorIds[1]));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.onStateChanged(0);
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderFinish(header, true);
            }
            animateTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            footer.onStateChanged(0);
            animateTo(0);
        }
        return this;
    }

    // --- layout ---

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header.getView() && child != footer.getView()) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.getView().measure(widthSpec, free);
        footer.getView().measure(widthSpec, free);
        View content = content();
        int height = 0;
        if (content != null) {
            content.measure(widthSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        View content = content();
        if (content != null) {
            content.layout(0, offset, width, offset + height);
        }
        View headerView = header.getView();
        headerView.layout(0, offset - headerView.getMeasuredHeight(), width, offset);
        View footerView = footer.getView();
        footerView.layout(0, height + offset, width, height + offset + footerView.getMeasuredHeight());
    }

    // --- dragging ---

    private boolean contentCanScroll(int direction) {
        View content = content();
        return content != null && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!refreshing && !loading && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && enableRefresh && !contentCanScroll(-1)) {
                        dragging = true;
                    } else if (dy < 0 && enableLoadMore && onLoadMoreListener != null && !contentCanScroll(1)) {
                        dragging = true;
                    }
                    lastY = event.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                int next = Math.round(offset + (y - lastY) * DRAG_RATE);
                lastY = y;
                if (enableRefresh && next >= 0 || enableLoadMore && next <= 0) {
                    moveTo(next, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                release();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void release() {
        int headerHeight = header.getView().getMeasuredHeight();
        int footerHeight = footer.getView().getMeasuredHeight();
        if (offset >= headerHeight && headerHeight > 0) {
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderReleased(header, headerHeight, headerHeight * 2);
            }
            startRefresh();
        } else if (-offset >= footerHeight && footerHeight > 0 && onLoadMoreListener != null) {
            loading = true;
            footer.onStateChanged(2);
            animateTo(-footerHeight);
            onLoadMoreListener.onLoadMore(this);
        } else {
            animateTo(0);
        }
    }

    private void startRefresh() {
        int headerHeight = header.getView().getMeasuredHeight();
        refreshing = true;
        header.onStateChanged(2);
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderStartAnimator(header, headerHeight, headerHeight * 2);
        }
        animateTo(headerHeight);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((Integer) a.getAnimatedValue(), false));
        animator.start();
    }

    private void moveTo(int newOffset, boolean isDragging) {
        offset = newOffset;
        int headerHeight = header.getView().getMeasuredHeight();
        if (!refreshing && offset >= 0) {
            header.onStateChanged(offset >= headerHeight && headerHeight > 0 ? 1 : 0);
        }
        if (!loading && offset <= 0) {
            int footerHeight = footer.getView().getMeasuredHeight();
            footer.onStateChanged(-offset >= footerHeight && footerHeight > 0 ? 1 : 0);
        }
        if (multiPurposeListener != null && offset >= 0) {
            float percent = headerHeight > 0 ? offset / (float) headerHeight : 0;
            multiPurposeListener.onHeaderMoving(header, isDragging, percent, offset, headerHeight, headerHeight * 2);
        }
        requestLayout();
    }
}
