/*
 * Runnable that startShimmer in BcpProgressShimmerView posts on secondShimmer to start its
 * animation later.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerViewBinding;

public final class StartSecondShimmer implements Runnable {

  /**
   * Binding holding secondShimmer, kept from the constructor.
   */
  public final BcpProgressShimmerViewBinding binding;

  /**
   * Starts the shimmer animation of the second placeholder.
   */
  @Override
  public final void run() {
    binding.secondShimmer.startShimmer();
  }


  public StartSecondShimmer(BcpProgressShimmerViewBinding binding) {
    this.binding = binding;
  }
}
