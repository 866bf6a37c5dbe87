/*
 * Runnable that startShimmer in BcpProgressShimmerView posts on shimmerFirst to start its
 * animation later.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerBinding;

public final class StartFirstShimmer implements Runnable {

  /**
   * Binding holding shimmerFirst, kept from the constructor.
   */
  public final BcpProgressShimmerBinding binding;

  /**
   * Starts the shimmer animation of the first placeholder.
   */
  @Override
  public final void run() {
    binding.shimmerFirst.startShimmer();
  }


  public StartFirstShimmer(BcpProgressShimmerBinding binding) {
    this.binding = binding;
  }
}
