/*
 * Runnable that stops the given binding's shimmer animation when run, so
 * OzpProgressShimmerView.hide can post the stop instead of calling it directly.
 */
package com.lormevan.consumer.offerzone.view.custom;

import unnamed.LayoutOzpProgressShimmerBinding;

public final class StopShimmerTask implements Runnable {
    public final LayoutOzpProgressShimmerBinding binding;

    @Override
    public void run() {
        binding.shimmer.stopShimmer();
    }

    public StopShimmerTask(LayoutOzpProgressShimmerBinding layoutOzpProgressShimmerBinding) {
        this.binding = layoutOzpProgressShimmerBinding;
    }
}
