/*
 * Immutable value implementation of SchedulerConfig that holds a Clock and a per-Priority map.
 * Equality and hashing depend only on those two fields.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * See {@link SchedulerConfig}.
 */
public final class SchedulerConfigValue extends SchedulerConfig {
  public final Clock clock;
  public final Map<Priority, SchedulerConfig.b> values;

  public SchedulerConfigValue(Clock clock,
      Map<Priority, SchedulerConfig.b> values) {
    // Null arguments fail right away with a NullPointerException that names the field.
    Objects.requireNonNull(clock, "Null clock");
    this.clock = clock;
    Objects.requireNonNull(values, "Null values");
    this.values = values;
  }

  @Override
  public Clock getClock() {
    return clock;
  }

  @Override
  public Map<Priority, SchedulerConfig.b> getValues() {
    return values;
  }

  @Override
  public String toString() {
    return "SchedulerConfig{"
        + "clock="
        + clock
        + ", values="
        + values
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any SchedulerConfig through its getters, not only this class.
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return this.clock.equals(that.getClock())
          && this.values.equals(that.getValues());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ field.hashCode(), clock first and then
    // values, so equal field pairs always give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= clock.hashCode();
    h$ *= 1000003;
    h$ ^= values.hashCode();
    return h$;
  }

}
