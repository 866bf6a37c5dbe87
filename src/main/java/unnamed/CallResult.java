package unnamed;

/**
 * The result a suspended call is resumed with, in the form Kotlin's Result takes at run time: a
 * success is the value itself.
 */
public final class CallResult {
    public static final Companion Companion = new Companion();
    public static final Companion COMPANION = Companion;

    private CallResult() {
    }

    public static Object of(Object value) {
        return value;
    }

    public static Object wrap(Object value) {
        return of(value);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
