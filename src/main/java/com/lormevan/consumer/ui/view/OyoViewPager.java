/*
 * Keeps ViewPager's internal page order but shows it mirrored to callers in right-to-left layouts.
 * setAdapter wraps the adapter in ReversedPagerAdapter, get/setCurrentItem translate indices with
 * mirrorIndex, and page change listeners are wrapped so they receive mirrored positions and
 * offsets. The pager can also block swiping, report a downward swipe longer than a third of its
 * height, and force its height to a ratio of its width. Scroll duration and fling limits are
 * changed by reflection on ViewPager's private fields. RTL checks go through rtlHelper, while
 * rtlState is saved and restored with the view state.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import com.lormevan.consumer.R;

import java.lang.reflect.Field;
import java.util.HashMap;

import unnamed.AnimationHelper;
import unnamed.DebugLogger;
import unnamed.DurationScroller;
import unnamed.Logger2;
import unnamed.PagerAdapterWrapper;
import androidx.viewpager.widget.PagerAdapter;

/**
 * This view pager allows you to enable/disable userinput
 */
public class OyoViewPager extends ViewPager {
    public SwipeListener swipeListener;
    /**
     * Y of the last ACTION_DOWN seen in onInterceptTouchEvent; onTouchEvent measures the downward
     * swipe from it.
     */
    public int lastTouchY;
    /**
     * Null until initScroller succeeds; setCustomScrollDuration and setScrollDurationFactor
     * dereference it.
     */
    public DurationScroller scroller = null;
    public boolean hasSwipe = false;
    public boolean swipable = true;
    /**
     * A negative value turns the ratio off; zero or more makes onMeasure set height = width ×
     * ratio.
     */
    public float sizeRatio = -1f;
    /**
     * 1 for RTL and 0 otherwise; this value goes into the saved state.
     */
    public int rtlState = 0;
    public AnimationHelper rtlHelper;
    /**
     * Maps each listener a caller added to the wrapper actually registered with ViewPager, so
     * removal can find that wrapper.
     */
    public HashMap<OnPageChangeListener, ReversedPageChangeListener> listenerWrappers = new HashMap<>();
    public boolean scrollEnabled = true;
    public int touchSlop;

