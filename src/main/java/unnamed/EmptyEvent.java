package unnamed;

/**
 * An event that carries nothing: something happened.
 */
public final class EmptyEvent {
}
