package unnamed;

/**
 * Handle on a running observation; dispose ends it.
 */
public interface Subscription {

    void dispose();
}
