package unnamed;

/**
 * Implemented by anything that can reload its content on request.
 */
public interface Refreshable {
    void refresh();
}
