/*
 * Runnable that stops the given binding's shimmer animation when run, so
 * OzpProgressShimmerView.hide can post the stop instead of calling it directly.
 */
package com.lormevan.consumer.offerzone.view.custom;

import unnamed.ShimmerBinding;

public final class StopShimmerTask implements Runnable {
    public final ShimmerBinding binding;

    @Override
    public void run() {
        binding.shimmerLayout.stopShimmer();
    }

    public StopShimmerTask(ShimmerBinding layoutOzpProgressShimmerBinding) {
        this.binding = layoutOzpProgressShimmerBinding;
    }
}
