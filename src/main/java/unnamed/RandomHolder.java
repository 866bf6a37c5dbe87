/*
 * A ThreadLocal that gives each thread its own Random, created on that thread's first get.
 */
package unnamed;

import java.util.Random;

public final class RandomHolder extends ThreadLocal<Random> {

   @Override
   public Random initialValue() {
      return new Random();
   }
}
