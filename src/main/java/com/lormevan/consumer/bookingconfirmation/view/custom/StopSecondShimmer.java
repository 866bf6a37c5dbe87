/*
 * Runnable that stopShimmer in BcpProgressShimmerView posts on secondShimmer, stopping it after
 * the frame is hidden.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerViewBinding;

public final class StopSecondShimmer implements Runnable {

  /**
   * Binding holding secondShimmer, kept from the constructor.
   */
  public final BcpProgressShimmerViewBinding binding;

  /**
   * Stops the shimmer animation of the second placeholder.
   */
  @Override
  public final void run() {
    binding.secondShimmer.stopShimmer();
  }


  public StopSecondShimmer(BcpProgressShimmerViewBinding binding) {
    this.binding = binding;
  }
}
