/*
 * Runnable that starts the given binding's shimmer animation when run, so
 * OzpProgressShimmerView.show can post the start instead of calling it directly.
 */
package com.lormevan.consumer.offerzone.view.custom;

import unnamed.ShimmerBinding;

public final class StartShimmerTask implements Runnable {
    public final ShimmerBinding binding;

    @Override
    public void run() {
        binding.shimmerLayout.startShimmer();
    }

    public StartShimmerTask(ShimmerBinding layoutOzpProgressShimmerBinding) {
        this.binding = layoutOzpProgressShimmerBinding;
    }
}
