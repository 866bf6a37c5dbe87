/*
 * Runnable that startShimmer in BcpProgressShimmerView posts on firstShimmer to start its
 * animation later.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerViewBinding;

public final class StartFirstShimmer implements Runnable {

  /**
   * Binding holding firstShimmer, kept from the constructor.
   */
  public final BcpProgressShimmerViewBinding binding;

  /**
   * Starts the shimmer animation of the first placeholder.
   */
  @Override
  public final void run() {
    binding.firstShimmer.startShimmer();
  }


  public StartFirstShimmer(BcpProgressShimmerViewBinding binding) {
    this.binding = binding;
  }
}
