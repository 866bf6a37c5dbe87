/*
 * Adds to androidx NestedScrollingParent overloads of its five callbacks, each with a trailing int
 * type, the argument androidx uses to tell touch from non-touch scrolling.
 */
package unnamed;

import android.view.View;

import androidx.core.view.NestedScrollingParent;

public interface NestedScrollParent extends NestedScrollingParent {

    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(
            View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
}
