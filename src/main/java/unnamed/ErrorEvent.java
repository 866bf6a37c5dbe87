package unnamed;

/**
 * An event telling that an action failed.
 */
public final class ErrorEvent {
}
