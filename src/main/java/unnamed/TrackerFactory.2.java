package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin lazy initializer that builds a new EcommerceAnalytics on each invoke; arity 0.
 */
public final class TrackerFactory extends Lambda<EcommerceAnalytics> implements Function0<EcommerceAnalytics> {
   public static final TrackerFactory INSTANCE = new TrackerFactory();

   @Override
   public final EcommerceAnalytics invoke() {
      return new EcommerceAnalytics();
   }

   public TrackerFactory() {
      super(0);
   }
}
