/*
 * Describes media as an ordered list of windows, each covering an inclusive range of periods, with
 * subclasses supplying the counts and the index and uid lookups. The base class derives navigation
 * from these: the next and previous window under a repeat mode, the next period across window
 * boundaries, and the conversion of a window position into a period uid and an offset inside that
 * period. Lookups take caller-supplied Window and Period holders, so one holder can be reused
 * across calls. EMPTY has no windows or periods and throws IndexOutOfBoundsException on every
 * index lookup.
 */
package unnamed;

import android.util.Pair;

public abstract class Timeline {

  public static final Timeline EMPTY =
          new Timeline() {

            @Override
            public int getWindowCount() {
              return 0;
            }

            @Override
            public Window getWindowAt(int seat, Window window, boolean isDefault, long defaultPositionProjectedMs) {
              throw new IndexOutOfBoundsException();
            }

            @Override
            public int getPeriodCount() {
              return 0;
            }

            @Override
            public Period getPeriodAt(int index, Period period, boolean setIds) {
              throw new IndexOutOfBoundsException();
            }

            @Override
            public int getIndexOfPeriod(Object uid) {
              return -1;
            }

            @Override
            public Object getUidOfPeriod(int periodIndex) {
              throw new IndexOutOfBoundsException();
            }
          };

  public static final class Window {

    public Object id;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
    public boolean isSeekable;
    public boolean isDynamic;
    public long defaultPositionUs;
    public long durationUs;
    /**
     * firstPeriodIndex and lastPeriodIndex are both inclusive; getNextPeriodIndex treats
     * lastPeriodIndex as the window's final period.
     */
    public int firstPeriodIndex;

    public int lastPeriodIndex;
    /**
     * Offset of the window's start inside its first period; getPeriodPositionUs adds it to a
     * window position to get a position in the first period.
     */
    public long positionInFirstPeriodUs;

    public long getDurationMs() {
      return TimeUtils.usToMs(durationUs);
    }

    public long getDefaultPositionMs() {
      return TimeUtils.usToMs(defaultPositionUs);
    }

    public long getDefaultPositionUs() {
      return defaultPositionUs;
    }

    public long getPositionInFirstPeriodUs() {
      return positionInFirstPeriodUs;
    }

    /**
     * Overwrites every field and returns this, so a single Window can be refilled and chained.
     */
    public Window set(
            Object id,
            long presentationStartTimeMs,
            long windowStartTimeMs,
            boolean isSeekable,
            boolean isDynamic,
            long defaultPositionUs,
            long durationUs,
            int firstPeriodIndex,
            int lastPeriodIndex,
            long positionInFirstPeriodUs) {
      this.id = id;
      this.presentationStartTimeMs = presentationStartTimeMs;
      this.windowStartTimeMs = windowStartTimeMs;
      this.isSeekable = isSeekable;
      this.isDynamic = isDynamic;
      this.defaultPositionUs = defaultPositionUs;
      this.durationUs = durationUs;
      this.firstPeriodIndex = firstPeriodIndex;
      this.lastPeriodIndex = lastPeriodIndex;
      this.positionInFirstPeriodUs = positionInFirstPeriodUs;
      return this;
    }
  }

  public static final class Period {

    public Object id;

    public Object uid;

    public int windowIndex;

    public long durationUs;

    public long positionInWindowUs;

    /**
     * Defaults to NONE, and the five-argument set also resets it to NONE.
     */
    public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;

    public int getAdGroupCount() {
      return adPlaybackState.adGroupCount;
    }

    public int getAdGroupAdCount(int adGroupIndex) {
      return adPlaybackState.adGroups[adGroupIndex].getFirstPendingAdIndex();
    }

    public int getAdGroupIndexForPositionUs(long positionUs) {
      return adPlaybackState.getAdGroupIndexForPositionUs(positionUs, durationUs);
    }

    public int getAdGroupIndexAfterPositionUs(long positionUs) {
      return adPlaybackState.getAdGroupIndexAfterPositionUs(positionUs);
    }

    /**
     * Each ad-group query indexes adGroups or adGroupTimesUs directly, so an out-of-range group
     * index throws ArrayIndexOutOfBoundsException.
     */
    public long getAdGroupTimeUs(int adGroupIndex) {
      return adPlaybackState.adGroupTimesUs[adGroupIndex];
    }

