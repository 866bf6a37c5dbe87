/*
 * Runnable that stopShimmer in BcpProgressShimmerView posts on shimmerFirst, stopping it after the
 * frame is hidden.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerBinding;

public final class StopFirstShimmer implements Runnable {

  /**
   * Binding holding shimmerFirst, kept from the constructor.
   */
  public final BcpProgressShimmerBinding binding;

  /**
   * Stops the shimmer animation of the first placeholder.
   */
  @Override
  public final void run() {
    binding.shimmerFirst.stopShimmer();
  }


  public StopFirstShimmer(BcpProgressShimmerBinding binding) {
    this.binding = binding;
  }
}
