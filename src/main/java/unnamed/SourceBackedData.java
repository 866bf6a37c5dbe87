/*
 * A LiveValue of U that holds a final ValueSource of T for subclasses.
 */
package unnamed;

/**
 * Wraps a [ValueSource].
 */
public abstract class SourceBackedData<T,U> extends LiveValue<U> {
  public final ValueSource<T> source;

  public SourceBackedData(ValueSource<T> valueSource) {
    this.source = valueSource;
  }
}
