/*
 * Runnable that startShimmer in BcpProgressShimmerView posts on shimmerFourth to start its
 * animation later.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerBinding;

public final class StartFourthShimmer implements Runnable {

  /**
   * Binding holding shimmerFourth, kept from the constructor.
   */
  public final BcpProgressShimmerBinding binding;

  /**
   * Starts the shimmer animation of the fourth placeholder.
   */
  @Override
  public final void run() {
    binding.shimmerFourth.startShimmer();
  }


  public StartFourthShimmer(BcpProgressShimmerBinding binding) {
    this.binding = binding;
  }
}
