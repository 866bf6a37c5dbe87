/*
 * Holds two tokens in static fields behind instance getters and setters, so every reference,
 * including INSTANCE and its alias instance, reads and writes the same two values.
 */
package unnamed;

public final class TokenStore {
    public static String primaryToken;
    public static String secondaryToken;

    public static final TokenStore INSTANCE = new TokenStore();
    /** The name the callers use for INSTANCE. */
    public static final TokenStore instance = INSTANCE;

    public final String getSecondaryToken() {
        return secondaryToken;
    }

    public final String getPrimaryToken() {
        return primaryToken;
    }

    public final void setSecondaryToken(String secondaryToken) {
        TokenStore.secondaryToken = secondaryToken;
    }

    public final void setPrimaryToken(String primaryToken) {
        TokenStore.primaryToken = primaryToken;
    }
}
