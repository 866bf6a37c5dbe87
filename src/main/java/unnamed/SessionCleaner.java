package unnamed;

/**
 * Drops what the signed-in user's session left in memory: the session's cached state and the
 * cached access token of the API headers. Runs after logout or account deletion.
 */
public final class SessionCleaner {

    private SessionCleaner() {
    }

    public static void clear() {
        UserSession.getInstance().clearSessionCache();
        ApiHeaders.cachedAccessToken = null;
    }
}
