/*
 * Adds swipe-to-dismiss and single-tap item clicks to a RecyclerView by installing its own touch
 * and scroll listeners. Each touch goes first to a GestureDetector, whose confirmed single tap
 * reports the touched row. Otherwise onTouch2 tracks a horizontal drag, moves the row with the
 * finger and, on release, either animates it off the list or springs it back. Dismissed rows
 * shrink to 1 px. When the last pending shrink ends, the callback hears onPendingDismiss for each
 * row, and 100 ms later every row is restored and reported as cancelled. Swiping stays off until
 * enableDismiss(), which needs the callback set first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class SwipeDismissTouchHandler {

    /**
     * Monitor guarding pendingCount and pendingViews, which animation end callbacks update.
     */
    public final Object[] lock = new Object[0];
    public SwipeDirection swipeDirection = SwipeDirection.BOTH;
    public RecyclerView recyclerView;
    /**
     * 1 means not measured yet; onTouch2 replaces any value below 2 with the list's width.
     */
    public int swipeWidth = 1;
    public DismissCallback dismissCallback;
    /**
     * Rows whose shrink has started. All are restored and the set is cleared 100 ms after the last
     * shrink ends.
     */
    public Set<PendingDismiss> pendingDismisses = new HashSet<>();
    /**
     * Item views already being dismissed; animateDismiss ignores a view found here, so a row
     * cannot be dismissed twice at once.
     */
    public List<View> pendingViews = new LinkedList<>();
    public long animationDuration;
    public float touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public VelocityTracker velocityTracker;
    public float downX;
    /**
     * swipingView is the view that moves and dismissView the row that holds it. They differ only
     * when swipeViewId names a child found inside the row.
     */
    public View swipingView;
    public View dismissView;
    public int swipeViewId;
    public Handler handler;
    /**
     * True while the list itself is being dragged by scrolling; new swipes are not started then.
     */
    public boolean paused;
    public boolean dismissEnabled;
    public boolean swiping;
    /**
     * Number of shrink animations still running.
     */
    public int pendingCount;
    public float density;
    public DismissChecker dismissChecker;
    public OnItemClickListener itemClickListener;
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            // Sets dismissView to the row under the tap, if any, before it is reported.
            findTouchedChild(e);

            if (itemClickListener != null && dismissView != null) {
                itemClickListener.onItemClick(recyclerView, dismissView);
                return true;
            }

            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }
    };
    public GestureDetector gestureDetector;
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Short-circuits: an event the gesture detector consumes never reaches onTouch2.
            return gestureDetector.onTouchEvent(event) || onTouch2(event);
        }
    };

    public SwipeDismissTouchHandler(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), gestureListener);
        init(recyclerView.getContext());
    }

    /**
     * Throws unless setDismissCallback() came first, e.g. new
     * SwipeDismissTouchHandler(list).setDismissCallback(cb).enableDismiss().
     */
    public SwipeDismissTouchHandler enableDismiss() {

        if (dismissCallback == null)
            throw new IllegalStateException("You must pass an OnDismissCallback to the list before enabling Swipe to Dismiss.");

        dismissEnabled = true;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void init(Context context) {

        // Handler() binds to the calling thread's Looper, so the constructor must run on a looper
        // thread.
        handler = new Handler();

        // In edit mode the handler reads no resources and installs no listeners.
        if (recyclerView.isInEditMode()) {
            return;
        }

        ViewConfiguration vc = ViewConfiguration.get(context);

        touchSlop = ResourceUtils.getDimension(R.dimen.touch_slop);
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationDuration = ResourceUtils.getInteger(android.R.integer.config_shortAnimTime);
        density = ResourceUtils.getDisplayMetrics().density;

        // Both setters replace any scroll or touch listener already on the list.
        recyclerView.setOnScrollListener(createScrollListener());
        recyclerView.setOnTouchListener(touchListener);
    }

    /**
     * Positive dx is rightward. In RTL the sign is flipped so START and END follow layout
     * direction: with END, dx = +30 is allowed in LTR and dx = -30 in RTL. BOTH allows every dx,
     * zero included.
     */
    public final boolean isSwipeAllowed(float dx) {

        int swipeDirection = 1;

        if (recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
            swipeDirection = -1;

        switch (this.swipeDirection) {
            case START:
                return dx * swipeDirection < 0;

            case END:
                return dx * swipeDirection > 0;

            default:
                return true;
        }
    }

    public final RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                // Only the dragging state pauses swipes; settling and idle both resume them.
                paused = scrollState == RecyclerView.SCROLL_STATE_DRAGGING;
            }
        };
    }

    public boolean onTouch2(MotionEvent event) {

        if (!dismissEnabled) {
            // Until enableDismiss(), every event goes straight to the list.
            return recyclerView.onTouchEvent(event);
        }

        if (swipeWidth < 2) {
            // Measured lazily on the first touch, since the list has no width at construction.
            swipeWidth = recyclerView.getWidth();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (paused) {
                    // A down during a scroll drag creates no tracker, so the MOVE and UP events
                    // that follow are not treated as a swipe.
                    return recyclerView.onTouchEvent(event);
                }

                findTouchedChild(event);

                if (dismissView != null) {
                    // The checker can veto a swipe. Clearing both views means no tracker is
                    // created and the gesture stays a plain list touch.
                    if (dismissChecker != null && !dismissChecker.canDismiss(recyclerView)) {
                        dismissView = null;
                        swipingView = null;
                    } else {
                        downX = event.getRawX();
                        velocityTracker = VelocityTracker.obtain();
                        velocityTracker.addMovement(event);
                    }
                }

                recyclerView.onTouchEvent(event);
                // A down is always passed to the list and reported consumed, so the rest of the
                // gesture is delivered here.
                return true;

            case MotionEvent.ACTION_UP:
                if (velocityTracker == null) {
                    break;
                }

                boolean dismiss = false;
                float deltaX = event.getRawX() - downX;
                float deltaXAbs = Math.abs(deltaX);

                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);

                float velocityX = Math.abs(velocityTracker.getXVelocity());
                float velocityY = Math.abs(velocityTracker.getYVelocity());

                // A fling needs horizontal speed inside the system range, more horizontal than
                // vertical speed, a swipe already past the slop, an allowed direction, and travel
                // of at least an eighth of the width (100 px for an 800 px list).
                boolean flingDismiss = minFlingVelocity <= velocityX
                        && velocityX <= maxFlingVelocity
                        && velocityY < velocityX
                        && swiping
                        && isSwipeAllowed(velocityTracker.getXVelocity())
                        && deltaXAbs >= swipeWidth / 8.0F;

                // A slow drag past half the width dismisses too, with direction from the
                // displacement and integer halving (801 gives 400). dismiss here holds the
                // direction, true meaning rightward: 450 px right on an 800 px list gives true.
                if (deltaXAbs > swipeWidth / 2 && swiping) {
                    dismiss = deltaX > 0;
                } else if (flingDismiss) {
                    dismiss = velocityTracker.getXVelocity() > 0;
                }

                // Either rule triggers the exit animation; a swipe that meets neither springs
                // back.
                if (deltaXAbs > swipeWidth / 2 && swiping || flingDismiss) {
                    animateDismiss(swipingView, dismissView, dismiss);

                } else if (swiping) {
                    swipingView.animate()
                            .translationX(0f)
                            .alpha(1f)
                            .setDuration(animationDuration)
                            .setListener(null);
                }

                // Must run after animateDismiss, which still reads dismissView.
                endGesture();

                break;

            case MotionEvent.ACTION_MOVE:
                // Moves during a scroll drag are skipped, but the tracker and start point are
                // kept.
                if (velocityTracker == null || paused) {
                    break;
                }

                velocityTracker.addMovement(event);

                float deltaX2 = event.getRawX() - downX;
                if (isSwipeAllowed(deltaX2)) {
                    ViewParent parent = recyclerView.getParent();
                    if (parent != null) {
                        // The parent stops intercepting as soon as the direction is allowed, even
                        // before the slop is passed.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    // Travel past touch slop starts the swipe. A CANCEL copy of the event,
                    // carrying the pointer index bits, makes the list drop its own press or scroll
                    // handling.
                    if (Math.abs(deltaX2) > touchSlop) {
                        swiping = true;
                        recyclerView.requestDisallowInterceptTouchEvent(true);

                        // Cancel the RecyclerView's own handling of this gesture
                        MotionEvent cancelEvent = MotionEvent.obtain(event);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                                (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                        recyclerView.onTouchEvent(cancelEvent);
                    }
                } else {
                    // A disallowed direction moves the start point with the finger, so a later
                    // reversal is measured from here. With START in LTR, moving right 40 px and
                    // then left 20 px gives dx = -20.
                    downX = event.getRawX();
                    deltaX2 = 0;
                }

                if (swiping) {
                    // The moved view follows the finger, and returning true keeps the move from
                    // the list.
                    swipingView.setTranslationX(deltaX2);
                    return true;
                }

                break;

            case MotionEvent.ACTION_CANCEL:
                if (velocityTracker != null) {
                    // A cancelled swipe springs back, and the gesture state is reset.
                    if (swiping) {
                        swipingView.animate()
                                .translationX(0f)
                                .alpha(1f)
                                .setDuration(animationDuration)
                                .setListener(null);
                    }
                    endGesture();
                }
                break;

            default:
                break;
        }

        // Every event not consumed above also reaches the list.
        return recyclerView.onTouchEvent(event);
    }

    /** Recycles the gesture's velocity tracker and forgets its start and its views. */
    public final void endGesture() {
        // Requires a live tracker; every caller checks velocityTracker for null first.
        velocityTracker.recycle();
        velocityTracker = null;
        downX = 0;
        swipingView = null;
        dismissView = null;
        swiping = false;
    }

    /**
     * Shrinks the container from its current height to 1 px over animationDuration. It keeps the
     * original layout height, which can be a negative MATCH_PARENT or WRAP_CONTENT constant, so
     * the restore puts back the same setting.
     */
    public final void performDismiss(final View itemView, final View container) {

        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        final int originalHeight = layoutParams.height;

        ValueAnimator animator = ValueAnimator.ofInt(container.getHeight(), 1)
                .setDuration(animationDuration);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                boolean noneLeft;
                synchronized (lock) {
                    // pendingCount and pendingViews change together under the lock, so only the
                    // last shrink to end sees zero.
                    --pendingCount;
                    pendingViews.remove(itemView);
                    noneLeft = pendingCount == 0;
                }

                if (noneLeft) {
                    // Each row pending in this batch is reported once before the delayed restore.
                    for (PendingDismiss pendingDismiss : pendingDismisses) {
                        dismissCallback.onPendingDismiss(recyclerView, pendingDismiss.container);
                    }

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Resets alpha, translation and height on each row, reports
                            // onDismissCancelled for it, then empties the set for the next batch.
                            for (PendingDismiss pendingDismiss : pendingDismisses) {
                                pendingDismiss.itemView.setAlpha(1f);
                                pendingDismiss.itemView.setTranslationX(0);

                                ViewGroup.LayoutParams lp = pendingDismiss.container.getLayoutParams();
                                lp.height = pendingDismiss.originalHeight;
                                pendingDismiss.container.setLayoutParams(lp);

                                if (dismissCallback != null)
                                    dismissCallback.onDismissCancelled(pendingDismiss.container);
                            }
                            pendingDismisses.clear();
                        }
                    }, 100);
                }
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Reuses one LayoutParams object; setLayoutParams is called each frame so the new
                // height triggers a layout pass.
                layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                container.setLayoutParams(layoutParams);
            }
        });

        PendingDismiss dismiss = new PendingDismiss(itemView, container);
        dismiss.originalHeight = originalHeight;
        // Added before start so the set already holds this row when the end callback reads it.
        pendingDismisses.add(dismiss);
        animator.start();
    }

    public SwipeDismissTouchHandler setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
        return this;
    }

    public SwipeDismissTouchHandler setSwipeDirection(SwipeDirection swipeDirection) {
        this.swipeDirection = swipeDirection;
        return this;
    }

    public SwipeDismissTouchHandler setSwipeViewId(int swipeViewId) {
        this.swipeViewId = swipeViewId;
        return this;
    }

    public SwipeDismissTouchHandler setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    /**
     * Reserves the view under the lock, and a repeat call for the same view returns at once. It
     * passes the dismissView field, not container, to onDismiss. It then slides the view a full
     * swipeWidth in the chosen direction and starts the shrink once the slide ends.
     */
    public final void animateDismiss(final View itemView, final View container, final boolean dismissRight) {

        synchronized (lock) {
            if (pendingViews.contains(itemView)) {
                return;
            }

            pendingCount++;
            pendingViews.add(itemView);
        }

        if (dismissCallback != null) {
            dismissCallback.onDismiss(recyclerView, dismissView, dismissRight);
        }

        itemView.animate()
                .translationX(dismissRight ? swipeWidth : -swipeWidth)
                .setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        performDismiss(itemView, container);
                    }
                });
    }

    public final void findTouchedChild(MotionEvent event) {

        // Raw screen coordinates become list-local by subtracting the list's screen position. Each
        // child's hit rect is in the same parent coordinates, so the two compare directly.
        Rect hitRect = new Rect();

        int count = recyclerView.getChildCount();
        int[] pos = new int[2];
        recyclerView.getLocationOnScreen(pos);
        int targetX = (int) event.getRawX() - pos[0];
        int targetY = (int) event.getRawY() - pos[1];

        for (int i = 0; i < count; i++) {
            View view = recyclerView.getChildAt(i);

            if (view == null) {
                continue;
            }

            view.getHitRect(hitRect);
            if (!hitRect.contains(targetX, targetY)) {
                continue;
            }

            // If swipeViewId is set and found in the row, only that child moves; otherwise the
            // whole row moves. The first child hit wins. A touch outside every child leaves both
            // fields unchanged.
            if (swipeViewId > 0) {
                View swipeView = view.findViewById(swipeViewId);

                if (swipeView != null) {
                    swipingView = swipeView;
                    dismissView = view;
                    break;
                }
            }

            dismissView = swipingView = view;
            break;
        }
    }

    public interface OnItemClickListener {

        void onItemClick(RecyclerView recyclerView, View view);
    }

    public interface DismissCallback {

        /**
         * animateDismiss passes the swipe direction here, true for rightward, in the third
         * argument.
         */
        void onDismiss(RecyclerView recyclerView, View view, boolean isLastSection);

        void onPendingDismiss(RecyclerView recyclerView, View view);

        void onDismissCancelled(View container);
    }

    public interface DismissChecker {

        boolean canDismiss(RecyclerView listView);
    }

    /**
     * START and END are relative to layout direction; isSwipeAllowed maps them to screen left or
     * right.
     */
    public enum SwipeDirection {
        BOTH,
        START,
        END
    }

    public class PendingDismiss {
        public View itemView;
        public View container;
        /**
         * Layout height before the shrink, put back by the delayed restore.
         */
        public int originalHeight;

        public PendingDismiss(View itemView, View container) {
            this.itemView = itemView;
            this.container = container;
        }
    }
}
