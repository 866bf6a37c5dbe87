/*
 * Runnable that startShimmer in BcpProgressShimmerView posts on fourthShimmer to start its
 * animation later.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerViewBinding;

public final class StartFourthShimmer implements Runnable {

  /**
   * Binding holding fourthShimmer, kept from the constructor.
   */
  public final BcpProgressShimmerViewBinding binding;

  /**
   * Starts the shimmer animation of the fourth placeholder.
   */
  @Override
  public final void run() {
    binding.fourthShimmer.startShimmer();
  }


  public StartFourthShimmer(BcpProgressShimmerViewBinding binding) {
    this.binding = binding;
  }
}
