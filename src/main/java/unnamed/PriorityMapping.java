/*
 * Two static tables map three priorities to ints and back, filled once in the static initializer.
 * The reverse table is built from the forward one, so both always hold the same pairs. Lookups
 * throw on a priority or int that has no entry.
 */
package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Maps each Priority to an int value and back.
 */
public final class PriorityMapping {

  public static HashMap<Priority, Integer> valueByPriority;
  public static SparseArray<Priority> priorityByValue;

  static {
    priorityByValue = new SparseArray<>();
    valueByPriority = new HashMap<>();

    valueByPriority.put(Priority.DEFAULT, 0);
    valueByPriority.put(Priority.VERY_LOW, 1);
    valueByPriority.put(Priority.HIGHEST, 2);

    // SparseArray.append falls back to put for keys out of order, so the HashMap's iteration order
    // does not affect the result.
    for (Priority priority : valueByPriority.keySet()) {
      priorityByValue.append(valueByPriority.get(priority), priority);
    }
  }

  public static int priorityToValue(@NonNull Priority priority) {
    Integer value = valueByPriority.get(priority);
    // Any Priority other than the three put above ends up here.
    if (value == null) {
      throw new IllegalStateException(
          "PriorityMapping is missing known Priority value " + priority);
    }
    return value;
  }

  @NonNull
  public static Priority valueToPriority(int value) {
    Priority p = priorityByValue.get(value);
    // SparseArray returns null for an absent key, so a value such as 3 throws here.
    if (p == null) {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
    return p;
  }
}
