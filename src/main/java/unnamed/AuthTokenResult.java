package unnamed;

/**
 * An auth token that AuthTokenSource fetches.
 */
public abstract class AuthTokenResult {

    public abstract String getToken();
}
