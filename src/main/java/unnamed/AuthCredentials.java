/*
 * Keeps an id and a token, exposing the token through TokenProvider; the id is only a public
 * field.
 */
package unnamed;

public final class AuthCredentials implements TokenProvider {

    public final String id;
    public final String token;

    public AuthCredentials(final String id, final String token) {
        this.id = id;
        this.token = token;
    }

    @Override
    public String getToken() {
        return token;
    }
}
