package unnamed;

import java.util.Arrays;

/**
 * Maintains an array of (timestamp, value) pairs and allows to retrieve the value closest to a timestamp.
 * @param <V> the type of the value
 */
public final class TimedRingBuffer<V> {

  public V[] values;
  public long[] timestamps;

  public int head;
  public int size;

  /** Creates a buffer with an initial capacity of 10 entries. */
  public TimedRingBuffer() {
    this(/* initialCapacity= */ 10);
  }

  /**
   * Capacity must be at least 1, or the modulo in append divides by zero.
   */
  public TimedRingBuffer(int initialCapacity) {
    timestamps = new long[initialCapacity];
    values = newArray(initialCapacity);
  }

  @SuppressWarnings("unchecked")
  public static <V> V[] newArray(int size) {
    return (V[]) new Object[size];
  }

  /**
   * Associates the given value with the given timestamp.
   *
   * <p>Old values will be removed automatically when calls to {@link #remove(long)} are made.
   *
   * <p>If the timestamp is not later than the last one added, the buffer is cleared first.
   *
   * @param timestampMs The timestamp.
   * @param value The value to associate with the timestamp.
   */
  public synchronized void put(long timestampMs, V value) {
    // Order matters: clear first, then grow only if still full, then write at the tail.
    clearIfOutOfOrder(timestampMs);
    grow();
    append(timestampMs, value);
  }

  /** Appends the given value. Should only be called when there's space for the value.  */
  public final void append(long timestampMs, V value) {
    // For example head 8, size 3, length 10 gives tail slot 1.
    int tail = (head + size) % values.length;
    timestamps[tail] = timestampMs;
    values[tail] = value;
    size++;
  }

  public synchronized void clear() {
    head = 0;
    size = 0;
    // Timestamps are left stale; size 0 keeps them from being read.
    Arrays.fill(values, null);
  }

  /** Doubles the size of the internal buffers if full. */
  @SuppressWarnings({"unchecked", "PrimitiveArrayArgumentToVarargsMethod"})
  public final void grow() {
    if (size < values.length) {
      return;
    }

    // Copies head..end first, then 0..head, so the data is unwrapped to start at index 0.
    int capacity = values.length * 2;
    long[] newTimestamps = new long[capacity];
    V[] newValues = newArray(capacity);

    int headToEndSize = values.length - head;
    System.arraycopy(timestamps, head, newTimestamps, 0, headToEndSize);
    System.arraycopy(values, head, newValues, 0, headToEndSize);

    if (head > 0) {
      System.arraycopy(timestamps, 0, newTimestamps, headToEndSize, head);
      System.arraycopy(values, 0, newValues, headToEndSize, head);
    }

    timestamps = newTimestamps;
    values = newValues;

    head = 0;
  }

  /** Removes the older entries and returns the value whose timestamp is closest to the given one. */
  public synchronized V remove(long timestampMs) {
    return removeEntries(timestampMs, /* inclusive= */ false);
  }

  /**
   * Removes entries from the head and returns the last removed value. Entries later than
   * {@code timestampMs} are only taken when {@code inclusive} is false and they are closer than
   * the previous entry.
   */
  public final V removeEntries(long timestampMs, boolean inclusive) {
    // Walks forward from head while entries get closer; stops at the first later entry that is no
    // closer.
    long smallestDiff = Long.MAX_VALUE;
    V searchResult = null;
    while (size > 0) {
      final long candidateDiff = timestampMs - timestamps[head];
      // A tie with the previous distance keeps the earlier entry.
      if (candidateDiff < 0 && (inclusive || -candidateDiff >= smallestDiff)) {
        break;
      }
      // With an empty buffer, null is returned.
      smallestDiff = candidateDiff;
      searchResult = values[head];
      values[head] = null;
      head = (head + 1) % values.length;
      size--;
    }
    return searchResult;
  }

  public synchronized V removeIncluding(long timestampMs) {
    return removeEntries(timestampMs, /* inclusive= */ true);
  }

  /** Clears if the timestamp being added is out of order. */
  public final void clearIfOutOfOrder(long timestampMs) {
    if (size > 0) {
      int tail = (head + size - 1) % values.length;
      // Equal timestamps count as out of order too, so a duplicate clears the whole buffer.
      if (timestampMs <= timestamps[tail]) {
        clear();
      }
    }
  }
}
