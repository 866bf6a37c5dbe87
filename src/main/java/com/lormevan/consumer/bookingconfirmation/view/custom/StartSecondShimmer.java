/*
 * Runnable that startShimmer in BcpProgressShimmerView posts on shimmerSecond to start its
 * animation later.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerBinding;

public final class StartSecondShimmer implements Runnable {

  /**
   * Binding holding shimmerSecond, kept from the constructor.
   */
  public final BcpProgressShimmerBinding binding;

  /**
   * Starts the shimmer animation of the second placeholder.
   */
  @Override
  public final void run() {
    binding.shimmerSecond.startShimmer();
  }


  public StartSecondShimmer(BcpProgressShimmerBinding binding) {
    this.binding = binding;
  }
}
