/*
 * Runnable that startShimmer in BcpProgressShimmerView posts on shimmerThird to start its
 * animation later.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerBinding;

public final class StartThirdShimmer implements Runnable {

  /**
   * Binding holding shimmerThird, kept from the constructor.
   */
  public final BcpProgressShimmerBinding binding;

  /**
   * Starts the shimmer animation of the third placeholder.
   */
  @Override
  public final void run() {
    binding.shimmerThird.startShimmer();
  }


  public StartThirdShimmer(BcpProgressShimmerBinding binding) {
    this.binding = binding;
  }
}
