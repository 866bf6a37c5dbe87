package unnamed;

/**
 * Binding for the activity-retained scope: the Callbacks object that the scope keeps while its
 * activities are recreated. AppComponent scopes it, so each retained scope holds one.
 */
public final class CallbacksModule {

    private CallbacksModule() {
    }

    public static Callbacks provideCallbacks() {
        return new Callbacks() {
        };
    }
}
