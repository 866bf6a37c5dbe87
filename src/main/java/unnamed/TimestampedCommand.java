package unnamed;

/**
 * j11 subtype that carries a mutable timestamp.
 */
public final class TimestampedCommand extends j11 {

  public long timestamp;

  public TimestampedCommand() {
    // Passes 1 to the j11 constructor.
    super(1);
  }
}
