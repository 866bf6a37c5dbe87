/*
 * Holds a fixed start and end plus a mutable current. reset puts current one below start, so start
 * 10 gives 9.
 */
package unnamed;

public abstract class RangeCounter implements ChunkStream {
   public final long start;
   public final long end;
   public long current;

   public RangeCounter(long start, long end) {
      this.start = start;
      this.end = end;
      this.reset();
   }

   public void reset() {
      this.current = this.start - 1;
   }
}
