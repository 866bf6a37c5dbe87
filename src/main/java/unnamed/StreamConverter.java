/*
 * Returns the AuthUrlParser of an AuthService after passing it through
 * NullChecks.requireNonNullProvided.
 */
package unnamed;

public final class StreamConverter implements BindingFactory {
  public static AuthUrlParser convert(AuthService in) {
    AuthUrlParser authurlparser = in.getUrlParser();
    return NullChecks.requireNonNullProvided(authurlparser);
  }
}
