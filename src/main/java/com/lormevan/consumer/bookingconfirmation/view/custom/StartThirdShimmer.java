/*
 * Runnable that startShimmer in BcpProgressShimmerView posts on thirdShimmer to start its
 * animation later.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerViewBinding;

public final class StartThirdShimmer implements Runnable {

  /**
   * Binding holding thirdShimmer, kept from the constructor.
   */
  public final BcpProgressShimmerViewBinding binding;

  /**
   * Starts the shimmer animation of the third placeholder.
   */
  @Override
  public final void run() {
    binding.thirdShimmer.startShimmer();
  }


  public StartThirdShimmer(BcpProgressShimmerViewBinding binding) {
    this.binding = binding;
  }
}
