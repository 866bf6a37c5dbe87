package unnamed;

/**
 * Takes events with their type code.
 */
public interface EventSink {
    <T> void accept(int type, T value);
}
