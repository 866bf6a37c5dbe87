/*
 * Supplies the calling thread's own Random from a RandomHolder, so threads never share one
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class RandomProvider extends RandomProviderBase {

   public final RandomHolder storage = new RandomHolder();


   @Override
   public Random getRandom() {
      Object random = this.storage.get();
      Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
      return (Random)random;
   }
}
