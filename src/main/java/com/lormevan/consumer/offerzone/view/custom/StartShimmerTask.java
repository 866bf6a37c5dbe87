/*
 * Runnable that starts the given binding's shimmer animation when run, so
 * OzpProgressShimmerView.show can post the start instead of calling it directly.
 */
package com.lormevan.consumer.offerzone.view.custom;

import unnamed.LayoutOzpProgressShimmerBinding;

public final class StartShimmerTask implements Runnable {
    public final LayoutOzpProgressShimmerBinding binding;

    @Override
    public void run() {
        binding.shimmer.startShimmer();
    }

    public StartShimmerTask(LayoutOzpProgressShimmerBinding layoutOzpProgressShimmerBinding) {
        this.binding = layoutOzpProgressShimmerBinding;
    }
}
