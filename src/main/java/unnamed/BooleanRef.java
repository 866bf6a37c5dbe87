package unnamed;

import java.io.Serializable;

/**
 * A mutable wrapper for a boolean value.
 */
public final class BooleanRef implements Serializable {
  public boolean value;

  /**
   * Prints only the wrapped value, as "true" or "false".
   */
  public String toString() {
    return String.valueOf(value);
  }
}
