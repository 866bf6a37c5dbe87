package unnamed;

/**
 * Provides a display name.
 */
public interface DisplayNameProvider {
    /**
     * Returns the name to display.
     */
    String getDisplayName();
}
