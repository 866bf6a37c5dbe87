/*
 * No-argument Kotlin function that builds BcpReferralViewModel instances; each invoke wires a
 * fresh repository over a new BookingConfirmationInteractor on the IO dispatcher.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

public final class DefaultViewModelFactory extends Lambda<BcpReferralViewModel> implements Function0<BcpReferralViewModel> {
   /**
    * Shared stateless instance.
    */
   public static final DefaultViewModelFactory INSTANCE = new DefaultViewModelFactory();

   public DefaultViewModelFactory() {
      super(0);
   }

   @Override
   public final BcpReferralViewModel invoke() {
      return new BcpReferralViewModel(new BcpReferralRepo(new BookingConfirmationInteractor(), Dispatchers.getIO()));
   }
}
