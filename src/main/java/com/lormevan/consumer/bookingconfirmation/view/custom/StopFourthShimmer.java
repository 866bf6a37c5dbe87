/*
 * Runnable that stopShimmer in BcpProgressShimmerView posts on shimmerFourth, stopping it after
 * the frame is hidden.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerBinding;

public final class StopFourthShimmer implements Runnable {

  /**
   * Binding holding shimmerFourth, kept from the constructor.
   */
  public final BcpProgressShimmerBinding binding;

  /**
   * Stops the shimmer animation of the fourth placeholder.
   */
  @Override
  public final void run() {
    binding.shimmerFourth.stopShimmer();
  }


  public StopFourthShimmer(BcpProgressShimmerBinding binding) {
    this.binding = binding;
  }
}
