/*
 * Provides a no-argument function that builds a new ReviewDetailViewModel; ReviewDetailActivity
 * wraps the shared INSTANCE in BaseViewModelFactory.
 */
package com.lormevan.consumer.hotel_v2.view.rating_review_detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.ReviewDetailViewModel;

public final class ReviewViewModelFactory extends Lambda<ReviewDetailViewModel> implements Function0<ReviewDetailViewModel> {
   public static final ReviewViewModelFactory INSTANCE = new ReviewViewModelFactory();

   public ReviewViewModelFactory() {
      super(0);
   }

   /**
    * Returns a new model on each call; reuse comes from the ViewModel provider.
    */
   @Override
   public final ReviewDetailViewModel invoke() {
      return new ReviewDetailViewModel();
   }
}
