/*
 * Snaps a RecyclerView using a LinearLayoutManager so the nearest child lines up with a chosen
 * edge or the center, and reports the adapter position it settled on. findSnapView picks the
 * target child and records snapPosition. calculateDistanceToFinalSnap and the custom smooth
 * scroller compute how many pixels to move. The scroll listener reports snapPosition once a scroll
 * returns to idle. Flings can be capped by a pixel size or by a fraction of the view's size.
 * attachToRecyclerView should run first, because the fling cap, createScroller and the snap
 * position lookup all rely on the recyclerView field it stores.
 */
package com.lormevan.consumer.utils;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import java.util.Locale;

import androidx.core.text.TextUtilsCompat;

/**
 * Snap helper that snaps the nearest child to a certain gravity.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    /**
     * Set only by attachToRecyclerView. While it is null, calculateScrollDistance falls back to
     * the base class and createScroller returns null.
     */
    public RecyclerView recyclerView;
    /**
     * Set by the constructor, which accepts only START, END, BOTTOM, TOP or CENTER. Every
     * snap-distance and nearest-child choice branches on it.
     */
    public int gravity;
    /**
     * Computed from the default locale at attach time, and only for START or END. When true, START
     * and END trade edges in calculateDistanceToFinalSnap and findNearestChild.
     */
    public boolean isRtl;
    /**
     * When false, findNearestChild returns null once isAtBoundary holds, so the list is left where
     * it stopped instead of snapping at its end.
     */
    public boolean allowEndSnap;
    /**
     * True while the view is dragging or settling. Because it is updated after each state change,
     * a report goes out only on the move-to-idle transition.
     */
    public boolean scrolling = false;
    /**
     * May be null, in which case nothing is reported.
     */
    public SnapPositionListener snapListener;
    /**
     * Adapter position of the last view found by findSnapViewByGravity, or -1 when none was found.
     */
    public int snapPosition;

    /**
     * When true, distances are measured from the opposite edges.
     */
    public boolean reverseLayout = false;

    /**
     * Speed of createScroller's smooth scroller, in milliseconds per inch travelled, so higher
     * values scroll slower.
     */
    public float millisecondsPerInch = 100f;

    /**
     * A value of -1 in either field means no limit. getMaxFlingSize checks the fraction before the
     * pixel size.
     */
    public int maxFlingSizePx = -1;
    /**
     * Fraction of the view's height, or of its width if only the horizontal helper exists, that
     * bounds a fling.
     */
    public float maxFlingSizeFraction = -1f;

    /**
     * Create a snap helper to snap the nearest child to a certain gravity.
     *
     * @param gravity value of {@link Gravity}. With horizontal orientation {@link Gravity#START} or {@link Gravity#END}, with
     *                vertical orientation {@link Gravity#TOP} or {@link Gravity#BOTTOM}, or {@link Gravity#CENTER}
     */
    public GravitySnapHelper(int gravity,boolean allowEndSnap, SnapPositionListener snapListener) {
        // Only these exact constants pass. A combined flag such as START | TOP fails the check and
        // throws.
        if(gravity != Gravity.START
                && gravity != Gravity.END
                && gravity != Gravity.BOTTOM
                && gravity != Gravity.TOP
                && gravity != Gravity.CENTER) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP | CENTER constants");
        }
        this.allowEndSnap = allowEndSnap;
        this.gravity = gravity;
        this.snapListener = snapListener;
    }

    /**
     * Created lazily, so it stays null until a snap lookup or distance calculation needs it.
     * calculateScrollDistance and getMaxFlingSize test both helper fields for null to tell which
     * orientation has been used.
     */
    public OrientationHelper horizontalHelper;

    public OrientationHelper verticalHelper;

    // Orientation helpers are lazily created per LayoutManager.
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Recreated when the layout manager changes, because an OrientationHelper measures through
        // the manager it was built with.
        if(horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if(verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // The listener leaves the previously held view before another one is taken. Passing null
        // clears the field and still calls super.attachToRecyclerView(null).
        if(this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        if(recyclerView != null) {
            // The existing fling listener is cleared before super.attachToRecyclerView runs, which declares
            // IllegalStateException.
            recyclerView.setOnFlingListener(null);
            if(gravity == Gravity.START || gravity == Gravity.END) {
                // RTL is read once, from the default locale, and is not refreshed until the next
                // attach.
                isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
            }
            recyclerView.addOnScrollListener(scrollListener);
            this.recyclerView = recyclerView;
        } else {
            this.recyclerView = null;
        }
        super.attachToRecyclerView(recyclerView);
    }

    private SnapPositionListener getSnapListener(){
        return snapListener;
    }

    private int getSnapPosition(){
        return snapPosition;
    }

    private boolean isScrolling(){
        return scrolling;
    }

    private void setScrolling(final boolean scrolling){
        this.scrolling = scrolling;
    }

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A report needs a listener, a found snap position, and isScrolling() true, so a
            // repeated IDLE does not report twice.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && getSnapListener()!=null && getSnapPosition()!=-1) {
                if (isScrolling()) {
                    getSnapListener().onSnapPositionChanged(getSnapPosition());
                }
            }
            // Updated after the check above, so it still holds the previous state when IDLE
            // arrives.
            setScrolling(newState!=RecyclerView.SCROLL_STATE_IDLE);
        }
    };

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {

        // CENTER uses LinearSnapHelper's own centering distance.
        if (gravity == Gravity.CENTER)
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);

        int[] out = new int[2];

        // Need width and height of views so that we can find how far is the view from the start
        // Or from the end

        if(!(layoutManager instanceof LinearLayoutManager)) {
            // Other layout managers get {0, 0}, so the view does not move.
            return out;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

        if(linearLayoutManager.canScrollHorizontally()) {
            // RTL swaps START and END. If neither canScrollHorizontally() nor canScrollVertically() is true, out stays zero.
            if((isRtl && gravity == Gravity.END) || (!isRtl && gravity == Gravity.START)) {
                // distanceToEnd measures from the child's decorated start edge.
                out[0] = distanceToEnd(targetView, getHorizontalHelper(linearLayoutManager));
            } else {
                // distanceToStart measures from the child's decorated end edge instead.
                out[0] = distanceToStart(targetView, getHorizontalHelper(linearLayoutManager));
            }
        } else if(linearLayoutManager.canScrollVertically()) {
            if(gravity == Gravity.TOP) {
                // TOP aligns the child's decorated top. BOTTOM falls to the else branch and aligns
                // its bottom.
                out[1] = distanceToEnd(targetView, getVerticalHelper(linearLayoutManager));
            } else {
                out[1] = distanceToStart(targetView, getVerticalHelper(linearLayoutManager));
            }
        }

        return out;
    }

    /**
     * Returns the signed pixels to move so the target's decorated end meets the end edge. Without
     * reverseLayout the end padding is split at its midpoint. For example, end 1000 and
     * endAfterPadding 960 give a threshold of 980. A decorated end of 900 returns -60 to reach the
     * padded edge, while 990 returns -10 to reach the outer edge.
     */
    public final int distanceToStart(View targetView, OrientationHelper helper) {
        if(!reverseLayout) {
            int childStart = helper.getDecoratedEnd(targetView);
            if(childStart < helper.getEnd() - (helper.getEnd() - helper.getEndAfterPadding()) / 2) {
                return childStart - helper.getEndAfterPadding();
            } else {
                return helper.getDecoratedEnd(targetView) - helper.getEnd();
            }
        } else {
            // With reverseLayout the padded end is always the target.
            return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        }
    }

    /**
     * Returns the signed pixels to move so the target's decorated start meets the start edge.
     * Without reverseLayout, a start below half the start padding is aligned to 0. With
     * startAfterPadding 40, a start of 10 returns 10, and 100 returns 60 to reach the padded edge.
     * Children already past the start, such as one at -50, also take the first case and align to
     * 0.
     */
    public final int distanceToEnd(View targetView, OrientationHelper helper) {
        if(!reverseLayout) {
            int childEnd = helper.getDecoratedStart(targetView);
            if(childEnd < helper.getStartAfterPadding() / 2) {
                return childEnd;
            } else {
                return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
            }
        } else {
            return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
    }

    @Override
    public int[] calculateScrollDistance(int velocityX, int velocityY) {
        // With no attached view, or before any orientation helper exists, the base fling distance
        // is used.
        if(recyclerView == null || (verticalHelper == null && horizontalHelper == null)) {
            return super.calculateScrollDistance(velocityX, velocityY);
        }
        // No limit is configured, so the base distance is used unchanged.
        if(maxFlingSizePx == -1 && maxFlingSizeFraction == -1f) {
            return super.calculateScrollDistance(velocityX, velocityY);
        }
        int[] outDist = new int[2];
        // A throwaway Scroller simulates the fling from the origin, and its final position,
        // clamped to ±maxFling on each axis, becomes the distance. For example, a fraction of 0.5
        // on an 800 px tall view limits the fling to 400 px.
        Scroller scroller = new Scroller(recyclerView.getContext(), new DecelerateInterpolator());
        int maxFling = getMaxFlingSize();
        scroller.fling(0, 0, velocityX, velocityY, -maxFling, maxFling, -maxFling, maxFling);
        outDist[0] = scroller.getFinalX();
        outDist[1] = scroller.getFinalY();
        return outDist;
    }

    /**
     * The fraction wins over the pixel size. With a fraction, the vertical helper is checked
     * first, so the height is used whenever that helper exists, and the product is truncated to an
     * int. Integer.MAX_VALUE means unbounded.
     */
    public final int getMaxFlingSize() {
        if(maxFlingSizeFraction != -1f) {
            if (verticalHelper != null) {
                return (int) (recyclerView.getHeight() * maxFlingSizeFraction);
            } else if(horizontalHelper != null) {
                return (int) (recyclerView.getWidth() * maxFlingSizeFraction);
            } else {
                return Integer.MAX_VALUE;
            }
        } else if(maxFlingSizePx != -1) {
            return maxFlingSizePx;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Returning null, for managers without scroll vectors or before attaching, makes
        // SnapHelper decline the fling, so the RecyclerView performs an ordinary fling.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return recyclerView==null ? null : new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                    if (recyclerView!=null && recyclerView.getLayoutManager()!=null) {
                        // The snap distance is recomputed when the target is laid out. If calculateTimeForDeceleration(...)
                        // gives a time of zero or less, the action is left unchanged.
                        int[] snapDistances = GravitySnapHelper.this.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                        final int dx = snapDistances[0];
                        final int dy = snapDistances[1];
                        // The duration comes from the larger axis distance, so both axes finish
                        // together.
                        final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                        if (time > 0) {
                            // mDecelerateInterpolator is this scroller's own decelerate interpolator
                            action.update(dx, dy, time, mDecelerateInterpolator);
                        }
                    }
                }

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Milliseconds per pixel. For example, 100 ms per inch at 400 dpi gives 0.25
                    // ms for each pixel.
                    return millisecondsPerInch / (float) displayMetrics.densityDpi;
                }
            };
        }
        return null;
    }

    /**
     * Clears the pixel limit so only the fraction bounds flings. Passing -1 removes both limits.
     */
    public void setMaxFlingSizeFraction(float fraction){
        maxFlingSizePx = -1;
        maxFlingSizeFraction = fraction;
    }

    public void setMillisecondsPerInch(final float millisecondsPerInch){
        this.millisecondsPerInch=millisecondsPerInch;
    }

    /**
     * Reads the layout manager's reverseLayout flag, not this helper's reverseLayout field. START
     * and TOP in normal order, and END and BOTTOM in reverse order, test whether the last item is
     * fully visible. CENTER tests either end, and every other combination tests the first item.
     */
    public final boolean isAtBoundary(LinearLayoutManager layoutManager) {
        if ((!layoutManager.getReverseLayout() && gravity == Gravity.START) || (layoutManager.getReverseLayout() && gravity == Gravity.END) || (!layoutManager.getReverseLayout() && gravity == Gravity.TOP) || (layoutManager.getReverseLayout() && gravity == Gravity.BOTTOM)) {
            return layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        } else if (gravity == Gravity.CENTER) {
            return layoutManager.findFirstCompletelyVisibleItemPosition() == 0 || layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        } else {
            return layoutManager.findFirstCompletelyVisibleItemPosition() == 0;

        }
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // checkBoundary is true, so the allowEndSnap boundary rule applies to every snap the base
        // class asks for.
        return findSnapViewByGravity(layoutManager, true);
    }
    public View findSnapViewByGravity(RecyclerView.LayoutManager layoutManager,boolean checkBoundary) {
        View snapView = null;
        OrientationHelper helper;
        // TOP and BOTTOM reuse the START and END lookups on the vertical helper. CENTER follows
        // the manager's scroll direction.
        switch (gravity) {
            case Gravity.START:
                helper = getHorizontalHelper(layoutManager);
                snapView=findNearestChild(layoutManager, helper, Gravity.START,checkBoundary);
                break;
            case Gravity.CENTER:
                helper = layoutManager.canScrollHorizontally() ? getHorizontalHelper(layoutManager) : getVerticalHelper(layoutManager);
                snapView=findNearestChild(layoutManager, helper, Gravity.CENTER,checkBoundary);
                break;
            case Gravity.END:
                helper = getHorizontalHelper(layoutManager);
                snapView=findNearestChild(layoutManager, helper, Gravity.END,checkBoundary);
                break;
            case Gravity.BOTTOM:
                helper = getVerticalHelper(layoutManager);
                snapView=findNearestChild(layoutManager, helper, Gravity.END,checkBoundary);
                break;
            case Gravity.TOP:
                helper = getVerticalHelper(layoutManager);
                snapView=findNearestChild(layoutManager, helper, Gravity.START,checkBoundary);
                break;
        }
        // Stored for the scroll listener. A found view's position is read from recyclerView, so
        // the helper must be attached here.
        if (snapView != null)
            snapPosition = recyclerView.getChildAdapterPosition(snapView);
        else
            snapPosition = -1;
        return snapView;
    }

    public final View findNearestChild(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int gravity, boolean checkBoundary) {
        // With no children there is nothing to snap to.
        if (layoutManager.getChildCount() == 0) {
            return null;
        }
        if (!(layoutManager instanceof LinearLayoutManager))
            return null;

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        // At the boundary with allowEndSnap false, null tells the caller not to snap.
        if (checkBoundary && isAtBoundary(linearLayoutManager) && !allowEndSnap) {
            return null;
        }

        View nearestChild = null;
        int minDistance = Integer.MAX_VALUE;

        int childStart;
        int childMiddle;
        // The center lies inside the padding when children are clipped to it, and is half the full
        // end coordinate otherwise. Only the CENTER branch below uses it.
        int center = (layoutManager.getClipToPadding()) ? helper.getStartAfterPadding() + helper.getTotalSpace() / 2 : helper.getEnd() / 2;

        // RTL swaps which edge START and END mean. For CENTER both flags are false and the loop
        // measures to the center.
        boolean useStart = (gravity == Gravity.START && !isRtl) || (gravity == Gravity.END && isRtl);
        boolean useEnd = (gravity == Gravity.START && isRtl) || (gravity == Gravity.END && !isRtl);

        for (int i = 0; i < linearLayoutManager.getChildCount(); i++) {
            View child = linearLayoutManager.getChildAt(i);

            int distance;
            if (useStart) {
                if (!reverseLayout) {
                    // Measured to coordinate 0, ignoring the start padding.
                    distance = Math.abs(helper.getDecoratedStart(child));
                } else {
                    distance = Math.abs(helper.getStartAfterPadding() - helper.getDecoratedStart(child));
                }
            } else if (useEnd) {
                if (!reverseLayout) {
                    distance = Math.abs(helper.getDecoratedEnd(child) - helper.getEnd());
                } else {
                    distance = Math.abs(helper.getEndAfterPadding() - helper.getDecoratedEnd(child));
                }
            } else {
                childStart = helper.getDecoratedStart(child);
                childMiddle = childStart + helper.getDecoratedMeasurement(child) / 2;

                distance = Math.abs(childMiddle - center);
            }
            // The strict comparison keeps the earliest child on ties. For example, starts of -120
            // and 30 give distances 120 and 30, so the second child wins.
            if(distance < minDistance) {
                minDistance = distance;
                nearestChild = child;
            }
        }
        return nearestChild;
    }

    /**
     * Receives the adapter position reported when a scroll settles.
     */
    public interface SnapPositionListener {
        void onSnapPositionChanged(int position);
    }

    /**
     * The same report under the name the hotel image gallery implements.
     */
    public interface SnapListener extends SnapPositionListener {
        void onSnap(int position);

        /**
         * Forwards the base callback to onSnap, so implementers need to provide only onSnap.
         */
        @Override
        default void onSnapPositionChanged(int position) {
            onSnap(position);
        }
    }
}
