package unnamed;

/**
 * A cursor that knows the range it covers.
 */
public interface RangeCursor {
  /** The range this cursor covers. */
  IndexRange getRange();

  /** Returns the next cursor. */
  RangeCursor next();
}
