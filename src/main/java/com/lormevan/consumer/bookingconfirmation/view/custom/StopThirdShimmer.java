/*
 * Runnable that stopShimmer in BcpProgressShimmerView posts on shimmerThird, stopping it after the
 * frame is hidden.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerBinding;

public final class StopThirdShimmer implements Runnable {

  /**
   * Binding holding shimmerThird, kept from the constructor.
   */
  public final BcpProgressShimmerBinding binding;

  /**
   * Stops the shimmer animation of the third placeholder.
   */
  @Override
  public final void run() {
    binding.shimmerThird.stopShimmer();
  }


  public StopThirdShimmer(BcpProgressShimmerBinding binding) {
    this.binding = binding;
  }
}
