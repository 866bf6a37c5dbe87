/*
 * Singleton TimeSource backed by System.nanoTime(), whose readings have an arbitrary origin and
 * are meaningful only as differences.
 */
package unnamed;

public final class SystemNanoClock extends TimeSource {
   public static final SystemNanoClock INSTANCE;

   static {
      SystemNanoClock instance = new SystemNanoClock();
      INSTANCE = instance;
   }

   @Override
   public long read() {
      return System.nanoTime();
   }
}
