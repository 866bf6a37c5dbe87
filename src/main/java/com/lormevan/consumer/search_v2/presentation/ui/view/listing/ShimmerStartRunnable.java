/*
 * A Runnable that starts the shimmer on the layout it was given. The coupon view posts it, so the
 * start happens when the view's queue runs it.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing;

import com.lormevan.consumer.ui.view.OyoShimmerLayout;

public final class ShimmerStartRunnable implements Runnable {
    public final OyoShimmerLayout $this_apply;

    public ShimmerStartRunnable(OyoShimmerLayout oyoShimmerLayout) {
        this.$this_apply = oyoShimmerLayout;
    }

    @Override
    public final void run() {
        this.$this_apply.startShimmer();
    }
}