    public int getAdCount(int adGroupIndex) {
      return adPlaybackState.adGroups[adGroupIndex].count;
    }

    public boolean isAdGroupPlayed(int adGroupIndex) {
      return !adPlaybackState.adGroups[adGroupIndex].hasUnplayedAds();
    }

    public boolean isAdAvailable(int adGroupIndex, int adIndexInAdGroup) {
      AdPlaybackState.AdGroup adGroup = adPlaybackState.adGroups[adGroupIndex];
      // Here and in getAdDurationUs, a count of -1 short-circuits before the per-ad arrays are
      // indexed.
      return adGroup.count != -1 && adGroup.states[adIndexInAdGroup] != 0;
    }

    public int getAdState(int adGroupIndex, int adIndexInAdGroup) {
      return adPlaybackState.adGroups[adGroupIndex].getNextPendingAdIndex(adIndexInAdGroup);
    }

    public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
      AdPlaybackState.AdGroup adGroup = adPlaybackState.adGroups[adGroupIndex];
      return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
    }

    public long getContentDurationUs() {
      return adPlaybackState.contentResumeOffsetUs;
    }

    public long getDurationUs() {
      return durationUs;
    }

    public long getDurationMs() {
      return TimeUtils.usToMs(durationUs);
    }

    public long getPositionInWindowUs() {
      return positionInWindowUs;
    }

    public Period set(
            Object id, Object uid, int windowIndex, long durationUs, long positionInWindowMs) {
      return set(
              id,
              uid,
              windowIndex,
              durationUs,
              positionInWindowMs,
              AdPlaybackState.NONE);
    }

