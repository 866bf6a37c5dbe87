/*
 * Runnable that stopShimmer in BcpProgressShimmerView posts on thirdShimmer, stopping it after the
 * frame is hidden.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import unnamed.BcpProgressShimmerViewBinding;

public final class StopThirdShimmer implements Runnable {

  /**
   * Binding holding thirdShimmer, kept from the constructor.
   */
  public final BcpProgressShimmerViewBinding binding;

  /**
   * Stops the shimmer animation of the third placeholder.
   */
  @Override
  public final void run() {
    binding.thirdShimmer.stopShimmer();
  }


  public StopThirdShimmer(BcpProgressShimmerViewBinding binding) {
    this.binding = binding;
  }
}
