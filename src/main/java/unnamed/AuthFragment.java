package unnamed;

/**
 * An auth screen that links the user's account to a social login once that login's credentials
 * arrive.
 */
public interface AuthFragment {

    void linkAccount(OAuthRequest request, OAuthCredentials credentials);
}
