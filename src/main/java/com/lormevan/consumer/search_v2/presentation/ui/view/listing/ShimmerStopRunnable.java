/*
 * A Runnable that stops the shimmer on the layout it was given. The coupon view posts it when
 * coupon data is bound.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing;

import com.lormevan.consumer.ui.view.OyoShimmerLayout;

public final class ShimmerStopRunnable implements Runnable {
    public final OyoShimmerLayout $this_apply;

    public ShimmerStopRunnable(OyoShimmerLayout oyoShimmerLayout) {
        this.$this_apply = oyoShimmerLayout;
    }

    @Override
    public final void run() {
        this.$this_apply.stopShimmer();
    }
}
