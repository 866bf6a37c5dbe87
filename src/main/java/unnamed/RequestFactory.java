/*
 * Returns the config's source through NullChecks.requireNonNullProvided, typed as
 * LoginOptionsView.
 */
package unnamed;

public final class RequestFactory implements Callback2 {

    public static LoginOptionsView create(RequestConfig config) {
        return NullChecks.requireNonNullProvided(config.getSource());
    }

}
