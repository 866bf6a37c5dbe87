package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ParallelismKt {
  public static final void requirePositiveParallelism(int parallelism) {
    // Zero and negative values are rejected; 1 is the smallest allowed level.
    boolean z = parallelism >= 1;
    if (!z) {
      String strL = Intrinsics.stringPlus("Expected positive parallelism level, but got ", parallelism);
      throw new IllegalArgumentException(strL.toString());
    }
  }
}
