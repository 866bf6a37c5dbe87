/*
 * Runnable that stopShimmer in BcpProgressShimmerView posts on fourthShimmer, stopping it after
 * the frame is hidden.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerViewBinding;

public final class StopFourthShimmer implements Runnable {

  /**
   * Binding holding fourthShimmer, kept from the constructor.
   */
  public final BcpProgressShimmerViewBinding binding;

  /**
   * Stops the shimmer animation of the fourth placeholder.
   */
  @Override
  public final void run() {
    binding.fourthShimmer.stopShimmer();
  }


  public StopFourthShimmer(BcpProgressShimmerViewBinding binding) {
    this.binding = binding;
  }
}
