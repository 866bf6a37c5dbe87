/*
 * Supplies the calling thread's ThreadLocalRandom as the random source.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomProviderBase {
  @Override // unnamed.RandomProviderBase
  public Random createRandom() {
    ThreadLocalRandom current = ThreadLocalRandom.current();
    // Throws if current() returned null; the message names the call.
    Intrinsics.checkNotNullExpressionValue(current, "current()");
    return current;
  }
}
