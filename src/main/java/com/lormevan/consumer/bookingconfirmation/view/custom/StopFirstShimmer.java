/*
 * Runnable that stopShimmer in BcpProgressShimmerView posts on firstShimmer, stopping it after the
 * frame is hidden.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerViewBinding;

public final class StopFirstShimmer implements Runnable {

  /**
   * Binding holding firstShimmer, kept from the constructor.
   */
  public final BcpProgressShimmerViewBinding binding;

  /**
   * Stops the shimmer animation of the first placeholder.
   */
  @Override
  public final void run() {
    binding.firstShimmer.stopShimmer();
  }


  public StopFirstShimmer(BcpProgressShimmerViewBinding binding) {
    this.binding = binding;
  }
}