    public OyoViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // rtlHelper is created only after the chained constructor returns, so that constructor
        // must not reach isRtlLayout.
        rtlHelper = new AnimationHelper();
    }

    private static boolean isPagerRtl(OyoViewPager pager) {
        return pager.isRtlLayout();
    }

    public OyoViewPager(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        // The system touch slop is the smallest vertical travel that hasSwipe treats as a drag.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.ForegroundLayout, defStyle, 0);
        // -1 when the attribute is absent, which leaves the ratio off.
        sizeRatio = arr.getFloat(11, -1);
        arr.recycle();
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        // A listener never added through this class finds no wrapper and is ignored.
        ReversedPageChangeListener wrapper = this.listenerWrappers.remove(listener);
        if (wrapper != null) {
            super.removeOnPageChangeListener(wrapper);
        }

    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        PagerAdapter adapter = super.getAdapter();
        // Turns the caller's index into the internal one; see mirrorIndex.
        if (adapter != null && this.isRtlLayout()) {
            item = this.mirrorIndex(adapter.getCount(), item);
        }

        super.setCurrentItem(item, smoothScroll);
    }

    public final boolean isRtlLayout() {
        return rtlHelper.isRtl();
    }

    public final int mirrorIndex(int count, int currentIndex) {
        // Negative indices count as 0 and the result is clamped at 0. Example: count 5 maps 1 to 3
        // and 3 back to 1; index 7 gives max(0, -3) = 0; count 0 always gives 0.
        int index = currentIndex < 0 ? 0 : currentIndex;
        return Math.max(0, count - index - 1);
    }


    public final void replaceScroller() {
        try {
            // Replaces the private scroller and interpolator of ViewPager through reflection,
            // using the library's field names. Any failure is only logged, and
            // scroller stays null.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field sInterpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolatorField.setAccessible(true);
            this.scroller = new DurationScroller(this
                    .getContext(), (Interpolator) sInterpolatorField.get(null));
            // The new scroller gets ViewPager's own static interpolator, and once it is written
            // into mScroller every later page scroll uses it.
            scrollerField.set(this, this.scroller);
        } catch (Exception e) {
            Logger2.instance.error(e);
        }

    }

    public void initScroller() {
        this.replaceScroller();
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        ReversedPageChangeListener wrapper = new ReversedPageChangeListener(listener);
        // Adding the same listener twice replaces its map entry, so remove then takes out only the
        // newer wrapper.
        this.listenerWrappers.put(listener, wrapper);
        super.addOnPageChangeListener(wrapper);
    }

    public void setFlingParams(int flingDistance, int minVelocity) {
        // The fields are looked up on the superclass of the runtime class, which is ViewPager for
        // a plain OyoViewPager. Values are written as given; if the second field fails, the first
        // stays changed.
        Class superclass = this.getClass().getSuperclass();

        Field mFlingDistance;
        try {
            mFlingDistance = superclass.getDeclaredField("mFlingDistance");
            mFlingDistance.setAccessible(true);
            mFlingDistance.setInt(this, flingDistance);
            mFlingDistance = superclass.getDeclaredField("mMinimumVelocity");
            mFlingDistance.setAccessible(true);
            mFlingDistance.setInt(this, minVelocity);
        } catch (NoSuchFieldException e) {
            DebugLogger.error("Oyo ViewPager", e);
        } catch (IllegalAccessException e) {
            DebugLogger.error("Oyo ViewPager", e);
        }

    }

    @Override
    public PagerAdapter getAdapter() {
        // Unwraps the ReversedPagerAdapter set by setAdapter so callers get back the adapter they
        // passed in; the cast relies on every adapter arriving through setAdapter.
        PagerAdapterWrapper adapter = (ReversedPagerAdapter) super.getAdapter();
        return adapter == null ? null : adapter.getWrappedAdapter();
    }

    @Override
    public int getCurrentItem() {
        int item = super.getCurrentItem();
        PagerAdapter adapter = super.getAdapter();
        if (adapter != null && this.isRtlLayout()) {
            // The internal index is mirrored back; mirrorIndex is its own inverse within
            // 0..count-1.
            item = this.mirrorIndex(adapter.getCount(), item);
        }

        return item;
    }

    @Override
    public void clearOnPageChangeListeners() {
        super.clearOnPageChangeListeners();
        // The map is emptied as well, so it holds no wrappers that are no longer registered.
        this.listenerWrappers.clear();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Nothing is intercepted when there are no child pages and the current item is 0 or less.
        if (getCurrentItem() <= 0 && getChildCount() <= 0) {
            return false;
        }

        if (!swipable) {
            return false;
        }

        boolean ret = false;
        try {
            // Exceptions from ViewPager's own intercept are logged and count as no intercept.
            ret = super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            Logger2.instance.error(e);
        }

        if (hasSwipe) {
            // With hasSwipe on, a move whose vertical travel from the last down exceeds touchSlop
            // is intercepted, so the vertical gesture reaches onTouchEvent.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchY = (int) ev.getY();
            }

            int pullYlength = Math.abs((int) ev.getY() - lastTouchY);
            return ret || MotionEvent.ACTION_MOVE == ev.getAction() && pullYlength > touchSlop;
        }

        return ret;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (sizeRatio >= 0) {
            // Example: width 1080 and ratio 0.5 give an exact height of 540; the product is
            // truncated to an int.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * sizeRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A super state that is not a SavedState goes straight to ViewPager; a SavedState is
        // unwrapped and rtlState is restored first.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            SavedState savedState = (SavedState) state;
            this.rtlState = SavedState.getRtlState(savedState);
            super.onRestoreInstanceState(SavedState.getSuperState(savedState));
        }
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // LAYOUT_DIRECTION_RTL maps to 1, and any other direction maps to 0.
        int currentRtlState = layoutDirection == View.LAYOUT_DIRECTION_RTL ? 1 : 0;
        if (currentRtlState != this.rtlState) {
            this.rtlState = currentRtlState;
        }

    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Wrapping the super state lets rtlState survive recreation.
        return new SavedState(superState, this.rtlState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getCurrentItem() <= 0 && getChildCount() <= 0) {
            return false;
        }
        if (swipable) {
            boolean ret = super.onTouchEvent(ev);

            if (hasSwipe) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    // Only a downward move counts: y minus the down y must exceed a third of the
                    // height (integer division). Example: height 900 needs more than 300 px.
                    // lastTouchY is then reset to 0.
                    boolean swiped = (ev.getY() - lastTouchY) > (getHeight() / 3);
                    lastTouchY = 0;
                    if (swiped && swipeListener != null) {
                        swipeListener.onSwiped();
                    }
                }
            }
            return ret;
        } else {
            return false;
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Null clears the adapter. setCurrentItem(0) then shows the caller's first page, which in
        // RTL is the last internal page; for example, 4 pages put internal item 3 on screen.
        super.setAdapter(adapter != null ? new ReversedPagerAdapter(adapter) : null);
        this.setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item) {
        PagerAdapter adapter = super.getAdapter();
        if (adapter != null && this.isRtlLayout()) {
            item = this.mirrorIndex(adapter.getCount(), item);
        }

        super.setCurrentItem(item);
    }

    public void setCustomScrollDuration(int duration) {
        // Relies on scroller having been set by initScroller.
        scroller.setDuration(duration);
    }

    public void setHasSwipe(boolean hasSwipe) {
        this.hasSwipe = hasSwipe;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    @Override
    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // This wrapper is not stored in listenerWrappers, so removeOnPageChangeListener cannot
        // find it.
        super.setOnPageChangeListener(new ReversedPageChangeListener(listener));
    }

    public void setScrollDurationFactor(double scroll) {
        this.scroller.setDurationFactor(scroll);
    }

    public void setSizeRatio(float ratio) {
        this.sizeRatio = ratio;
        // requestLayout makes onMeasure apply the new ratio.
        this.requestLayout();
    }

    public void setSwipable(boolean swipable) {
        this.swipable = swipable;
    }


    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public interface SwipeListener {
        void onSwiped();
    }

    public class ReversedPagerAdapter extends PagerAdapterWrapper {
        public ReversedPagerAdapter(PagerAdapter adapter) {
            super(adapter);
        }

        public final int mirrorPosition(int position) {
            // In RTL position p maps to count - p - 1, clamped at 0; otherwise p is returned
            // unchanged. Every position-taking override below routes through it.
            return OyoViewPager.isPagerRtl(OyoViewPager.this) ? Math.max(0, this.getCount() - position - 1) : position;
        }

        @Override
        @Deprecated
        public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, this.mirrorPosition(position), object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, this.mirrorPosition(position), object);
        }

        @Override
        public int getItemPosition(Object object) {
            int pos = super.getItemPosition(object);
            // In RTL, POSITION_UNCHANGED (-1) and POSITION_NONE (-2) both come back as
            // POSITION_NONE, and real positions are mirrored. In LTR the wrapped result passes
            // through as it is.
            return OyoViewPager.isPagerRtl(OyoViewPager.this) ? (pos != -1 && pos != -2 ? Math.max(0, this.getCount() - pos - 1) : -2) : pos;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(this.mirrorPosition(position));
        }

        @Override
        public float getPageWidth(int position) {
            return super.getPageWidth(this.mirrorPosition(position));
        }

        @Override
        @Deprecated
        public Object instantiateItem(View container, int position) {
            return super.instantiateItem(container, this.mirrorPosition(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, this.mirrorPosition(position));
        }

        @Override
        @Deprecated
        public void setPrimaryItem(View container, int position, Object object) {
            super.setPrimaryItem(container, this.mirrorPosition(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, this.mirrorPosition(position), object);
        }
    }

    public class ReversedPageChangeListener implements OnPageChangeListener {
        public final OnPageChangeListener delegate;

        public ReversedPageChangeListener(OnPageChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            this.delegate.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int width = OyoViewPager.this.getWidth();
            PagerAdapter adapter = OyoViewPager.this.getAdapter();
            if (OyoViewPager.isPagerRtl(OyoViewPager.this) && adapter != null) {
                int count = adapter.getCount();

                // For full-width pages the first term is 0, so offsetPixels equals
                // positionOffsetPixels; narrower pages add their unused width.
                int offsetPixels = (int) ((1.0F - adapter.getPageWidth(position)) * (float) width)
                        + positionOffsetPixels;

                // Steps forward past pages until the offset is used up, which leaves offsetPixels
                // at zero or below and position on the page to the right. Example: width 1000,
                // count 5, position 1 and 300 px make position 2 and offset -700.
                while (position < count && offsetPixels > 0) {
                    ++position;
                    offsetPixels -= (int) ((float) width * adapter.getPageWidth(position));

                }

                // Continuing the example: reversePosition 2, reverseOffset 0.7 and 700 px, which
                // is 70 % of the way from caller page 2 to caller page 3.
                int reversePosition = count - position - 1;
                float reverseOffset = (float) (-offsetPixels) / ((float) width * adapter.getPageWidth(reversePosition));
                this.delegate.onPageScrolled(Math.max(0, reversePosition), reverseOffset,
                        -offsetPixels);
            } else {
                this.delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            PagerAdapter mapped = OyoViewPager.this.getAdapter();
            // Not clamped: with count 5, selected internal page 4 reaches the delegate as 0.
            int mirrored = OyoViewPager.isPagerRtl(OyoViewPager.this) && mapped != null ?
                    mapped.getCount() - position - 1 : position;
            this.delegate.onPageSelected(mirrored);
        }
    }

    public static class SavedState implements Parcelable {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return null;
            }

            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public final Parcelable superState;
        public final int rtlState;

        public SavedState(Parcelable superState, int rtlState) {
            this.superState = superState;
            this.rtlState = rtlState;
        }

        public SavedState(Parcel in, ClassLoader loader) {
            // Falls back to this class's loader when none is given. The read order matches
            // writeToParcel: super state first, then rtlState.
            Parcelable superState = in.readParcelable(loader != null ? loader : this.getClass().getClassLoader());
            this.superState = superState;
            this.rtlState = in.readInt();
        }

        public static int getRtlState(SavedState state) {
            return state.rtlState;
        }

        public static Parcelable getSuperState(SavedState state) {
            return state.superState;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.superState, flags);
            dest.writeInt(this.rtlState);
        }
    }
}