    public Period set(
            Object id,
            Object uid,
            int windowIndex,
            long durationUs,
            long positionInWindowUs,
            AdPlaybackState adPlaybackState) {
      this.id = id;
      this.uid = uid;
      this.windowIndex = windowIndex;
      this.durationUs = durationUs;
      this.positionInWindowUs = positionInWindowUs;
      this.adPlaybackState = adPlaybackState;
      return this;
    }
  }

  public abstract int getWindowCount();

  public int getFirstWindowIndex(boolean shuffleModeEnabled) {
    // The shuffle flag does not change the result here: a non-empty timeline starts at 0 and ends
    // at getWindowCount() - 1.
    return isEmpty() ? -1 : 0;
  }

  public int getLastWindowIndex(boolean shuffleModeEnabled) {
    return isEmpty() ? -1 : getWindowCount() - 1;
  }

  // Repeat modes: 0 = off, 1 = repeat one, 2 = repeat all.
  public int getNextWindowIndex(
          int windowIndex,
          int repeatMode,
          boolean shuffleModeEnabled
  ) {
    // Worked case with three windows, last index 2: mode 0 from 2 gives -1, mode 2 from 2 wraps to
    // 0, mode 1 stays at 2, and any lower index advances by one in modes 0 and 2. Any other mode
    // throws IllegalStateException.
    switch (repeatMode) {
      case 0:
        return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? -1 : windowIndex + 1;
      case 1:
        return windowIndex;
      case 2:
        return windowIndex == getLastWindowIndex(shuffleModeEnabled)
                ? getFirstWindowIndex(shuffleModeEnabled)
                : windowIndex + 1;
      default:
        throw new IllegalStateException();
    }
  }

  public int getPreviousWindowIndex(
          int windowIndex,
          int repeatMode,
          boolean shuffleModeEnabled
  ) {
    // This mirrors getNextWindowIndex: with three windows, mode 0 from 0 gives -1 and mode 2 from
    // 0 wraps to 2.
    switch (repeatMode) {
      case 0:
        return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? -1 : windowIndex - 1;
      case 1:
        return windowIndex;
      case 2:
        return windowIndex == getFirstWindowIndex(shuffleModeEnabled)
                ? getLastWindowIndex(shuffleModeEnabled)
                : windowIndex - 1;
      default:
        throw new IllegalStateException();
    }
  }

  public final Window getWindow(int windowIndex, Window window) {
    return getWindow(windowIndex, window, false);
  }

  public final Window getWindow(int seat, Window window, boolean isDefault) {
    // Through these convenience overloads, the default-position projection is 0.
    return getWindowAt(seat, window, isDefault, 0);
  }

  public abstract Window getWindowAt(int seat, Window window, boolean isDefault, long defaultPositionProjectedMs);

  public abstract int getPeriodCount();

  public final Period getPeriod(int periodIndex, Period period) {
    return getPeriodAt(periodIndex, period, false);
  }

  public Period getPeriodByUid(Object uid, Period period) {
    return getPeriodAt(getIndexOfPeriod(uid), period, /* setIds= */ true);
  }

  public abstract Period getPeriodAt(int index, Period period, boolean setIds);

  public abstract int getIndexOfPeriod(Object uid);

  public abstract Object getUidOfPeriod(int periodIndex);

  public final boolean isEmpty() {
    return getWindowCount() == 0;
  }

  public final int getNextPeriodIndex(
          int periodIndex,
          Period period,
          Window window,
          int repeatMode,
          boolean shuffleModeEnabled
  ) {
    // Example: for a window spanning periods 3 to 5, period 4 gives 5, while period 5 gives the
    // next window's firstPeriodIndex, or -1 when getNextWindowIndex reports no next window under
    // the repeat mode.
    int windowIndex = getPeriod(periodIndex, period).windowIndex;
    // The same window holder is refilled for the next window, so its earlier contents are lost
    // after this call.
    if (getWindow(windowIndex, window).lastPeriodIndex == periodIndex) {
      int nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
      if (nextWindowIndex == -1) {
        return -1;
      }
      return getWindow(nextWindowIndex, window).firstPeriodIndex;
    }
    return periodIndex + 1;
  }

  public final boolean isLastPeriod(
          int periodIndex,
          Period period,
          Window window,
          int repeatMode,
          boolean shuffleModeEnabled
  ) {
    // Under repeat mode 1 or 2 this is false for any valid index of a non-empty timeline, since
    // getNextWindowIndex never returns -1 in those modes.
    return getNextPeriodIndex(periodIndex, period, window, repeatMode, shuffleModeEnabled) == -1;
  }

  public final Pair<Object, Long> getPeriodPosition(
          Window window,
          Period period,
          int windowIndex,
          long windowPositionMs
  ) {
    return Preconditions2.checkNotNull(
            getPeriodPositionUs(window, period, windowIndex, windowPositionMs, /* defaultPositionProjectionUs= */ 0));
  }

  public final Pair<Object, Long> getPeriodPositionUs(
          Window window,
          Period period,
          int windowIndex,
          long windowPositionUs,
          long defaultPositionProjectionUs
  ) {
    Preconditions2.checkElementIndex(windowIndex, 0, getWindowCount());
    // The return value is ignored and window is read afterwards, so implementations must fill the
    // passed Window.
    getWindowAt(windowIndex, window, /* setIds= */ false, defaultPositionProjectionUs);
    // A window position equal to -9223372036854775807L is replaced by the window's default
    // position; if that also equals it, there is no position to map and null is returned.
    if (windowPositionUs == -9223372036854775807L) {
      windowPositionUs = window.getDefaultPositionUs();
      if (windowPositionUs == -9223372036854775807L) {
        return null;
      }
    }
    int periodIndex = window.firstPeriodIndex;
    long periodPositionUs = window.getPositionInFirstPeriodUs() + windowPositionUs;
    long periodDurationUs = getPeriodAt(periodIndex, period, /* setIds= */ true).getDurationUs();
    // Worked case: positionInFirstPeriodUs 0, windowPositionUs 15000000 and periods 0 to 2, each
    // 10000000 long. 15000000 is past period 0, so it drops to 5000000 in period 1, which is
    // shorter than that period, and the walk stops. The walk also stops at lastPeriodIndex or at a
    // period whose duration is -9223372036854775807L, leaving any excess in that period.
    while (periodDurationUs != -9223372036854775807L
            && periodPositionUs >= periodDurationUs
            && periodIndex < window.lastPeriodIndex) {
      periodPositionUs -= periodDurationUs;
      periodDurationUs = getPeriodAt(++periodIndex, period, /* setIds= */ true).getDurationUs();
    }
    // period holds the last period looked up with setIds true, so its uid is that of the period
    // containing the position.
    return Pair.create(Preconditions2.checkNotNull(period.uid), periodPositionUs);
  }
}
