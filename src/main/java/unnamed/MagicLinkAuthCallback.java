package unnamed;

/**
 * Told about a sign-in by magic link that a secondary auth dialog started.
 */
public interface MagicLinkAuthCallback {
}
