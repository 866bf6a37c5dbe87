/*
 * Zero-argument Kotlin function that inflates a CheckoutFeedbackCollectionBinding from the stored
 * context on each invoke. FeedbackCollectionView wraps it in a lazy, so inflation happens once.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.view.LayoutInflater;

public final class BindingInflater extends Lambda<CheckoutFeedbackCollectionBinding> implements Function0<CheckoutFeedbackCollectionBinding> {

   public final Context context;


   public BindingInflater(Context context) {
      // Zero is the lambda's arity, matching Function0.
      super(0);
      this.context = context;
   }

   @Override
   public final CheckoutFeedbackCollectionBinding invoke() {
      return CheckoutFeedbackCollectionBinding.inflate(LayoutInflater.from(this.context));
   }
}
