package unnamed;

/**
 * Tells cache holders that what they keep for the signed-in user is stale and must be reloaded.
 */
public final class CacheRefreshEvent {
}
