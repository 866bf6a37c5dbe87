/*
 * Runnable that stopShimmer in BcpProgressShimmerView posts on shimmerSecond, stopping it after
 * the frame is hidden.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerBinding;

public final class StopSecondShimmer implements Runnable {

  /**
   * Binding holding shimmerSecond, kept from the constructor.
   */
  public final BcpProgressShimmerBinding binding;

  /**
   * Stops the shimmer animation of the second placeholder.
   */
  @Override
  public final void run() {
    binding.shimmerSecond.stopShimmer();
  }


  public StopSecondShimmer(BcpProgressShimmerBinding binding) {
    this.binding = binding;
  }
}
