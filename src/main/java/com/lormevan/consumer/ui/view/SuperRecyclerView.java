package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;

import unnamed.IItemsSuperRecyclerAdapter;
import unnamed.IndexChangeListener;
import unnamed.Logger2;
import unnamed.RoomCallback;
import unnamed.SuperRecyclerAdapter;

/**
 * RecyclerView that adds page-based or item-index-based load-more on scroll, plus optional height
 * taken from width times sizeRatio.
 */
public class SuperRecyclerView extends RecyclerView {
    public boolean isLoading;
    public RoomCallback paginationListener;
    public int currentPage = 0;
    public int currentItemPage = 0;
    public int itemOffset = 0;
    public float sizeRatio = -1;
    public boolean paginationEnabled;
    public RecyclerView.Adapter adapter;
    public RecyclerView.OnScrollListener scrollListener;

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ForegroundLayout, defStyle, 0);
        sizeRatio = a.getFloat(11, -1);
        a.recycle();
    }

    public void checkLoadMore() {
        if (!paginationEnabled) {
            return;
        }
        boolean isHeaderEnabled = ((SuperRecyclerAdapter) adapter).hasHeader();
        int lastVisibleItem = getLayoutManager().getChildCount();
        int totalItemCount = getLayoutManager().getItemCount();
        int firstVisibleItem =Math.max(0, getChildAdapterPosition(getChildAt(0)));
        // A header row alone does not count as content. The sum of the first visible position and
        // U() is compared with the total to decide that the end is reached.
        if (!isLoading &&
                totalItemCount > (isHeaderEnabled ? 1 : 0) &&
                firstVisibleItem + lastVisibleItem >= totalItemCount) {
            loadNextPage();
        }
    }

    public final void loadNextPage() {
        if (!(adapter instanceof SuperRecyclerAdapter)) {
            return;
        }
        if (paginationListener != null && !(paginationListener instanceof IndexChangeListener)) {
            final SuperRecyclerAdapter superAdapter = (SuperRecyclerAdapter) adapter;
            // The page is advanced before the check, so startPage is the page that is already
            // loaded. With 3 total pages, requests go out for 1 and 2, then pagination ends.
            currentPage++;
            if (currentPage < superAdapter.getTotalPages()) {
                isLoading = true;
                paginationListener.onPageRequested(currentPage);
            } else {
                paginationListener.onPaginationEnd();
                // Posted so the adapter is not changed during the scroll callback that got here.
                post(new Runnable() {
                    @Override
                    public void run() {
                        superAdapter.disableLoadMore();
                    }
                });
            }
        } else if (paginationListener != null && paginationListener instanceof IndexChangeListener && adapter instanceof IItemsSuperRecyclerAdapter) {
            final IItemsSuperRecyclerAdapter itemAdapter = (IItemsSuperRecyclerAdapter) adapter;
            // Item pagination asks for the index held in itemOffset, which callers raise through
            // addItemOffset.
            currentItemPage = itemOffset;
            if (currentItemPage < itemAdapter.getTotalItems() && paginationListener instanceof IndexChangeListener) {
                isLoading = true;
                ((IndexChangeListener) paginationListener).onIndexChanged(currentItemPage);
            } else {
                paginationListener.onPaginationEnd();
                post(new Runnable() {
                    @Override
                    public void run() {
                        itemAdapter.disableLoadMore();
                    }
                });
            }
        }
    }

    public void finishLoading() {
        isLoading = false;
    }

    public void resetPagination() {
        if (paginationListener != null) {
            paginationListener.onPaginationEnd();
        }
        paginationListener = null;
        currentPage = 0;
        isLoading = false;
        // This cast throws if the adapter is not a SuperRecyclerAdapter, including when it is
        // null.
        SuperRecyclerAdapter superAdapter = (SuperRecyclerAdapter) adapter;
        superAdapter.disableLoadMore();
        superAdapter.setTotalPages(0);
        superAdapter.setRecyclerView(null);
    }

    public void enablePaginationByPageSize(int totalElements, int elementsPerPage,
                                           RoomCallback callback) {
        // Ceiling division: 25 elements at 10 per page gives 3 pages. elementsPerPage must not be
        // zero.
        int pageCount = totalElements / elementsPerPage;
        if (totalElements % elementsPerPage != 0) {
            pageCount++;
        }
        enablePagination(pageCount, callback, 0);
    }

    public void enablePagination(int totalPages, RoomCallback callback, int startPage) {
        if (!(adapter instanceof SuperRecyclerAdapter)) {
            throw new IllegalArgumentException("RecyclerView should have an instance of SuperRecyclerAdapter when enabling pagination");
        }
        paginationEnabled = true;
        SuperRecyclerAdapter superAdapter = (SuperRecyclerAdapter) adapter;
        superAdapter.enableLoadMore();
        superAdapter.setTotalPages(totalPages);
        superAdapter.setRecyclerView(this);
        paginationListener = callback;
        isLoading = false;
        currentPage = startPage;
    }

    public void enableItemPagination(int totalItems, IndexChangeListener callback, int startPage) {
        if (!(adapter instanceof IItemsSuperRecyclerAdapter)) {
            throw new IllegalArgumentException("RecyclerView should have an instance of IItemsSuperRecyclerAdapter when enabling pagination");
        }
        paginationEnabled = true;
        IItemsSuperRecyclerAdapter superAdapter = (IItemsSuperRecyclerAdapter) adapter;
        superAdapter.enableLoadMore();
        superAdapter.setTotalItems(totalItems);
        superAdapter.setRecyclerView(this);
        paginationListener = callback;
        isLoading = false;
        currentItemPage = startPage;
    }

    public void addItemOffset(int count) {
        itemOffset = itemOffset + count;
    }

    @Override
    public void P0(int state) {
        super.P0(state);
        if (scrollListener != null) {
            scrollListener.a(this, state);
        }
    }

    @Override
    public void Q0(int dx, int dy) {
        super.Q0(dx, dy);
        if (scrollListener != null) {
            scrollListener.b(this, dx, dy);
        }
        checkLoadMore();
    }

    /**
     * Only one scroll listener is kept; a new one replaces the previous one.
     */
    @Override
    public void k(RecyclerView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;
        // A negative ratio means no ratio. Example: width 400 with ratio 0.5 forces the height to
        // exactly 200.
        if (sizeRatio >= 0) {
            heightSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * sizeRatio), MeasureSpec.EXACTLY);
        } else {
            heightSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setSizeRatio(float ratio) {
        sizeRatio = ratio;
        requestLayout();
    }
}
