/*
 * Timeline2 backed by one fixed Period. It is always seekable, returns that period for any
 * position, reports a count of one, zero offset, zero duration and a zero clamped position, and
 * getDuration returns its position argument.
 */
package unnamed;

public final class FixedTimeline implements Timeline2 {
  private final Period period;

  public FixedTimeline(Period period) {
    this.period = period;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public Period getPeriodAt(long positionUs) {
    return this.period;
  }

  @Override
  public long getDuration(long clockState, long position) {
    return (long) position;
  }

  @Override
  public long clampPosition(long positionUs,long duration) {
    return 0;
  }

  @Override
  public long getDurationUs() {
    return 0;
  }

  @Override
  public int getCount(long num) {
    return 1;
  }

  @Override
  public long getOffset(long num) {
    return 0;
  }

}
