package unnamed;

/**
 * Publishes events with their type code.
 */
public interface EventPublisher {
    <T> void publish(int type, T value);
}
