/*
 * Validates a parallelism level. A value of 1 or more passes, while 0 or any negative value throws
 * an IllegalArgumentException that names the value it got.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ParallelismKt {
  public static final void requirePositiveParallelism(int parallelism) {
    boolean isPositive = parallelism >= 1;
    if (!isPositive) {
      String message = Intrinsics.stringPlus("Expected positive parallelism level, but got ", parallelism);
      throw new IllegalArgumentException(message.toString());
    }
  }
}
