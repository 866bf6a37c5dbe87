/*
 * Takes the BundleUpdateChecker from a BundleUpdateResponse and passes it through
 * NullChecks.requireNonNullProvided.
 */
package unnamed;

public final class ResponseMapper implements Callback2 {
    public static BundleUpdateChecker mapResult(BundleUpdateResponse response) {
        return NullChecks.requireNonNullProvided(response
            .getBundleUpdateChecker());
    }
}
